/*
 * Holds a mutable x, y point that starts at the origin.
 */
package com.norbetec.world;

class DrawingPoint
{
	float x, y;

	DrawingPoint ()
	{
		 x = 0;
		 y = 0;
	}

	public DrawingPoint construct  ()
	{
		return this;
	}
}
