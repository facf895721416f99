/*
 * Declares a package-private class with no fields or methods.
 */
package com.norbetec.world;

class bb_json{
}
