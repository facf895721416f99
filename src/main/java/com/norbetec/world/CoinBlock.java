/*
 * A block that pays out coins through collect. State 0 is idle, 1 is animating after a hit, and 2
 * is emptied. Each payout clears the map tile, gives one coin and starts the animation. m_Update
 * slides the block back, raises and fades the coin, then restores tile 6 with state 0 or sets tile
 * 7 with state 2. While animating, the block registers its own block and ground boxes because its
 * map tile is cleared.
 */
package com.norbetec.world;

class CoinBlock implements SpecialTile
{
	float x, y, mx, my;
	Tileset tileset;
	Player player;
	MapLayer mapLayer;

	int coinCount;
	float startY;
	int state;

	float oy;

	float alpha;

	CoinBlock()
	{
		x = 0;
		y = 0;

		mx = 0 ;
		my = 0 ;

		tileset = null;
		player = null;
		mapLayer = null;

		coinCount = 0;
		startY = 0;
		state = 0;
		oy = 0;

		alpha = 1.0f;
	}

	public CoinBlock init(float x, float y, Tileset tileset, Player player, MapLayer mapLayer)
	{
		this.x = x;
		this.y = y;

		// mx and my are map cell coordinates and are truncated to int when passed to setTile.
		this.mx = x / tileset.tileWidth;
		this.my = y / tileset.tileHeight;

		this.tileset = tileset;
		this.player = player;
		this.mapLayer = mapLayer;

		coinCount = 3;

		startY = y;

		return this;
	}

	public CoinBlock initDefault()
	{
		return this;
	}

	public void collect   ()
    {
		// Only state 2 ignores collect. A call during state 1 restarts the animation and takes
		// another coin.
		if (state < 2)
        {
            if (coinCount > 0)
            {
				state = 1;

                mapLayer.setTile((int)mx, (int)my, 0);

				// The block is drawn 40 pixels above its cell and drops back 3 pixels per update,
				// so it settles after 14 updates.
				oy = 40.0f;

				// The coin sprite starts 35 pixels above the block and rises 4 pixels per update.
				y = startY - 35;

                player.coins++ ;

                coinCount-- ;

				alpha = 1.0f;

				SoundManager.play(4);
            }
            // else no coins left
        }
	}

	@Override
	public void m_Render(float offsetX, float offsetY)

	{
		if (state == 0) return;

		int tx = ((int)(x - offsetX));
		int ty = ((int)(y - offsetY));


		// cy places the block with its offset, while ty places the coin sprite.
		float cy = my * tileset.tileHeight - offsetY - oy;

		if (tx > -tileset.tileWidth && cy > -tileset.tileHeight && tx < bb_application_Application.g_GetInstance().f_width && cy < bb_application_Application.g_GetInstance().f_height)
		{

			// draw used block from spritesheet or...
			if(state == 1)
			{
				int frame = 7;

				// draw special coin block from spritesheet
				if (coinCount > 0)
				{
					frame = 6;
				}

				bb_graphics.bb_graphics_DrawImage(tileset.f_tiles, tx, cy, frame - tileset.f_firstGID);

				// Only the coin is drawn with fading alpha; the block frame was drawn first, at
				// the current alpha.
				bb_graphics.bb_graphics_SetAlpha(alpha);

				bb_graphics.bb_graphics_DrawImage(tileset.f_tiles, tx, ty, 16 - tileset.f_firstGID);

				bb_graphics.bb_graphics_SetAlpha(1.0f);

			}
		}

	}

	@Override
	public void m_Update  ()
    {
        if (state == 1)
        {
			oy -= 3;
			if(oy < 0) oy = 0;

            y -= 4;

			alpha -= 0.02f;

            // Both conditions must hold. oy reaches 0 after 14 updates, but alpha needs about 50
            // at 0.02 each, so the fade decides when this runs.
            if (oy <= 0 && alpha <= 0.0f)
            {
                if (coinCount > 0)
                {
                    alpha = 1.0f;

					mapLayer.setTile((int)mx,(int)my, 6);
					oy = 0;
					y = startY;

					state = 0;
                }
                else
                {
					mapLayer.setTile((int)mx,(int)my, 7);
					oy = 0;
					state = 2;
                }
            }

            // collision with blocks
            player.level.blockLayer.addBox((int)x, (int)startY, tileset.tileWidth, tileset.tileHeight, null);
            // Boxes use startY, the cell's position, not y, which moves with the coin. The ground
            // box is a 2-pixel strip along the top.
            player.level.groundLayer.addBox((int)x, (int)startY, tileset.tileWidth, 2, null);
        }
	}

	@Override
	public boolean m_IsDestroyed()
	{
		return this.alpha < 0.0f;
	}


}
