package com.norbetec.world;

/**
 * An axis-aligned rectangle in whole pixels (or tiles, for a viewport): x, y, width w, height h.
 */
class Rect {
	int x, y, w, h;

	public Rect init(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		return this;
	}
}
