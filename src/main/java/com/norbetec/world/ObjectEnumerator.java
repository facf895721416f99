package com.norbetec.world;

/**
 * Walks a bb_list_List9 from first to last.
 */
class ObjectEnumerator {
	bb_list_List9 list = null;
	bb_list_Node9 curr = null;

	public ObjectEnumerator init(bb_list_List9 list) {
		this.list = list;
		curr = list._head._succ;
		return this;
	}

	public boolean hasNext() {
		return curr != list._head;
	}

	public CollisionObject nextObject() {
		CollisionObject data = curr._data;
		curr = curr._succ;
		return data;
	}
}
