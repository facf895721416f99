package com.norbetec.world;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the audio device (Android's sound pool and media player): nothing sounds. A sample
 * loads when its data file exists; each channel's state and which music plays are kept here
 * for tests to read.
 */
class gxtkAudio{
	gxtkChannel[] channels=new gxtkChannel[32];
	/** The music path playing, null when stopped. */
	String music;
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
		return 0;
	}
	int PlayMusic(String path,int flags){
		music=path;
		return 0;
	}
	int StopMusic(){
		music=null;
		return 0;
	}
}
