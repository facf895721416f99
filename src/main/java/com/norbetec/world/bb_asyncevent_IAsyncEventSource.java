package com.norbetec.world;

/**
 * Contract for a source that the async event pump polls once per update.
 */
interface bb_asyncevent_IAsyncEventSource{
	abstract void m_UpdateAsyncEvents();
}
