/*
 * Declares an empty package-private class that has no members at all.
 */
package com.norbetec.world;

class Vector2Ds {
}
