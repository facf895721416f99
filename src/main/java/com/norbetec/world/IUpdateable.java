/*
 * Declares a single no-argument update callback that implementing objects supply.
 */
package com.norbetec.world;

interface IUpdateable{
	public void m_OnUpdate();
}
