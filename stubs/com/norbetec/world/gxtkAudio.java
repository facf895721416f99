package com.norbetec.world;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the audio device (Android's sound pool and media player): nothing sounds. A sample
 * loads when its data file exists; what each channel plays and which music plays are kept here
 * for tests to read.
 */
class gxtkAudio{
	gxtkChannel[] channels=new gxtkChannel[32];
	/** The sample last played on each channel. */
	gxtkSample[] playing=new gxtkSample[32];
	/** The music path playing, null when stopped. */
	String music;
	int musicFlags;
	gxtkAudio(){
		for(int i=0;i<channels.length;i++){
			channels[i]=new gxtkChannel();
		}
	}
	gxtkSample LoadSample(String path){
		try(InputStream in=GameActivity.openAsset(path)){
			return new gxtkSample(path);
		}catch(IOException e){
			return null;
		}
	}
	int PlaySample(gxtkSample sample,int channel,int flags){
		channels[channel].state=1;
		playing[channel]=sample;
		return 0;
	}
	int PlayMusic(String path,int flags){
		music=path;
		musicFlags=flags;
		return 0;
	}
	int StopMusic(){
		music=null;
		return 0;
	}
}
