/*
 * Empty class with no fields or methods.
 */
package com.norbetec.world;

class bb_morebutton
{
}
