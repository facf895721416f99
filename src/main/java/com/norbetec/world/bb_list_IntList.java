/*
 * Int list whose element equality is plain numeric comparison of values.
 */
package com.norbetec.world;

class bb_list_IntList extends bb_list_List8 {
	
	@Override
	public bb_list_IntList init(){
		super.init();
		return this;
	}

	@Override
	public boolean Equals(int lhs,int rhs) {
		return lhs==rhs;
	}
}
