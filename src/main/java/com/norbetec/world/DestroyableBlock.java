/*
 * A breakable block drawn as tile 18. While intact, it adds its own block and ground boxes on each
 * update. destroyIt starts a burst of the ten particles prepared by init around the block's
 * centre. These are updated and drawn rotated and scaled until all have faded, after which
 * m_IsDestroyed reports true.
 */
package com.norbetec.world;

/**
 * state 0 is a solid block, 1 a particle burst, and 2 finished, when m_IsDestroyed is true.
 */
class DestroyableBlock implements SpecialTile
{
	float x, y;
	Tileset tileset;
	Player player;

	BlockParticle[] blockParticles;

	int state;

	public DestroyableBlock()
	{
		x = 0;
		y = 0;

		tileset = null;
		player = null;


		// These slots are filled only by init, so init must run before particles are updated or
		// drawn.
		blockParticles = new BlockParticle[10];

		state = 0;
	}

	public DestroyableBlock init(float x, float y, Tileset tileset, Player player)
	{
		this.x = x;
		this.y = y;
		this.tileset = tileset;
		this.player = player;

		for (int i = 0; i <= bb_std_lang.arrayLength(blockParticles) - 1; i = i + 1)
			blockParticles[i] = (new BlockParticle()).init(tileset.tileWidth / 2 + x, tileset.tileHeight / 2 + y);

		return this;
	}

	public DestroyableBlock initDefault()
	{
		return this;
	}

	public void destroyIt()
	{
		// Only an intact block can start bursting; later calls change nothing.
		if (state == 0)
		{
			state = 1;
		}
	}

	public void renderBlockParticles(float offsetX, float offsetY )
	{
		// The image handle moves to the tile centre so that each particle rotates and scales about
		// its middle. It is put back to 0, 0 afterwards so other draws of this tileset stay
		// anchored at the top-left.
		tileset.f_tiles.m_SetHandle(tileset.tileWidth / 2, tileset.tileHeight / 2);

		for (int i = 0; i <= bb_std_lang.arrayLength(blockParticles) - 1; i++)
		{
			bb_graphics.bb_graphics_SetAlpha(blockParticles[i].alpha);

			// Particles are drawn without an on-screen test.
			float tx = blockParticles[i].x - offsetX;
			float ty = blockParticles[i].y - offsetY;

			bb_graphics.bb_graphics_DrawImage2(tileset.f_tiles, tx, ty, blockParticles[i].rot, blockParticles[i].size, blockParticles[i].size, 18 - tileset.f_firstGID);
		}

		tileset.f_tiles.m_SetHandle(0.0f, 0.0f);

		bb_graphics.bb_graphics_SetAlpha(1.0f);
	}

	@Override
	public void m_Render( float offsetX, float offsetY)
	{
		int tx = (int)(this.x - offsetX);
		int ty = (int)(this.y - offsetY);

		if (state == 1)
		{
			renderBlockParticles(offsetX, offsetY);
		}
		else
		{

			if (tx > -tileset.tileWidth && ty > -tileset.tileHeight
					&& tx < bb_application_Application.g_GetInstance().f_width
					&& ty < bb_application_Application.g_GetInstance().f_height)
			{
				// draw base image for BLOCK (frame 18 on sprite)

				bb_graphics.bb_graphics_DrawImage(tileset.f_tiles, tx, ty, 18 - tileset.f_firstGID);

			}

		}

	}

	public void updateBlockParticles()
	{
		boolean removeBlock = true;

		for (int i = 0; i <= bb_std_lang.arrayLength(blockParticles) - 1; i++)
		{
			blockParticles[i].update();

			// The block remains while any particle's alpha is above 0. With alphaChange between
			// -0.01 and -0.1, that is 10 to 100 updates.
			if (blockParticles[i].alpha > 0)
				removeBlock = false;
		}

		// all particles faded away?
		if (removeBlock)
		{
			state = 2;
		}
	}

	@Override
	public void m_Update()
	{
		if (state == 0)
		{
			// collision with blocks
			player.level.blockLayer.addBox((int) this.x, (int) this.y, tileset.tileWidth, tileset.tileHeight, null);
			// Besides the full block box, a 2-pixel ground strip is added along the top edge.
			player.level.groundLayer.addBox((int) this.x, (int) this.y, tileset.tileWidth, 2, null);

		}
		else if (state == 1)
		{
			// destroyed, update block particles instead
			updateBlockParticles();
		}

	}

	@Override
	public boolean m_IsDestroyed()
	{
		return this.state == 2;
	}

}
