package com.norbetec.world;

/**
 * Walks the layers of a bb_map_StringMap2 in key order.
 */
class bb_map_ValueEnumerator {
	java.util.Iterator<MapLayer> f_it = null;

	public bb_map_ValueEnumerator g_new(java.util.Iterator<MapLayer> it) {
		f_it = it;
		return this;
	}

	public boolean m_HasNext() {
		return f_it.hasNext();
	}

	public MapLayer m_NextObject() {
		return f_it.next();
	}
}
