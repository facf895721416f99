package com.norbetec.world;

import java.lang.reflect.Array;

/**
 * Language helpers the translated code calls.
 */
class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	static final double R2D=180.0/Math.PI;
	/**
	 * An empty message ends the activity; any other stops the app with that message.
	 */
	public static void error(String msg){
		if(msg.length()==0){
			GameActivity.activity.finish();
			return;
		}
		throw new RuntimeException(msg);
	}
	public static void print(String msg){
		System.out.println(msg);
	}
	public static int arrayLength(Object arr){
		return Array.getLength(arr);
	}
	/** The elements from index from to the end, in a new array of the same type. */
	public static Object sliceArray(Object arr,int from){
		int n=Array.getLength(arr)-from;
		Object res=Array.newInstance(arr.getClass().getComponentType(),n);
		System.arraycopy(arr,from,res,0,n);
		return res;
	}
	/** A new array of the same type and the given length, holding the elements that fit. */
	public static Object resizeArray(Object arr,int length){
		Object res=Array.newInstance(arr.getClass().getComponentType(),length);
		System.arraycopy(arr,0,res,0,Math.min(length,Array.getLength(arr)));
		return res;
	}
	public static String replace(String str,String find,String rep){
		return str.replace(find,rep);
	}
}
