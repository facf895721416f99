/*
 * Fixed stack of async event sources, built from a sliced array and read by index; it has no push
 * or pop.
 */
package com.norbetec.world;

class bb_stack_Stack {
	bb_asyncevent_IAsyncEventSource[] f_data = new bb_asyncevent_IAsyncEventSource[0];
	int f_length = 0;

	public bb_stack_Stack g_new() {
		return this;
	}

	public bb_stack_Stack g_new2(bb_asyncevent_IAsyncEventSource[] data) {
		this.f_data = (bb_asyncevent_IAsyncEventSource[]) bb_std_lang.sliceArray(data, 0);
		// The length is taken from the given array, so the stack starts full.
		this.f_length = bb_std_lang.arrayLength(data);
		return this;
	}

	public int m_Length() {
		return this.f_length;
	}

	public bb_asyncevent_IAsyncEventSource m_Get(int index) {
		// The index must be below the array's length; otherwise the array access throws.
		return this.f_data[index];
	}
}
