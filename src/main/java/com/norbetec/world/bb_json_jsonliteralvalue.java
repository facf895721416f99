package com.norbetec.world;

/**
 * true, false or null; f_value is 1 for true and 0 for the others.
 */
class bb_json_jsonliteralvalue extends bb_json_jsonvalue {
	int f_value = 0;

	public bb_json_jsonliteralvalue g_new(int value) {
		super.g_new();
		f_value = value;
		return this;
	}
}
