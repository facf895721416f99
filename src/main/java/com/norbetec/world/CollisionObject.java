/*
 * Pairs a rectangle with an optional attached object. CollisionLayer overwrites both when adding a
 * box and returns them from queries.
 */
package com.norbetec.world;

class CollisionObject
{
	Rect rect ;
	Object object;

	public CollisionObject construct(int x, int y, int w, int h)
	{
		rect = (new Rect()).init(x, y, w, h);
		object = null;
		return this;
	}

	public CollisionObject constructDefault()
	{
		return this;
	}
}
