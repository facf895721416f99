/*
 * Empty class with no members, so it defines no behavior.
 */
package com.norbetec.world;

class bb_gameobjectcontainer {
}
