package com.norbetec.world;

/**
 * A link of a doubly linked list. A new node links itself in between pred and succ.
 */
class bb_list_Node2 {
	bb_list_Node2 _succ = null;
	bb_list_Node2 _pred = null;
	Tween[] _data = null;

	public bb_list_Node2 init(bb_list_Node2 succ, bb_list_Node2 pred, Tween[] data) {
		_succ = succ;
		_pred = pred;
		_succ._pred = this;
		_pred._succ = this;
		_data = data;
		return this;
	}

	public bb_list_Node2 initEmpty() {
		return this;
	}

	/**
	 * Unlinks the node. Its own links stay, so an enumerator standing on it can walk on.
	 */
	public void Remove() {
		_succ._pred = _pred;
		_pred._succ = _succ;
	}

	/**
	 * The node itself; the head overrides this with null, so walking off either end gives null.
	 */
	public bb_list_Node2 getNode() {
		return this;
	}

	public bb_list_Node2 NextNode() {
		return _succ.getNode();
	}

	public bb_list_Node2 PrevNode() {
		return _pred.getNode();
	}
}
