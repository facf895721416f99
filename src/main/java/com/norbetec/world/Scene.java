package com.norbetec.world;

/**
 * A named scene: the Application enters, updates, renders and leaves the current one.
 */
class Scene {
	String f_name = "";

	public Scene init() {
		return this;
	}

	public void m_OnEnter() {
	}

	public void m_OnLeave() {
	}

	public void m_OnUpdate() {
	}

	public void m_OnRender() {
	}
}
