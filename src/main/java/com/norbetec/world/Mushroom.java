/*
 * A special tile that draws one of two frames from its tileset and registers a trampoline hit box
 * on every update. m_OnJump starts a five-update countdown. While the countdown runs, the
 * alternate frame is drawn.
 */
package com.norbetec.world;

class Mushroom implements SpecialTile, Trampoline
{
	float f_x = 0.0F;
	float f_y = 0.0F;
	Tileset f_tileset = null;
	CollisionLayer f_trampolineLayer = null;
	int f_jump = 0;

	public Mushroom init(float x, float y, Tileset tileset, CollisionLayer trampolineLayer)
	{
		f_x = x; f_y = y; f_tileset = tileset;
		
		f_trampolineLayer = trampolineLayer;
		
		return this;
	}
	
	public Mushroom g_new2()
	{
		return this;
	}
	
	@Override
	public void m_Render(float offsetX, float offsetY)
	{
		int tx = (int)(f_x - offsetX);
		int ty = (int)(f_y - offsetY);
		
		// Skips drawing when the tile is wholly off screen.
		if (tx > -f_tileset.tileWidth && ty > -f_tileset.tileHeight && tx < bb_application_Application.g_GetInstance().f_width && ty < bb_application_Application.g_GetInstance().f_height)
		{
			if (f_jump > 0)
				bb_graphics.bb_graphics_DrawImage(f_tileset.f_tiles, tx, ty, 20 - f_tileset.f_firstGID);
			else
				bb_graphics.bb_graphics_DrawImage(f_tileset.f_tiles, tx, ty, 10 - f_tileset.f_firstGID);
		}		
	}

	@Override
	public void m_OnJump()
	{
		// m_Update decrements this counter once per call, so the jump frame shows for five
		// updates.
		f_jump = 5;
		SoundManager.play(10);
	}
	
	@Override
	public void m_Update()
	{
		if (f_jump > 0) f_jump -= 1;
		// The box is re-added on each update. With 80×80 tiles it sits at (x+20, y+35) and
		// measures 40×45.
		f_trampolineLayer.addBox((int)(f_x + 20), (int)(f_y + 35), f_tileset.tileWidth - 40, f_tileset.tileHeight - 35, this);
	}
	
	@Override
	public boolean m_IsDestroyed()
	{
		// Never destroyed, so m_UpdateSpecialTiles never removes it.
		return false;
	}
}
