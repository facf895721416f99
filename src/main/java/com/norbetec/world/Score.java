/*
 * Draws the scoreboard each render: the background, one heart per player life, then a coin icon
 * and the player's coin count beside it.
 */
package com.norbetec.world;

/**
 * The scoreboard: one heart per life left and the player's coin count.
 */
class Score extends GameObject implements IRenderable {
	bb_graphics_Image bg = null;
	bb_graphics_Image heart = null;
	bb_graphics_Image coin = null;
	BitmapFont fnt = null;
	Player player = null;

	@Override
	public Score init() {
		super.init();
		return this;
	}

	public void m_OnRender() {
		bb_graphics.bb_graphics_DrawImage(bg, 0, 0, 0);
		for (int i = 0; i < player.lives; i++) {
			// Each heart steps right by its width plus 8, so 24-pixel hearts sit at x 20, 52 and
			// 84.
			bb_graphics.bb_graphics_DrawImage(heart, 20 + i * (heart.m_Width() + 8), 20, 0);
		}
		bb_graphics.bb_graphics_DrawImage(coin, 200, 20, 0);
		fnt.drawText("x " + player.coins, 210 + coin.m_Width(), 16, 1);
	}
}
