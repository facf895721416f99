/*
 * Sentinel head for Node5 lists, linked to itself while empty.
 */
package com.norbetec.world;

class bb_list_HeadNode5 extends bb_list_Node5 {
	public bb_list_HeadNode5 init(){
		super.initEmpty();
		_succ=(this);
		_pred=(this);
		return this;
	}
}
