package com.norbetec.world;

/**
 * Scenes by name, in name order.
 */
class bb_map_StringMap {
	java.util.TreeMap<String, Scene> f_map = new java.util.TreeMap<String, Scene>();

	public bb_map_StringMap g_new() {
		return this;
	}

	public boolean m_IsEmpty() {
		return f_map.isEmpty();
	}

	/**
	 * A key already present gets the new value.
	 */
	public void m_Set(String key, Scene value) {
		f_map.put(key, value);
	}

	/**
	 * Null for an unknown key.
	 */
	public Scene m_Get(String key) {
		return f_map.get(key);
	}
}
