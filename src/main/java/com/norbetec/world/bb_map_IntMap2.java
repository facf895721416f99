/*
 * Wraps a TreeMap from int key to bb_map_StringMap4. A later m_Set replaces the entry, and m_Get
 * returns null when the key is absent.
 */
package com.norbetec.world;

/**
 * Tile property maps by local tile index.
 */
class bb_map_IntMap2 {
	java.util.TreeMap<Integer, bb_map_StringMap4> f_map = new java.util.TreeMap<Integer, bb_map_StringMap4>();

	public bb_map_IntMap2 g_new() {
		return this;
	}

	public void m_Set(int key, bb_map_StringMap4 value) {
		f_map.put(key, value);
	}

	public bb_map_StringMap4 m_Get(int key) {
		return f_map.get(key);
	}
}
