package com.norbetec.world;

class ImageTweenComponent extends GameObject implements IRenderable{
	public ImageTweenComponent init(){
		super.init();
		return this;
	}
	/**
	 * Each render advances f_frame by one and blends alpha and scale from start to destination
	 * over time frames, clamped at the end. With time 10 and frame 5 both are halfway. A time of
	 * 0 or less draws the start values. Alpha is set back to 1 afterwards.
	 */
	public void m_OnRender(){
		f_frame=f_frame+1.0f;
		float t_sc=f_scale;
		float t_a=f_alpha;
		if(time>0.0f){
			float t_p=f_frame/time;
			if(t_p<0.0f){
				t_p=0.0f;
			}
			if(t_p>1.0f){
				t_p=1.0f;
			}
			t_a=f_alpha*(1.0f-t_p)+alphaDest*t_p;
			t_sc=f_scale*(1.0f-t_p)+scaleDest*t_p;
		}
		bb_graphics.bb_graphics_SetAlpha(t_a);
		bb_graphics.bb_graphics_DrawImage2(img,x,y,0.0f,t_sc,t_sc,0);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
	}
	bb_graphics_Image img=null;
	float x=0.0f;
	float y=0.0f;
	float time=1.0f;
	float scaleDest=1.0f;
	float alphaDest=1.0f;
	float f_frame=0.0f;
	float f_alpha=1.0f;
	float f_scale=1.0f;
}
