/*
 * Forwards state load and save, string loading, update rate and clock reads to one shared device.
 * Paths for strings go through the data path fixer first. The device starts null and is set by
 * bb_app_App.g_new, so calls made before then fail.
 */
package com.norbetec.world;

class bb_app{

	static bb_app_AppDevice bb_app_device;

	public static String bb_app_LoadState(){ 
		return bb_app_device.LoadState(); 
	}
	
	public static String bb_app_LoadString( String t_path ){ 
		return bb_app_device.LoadString( bb_data.bb_data_FixDataPath( t_path ) ); 
	}
	
	public static int bb_app_SetUpdateRate( int t_hertz ){ 
		return bb_app_device.SetUpdateRate( t_hertz ) ; 
	}

	public static int bb_app_Millisecs() { 
		return bb_app_device.MilliSecs(); 
	}
	
	public static int bb_app_SaveState( String t_state ){ 
		return bb_app_device.SaveState( t_state ) ; 
	}
}
