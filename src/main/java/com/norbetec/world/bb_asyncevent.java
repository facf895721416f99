/*
 * Polls each registered async source in stack order on every update. The non-null _current acts as
 * a guard, so a call made while one source is being polled returns at once. _current is cleared
 * after the pass.
 */
package com.norbetec.world;

class bb_asyncevent {

	static bb_asyncevent_IAsyncEventSource bb_asyncevent__current;
	static bb_stack_Stack bb_asyncevent__sources;

	public static int bb_asyncevent_UpdateAsyncEvents(){
		if(bb_asyncevent__current==null){
			// the index only advances while the current source is still set
			for(int t_i=0;t_i<bb_asyncevent__sources.m_Length();){
				bb_asyncevent__current=bb_asyncevent__sources.m_Get(t_i);
				bb_asyncevent__current.m_UpdateAsyncEvents();
				if(bb_asyncevent__current!=null){
					t_i=t_i+1;
				}
			}
			bb_asyncevent__current=null;
		}
		return 0;
	}
	
}
