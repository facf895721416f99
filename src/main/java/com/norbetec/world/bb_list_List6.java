/*
 * Circular list of JSON values around a self-linked head; initFromArray appends in array order,
 * and m_ObjectEnumerator hands this list to a new enumerator.
 */
package com.norbetec.world;

class bb_list_List6 {

	bb_list_Node6 _head=new bb_list_HeadNode6().init();
	public bb_list_List6 g_new(){
		return this;
	}
	
	public bb_list_Node6 AddLast(bb_json_jsonvalue data) {
		return new bb_list_Node6().init(_head, _head._pred, data);
	}
	public bb_list_List6 initFromArray(bb_json_jsonvalue[] data) {
		int index=0;
		while(index<bb_std_lang.arrayLength(data)) {
			bb_json_jsonvalue value=data[index];
			index=index+1;
			AddLast(value);
		}
		return this;
	}

	public bb_list_Enumerator4 m_ObjectEnumerator() {
		return new bb_list_Enumerator4().init(this);
	}
}
