/*
 * Turns JSON text into this program's value tree. m_parse reads top-level values one after another
 * with an org.json tokener and appends each one to f_things after m_convert converts it.
 * Conversion recurses through objects and arrays, and numbers become ints.
 */
package com.norbetec.world;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses a JSON text into the values it holds one after another, in f_things.
 */
class bb_json_jsondecoder {
	String f_txt = "";
	bb_list_List6 f_things = null;

	public bb_json_jsondecoder g_new(String txt) {
		f_txt = txt;
		f_things = new bb_list_List6().g_new();
		return this;
	}

	/**
	 * Malformed text stops the program with the parser's message.
	 */
	public void m_parse() {
		try {
			JSONTokener tokener = new JSONTokener(f_txt);
			// nextClean skips whitespace and returns 0 at the end of the text; back() returns the
			// peeked character so nextValue sees it. The text "{} []" gives two things.
			while (tokener.nextClean() != 0) {
				tokener.back();
				f_things.AddLast(m_convert(tokener.nextValue()));
			}
		} catch (JSONException e) {
			bb_std_lang.error("JSON: " + e.getMessage());
		}
	}

	public bb_json_jsonvalue m_convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			bb_json_jsonobject result = new bb_json_jsonobject().g_new();
			java.util.Iterator<String> names = object.keys();
			while (names.hasNext()) {
				String name = names.next();
				result.f_pairs.AddLast(new bb_json_jsonpair().g_new(name, m_convert(object.get(name))));
			}
			return result;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			bb_json_jsonarray result = new bb_json_jsonarray().g_new();
			for (int i = 0; i < array.length(); i++) {
				result.f_values.AddLast(m_convert(array.get(i)));
			}
			return result;
		}
		if (value instanceof String) {
			return new bb_json_jsonstringvalue().g_new((String) value);
		}
		if (value instanceof Number) {
			// intValue cuts fractions toward zero, so 2.9 becomes 2.
			return new bb_json_jsonnumbervalue().g_new(((Number) value).intValue());
		}
		// Booleans and JSON null land here, and only true gives 1.
		return new bb_json_jsonliteralvalue().g_new(Boolean.TRUE.equals(value) ? 1 : 0);
	}
}
