/*
 * Wraps a loaded image with position, scale, rotation, alpha, frame and hitbox factor, draws it,
 * and tests touches against it. Each g_new variant sets the image and then calls m_Init, which
 * resets alpha and scale to 1 and halts if no image was set.
 */
package com.norbetec.world;

class Sprite {
	bb_graphics_Image f_img = null;
	float f_alpha = 0.0f;
	float f_scaleX = 0.0f;
	float f_scaleY = 0.0f;
	float f_x = 0.0f;
	float f_y = 0.0f;
	float f_frame = 0.0f;
	float f_hitboxFactor = 1.0f;
	float f_rotation = 0.0f;

	public void m_Init() {
		f_alpha = 1.0f;
		f_scaleX = 1.0f;
		f_scaleY = 1.0f;
		if (f_img == null) {
			bb_std_lang.error("Image not found!");
		}
	}

	public Sprite g_new(String path, int frameWidth, int frameHeight, int frameCount) {
		f_img = bb_graphics.bb_graphics_LoadImage2(path, frameWidth, frameHeight, frameCount, 1);
		m_Init();
		return this;
	}

	public Sprite g_new2(String path, int frames) {
		f_img = bb_graphics.bb_graphics_LoadImage(path, frames, 1);
		m_Init();
		return this;
	}

	public Sprite g_new3(bb_graphics_Image img) {
		f_img = img;
		// The handle is placed at the image centre, so with this constructor f_x and f_y mark the
		// sprite's middle.
		f_img.m_SetHandle(img.m_Width() / 2, img.m_Height() / 2);
		m_Init();
		return this;
	}

	public Sprite g_new4() {
		m_Init();
		return this;
	}

	public boolean m_IsMouseOver(int touch) {
		// sx and sy are the image's top-left corner, found by subtracting the handle from the
		// position.
		int sx = (int) (f_x - f_img.m_HandleX());
		int sy = (int) (f_y - f_img.m_HandleY());
		int mx = bb_application_Application.g_GetInstance().m_VirtualMouseX(touch);
		int my = bb_application_Application.g_GetInstance().m_VirtualMouseY(touch);
		int w = (int) (f_img.m_Width() * f_hitboxFactor);
		int h = (int) (f_img.m_Height() * f_hitboxFactor);
		// The scaled hitbox stays centred on the image
		int offsetX = (f_img.m_Width() - w) / 2;
		int offsetY = (f_img.m_Height() - h) / 2;
		// For example, a 100-pixel-wide image with factor 0.8 gives w 80 and offset 10, so the box
		// spans 10 to 90 from the left edge; the comparisons are strict, so points on an edge
		// miss.
		return mx > sx + offsetX && mx < (sx + offsetX) + w && my > sy + offsetY && my < (sy + offsetY) + h;
	}

	public boolean touchHit() {
		int i = 0;
		while (true) {
			// Checks touch indices 0 to 31 and returns true on the first that is both over the
			// sprite and newly hit.
			if (i > 31) {
				return false;
			}
			if (m_IsMouseOver(i) && bb_input.bb_input_TouchHit(i) != 0) {
				return true;
			}
			i++;
		}
	}

	public void render() {
		// Alpha is changed only when it is not 1 and is reset to 1 afterwards, so later drawing is
		// unaffected.
		if (f_alpha != 1.0f) {
			bb_graphics.bb_graphics_SetAlpha(f_alpha);
		}
		// The float frame is taken modulo the frame count and then cut to an integer, so it wraps;
		// e.g. 7.5 with 4 frames gives frame 3.
		bb_graphics.bb_graphics_DrawImage2(f_img, f_x, f_y, f_rotation, f_scaleX, f_scaleY, (int) (f_frame % f_img.m_Frames()));
		if (f_alpha != 1.0f) {
			bb_graphics.bb_graphics_SetAlpha(1.0f);
		}
	}
}
