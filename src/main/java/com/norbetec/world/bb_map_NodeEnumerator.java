package com.norbetec.world;

/**
 * Walks the entries of a bb_map_Map2 in their order.
 */
class bb_map_NodeEnumerator {
	bb_map_Node2 f_node = null;

	public bb_map_NodeEnumerator g_new(bb_map_Node2 first) {
		f_node = first;
		return this;
	}

	public boolean m_HasNext() {
		return f_node != null;
	}

	public bb_map_Node2 m_NextObject() {
		bb_map_Node2 node = f_node;
		f_node = node.f_succ;
		return node;
	}
}
