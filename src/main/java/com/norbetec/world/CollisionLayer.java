/*
 * Gathers axis-aligned boxes for collision queries. Callers add boxes with addBox and query them
 * with intersectRect or intersectAllRects. reset sets the count back to zero, so the stored
 * CollisionObject entries are overwritten and reused instead of reallocated.
 */
package com.norbetec.world;

class CollisionLayer
{
	CollisionObject[] boundingBoxes ;

	/**
	 * The number of live boxes. Entries at index counter and above are stale, and queries and
	 * debugDraw ignore them.
	 */
	int counter;

	CollisionLayer()
	{
		boundingBoxes = new CollisionObject[100];
		counter = 0;

	}

	public CollisionLayer init ()
	{
		// Preallocates the first 100 entries, so addBox allocates only after the array grows.
		for (int i = 0 ; i <= 99; i++)
		{
			boundingBoxes[i] = (new CollisionObject()).construct(0, 0, 0, 0);
		}
		return this;

	}

	public void debugDraw  ()
	{
		bb_graphics.bb_graphics_SetAlpha(0.5f);
		for (int i = 0; i <= counter-1; i = i + 1) {
			bb_graphics.bb_graphics_DrawRect(boundingBoxes[i].rect.x,boundingBoxes[i].rect.y,boundingBoxes[i].rect.w,boundingBoxes[i].rect.h);
		}
		bb_graphics.bb_graphics_SetAlpha(1.0f);
	}

	/**
	 * Unlike intersectRect, this returns every overlapping box in insertion order, as a new list
	 * that may be empty.
	 */
	public ObjectList intersectAllRects  (int x, int y, int w, int h)
	{
		ObjectList list = new ObjectList().g_new();

		for (int i = 0 ; i <= counter-1; i = i + 1)
		{
			if(Collision.intersectRect(boundingBoxes[i].rect.x, boundingBoxes[i].rect.y, boundingBoxes[i].rect.w, boundingBoxes[i].rect.h, x, y, w, h))
			{
				list.m_AddLast(boundingBoxes[i]);
			}
		}
		return list;
	}

	/**
	 * Returns the first overlapping box in insertion order, or null when none overlaps.
	 */
	public CollisionObject intersectRect  (int x, int y, int w, int h)
	{
		for (int i = 0; i <= counter-1; i = i + 1) {

			if(Collision.intersectRect(boundingBoxes[i].rect.x, boundingBoxes[i].rect.y, boundingBoxes[i].rect.w, boundingBoxes[i].rect.h, x, y, w, h))
			{
				return boundingBoxes[i];
			}

		}
		return null;
	}

	public void reset()
	{
		counter = 0;
	}

	public int addBox(int x, int y, int w, int h, Object obj)
	{
		// A zero or negative width stores nothing. Either way the method returns 0.
		if (w > 0)
		{
			// Capacity grows in steps of 100, so the 101st box raises it to 200. New entries are
			// created lazily by the null check below.
			if (counter >= bb_std_lang.arrayLength(boundingBoxes))
			{
				// poor man's array list :D
				boundingBoxes = (CollisionObject[])bb_std_lang.resizeArray(boundingBoxes, bb_std_lang.arrayLength(boundingBoxes) + 100);
			}

			if(boundingBoxes[counter] == null)
			{
				boundingBoxes[counter] = (new CollisionObject()).construct(0, 0, 0, 0);

				bb_std_lang.print("Object "+counter+" initialized");
			}

			boundingBoxes[counter].rect.x = x;
			boundingBoxes[counter].rect.y = y;
			boundingBoxes[counter].rect.w = w;
			boundingBoxes[counter].rect.h = h;

			// something that is the collision object holds
			boundingBoxes[counter].object = obj;

			counter++;
		}

		return 0;
	}
}
