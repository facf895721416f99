/*
 * Static wrappers that forward key and touch queries to the input device stored by SetInputDevice,
 * which must run before any query.
 */
package com.norbetec.world;

class bb_input{
	static gxtkInput bb_input_device;
	public static int bb_input_SetInputDevice(gxtkInput t_dev){
		bb_input_device=t_dev;
		return 0;
	}
	public static int bb_input_KeyHit(int t_key){
		return bb_input_device.KeyHit(t_key);
	}
	public static int bb_input_KeyDown(int t_key){
		return bb_input_device.KeyDown(t_key);
	}
	public static float bb_input_TouchX(int t_index){
		return bb_input_device.TouchX(t_index);
	}
	public static float bb_input_TouchY(int t_index){
		return bb_input_device.TouchY(t_index);
	}
	/**
	 * Touch index n is read as key code 384+n, so touch 0 is key 384.
	 */
	public static int bb_input_TouchHit(int t_index){
		return bb_input_KeyHit(384+t_index);
	}
	public static int bb_input_TouchDown(int t_index){
		return bb_input_KeyDown(384+t_index);
	}
	
}
