/*
 * Circular list of game objects around a self-linked head; initFromArray appends in array order,
 * and m_ObjectEnumerator hands this list to a new enumerator.
 */
package com.norbetec.world;

class bb_list_List5 {

	bb_list_Node5 _head=new bb_list_HeadNode5().init();
	public bb_list_List5 g_new(){
		return this;
	}

	public bb_list_Node5 AddLast(GameObject data) {
		return new bb_list_Node5().init(_head, _head._pred, data);
	}
	public bb_list_List5 initFromArray(GameObject[] data) {
		int index=0;
		while(index<bb_std_lang.arrayLength(data)) {
			GameObject gameObject=data[index];
			index=index+1;
			AddLast(gameObject);
		}
		return this;
	}

	public bb_list_Enumerator6 m_ObjectEnumerator() {
		return new bb_list_Enumerator6().init(this);
	}
}
