package com.norbetec.world;

/**
 * The link type of the head node bb_list_HeadNode4; no list of this kind holds data.
 */
class bb_list_Node4 {
	bb_list_Node4 _succ = null;
	bb_list_Node4 _pred = null;

	public bb_list_Node4 initEmpty() {
		return this;
	}
}
