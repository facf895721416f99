package com.norbetec.world;

/**
 * A link of a doubly linked list. A new node links itself in between pred and succ.
 */
class bb_list_Node9 {
	bb_list_Node9 _succ = null;
	bb_list_Node9 _pred = null;
	CollisionObject _data = null;

	public bb_list_Node9 init(bb_list_Node9 succ, bb_list_Node9 pred, CollisionObject data) {
		_succ = succ;
		_pred = pred;
		_succ._pred = this;
		_pred._succ = this;
		_data = data;
		return this;
	}

	public bb_list_Node9 initEmpty() {
		return this;
	}
}
