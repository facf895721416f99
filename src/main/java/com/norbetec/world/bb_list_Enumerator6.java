package com.norbetec.world;

/**
 * Walks a bb_list_List5 from first to last.
 */
class bb_list_Enumerator6 {
	bb_list_List5 f_list = null;
	bb_list_Node5 f_curr = null;

	public bb_list_Enumerator6 init(bb_list_List5 list) {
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

	public GameObject m_NextObject() {
		GameObject data = f_curr._data;
		f_curr = f_curr._succ;
		return data;
	}
}
