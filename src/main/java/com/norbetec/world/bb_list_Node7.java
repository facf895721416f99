package com.norbetec.world;

/**
 * A link of a doubly linked list. A new node links itself in between pred and succ.
 */
class bb_list_Node7 {
	bb_list_Node7 _succ = null;
	bb_list_Node7 _pred = null;
	bb_json_jsonpair _data = null;

	public bb_list_Node7 init(bb_list_Node7 succ, bb_list_Node7 pred, bb_json_jsonpair data) {
		_succ = succ;
		_pred = pred;
		_succ._pred = this;
		_pred._succ = this;
		_data = data;
		return this;
	}

	public bb_list_Node7 initEmpty() {
		return this;
	}
}
