/*
 * Wraps a TreeMap from name to Tileset. m_Values lets callers walk the tilesets in key order
 * through bb_map_MapValues2.
 */
package com.norbetec.world;

/**
 * Tilesets by name, in name order.
 */
class bb_map_StringMap3 {
	java.util.TreeMap<String, Tileset> f_map = new java.util.TreeMap<String, Tileset>();

	public bb_map_StringMap3 g_new() {
		return this;
	}

	public void m_Set(String key, Tileset value) {
		f_map.put(key, value);
	}

	public bb_map_MapValues2 m_Values() {
		return new bb_map_MapValues2().g_new(this);
	}
}
