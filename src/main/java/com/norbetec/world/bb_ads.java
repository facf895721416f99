/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.norbetec.world;

class bb_ads {

}
