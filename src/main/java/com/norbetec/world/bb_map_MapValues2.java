package com.norbetec.world;

/**
 * The values of a bb_map_StringMap3, to walk in key order.
 */
class bb_map_MapValues2 {
	bb_map_StringMap3 f_map = null;

	public bb_map_MapValues2 g_new(bb_map_StringMap3 map) {
		f_map = map;
		return this;
	}

	public bb_map_ValueEnumerator2 m_ObjectEnumerator() {
		return new bb_map_ValueEnumerator2().g_new(f_map.f_map.values().iterator());
	}
}
