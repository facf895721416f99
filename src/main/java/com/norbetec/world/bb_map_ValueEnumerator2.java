package com.norbetec.world;

/**
 * Walks the tilesets of a bb_map_StringMap3 in key order.
 */
class bb_map_ValueEnumerator2 {
	java.util.Iterator<Tileset> f_it = null;

	public bb_map_ValueEnumerator2 g_new(java.util.Iterator<Tileset> it) {
		f_it = it;
		return this;
	}

	public boolean m_HasNext() {
		return f_it.hasNext();
	}

	public Tileset m_NextObject() {
		return f_it.next();
	}
}
