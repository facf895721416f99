package com.norbetec.world;

/**
 * A number, kept as an int: map data are whole numbers, and a fraction is cut toward zero.
 */
class bb_json_jsonnumbervalue extends bb_json_jsonvalue {
	int f_number = 0;

	public bb_json_jsonnumbervalue g_new(int number) {
		super.g_new();
		f_number = number;
		return this;
	}
}
