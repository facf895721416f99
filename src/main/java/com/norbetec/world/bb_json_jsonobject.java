package com.norbetec.world;

/**
 * An object: its members in document order. The getters answer 0, "" or null when the member is
 * missing or of another kind.
 */
class bb_json_jsonobject extends bb_json_jsonvalue {
	bb_list_List7 f_pairs = null;

	@Override
	public bb_json_jsonobject g_new() {
		super.g_new();
		f_pairs = new bb_list_List7().init();
		return this;
	}

	/**
	 * The value of the first member of that name, or null.
	 */
	public bb_json_jsonvalue m_getvalue(String name) {
		bb_list_Enumerator5 it = f_pairs.m_ObjectEnumerator();
		while (it.m_HasNext()) {
			bb_json_jsonpair pair = it.m_NextObject();
			if (pair.f_name.equals(name)) {
				return pair.f_value;
			}
		}
		return null;
	}

	public int m_getnumbervalue(String name) {
		bb_json_jsonvalue value = m_getvalue(name);
		return value instanceof bb_json_jsonnumbervalue ? ((bb_json_jsonnumbervalue) value).f_number : 0;
	}

	public String m_getstringvalue(String name) {
		bb_json_jsonvalue value = m_getvalue(name);
		return value instanceof bb_json_jsonstringvalue ? ((bb_json_jsonstringvalue) value).f_txt : "";
	}

	public int m_getliteralvalue(String name) {
		bb_json_jsonvalue value = m_getvalue(name);
		return value instanceof bb_json_jsonliteralvalue ? ((bb_json_jsonliteralvalue) value).f_value : 0;
	}

	public bb_json_jsonarray m_getarrayvalue(String name) {
		bb_json_jsonvalue value = m_getvalue(name);
		return value instanceof bb_json_jsonarray ? (bb_json_jsonarray) value : null;
	}

	public bb_json_jsonobject m_getobjectvalue(String name) {
		bb_json_jsonvalue value = m_getvalue(name);
		return value instanceof bb_json_jsonobject ? (bb_json_jsonobject) value : null;
	}
}
