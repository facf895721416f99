/*
 * Declares a single no-argument render callback, implemented by ImageTweenComponent to draw
 * itself.
 */
package com.norbetec.world;

interface IRenderable{
	public void m_OnRender();
}
