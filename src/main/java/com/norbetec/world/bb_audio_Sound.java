/*
 * Wraps one device sample; g_new2 leaves that sample null.
 */
package com.norbetec.world;

class bb_audio_Sound {

	gxtkSample f_sample=null;
	
	public bb_audio_Sound g_new( gxtkSample t_sample ){
		f_sample=t_sample;
		return this;
	}

	public bb_audio_Sound g_new2(){
		return this;
	}

}
