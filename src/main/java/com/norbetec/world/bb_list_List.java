/*
 * Circular doubly linked list of faders around a self-linked head; AddLast links each new node
 * just before the head, so initFromArray keeps array order.
 */
package com.norbetec.world;

class bb_list_List {

	bb_list_Node _head=new bb_list_HeadNode().init();
	public bb_list_List g_new(){
		return this;
	}
	
	public bb_list_Node AddLast(bb_fader_Fader data) {
		return new bb_list_Node().init(_head, _head._pred, data);
	}

	public bb_list_List initFromArray(bb_fader_Fader[] data) {
		int index=0;
		while(index<bb_std_lang.arrayLength(data)) {
			bb_fader_Fader fader=data[index];
			index=index+1;
			AddLast(fader);
		}
		return this;
	}
	
	public bb_list_Enumerator m_ObjectEnumerator() {
		return new bb_list_Enumerator().init(this);
	}
}
