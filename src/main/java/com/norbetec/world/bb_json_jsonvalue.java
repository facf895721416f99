package com.norbetec.world;

/**
 * A value of a JSON tree; the subclasses say which kind.
 */
class bb_json_jsonvalue {
	public bb_json_jsonvalue g_new() {
		return this;
	}
}
