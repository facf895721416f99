/*
 * Holds the top-left pixel position of one image frame within its surface.
 */
package com.norbetec.world;

class bb_graphics_Frame{
	public bb_graphics_Frame g_new(int t_x,int t_y){
		f_x=t_x;
		f_y=t_y;
		return this;
	}
	public bb_graphics_Frame g_new2(){
		return this;
	}
	int f_x=0;
	int f_y=0;
}
