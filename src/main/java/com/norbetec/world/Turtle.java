/*
 * Slug variant that updates only while in view. It falls under gravity until it lands on
 * groundLayer. While f_insideSlughouse counts down it stays in its shell and does not move.
 * Otherwise it walks by f_dx, turns when it hits blockLayer, and adds its enemy and trampoline
 * boxes.
 */
package com.norbetec.world;

class Turtle extends Slug {
	static bb_graphics_Image g_timg;
	float f_spriteOffsetY = 0.0f;
	float f_veloY = 0.0f;
	float f_acc = 0.3f;

	@Override
	public bb_graphics_Image m_GetImage() {
		return g_timg;
	}

	@Override
	public Turtle g_new(float posX, float posY, TiledMap map, Level level) {
		super.g_new(posX, posY, map, level);
		// With a 64-pixel-high image the offset is 50. For posY 100 and 32-pixel tiles, posY
		// becomes 100 + 32 - 50 = 82.
		f_spriteOffsetY = m_GetImage().m_Height() - 14;
		this.posY = (map.tileHeight + posY) - f_spriteOffsetY;
		frame = 0.0f;
		f_dx = -2.0f;
		return this;
	}

	@Override
	public Turtle g_new2() {
		super.g_new2();
		return this;
	}

	@Override
	public void m_Update() {
		if (m_IsInView()) {
			Rect rect = new Rect().init((int) (posX + 15.0f), (int) (posY + 5.0f), m_GetImage().m_Width() - 20,
					m_GetImage().m_Height() - 20);
			posY += f_veloY;
			// Checks a 1-pixel-wide column down the middle of the rect. If no box is found the
			// turtle is airborne, so its velocity grows by f_acc each frame.
			CollisionObject box = groundLayer.intersectRect(rect.x + rect.w / 2, rect.y + 10, 1, rect.h);
			if (box == null) {
				f_veloY += f_acc;
			} else {
				f_veloY = 0.0f;
				posY = box.rect.y - f_spriteOffsetY;
			}
			if (f_insideSlughouse > 0) {
				f_insideSlughouse -= 1;
				frame = 2.0f;
				// Alternate frames shortly before leaving the shell
				if (f_insideSlughouse < 120) {
					frame = 2 - f_insideSlughouse / 4 % 2;
				}
			} else {
				posX += f_dx;
				int dirChangeCount = 0;
				// f_directionChanged acts as a latch, so a turtle still touching the same block
				// does not flip back every frame. The latch clears on the first frame without
				// contact.
				if (blockLayer.intersectRect(rect.x + rect.w / 2, rect.y + 10, 1, rect.h - 10) != null) {
					dirChangeCount += 1;
					if (!f_directionChanged) {
						f_dx = -f_dx;
						f_directionChanged = true;
					}
				}
				if (dirChangeCount == 0) {
					f_directionChanged = false;
				}
				frame += 0.05f;
				if (frame >= 2.0f) {
					// Wraps the walk animation back by a random amount. Starting from 2.0, the
					// frame lands between 0.5 and 0.9.
					frame -= bb_random.bb_random_Rnd2(1.1f, 1.5f);
				}
				enemyLayer.addBox(rect.x, rect.y + 5, rect.w, rect.h - 10, this);
				// Adds a 5-pixel strip just above the body, 5 pixels wider on each side, to
				// trampolineLayer.
				trampolineLayer.addBox(rect.x - 5, rect.y - 5, rect.w + 10, 5, this);
			}
		}
	}
}
