package com.norbetec.world;

/**
 * Tween lists by sprite. The entries stay in the order m_Compare gives, and a key is found by
 * m_Compare answering 0, so a subclass may compare by identity alone.
 */
abstract class bb_map_Map2 {
	bb_map_Node2 f_first = null;

	public bb_map_Map2 g_new() {
		return this;
	}

	public abstract int m_Compare(Sprite lhs, Sprite rhs);

	public bb_map_Node2 m_FindNode(Sprite key) {
		for (bb_map_Node2 node = f_first; node != null; node = node.f_succ) {
			if (m_Compare(key, node.f_key) == 0) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Null for an unknown key.
	 */
	public bb_list_List2 m_Get(Sprite key) {
		bb_map_Node2 node = m_FindNode(key);
		return node != null ? node.f_value : null;
	}

	/**
	 * A known key gets the new value; a new key goes before the first entry it compares below.
	 */
	public void m_Set(Sprite key, bb_list_List2 value) {
		bb_map_Node2 node = m_FindNode(key);
		if (node != null) {
			node.f_value = value;
			return;
		}
		node = new bb_map_Node2().g_new(key, value);
		if (f_first == null || m_Compare(key, f_first.f_key) < 0) {
			node.f_succ = f_first;
			f_first = node;
			return;
		}
		bb_map_Node2 pred = f_first;
		while (pred.f_succ != null && m_Compare(key, pred.f_succ.f_key) >= 0) {
			pred = pred.f_succ;
		}
		node.f_succ = pred.f_succ;
		pred.f_succ = node;
	}

	public bb_map_NodeEnumerator m_ObjectEnumerator() {
		return new bb_map_NodeEnumerator().g_new(f_first);
	}
}
