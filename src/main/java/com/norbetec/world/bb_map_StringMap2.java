/*
 * Wraps a TreeMap from name to MapLayer. m_Values gives a view whose enumerator walks the layers
 * in key order, with an iterator taken fresh from this map on each call.
 */
package com.norbetec.world;

/**
 * Map layers by name, in name order.
 */
class bb_map_StringMap2 {
	java.util.TreeMap<String, MapLayer> f_map = new java.util.TreeMap<String, MapLayer>();

	public bb_map_StringMap2 g_new() {
		return this;
	}

	public void m_Set(String key, MapLayer value) {
		f_map.put(key, value);
	}

	public MapLayer m_Get(String key) {
		return f_map.get(key);
	}

	public bb_map_MapValues m_Values() {
		return new bb_map_MapValues().g_new(this);
	}
}
