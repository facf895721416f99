/*
 * Wraps a TreeMap from int key to SpecialTile. m_Get gives null for an unknown key, and m_Set
 * replaces an existing entry.
 */
package com.norbetec.world;

/**
 * Special tiles by grid index.
 */
class bb_map_IntMap {
	java.util.TreeMap<Integer, SpecialTile> f_map = new java.util.TreeMap<Integer, SpecialTile>();

	public bb_map_IntMap g_new() {
		return this;
	}

	public void m_Set(int key, SpecialTile value) {
		f_map.put(key, value);
	}

	public SpecialTile m_Get(int key) {
		return f_map.get(key);
	}

	public void m_Remove(int key) {
		f_map.remove(key);
	}
}
