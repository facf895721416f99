/*
 * Holds one key, value and successor link in the singly linked chain of a bb_map_Map2. A null
 * f_succ ends the chain.
 */
package com.norbetec.world;

/**
 * One entry of a bb_map_Map2.
 */
class bb_map_Node2 {
	Sprite f_key = null;
	bb_list_List2 f_value = null;
	bb_map_Node2 f_succ = null;

	public bb_map_Node2 g_new(Sprite key, bb_list_List2 value) {
		f_key = key;
		f_value = value;
		return this;
	}

	public Sprite m_Key() {
		return f_key;
	}

	public bb_list_List2 m_Value() {
		return f_value;
	}
}
