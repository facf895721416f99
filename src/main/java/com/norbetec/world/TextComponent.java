/*
 * Renderable object that draws its string with a bitmap font, centred or not, and can blink.
 */
package com.norbetec.world;

class TextComponent extends GameObject implements IRenderable {
	float x = 0.0f;
	float y = 0.0f;
	BitmapFont font = null;
	String txt = "";
	boolean center = true;
	boolean blink = false;

	@Override
	public TextComponent init() {
		super.init();
		return this;
	}

	@Override
	public void m_OnRender() {
		// With blink set, text shows only while milliseconds divided by 500 is odd, so it is
		// visible for half a second and hidden for the next.
		if (!this.blink || (bb_app.bb_app_Millisecs() / 500) % 2 != 0) {
			if (this.center) {
				this.font.drawText(this.txt, this.x, this.y, 2);
			} else {
				this.font.drawText(this.txt, this.x, this.y, 1);
			}
		}
	}
}
