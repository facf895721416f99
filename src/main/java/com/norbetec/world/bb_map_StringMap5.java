/*
 * Wraps a TreeMap from path to decoder. m_Set replaces an earlier entry under the same key, and
 * m_Get gives null for an unknown key.
 */
package com.norbetec.world;

/**
 * Parsed JSON files by path.
 */
class bb_map_StringMap5 {
	java.util.TreeMap<String, bb_json_jsondecoder> f_map = new java.util.TreeMap<String, bb_json_jsondecoder>();

	public bb_map_StringMap5 g_new() {
		return this;
	}

	public void m_Set(String key, bb_json_jsondecoder value) {
		f_map.put(key, value);
	}

	public bb_json_jsondecoder m_Get(String key) {
		return f_map.get(key);
	}
}
