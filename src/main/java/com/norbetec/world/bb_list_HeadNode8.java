/*
 * Sentinel head for Node8 lists, linked to itself while empty.
 */
package com.norbetec.world;

class bb_list_HeadNode8 extends bb_list_Node8 {
	public bb_list_HeadNode8 init(){
		super.initEmpty();
		_succ=(this);
		_pred=(this);
		return this;
	}
}
