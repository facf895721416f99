package com.norbetec.world;

/**
 * The collision objects that a query hit, in the order they were added.
 */
class ObjectList {
	bb_list_Node9 _head = new bb_list_HeadNode9().init();

	public ObjectList g_new() {
		return this;
	}

	public bb_list_Node9 m_AddLast(CollisionObject data) {
		return new bb_list_Node9().init(_head, _head._pred, data);
	}

	public int count() {
		int n = 0;
		for (bb_list_Node9 node = _head._succ; node != _head; node = node._succ) {
			n++;
		}
		return n;
	}

	public ObjectEnumerator objectEnumerator() {
		return new ObjectEnumerator().init(this);
	}
}
