/*
 * Static wrapper around one audio device set through bb_audio_SetAudioDevice. Paths for sounds and
 * music pass through the data path fixer first.
 */
package com.norbetec.world;

class bb_audio {
	
	static gxtkAudio bb_audio_device;

	public static int bb_audio_SetAudioDevice( gxtkAudio t_dev ){ 
		bb_audio_device=t_dev; 
		return 0; 
	}

	public static bb_audio_Sound bb_audio_LoadSound( String t_path ){
		gxtkSample t_sample=bb_audio_device.LoadSample( bb_data.bb_data_FixDataPath( t_path ) );
		// Returns null when the device yields no sample, so callers must check before playing.
		if( t_sample != null ) return new bb_audio_Sound().g_new( t_sample );
		return null;
	}

	public static int bb_audio_PlayMusic( String t_path,int t_flags ){ 
		return bb_audio_device.PlayMusic( bb_data.bb_data_FixDataPath( t_path ),t_flags ); 
	}
	
	public static int bb_audio_PlaySound( bb_audio_Sound t_sound,int t_channel,int t_flags ){
		// A sound without a sample plays nothing, but a null sound itself is dereferenced here.
		if( t_sound.f_sample != null ) bb_audio_device.PlaySample( t_sound.f_sample,t_channel,t_flags );
		return 0;
	}
	
	public static int bb_audio_StopMusic(){
		bb_audio_device.StopMusic();
		return 0;
	}
}
