/*
 * Checks two pieces of play logic apart from the menu: the collision layer stores boxes, answers
 * touching ones and forgets them on reset, and the bullet pool fills free slots and reuses
 * destroyed bullets.
 */
package com.norbetec.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the play rests on: the collision layers' boxes and queries, the bullets' slot pool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class RulesTest {
	@Test
	public void collisionLayerKeepsBoxesInOrderGrowsAndResets() {
		CollisionLayer layer = new CollisionLayer().init();
		Object first = new Object();
		// A box of zero width is not stored, so counter stays 0.
		layer.addBox(0, 0, 0, 10, first);
		assertEquals(0, layer.counter);
		layer.addBox(0, 0, 10, 10, first);
		for (int i = 1; i < 150; i++) {
			layer.addBox(i * 20, 0, 10, 10, null);
		}
		assertEquals(150, layer.counter);
		// The query only touches the corner of the first box (0..10), so shared edges count; one
		// pixel further misses.
		assertSame(first, layer.intersectRect(10, 10, 5, 5).object);
		assertNull(layer.intersectRect(11, 11, 5, 5));
		// Boxes start every 20 pixels; 0..50 reaches those at 0, 20 and 40, returned in insertion
		// order.
		ObjectList hits = layer.intersectAllRects(0, 0, 50, 5);
		assertEquals(3, hits.count());
		ObjectEnumerator e = hits.objectEnumerator();
		assertSame(first, e.nextObject().object);
		assertEquals(20, e.nextObject().rect.x);
		layer.reset();
		assertNull(layer.intersectRect(0, 0, 5, 5));
	}

	@Test
	public void bulletSlotsAreReusedAndAFullPoolSpawnsNothing() {
		new Game();
		Bullet.bulletSlots = new Bullet[2];
		Bullet.shoot(100, 100, 200, 100, null, null);
		// A target 100 pixels to the right gives direction (1,0) times speed 2.
		assertEquals(2.0f, Bullet.bulletSlots[0].dx, 0.001f);
		assertEquals(0.0f, Bullet.bulletSlots[0].dy, 0.001f);
		Bullet.shoot(100, 100, 100, 0, null, null);
		assertEquals(-2.0f, Bullet.bulletSlots[1].dy, 0.001f);
		assertEquals(-1, Bullet.getFreeSlot(null, null));
		Bullet first = Bullet.bulletSlots[0];
		first.destroyed = true;
		assertEquals(0, Bullet.getFreeSlot(null, null));
		// Slot 0 is free because its bullet is destroyed; shoot refills that same object and
		// clears its flag.
		Bullet.shoot(5, 5, 5, 0, null, null);
		assertSame(first, Bullet.bulletSlots[0]);
		assertFalse(first.destroyed);
	}
}
