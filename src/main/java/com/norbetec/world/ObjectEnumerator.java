/*
 * The head node is a sentinel in a circular list, so the walk starts at its successor and ends on
 * returning to it.
 */
package com.norbetec.world;

/**
 * Walks an ObjectList from first to last.
 */
class ObjectEnumerator {
	ObjectList list = null;
	bb_list_Node9 curr = null;

	public ObjectEnumerator init(ObjectList list) {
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
