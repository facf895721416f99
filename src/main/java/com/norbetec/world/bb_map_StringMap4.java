package com.norbetec.world;

/**
 * Text properties by name.
 */
class bb_map_StringMap4 {
	java.util.TreeMap<String, String> f_map = new java.util.TreeMap<String, String>();

	public bb_map_StringMap4 g_new() {
		return this;
	}

	public void m_Set(String key, String value) {
		f_map.put(key, value);
	}

	/**
	 * An unknown key gives the empty string, the null value of a string.
	 */
	public String m_Get(String key) {
		String value = f_map.get(key);
		return value != null ? value : "";
	}
}
