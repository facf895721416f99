package com.norbetec.world;

/**
 * A link of a doubly linked list. A new node links itself in between pred and succ.
 */
class bb_list_Node8 {
	bb_list_Node8 _succ = null;
	bb_list_Node8 _pred = null;
	int _data = 0;

	public bb_list_Node8 init(bb_list_Node8 succ, bb_list_Node8 pred, int data) {
		_succ = succ;
		_pred = pred;
		_succ._pred = this;
		_pred._succ = this;
		_data = data;
		return this;
	}

	public bb_list_Node8 initEmpty() {
		return this;
	}

	/**
	 * Unlinks the node. Its own links stay, so an enumerator standing on it can walk on.
	 */
	public void Remove() {
		_succ._pred = _pred;
		_pred._succ = _succ;
	}
}
