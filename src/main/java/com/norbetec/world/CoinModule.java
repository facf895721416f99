/*
 * Declares an empty class without any fields or methods at all.
 */
package com.norbetec.world;

class CoinModule
{

}
