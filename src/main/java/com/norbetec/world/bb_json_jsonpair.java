package com.norbetec.world;

/**
 * One member of an object: its name and value.
 */
class bb_json_jsonpair {
	String f_name = "";
	bb_json_jsonvalue f_value = null;

	public bb_json_jsonpair g_new(String name, bb_json_jsonvalue value) {
		f_name = name;
		f_value = value;
		return this;
	}
}
