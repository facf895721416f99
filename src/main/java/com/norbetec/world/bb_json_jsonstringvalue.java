/*
 * A JSON string value: g_new runs the base setup, then stores txt.
 */
package com.norbetec.world;

class bb_json_jsonstringvalue extends bb_json_jsonvalue {
	String f_txt = "";

	public bb_json_jsonstringvalue g_new(String txt) {
		super.g_new();
		f_txt = txt;
		return this;
	}
}
