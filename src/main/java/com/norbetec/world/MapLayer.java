/*
 * Holds one tile layer of a TiledMap as a grid indexed by column and then row, plus a set of
 * special tiles, and draws the part of the layer that is on screen. m_SetOffset stores the scroll
 * offset and clamps it unless loop mode is on. getOffsetX and getOffsetY scale that offset by the
 * layer factors, m_GetCurrentViewport turns it into a tile rectangle, and m_Render draws that
 * rectangle through f_renderer, wrapping grid indices around the edges. g_new must run first,
 * because it creates the special-tile map and list.
 */
package com.norbetec.world;

class MapLayer
{
	TiledMap f_parentMap = null;
	bb_map_StringMap4 f_properties = null;
	bb_map_IntMap f_specialTiles = null;
	/**
	 * Holds the same grid indices as f_specialTiles, in the order they are updated and drawn, so
	 * any add or remove must change both.
	 */
	bb_list_IntList f_specialTilesList = null;
	/**
	 * Scales the scroll offset and is set to 1 in g_new. For example, a factor of 0.5 makes an x
	 * of 200 read as 100.
	 */
	float f_factorHoriz = 0.0F;
	float f_factorVert = 0.0F;
	boolean f_loopMode = false;
	int f_width = 0;
	int f_height = 0;
	float f_opacity = 0.0F;
	String f_name = "";
	boolean f_visible = false;
	int f_x = 0;
	int f_y = 0;
	/**
	 * Indexed as [x][y]. A value of 0 or below is treated as no tile by m_Render.
	 */
	int[][] f_data = new int[0][];
	LayerRenderer f_renderer = null;
	
	public MapLayer g_new(TiledMap map)
	{
		f_parentMap = map;
		f_properties = new bb_map_StringMap4().g_new();
		f_specialTiles = new bb_map_IntMap().g_new();
		f_specialTilesList = new bb_list_IntList().init();
		f_factorHoriz = 1f;
		f_factorVert = 1f;
		f_loopMode = false;
		
		return this;
	}

	public MapLayer g_new2()
	{
		return this;
	}
	
	public void setTile(int px, int py, int tile)
	{
		// Unlike getTile, this does not wrap the coordinates.
		f_data[px][py] = tile;
	}
	
	public void m_CheckBoundaries()
	{
		// Keeps the offset between 0 and the map's pixel size minus the screen size, so the view
		// stops at the right and bottom edges. The lower bound is applied before the upper one.
		if (f_loopMode == false)
		{
			int rx = (int) (f_parentMap.m_GetWidthInPixel() - bb_application_Application.g_GetInstance().f_width);
			int ry = (int) (f_parentMap.m_GetHeightInPixel() - bb_application_Application.g_GetInstance().f_height);	
			
			if (f_x < 0)
				f_x = 0;
			if (f_y < 0)
				f_y = 0;
				
			if (f_x > rx)
				f_x = rx;
			if (f_y > ry)
				f_y = ry;
		}
	}
	
	public int m_SetOffset(float rx, float ry)
	{
		f_x = (int) rx;
		f_y = (int) ry;
		m_CheckBoundaries();
		return 0;
	}
	
	public int[][] m_CopyGrid()
	{
		// Fills a new array cell by cell, so later edits to the copy leave f_data unchanged.
		int[][] cpy = bb_arrayutil_ArrayUtil2D.g_CreateArray(f_width, f_height);
		
		for (int px = 0; px <= f_width - 1; px++)
		{
			for (int py = 0; py <= f_height - 1; py++)
			{
				cpy[px][py] = f_data[px][py];
			}
		}
		
		return cpy;
	}
	
	public int getTile(int px, int py)
	{
		// Wraps coordinates onto the grid. With a width of 10, px -1 becomes 10 - 1 = 9, and px 13
		// becomes 13 % 10 = 3.
		if (px < 0)
			px = f_width - bb_math.bb_math_Abs(px);
				
		px = px  % f_width;
		
		if (py < 0)
			py = f_height - bb_math.bb_math_Abs(py);
				
		py = py  % f_height;

		return f_data[px][py];
	}
	
	public int assignSpecialTile(int mx, int my, SpecialTile tile, boolean erase, boolean addToFront)
	{
		// special tiles are keyed by their linear grid index
		f_specialTiles.m_Set(f_width * my + mx, tile);
		
		// addToFront puts the index at the head of the list, so this tile updates and draws before
		// the others.
		if (addToFront == true)
			f_specialTilesList.m_AddFirst(f_width * my + mx);
		else
			f_specialTilesList.m_AddLast(f_width * my + mx);
			
		// With erase set, the grid cell is set to 0, so m_Render draws no plain tile at that cell.
		if (erase)
			setTile(mx, my, 0);
		
		return 0;
	}

