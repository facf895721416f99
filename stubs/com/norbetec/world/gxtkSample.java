package com.norbetec.world;

/**
 * Stand-in for a loaded sound of the audio device: only its data path.
 */
class gxtkSample{
	String path;
	gxtkSample(String path){
		this.path=path;
	}
}
