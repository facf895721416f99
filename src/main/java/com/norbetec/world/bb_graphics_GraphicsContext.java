/*
 * Holds the drawing state bb_graphics shares: current matrix, its flags, colour, alpha, blend,
 * scissor, fonts and a matrix stack.
 */
package com.norbetec.world;

class bb_graphics_GraphicsContext{
	public bb_graphics_GraphicsContext g_new(){
		return this;
	}
	/**
	 * Sends the matrix to the render device only when SetMatrix has marked it dirty, then clears
	 * the flag so later draws skip the call.
	 */
	public int m_Validate(){
		if((f_matDirty)!=0){
			bb_graphics.bb_graphics_renderDevice.SetMatrix(bb_graphics.bb_graphics_context.f_ix,bb_graphics.bb_graphics_context.f_iy,bb_graphics.bb_graphics_context.f_jx,bb_graphics.bb_graphics_context.f_jy,bb_graphics.bb_graphics_context.f_tx,bb_graphics.bb_graphics_context.f_ty);
			f_matDirty=0;
		}
		return 0;
	}
	int f_matrixSp=0;
	float f_ix=1.0f;
	float f_iy=.0f;
	float f_jx=.0f;
	float f_jy=1.0f;
	float f_tx=.0f;
	float f_ty=.0f;
	int f_tformed=0;
	int f_matDirty=0;
	float f_color_r=.0f;
	float f_color_g=.0f;
	float f_color_b=.0f;
	float f_alpha=.0f;
	int f_blend=0;
	float f_scissor_x=.0f;
	float f_scissor_y=.0f;
	float f_scissor_width=.0f;
	float f_scissor_height=.0f;
	bb_graphics_Image f_defaultFont=null;
	bb_graphics_Image f_font=null;
	int f_firstChar=0;
	/**
	 * Six floats per pushed matrix, so 32 levels.
	 */
	float[] f_matrixStack=new float[192];
}
