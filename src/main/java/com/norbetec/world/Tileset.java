/*
 * Describes one tile sheet. m_LoadImage needs tileWidth and tileHeight set first, because it cuts
 * the sheet into tiles of that size and counts them. m_GetLastGID adds that count to f_firstGID.
 * getProperty subtracts f_firstGID to turn a global id into a local one and returns an empty
 * string when no value is found.
 */
package com.norbetec.world;

class Tileset {
	bb_map_StringMap4 f_properties = null;
	bb_map_IntMap2 f_tileProperties = null;
	int f_firstGID = 0;
	String f_name = "";
	int tileWidth = 0;
	int tileHeight = 0;
	String f_directory = "map/";
	int f_tilesCount = 0;
	bb_graphics_Image f_tiles = null;

	public Tileset g_new() {
		f_properties = new bb_map_StringMap4().g_new();
		f_tileProperties = new bb_map_IntMap2().g_new();
		return this;
	}

	public void m_LoadImage(String imageFile) {
		if (tileWidth <= 0) {
			bb_std_lang.error("Invalid Tile Width");
		}
		if (tileHeight <= 0) {
			bb_std_lang.error("Invalid Tile Height");
		}
		// With the default directory, "../img/a.png" becomes "map/../img/a.png" and then
		// "img/a.png".
		String file = bb_std_lang.replace(f_directory + imageFile, "map/../", "");
		// Loaded once as a whole to find out how many tiles the sheet holds
		bb_graphics_Image tmpImg = bb_graphics.bb_graphics_LoadImage(file, 1, bb_graphics_Image.g_DefaultFlags);
		if (tmpImg == null) {
			bb_std_lang.error("Image " + file + " not found! (" + String.valueOf(tileWidth) + "/"
					+ String.valueOf(tileHeight) + ")");
		}
		// A 256x128 sheet with 32x32 tiles gives 8 * 4 = 32 tiles. Integer division drops partial
		// tiles at the edges.
		f_tilesCount = tmpImg.m_Width() / tileWidth * (tmpImg.m_Height() / tileHeight);
		f_tiles = bb_graphics.bb_graphics_LoadImage2(file, tileWidth, tileHeight, f_tilesCount,
				bb_graphics_Image.g_DefaultFlags);
	}

	public int m_GetLastGID() {
		return f_firstGID + f_tilesCount - 1;
	}

	public String getProperty(int tileId, String propertyName) {
		bb_map_StringMap4 prop = f_tileProperties.m_Get(tileId - f_firstGID);
		if (prop != null) {
			String value = prop.m_Get(propertyName);
			if (value.length() != 0) {
				return value;
			}
		}
		return "";
	}
}
