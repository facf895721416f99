package com.norbetec.world;

/**
 * The link type of the head node bb_list_HeadNode3; no list of this kind holds data.
 */
class bb_list_Node3 {
	bb_list_Node3 _succ = null;
	bb_list_Node3 _pred = null;

	public bb_list_Node3 initEmpty() {
		return this;
	}
}
