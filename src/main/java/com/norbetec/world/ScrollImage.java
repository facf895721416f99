package com.norbetec.world;

/**
 * A background strip: it drifts left by scrollSpeed each update, is shifted by offsetX (the
 * level scroll) and repeats across the screen.
 */
class ScrollImage extends GameObject implements IRenderable, IUpdateable {
	bb_graphics_Image img = null;
	float y = 0.0f;
	float scrollSpeed = 0.0f;
	float offsetX = 0.0f;
	float x = 0.0f;

	@Override
	public ScrollImage init() {
		super.init();
		return this;
	}

	public void m_OnUpdate() {
		x = (x - scrollSpeed) % img.m_Width();
	}

	public void m_OnRender() {
		int w = img.m_Width();
		float start = (x + offsetX) % w;
		if (start > 0) {
			start -= w;
		}
		for (float dx = start; dx < bb_application_Application.g_GetInstance().f_width; dx += w) {
			bb_graphics.bb_graphics_DrawImage(img, dx, y, 0);
		}
	}
}
