package com.norbetec.world;

class Vector2D {
	float f_x = 0.0f;
	float f_y = 0.0f;

	public Vector2D g_new(float x, float y) {
		f_x = x;
		f_y = y;
		return this;
	}
}
