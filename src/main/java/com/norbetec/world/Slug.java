package com.norbetec.world;

/**
 * The walking enemy: walks while in view, falls onto ground, turns at blocks, and hides in its
 * house for a while when jumped on. Frames 0 and 1 walk, frame 2 is the house.
 */
class Slug extends Enemy implements Trampoline {
	static bb_graphics_Image g_img;
	CollisionLayer enemyLayer = null;
	CollisionLayer groundLayer = null;
	CollisionLayer trampolineLayer = null;
	CollisionLayer blockLayer = null;
	float f_dx = -1.0f;
	float f_fallSpeed = 0.0f;
	int f_insideSlughouse = 0;
	boolean f_directionChanged = false;

	@Override
	public bb_graphics_Image m_GetImage() {
		return g_img;
	}

	/**
	 * Stands the slug on the bottom of its tile, its lowest 10 pixels over the ground's edge.
	 */
	public Slug g_new(float x, float y, TiledMap map, Level level) {
		super.g_new(x, y, map, level);
		posY = map.tileHeight + y - (m_GetImage().m_Height() - 10);
		frame = 0.0f;
		f_dx = -1.0f;
		return this;
	}

	@Override
	public void m_OnJump() {
		f_insideSlughouse = 300;
		frame = 2.0f;
		SoundManager.play(7);
	}

	@Override
	public void m_Update() {
		if (!m_IsInView()) return;
		int w = m_GetImage().m_Width();
		int h = m_GetImage().m_Height();

		// Falls until a ground strip comes under the feet, then stands on it.
		posY += f_fallSpeed;
		CollisionObject box = groundLayer.intersectRect((int) (posX + w / 2), (int) (posY + h - 20), 1, 12);
		if (box == null) {
			f_fallSpeed = Math.min(f_fallSpeed + 0.3f, 10.0f);
		} else {
			f_fallSpeed = 0.0f;
			posY = box.rect.y - (h - 10);
		}

		if (f_insideSlughouse > 0) {
			f_insideSlughouse -= 1;
			frame = f_insideSlughouse > 0 ? 2.0f : 0.0f;
			return;
		}

		posX += f_dx;
		// The body, ending 2 pixels above the ground it stands on.
		Rect rect = new Rect().init((int) (posX + 20), (int) (posY + 20), w - 40, h - 32);
		// Turns once when its leading edge meets a block.
		int edgeX = f_dx < 0 ? rect.x : rect.x + rect.w;
		if (blockLayer.intersectRect(edgeX, rect.y, 1, rect.h) != null) {
			if (!f_directionChanged) {
				f_dx = -f_dx;
				f_directionChanged = true;
			}
		} else {
			f_directionChanged = false;
		}

		frame += 0.05f;
		if (frame >= 2.0f) frame -= 2.0f;

		enemyLayer.addBox(rect.x, rect.y + 5, rect.w, rect.h - 5, this);
		trampolineLayer.addBox(rect.x - 5, rect.y - 5, rect.w + 10, 5, this);
	}
}
