/*
 * Circular list of Tween arrays around a self-linked head, used as a queue: AddLast appends before
 * the head, m_First and m_RemoveFirst read the head's successor, m_Last reads its predecessor, and
 * the list is empty when the head follows itself.
 */
package com.norbetec.world;

class bb_list_List2 {

	bb_list_Node2 _head=new bb_list_HeadNode2().init();

	public bb_list_List2 g_new(){
		return this;
	}
	
	public boolean m_IsEmpty() {
		return _head._succ == _head;
	}

	public bb_list_List2 initFromArray(Tween[][] data) {
		int index=0;
		while(index<bb_std_lang.arrayLength(data)) {
			Tween[] tweens=data[index];
			index=index+1;
			AddLast(tweens);
		}
		return this;
	}
	
	public bb_list_Node2 AddLast(Tween[] data) {
		return new bb_list_Node2().init(_head, _head._pred, data);
	}

	public Tween[] m_First() {
		return _head.NextNode()._data;
	}

	public Tween[] m_RemoveFirst() {
		Tween[] data=_head.NextNode()._data;
		_head._succ.Remove();
		return data;
	}
	
	public Tween[] m_Last() {
		return _head.PrevNode()._data;
	}
}
