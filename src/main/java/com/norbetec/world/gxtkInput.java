package com.norbetec.world;

/**
 * Key and touch state, fed by the activity. Touch i is key 384+i; its x, y are device pixels.
 * Hits count the presses since the last update and are cleared after each update.
 */
class gxtkInput{
	boolean[] down=new boolean[512];
	int[] hits=new int[512];
	float[] touchX=new float[32];
	float[] touchY=new float[32];
	int KeyDown(int key){
		return down[key] ? 1 : 0;
	}
	int KeyHit(int key){
		return hits[key];
	}
	float TouchX(int index){
		return touchX[index];
	}
	float TouchY(int index){
		return touchY[index];
	}
	void OnKeyDown(int key){
		if(!down[key]){
			down[key]=true;
			hits[key]++;
		}
	}
	void OnKeyUp(int key){
		down[key]=false;
	}
	void OnTouch(int index,float x,float y){
		touchX[index]=x;
		touchY[index]=y;
	}
	void EndUpdate(){
		java.util.Arrays.fill(hits,0);
	}
}
