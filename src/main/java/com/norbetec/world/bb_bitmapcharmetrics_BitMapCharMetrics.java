package com.norbetec.world;

/**
 * Where a character is drawn from the pen: its offset, and how far the pen then moves.
 */
class bb_bitmapcharmetrics_BitMapCharMetrics {
	DrawingPoint f_drawingOffset = new DrawingPoint().construct();
	float f_drawingWidth = 0.0f;

	public bb_bitmapcharmetrics_BitMapCharMetrics g_new() {
		return this;
	}
}
