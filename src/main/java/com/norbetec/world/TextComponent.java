package com.norbetec.world;

class TextComponent extends GameObject implements IRenderable {
	float f_x = 0.0f;
	float f_y = 0.0f;
	BitmapFont f_font = null;
	String f_txt = "";
	boolean f_center = true;
	boolean f_blink = false;

	@Override
	public TextComponent g_new() {
		super.g_new();
		return this;
	}

	@Override
	public void m_OnRender() {
		// Blinking text shows only while Millisecs/500 is odd. It is hidden for 0–499 ms and shown
		// for 500–999 ms.
		if (!this.f_blink || (bb_app.bb_app_Millisecs() / 500) % 2 != 0) {
			if (this.f_center) {
				this.f_font.m_DrawText(this.f_txt, this.f_x, this.f_y, 2);
			} else {
				this.f_font.m_DrawText(this.f_txt, this.f_x, this.f_y, 1);
			}
		}
	}
}
