/*
 * A floating coin. Before pickup it bobs around its start height and tests a 50 by 50 box against
 * the player's box. On overlap it adds to the player's coins, plays a sound, and then rises and
 * fades until m_IsDestroyed reports it gone.
 */
package com.norbetec.world;

class Coin implements SpecialTile
{
	float x, y, startY;
	Tileset tileset;
	Player player;
	float alpha ;
	boolean collected ;

	Coin()
	{
		x = 0;
		y = 0;
		startY = 0;

		tileset = null;
		player = null;

		alpha = 1.0f;

		collected = false;
	}

	public Coin init(float x, float y, Tileset tileset, Player player)
	{
		this.x = x;
		this.y = y;
		this.startY = y;
		this.tileset = tileset;
		this.player = player;
		return this;
	}

	public Coin initDefault()
	{
		return this;
	}

	@Override
	public void m_Render(float offsetX, float offsetY){

		int tx = ((int)(x - offsetX));
		int ty = ((int)(y - offsetY));

		// Draws only when the tile is at least partly inside the application's width and height.
		if (tx > -tileset.tileWidth && ty > -tileset.tileHeight &&
			tx < bb_application_Application.g_GetInstance().f_width &&
			ty < bb_application_Application.g_GetInstance().f_height)
		{
			bb_graphics.bb_graphics_SetAlpha(alpha);
			// Subtracting f_firstGID turns tile id 16 into a frame of the tileset image.
			bb_graphics.bb_graphics_DrawImage(tileset.f_tiles, tx, ty, 16 - tileset.f_firstGID);
		}

		bb_graphics.bb_graphics_SetAlpha(1.0f);

	}

	@Override
	public void m_Update()

	{
		// After pickup the coin rises 5 pixels and loses 0.03 alpha per update. m_IsDestroyed turns
		// true after 34 updates.
		if (collected)
		{
			this.y -= 5;

			alpha -= 0.03f;
		}
		else
		{
			Rect box = player.playerBox;

			// The sine argument is in degrees and gains one degree every 5 ms, so a full bob of
			// ±20 pixels takes 1800 ms.
			this.y = startY + (float)Math.sin((this.x + (bb_app.bb_app_Millisecs() / 5)) * bb_std_lang.D2R) * 20;

			// The +35 - 25 nets to +10, so the 50-pixel pickup box starts 10 pixels in from the
			// coin's corner.
			float tx = this.x + 35 - 25;
			float ty = this.y + 35 - 25;

			if (Collision.intersectRect(box.x, box.y, box.w, box.h,
										tx, ty, 50, 50))
			{
				this.collected = true;

				player.coins++;

				SoundManager.play(3);
			}
		}
	}

	@Override
	public boolean m_IsDestroyed()
	{
		return alpha <= 0.0f;
	}

}
