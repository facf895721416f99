package com.norbetec.world;

/**
 * An image: a surface cut into frames of f_width by f_height, drawn with its handle (f_tx,f_ty)
 * at the given point. Flags: 1 puts the handle at the centre, 2 drops a one-pixel border left
 * and right of each frame, 0x10000 is set when the one frame is the whole surface.
 */
class bb_graphics_Image{
	static int g_DefaultFlags;
	gxtkSurface f_surface=null;
	int f_width=0;
	int f_height=0;
	bb_graphics_Frame[] f_frames=new bb_graphics_Frame[0];
	int f_flags=0;
	float f_tx=0.0f;
	float f_ty=0.0f;
	public bb_graphics_Image g_new(){
		return this;
	}
	/**
	 * Frames side by side across the surface: 4 frames of a 128x32 surface are 32x32 each.
	 */
	public bb_graphics_Image m_Init2(gxtkSurface t_surf,int t_nframes,int t_flags){
		f_surface=t_surf;
		f_width=t_surf.Width()/t_nframes;
		f_height=t_surf.Height();
		f_frames=new bb_graphics_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			f_frames[t_i]=new bb_graphics_Frame().g_new(t_i*f_width,0);
		}
		m_ApplyFlags(t_flags);
		return this;
	}
	/**
	 * A new image on the same surface: frames of w by h from (x,y), left to right, going on at
	 * the start of the next row when a row is full.
	 */
	public bb_graphics_Image m_GrabImage(int t_x,int t_y,int t_w,int t_h,int t_nframes,int t_flags){
		bb_graphics_Image t_img=new bb_graphics_Image().g_new();
		t_img.f_surface=f_surface;
		t_img.f_width=t_w;
		t_img.f_height=t_h;
		t_img.f_frames=new bb_graphics_Frame[t_nframes];
		int t_ix=t_x;
		int t_iy=t_y;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			if(t_ix+t_w>f_width){
				t_ix=0;
				t_iy+=t_h;
			}
			t_img.f_frames[t_i]=new bb_graphics_Frame().g_new(f_frames[0].f_x+t_ix,f_frames[0].f_y+t_iy);
			t_ix+=t_w;
		}
		t_img.m_ApplyFlags(t_flags);
		return t_img;
	}
	public int m_ApplyFlags(int t_flags){
		f_flags=t_flags;
		if((f_flags&2)!=0){
			for(bb_graphics_Frame t_f : f_frames){
				t_f.f_x+=1;
			}
			f_width-=2;
		}
		if((f_flags&1)!=0){
			m_SetHandle(f_width/2.0f,f_height/2.0f);
		}
		if(f_frames.length==1 && f_frames[0].f_x==0 && f_frames[0].f_y==0 && f_width==f_surface.Width() && f_height==f_surface.Height()){
			f_flags|=0x10000;
		}
		return 0;
	}
	public int m_SetHandle(float t_tx,float t_ty){
		f_tx=t_tx;
		f_ty=t_ty;
		return 0;
	}
	public int m_Width(){
		return f_width;
	}
	public int m_Height(){
		return f_height;
	}
	public int m_Frames(){
		return f_frames.length;
	}
	public float m_HandleX(){
		return f_tx;
	}
	public float m_HandleY(){
		return f_ty;
	}
}
