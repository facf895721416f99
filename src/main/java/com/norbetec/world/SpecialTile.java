/*
 * Contract for tiles that update themselves, draw at a given position and report when they are
 * destroyed.
 */
package com.norbetec.world;

interface SpecialTile {
	public boolean m_IsDestroyed();

	public void m_Render(float x, float y);

	public void m_Update();
}
