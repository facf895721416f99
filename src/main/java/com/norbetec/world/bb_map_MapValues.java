package com.norbetec.world;

/**
 * The values of a bb_map_StringMap2, to walk in key order.
 */
class bb_map_MapValues {
	bb_map_StringMap2 f_map = null;

	public bb_map_MapValues g_new(bb_map_StringMap2 map) {
		f_map = map;
		return this;
	}

	public bb_map_ValueEnumerator m_ObjectEnumerator() {
		return new bb_map_ValueEnumerator().g_new(f_map.f_map.values().iterator());
	}
}
