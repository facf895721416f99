package com.norbetec.world;

interface bb_iupdateable_IUpdateable{
	/**
	 * Per-update hook with no arguments and no result.
	 */
	public void m_OnUpdate();
}
