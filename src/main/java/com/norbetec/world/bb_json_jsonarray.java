/*
 * JSON array value whose g_new runs the base initialiser, then creates an empty bb_list_List6 to
 * hold its values.
 */
package com.norbetec.world;

class bb_json_jsonarray extends bb_json_jsonvalue{
	public bb_json_jsonarray g_new(){
		super.g_new();
		f_values=new bb_list_List6().g_new();
		return this;
	}
	bb_list_List6 f_values=null;
}
