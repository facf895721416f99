/*
 * Self-linked sentinel head for Node2 lists; getNode returns null for it.
 */
package com.norbetec.world;

class bb_list_HeadNode2 extends bb_list_Node2 {
	public bb_list_HeadNode2 init() {
		super.initEmpty();
		_succ=(this);
		_pred=(this);
		return this;
	}

	@Override
	public bb_list_Node2 getNode() {
		return null;
	}
}
