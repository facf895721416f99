package com.norbetec.world;

/**
 * A link of a doubly linked list. A new node links itself in between pred and succ.
 */
class bb_list_Node {
	bb_list_Node _succ = null;
	bb_list_Node _pred = null;
	bb_fader_Fader _data = null;

	public bb_list_Node init(bb_list_Node succ, bb_list_Node pred, bb_fader_Fader data) {
		_succ = succ;
		_pred = pred;
		_succ._pred = this;
		_pred._succ = this;
		_data = data;
		return this;
	}

	public bb_list_Node initEmpty() {
		return this;
	}
}
