/*
 * Declares an empty package-private class with no members.
 */
package com.norbetec.world;

class ProductModule
{
}
