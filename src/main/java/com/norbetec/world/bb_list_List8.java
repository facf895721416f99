package com.norbetec.world;

/**
 * A list of ints. Values match through Equals, which bb_list_IntList sets to plain equality.
 */
class bb_list_List8 {
	bb_list_Node8 _head = new bb_list_HeadNode8().init();

	public bb_list_List8 init() {
		return this;
	}

	public boolean Equals(int lhs, int rhs) {
		return lhs == rhs;
	}

	public bb_list_Node8 m_AddFirst(int data) {
		return new bb_list_Node8().init(_head._succ, _head, data);
	}

	public bb_list_Node8 m_AddLast(int data) {
		return new bb_list_Node8().init(_head, _head._pred, data);
	}

	/**
	 * Removes every node whose value Equals the given one.
	 */
	public void m_Remove(int value) {
		bb_list_Node8 node = _head._succ;
		while (node != _head) {
			bb_list_Node8 succ = node._succ;
			if (Equals(node._data, value)) {
				node.Remove();
			}
			node = succ;
		}
	}

	public bb_list_Enumerator8 m_ObjectEnumerator() {
		return new bb_list_Enumerator8().init(this);
	}
}