	public int removeSpecialTile(int mx, int my)
	{
		f_specialTilesList.m_Remove(f_width * my + mx);
		f_specialTiles.m_Remove(f_width * my + mx);
		
		return 0;
	}
	
	public int m_ReplaceTile(int tile1, int tile2)
	{
		for (int px = 0; px <= f_width - 1; px++)
		{
			for (int py = 0; py <= f_height - 1; py++)
			{
				if (f_data[px][py] == tile1)
					f_data[px][py] = tile2;
			}
		}

		return 0;
	}

	public SpecialTile getSpecialTile(int mx, int my)
	{
		// Uses the same key as assignSpecialTile: with a width of 50, cell (3,2) maps to 50 * 2 +
		// 3 = 103.
		return f_specialTiles.m_Get(f_width * my + mx);
	}
	
	public float getOffsetX()
	{
		return f_x * f_factorHoriz;
	}
		
	public float getOffsetY()
	{
		return f_y * f_factorVert;
	}	
	
	public Rect m_GetCurrentViewport()
	{
		// With an offset of 100 and a tile size of 32, 100 / 32 - 1 = 2.125 gives px 2. With a
		// 640-pixel screen, qx = 2 + 20 + 2 = 24, which keeps a one-tile margin beyond each side.
		int px = (int) (getOffsetX() / f_parentMap.tileWidth - 1.0F);
		int py = (int) (getOffsetY() / f_parentMap.tileHeight - 1.0F);
		int qx = (int) (px + (bb_application_Application.g_GetInstance().f_width) / f_parentMap.tileWidth + 2.0F);
		int qy = (int) (py + (bb_application_Application.g_GetInstance().f_height) / f_parentMap.tileHeight + 2.0F);
		
		if (f_loopMode == false)
		{
			if (px < 0)
				px = 0;
			if (py < 0)
				py = 0;
			// Outside loop mode the rectangle is clipped to the last valid column and row. In loop
			// mode it may go past the grid, and m_Render wraps it.
			if (qx >= f_width)
				qx = f_width - 1;
			if (qy >= f_height)
				qy = f_height - 1;
		}
		
		// Width and height are the differences between the corners, and m_Render walks from x to x
		// + w inclusive.
		return new Rect().init(px, py, qx - px, qy - py);
	}
	
	public void m_UpdateSpecialTiles()
	{
		bb_list_Enumerator8 it = f_specialTilesList.m_ObjectEnumerator();
		
		while(it.m_HasNext())
		{
			int gridIndex = it.m_NextObject();
			SpecialTile specialTile = f_specialTiles.m_Get(gridIndex);

			if (specialTile != null)
			{
				specialTile.m_Update();
				
				// A destroyed tile is dropped from both the map and the list, so it is neither
				// updated nor drawn again.
				if (specialTile.m_IsDestroyed())
				{
					f_specialTiles.m_Remove(gridIndex);
					f_specialTilesList.m_Remove(gridIndex);
				}
			}
		}
	}

	public void m_RenderSpecialTiles()
	{
		bb_list_Enumerator8 it = f_specialTilesList.m_ObjectEnumerator();
		
		while(it.m_HasNext())
		{

			int gridIndex = it.m_NextObject();
			SpecialTile specialTile = f_specialTiles.m_Get(gridIndex);
			specialTile.m_Render(getOffsetX(), getOffsetY());
		}
	}

	public void m_Render()
	{
		if (f_visible == false)
			return;

		int tx;
		int ty;
		int dx;
		int dy;
		
		Rect cvp = m_GetCurrentViewport();
		// draw the visible tiles, wrapping grid indices around the map edges
		for (int px = cvp.x; px <= (cvp.x + cvp.w); px++)
		{
			for (int py = cvp.y; py <= (cvp.y + cvp.h); py++)
			{
				dx = px;
				if (dx < 0)
					dx = f_width - (bb_math.bb_math_Abs(dx) % f_width);
				dx = dx  % f_width;
				
				dy = py;
				if (dy < 0)
					dy = f_height - (bb_math.bb_math_Abs(dy) % f_height);
				dy = dy  % f_height;				
				
				if (f_data[dx][dy] > 0)
				{
					// Uses the unwrapped px, so in loop mode the repeated tiles keep moving across
					// the screen past the map edge.
					tx = (int) ((f_parentMap.tileWidth * px) - getOffsetX());
					ty = (int) ((f_parentMap.tileHeight * py) - getOffsetY());
					Tileset tileset = f_parentMap.getTilesetForTileId(f_data[dx][dy]);
					// Passes the tile id relative to its tileset. For example, id 37 in a tileset
					// whose firstGID is 33 becomes frame 4.
					f_renderer.renderTile(f_data[dx][dy] - tileset.f_firstGID, tileset.f_tiles, tx, ty, f_data[dx][dy], dx, dy);
				}
			}
		}
		
		// Special tiles are drawn after the grid, so they appear on top of it.
		m_RenderSpecialTiles();			
	}	
}
