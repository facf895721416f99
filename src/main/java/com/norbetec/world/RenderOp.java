/*
 * Plain holder for one render operation's type, surface, count and alpha.
 */
package com.norbetec.world;

class RenderOp{

	int type;
	
	gxtkSurface surf;
	int count;
	
	int alpha;
	
	RenderOp() {
	}
	
}
