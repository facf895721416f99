package com.norbetec.world;

/**
 * Walks a bb_list_List7 from first to last.
 */
class bb_list_Enumerator5 {
	bb_list_List7 f_list = null;
	bb_list_Node7 f_curr = null;

	public bb_list_Enumerator5 init(bb_list_List7 list) {
		f_list = list;
		f_curr = list._head._succ;
		return this;
	}

	/**
	 * A node unlinked while the walk stands on it is passed over through its old successor link.
	 */
	public boolean m_HasNext() {
		while (f_curr._succ._pred != f_curr) {
			f_curr = f_curr._succ;
		}
		return f_curr != f_list._head;
	}

	public bb_json_jsonpair m_NextObject() {
		bb_json_jsonpair data = f_curr._data;
		f_curr = f_curr._succ;
		return data;
	}
}
