/*
 * Launch notice hook with an empty body, so calling it changes nothing.
 */
package com.norbetec.world;

class bb_appirater_Appirater {

	public static void g_Launched(){ 
	}

}
