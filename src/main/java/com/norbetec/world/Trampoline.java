/*
 * Declares one callback, m_OnJump, which takes no arguments and returns nothing.
 */
package com.norbetec.world;

interface Trampoline {
	void m_OnJump();
}
