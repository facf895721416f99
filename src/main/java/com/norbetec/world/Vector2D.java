/*
 * Mutable float pair. init sets both coordinates and returns the same object for chaining.
 */
package com.norbetec.world;

class Vector2D {
	float x = 0.0f;
	float y = 0.0f;

	public Vector2D init(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
