/*
 * Circular list of JSON pairs around a self-linked head; initFromArray appends in array order, and
 * m_ObjectEnumerator hands this list to a new enumerator.
 */
package com.norbetec.world;

class bb_list_List7 {

	bb_list_Node7 _head=new bb_list_HeadNode7().init();
	public bb_list_List7 init(){
		return this;
	}
	
	public bb_list_Node7 AddLast(bb_json_jsonpair data) {
		return new bb_list_Node7().init(_head, _head._pred, data);
	}
	public bb_list_List7 initFromArray(bb_json_jsonpair[] data) {
		int index=0;
		while(index<bb_std_lang.arrayLength(data)) {
			bb_json_jsonpair pair=data[index];
			index=index+1;
			AddLast(pair);
		}
		return this;
	}

	public bb_list_Enumerator5 m_ObjectEnumerator() {
		return new bb_list_Enumerator5().init(this);
	}
}
