/*
 * Empty interface that declares no methods, so implementers owe nothing.
 */
package com.norbetec.world;

interface bb_fontinterface_Font {
}
