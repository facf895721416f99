/*
 * Empty abstract class with no members; it serves only as a type.
 */
package com.norbetec.world;

abstract class bb_edrawalign_eDrawAlign {
}
