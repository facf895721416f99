/*
 * Empty class that declares no fields and no methods at all.
 */
package com.norbetec.world;

class bb_textcomponent {
}
