/*
 * Holds plain fields only. volume and rate default to 1, and the others to zero.
 */
package com.norbetec.world;

class gxtkChannel {
	float pan;
	int state;
	int stream;
	float volume = 1.0f;
	float rate = 1.0f;
}
