package com.norbetec.world;

/**
 * A link of a doubly linked list. A new node links itself in between pred and succ.
 */
class bb_list_Node5 {
	bb_list_Node5 _succ = null;
	bb_list_Node5 _pred = null;
	GameObject _data = null;

	public bb_list_Node5 init(bb_list_Node5 succ, bb_list_Node5 pred, GameObject data) {
		_succ = succ;
		_pred = pred;
		_succ._pred = this;
		_pred._succ = this;
		_data = data;
		return this;
	}

	public bb_list_Node5 initEmpty() {
		return this;
	}
}
