package com.norbetec.world;

class bb_list_List7 {

	bb_list_Node7 _head=new bb_list_HeadNode7().init();
	public bb_list_List7 init(){
		return this;
	}
	
	/**
	 * The head and its current predecessor are passed in, so the new node lands at the tail.
	 */
	public bb_list_Node7 AddLast7(bb_json_jsonpair data) {
		return new bb_list_Node7().init(_head, _head._pred, data);
	}
	/**
	 * Elements are appended in array order. An empty array leaves the list empty.
	 */
	public bb_list_List7 initFromArray(bb_json_jsonpair[] data) {
		bb_json_jsonpair[] t_=data;
		int t_i=0;
		while(t_i<bb_std_lang.arrayLength(t_)) {
			bb_json_jsonpair t_t=t_[t_i];
			t_i=t_i+1;
			AddLast7(t_t);
		}
		return this;
	}

	public bb_list_Enumerator5 m_ObjectEnumerator() {
		return new bb_list_Enumerator5().init(this);
	}
}
