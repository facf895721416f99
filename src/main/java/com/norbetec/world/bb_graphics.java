/*
 * Static drawing layer built on a graphics device, a render device and one shared GraphicsContext
 * that holds the current matrix, colour, alpha, blend, scissor and font. Colour, alpha, blend and
 * scissor setters write to the context and the render device at once. The matrix is only marked
 * dirty, and Validate pushes it to the device just before each draw. The draw functions build
 * their translate, rotate and scale onto the current matrix inside a Push/Pop pair, so the
 * caller's transform is restored afterwards. SetGraphicsDevice must come first, and BeginRender
 * must run before any setter or draw call that uses renderDevice.
 */
package com.norbetec.world;

class bb_graphics{
	static gxtkGraphics bb_graphics_renderDevice;
	static bb_graphics_GraphicsContext bb_graphics_context;
	static gxtkGraphics bb_graphics_device;
	/**
	 * Stores the device used for loading and sizing; drawing uses it only after BeginRender copies
	 * it into renderDevice.
	 */
	public static int bb_graphics_SetGraphicsDevice(gxtkGraphics t_dev){
		bb_graphics_device=t_dev;
		return 0;
	}
	/**
	 * Resolves the path through FixDataPath and asks the device for a surface; a failed load
	 * returns null, otherwise the surface is wrapped with the given frame count and flags.
	 */
	public static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=bb_graphics_device.LoadSurface(bb_data.bb_data_FixDataPath(t_path));
		if((t_surf)!=null){
			return new bb_graphics_Image().g_new().m_Init2(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	/**
	 * Loads the whole file as a one-frame atlas with flags 0, then grabs frameCount cells of
	 * frameWidth by frameHeight starting at the top-left; returns null if the file fails to load.
	 */
	public static bb_graphics_Image bb_graphics_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		bb_graphics_Image t_atlas=bb_graphics_LoadImage(t_path,1,0);
		if((t_atlas)!=null){
			return t_atlas.m_GrabImage(0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags);
		}
		return null;
	}
	/**
	 * A null font selects the default font, loaded only on first use with 96 frames and flag 2,
	 * and forces firstChar to 32, so 'A' (65) maps to frame 33.
	 */
	public static int bb_graphics_SetFont(bb_graphics_Image t_font,int t_firstChar){
		if((t_font)==null){
			if((bb_graphics_context.f_defaultFont)==null){
				bb_graphics_context.f_defaultFont=bb_graphics_LoadImage("mojo_font.png",96,2);
			}
			t_font=bb_graphics_context.f_defaultFont;
			t_firstChar=32;
		}
		bb_graphics_context.f_font=t_font;
		bb_graphics_context.f_firstChar=t_firstChar;
		return 0;
	}
	/**
	 * tformed is 1 unless the matrix is exactly identity, which lets DrawImage skip the
	 * push/translate/pop path; the device only sees the matrix at the next Validate.
	 */
	public static int bb_graphics_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		bb_graphics_context.f_ix=t_ix;
		bb_graphics_context.f_iy=t_iy;
		bb_graphics_context.f_jx=t_jx;
		bb_graphics_context.f_jy=t_jy;
		bb_graphics_context.f_tx=t_tx;
		bb_graphics_context.f_ty=t_ty;
		bb_graphics_context.f_tformed=((t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0);
		bb_graphics_context.f_matDirty=1;
		return 0;
	}
	/**
	 * Reads six elements in the order ix, iy, jx, jy, tx, ty.
	 */
	public static int bb_graphics_SetMatrix2(float[] t_m){
		bb_graphics_SetMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	/**
	 * BeginRender uses 255 per channel for white, so channels run 0 to 255.
	 */
	public static int bb_graphics_SetColor(float t_r,float t_g,float t_b){
		bb_graphics_context.f_color_r=t_r;
		bb_graphics_context.f_color_g=t_g;
		bb_graphics_context.f_color_b=t_b;
		bb_graphics_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int bb_graphics_SetAlpha(float t_alpha){
		bb_graphics_context.f_alpha=t_alpha;
		bb_graphics_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int bb_graphics_SetBlend(int t_blend){
		bb_graphics_context.f_blend=t_blend;
		bb_graphics_renderDevice.SetBlend(t_blend);
		return 0;
	}
	public static int bb_graphics_DeviceWidth(){
		return bb_graphics_device.Width();
	}
	public static int bb_graphics_DeviceHeight(){
		return bb_graphics_device.Height();
	}
	/**
	 * The context keeps floats, but the device gets values cut toward zero, so 10.7 becomes 10.
	 */
	public static int bb_graphics_SetScissor(float t_x,float t_y,float t_width,float t_height){
		bb_graphics_context.f_scissor_x=t_x;
		bb_graphics_context.f_scissor_y=t_y;
		bb_graphics_context.f_scissor_width=t_width;
		bb_graphics_context.f_scissor_height=t_height;
		bb_graphics_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		return 0;
	}
	/**
	 * Binds renderDevice and resets state only when the device Mode is nonzero: identity matrix,
	 * empty stack, white, alpha 1, blend 0 and a full-screen scissor. Otherwise nothing is reset.
	 */
	public static int bb_graphics_BeginRender(){
		if((bb_graphics_device.Mode())!=0){
			bb_graphics_renderDevice=bb_graphics_device;
			bb_graphics_context.f_matrixSp=0;
			bb_graphics_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
			bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics_SetAlpha(1.0f);
			bb_graphics_SetBlend(0);
			bb_graphics_SetScissor(0.0f,0.0f,bb_graphics_DeviceWidth(),bb_graphics_DeviceHeight());
		}
		return 0;
	}
	/**
	 * Calls that use renderDevice need another BeginRender after this.
	 */
	public static int bb_graphics_EndRender(){
		bb_graphics_renderDevice=null;
		return 0;
	}
	/**
	 * Validate runs first so the rectangle uses the current matrix.
	 */
	public static int bb_graphics_DrawRect(float t_x,float t_y,float t_w,float t_h){
		bb_graphics_context.m_Validate();
		bb_graphics_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	/**
	 * Copies the six matrix values to the stack at matrixSp and advances it by 6; the 192-float
	 * stack fits 32 nested pushes, and a 33rd throws ArrayIndexOutOfBoundsException.
	 */
	public static int bb_graphics_PushMatrix(){
		int t_sp=bb_graphics_context.f_matrixSp;
		bb_graphics_context.f_matrixStack[t_sp+0]=bb_graphics_context.f_ix;
		bb_graphics_context.f_matrixStack[t_sp+1]=bb_graphics_context.f_iy;
		bb_graphics_context.f_matrixStack[t_sp+2]=bb_graphics_context.f_jx;
		bb_graphics_context.f_matrixStack[t_sp+3]=bb_graphics_context.f_jy;
		bb_graphics_context.f_matrixStack[t_sp+4]=bb_graphics_context.f_tx;
		bb_graphics_context.f_matrixStack[t_sp+5]=bb_graphics_context.f_ty;
		bb_graphics_context.f_matrixSp=t_sp+6;
		return 0;
	}
	/**
	 * Post-multiplies, so the new transform applies in local space before the existing one. With
	 * the current translate (100,50), a scale of 2 gives ix=2, jy=2 and keeps tx=100, ty=50:
	 * points are scaled, then offset.
	 */
	public static int bb_graphics_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		float t_ix2=t_ix*bb_graphics_context.f_ix+t_iy*bb_graphics_context.f_jx;
		float t_iy2=t_ix*bb_graphics_context.f_iy+t_iy*bb_graphics_context.f_jy;
		float t_jx2=t_jx*bb_graphics_context.f_ix+t_jy*bb_graphics_context.f_jx;
		float t_jy2=t_jx*bb_graphics_context.f_iy+t_jy*bb_graphics_context.f_jy;
		float t_tx2=t_tx*bb_graphics_context.f_ix+t_ty*bb_graphics_context.f_jx+bb_graphics_context.f_tx;
		float t_ty2=t_tx*bb_graphics_context.f_iy+t_ty*bb_graphics_context.f_jy+bb_graphics_context.f_ty;
		bb_graphics_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int bb_graphics_Transform2(float[] t_m){
		bb_graphics_Transform(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	public static int bb_graphics_Scale(float t_x,float t_y){
		bb_graphics_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}
	/**
	 * The offset is in local units, so under a scale of 2 a Translate(5,0) adds 10 to tx.
	 */
	public static int bb_graphics_Translate(float t_x,float t_y){
		bb_graphics_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}
	/**
	 * Steps back six values and restores them through SetMatrix, so tformed and the dirty flag are
	 * recomputed; popping at matrixSp 0 indexes -6 and throws.
	 */
	public static int bb_graphics_PopMatrix(){
		int t_sp=bb_graphics_context.f_matrixSp-6;
		bb_graphics_SetMatrix(bb_graphics_context.f_matrixStack[t_sp+0],bb_graphics_context.f_matrixStack[t_sp+1],bb_graphics_context.f_matrixStack[t_sp+2],bb_graphics_context.f_matrixStack[t_sp+3],bb_graphics_context.f_matrixStack[t_sp+4],bb_graphics_context.f_matrixStack[t_sp+5]);
		bb_graphics_context.f_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Subtracts the image handle (tx,ty) so the handle lands on x,y. Under a non-identity matrix,
	 * the position is folded into a pushed translation. Under identity, the coordinates go
	 * straight to the device. When flag bit 0x10000 is set, the whole surface is drawn; otherwise
	 * the frame's rectangle of image width by height is drawn.
	 */
	public static int bb_graphics_DrawImage(bb_graphics_Image t_image,float t_x,float t_y,int t_frame){
		bb_graphics_Frame t_f=t_image.f_frames[t_frame];
		if((bb_graphics_context.f_tformed)!=0){
			bb_graphics_PushMatrix();
			bb_graphics_Translate(t_x-t_image.f_tx,t_y-t_image.f_ty);
			bb_graphics_context.m_Validate();
			if((t_image.f_flags&0x10000)!=0){
				bb_graphics_renderDevice.DrawSurface(t_image.f_surface,0.0f,0.0f);
			}else{
				bb_graphics_renderDevice.DrawSurface2(t_image.f_surface,0.0f,0.0f,t_f.f_x,t_f.f_y,t_image.f_width,t_image.f_height);
			}
			bb_graphics_PopMatrix();
		}else{
			bb_graphics_context.m_Validate();
			if((t_image.f_flags&0x10000)!=0){
				bb_graphics_renderDevice.DrawSurface(t_image.f_surface,t_x-t_image.f_tx,t_y-t_image.f_ty);
			}else{
				bb_graphics_renderDevice.DrawSurface2(t_image.f_surface,t_x-t_image.f_tx,t_y-t_image.f_ty,t_f.f_x,t_f.f_y,t_image.f_width,t_image.f_height);
			}
		}
		return 0;
	}
	/**
	 * The angle is multiplied by bb_std_lang.D2R before cos and sin, giving the i column (cos,
	 * -sin) and the j column (sin, cos).
	 */
	public static int bb_graphics_Rotate(float t_angle){
		bb_graphics_Transform((float)Math.cos(bb_std_lang.D2R*t_angle),-(float)Math.sin(bb_std_lang.D2R*t_angle),(float)Math.sin(bb_std_lang.D2R*t_angle),(float)Math.cos(bb_std_lang.D2R*t_angle),0.0f,0.0f);
		return 0;
	}
	/**
	 * The order translate, rotate, scale, then minus handle makes rotation and scaling pivot on
	 * the image handle; unlike DrawImage, it always pushes and pops.
	 */
	public static int bb_graphics_DrawImage2(bb_graphics_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		bb_graphics_Frame t_f=t_image.f_frames[t_frame];
		bb_graphics_PushMatrix();
		bb_graphics_Translate(t_x,t_y);
		bb_graphics_Rotate(t_rotation);
		bb_graphics_Scale(t_scaleX,t_scaleY);
		bb_graphics_Translate(-t_image.f_tx,-t_image.f_ty);
		bb_graphics_context.m_Validate();
		if((t_image.f_flags&0x10000)!=0){
			bb_graphics_renderDevice.DrawSurface(t_image.f_surface,0.0f,0.0f);
		}else{
			bb_graphics_renderDevice.DrawSurface2(t_image.f_surface,0.0f,0.0f,t_f.f_x,t_f.f_y,t_image.f_width,t_image.f_height);
		}
		bb_graphics_PopMatrix();
		return 0;
	}
	/**
	 * Does nothing without a font. The origin is shifted by floor(length*width*xalign) and
	 * floor(height*yalign), so 5 characters of width 10 at xalign 0.5 start 25 left of x.
	 * Characters outside the font's frames are skipped, but they still take their slot, because
	 * the position comes from the index.
	 */
	public static int bb_graphics_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		if((bb_graphics_context.f_font)!=null){
			int t_w=bb_graphics_context.f_font.m_Width();
			int t_h=bb_graphics_context.f_font.m_Height();
			float originX=t_x-(float)Math.floor(t_text.length()*t_w*t_xalign);
			float originY=t_y-(float)Math.floor(t_h*t_yalign);
			for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
				int t_ch=t_text.charAt(t_i)-bb_graphics_context.f_firstChar;
				if(t_ch>=0 && t_ch<bb_graphics_context.f_font.m_Frames()){
					bb_graphics_DrawImage(bb_graphics_context.f_font,t_i*t_w+originX,originY,t_ch);
				}
			}
		}
		return 0;
	}
	public static float bb_graphics_GetAlpha(){
		return bb_graphics_context.f_alpha;
	}
	/**
	 * Returns a new r, g, b array on each call.
	 */
	public static float[] bb_graphics_GetColor(){
		return new float[]{bb_graphics_context.f_color_r,bb_graphics_context.f_color_g,bb_graphics_context.f_color_b};
	}
	/**
	 * Goes straight to the render device, so BeginRender must have bound one.
	 */
	public static int bb_graphics_Cls(float t_r,float t_g,float t_b){
		bb_graphics_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * The source rectangle is offset from the frame's origin and always drawn through
	 * DrawSurface2, whatever the flags; the handle and identity shortcut work as in DrawImage.
	 */
	public static int bb_graphics_DrawImageRect(bb_graphics_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		bb_graphics_Frame t_f=t_image.f_frames[t_frame];
		if((bb_graphics_context.f_tformed)!=0){
			bb_graphics_PushMatrix();
			bb_graphics_Translate(-t_image.f_tx+t_x,-t_image.f_ty+t_y);
			bb_graphics_context.m_Validate();
			bb_graphics_renderDevice.DrawSurface2(t_image.f_surface,0.0f,0.0f,t_f.f_x+t_srcX,t_f.f_y+t_srcY,t_srcWidth,t_srcHeight);
			bb_graphics_PopMatrix();
		}else{
			bb_graphics_context.m_Validate();
			bb_graphics_renderDevice.DrawSurface2(t_image.f_surface,-t_image.f_tx+t_x,-t_image.f_ty+t_y,t_f.f_x+t_srcX,t_f.f_y+t_srcY,t_srcWidth,t_srcHeight);
		}
		return 0;
	}
	/**
	 * Uses the same pivot-on-handle transform order as DrawImage2, drawing only the given source
	 * rectangle of the frame.
	 */
	public static int bb_graphics_DrawImageRect2(bb_graphics_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		bb_graphics_Frame t_f=t_image.f_frames[t_frame];
		bb_graphics_PushMatrix();
		bb_graphics_Translate(t_x,t_y);
		bb_graphics_Rotate(t_rotation);
		bb_graphics_Scale(t_scaleX,t_scaleY);
		bb_graphics_Translate(-t_image.f_tx,-t_image.f_ty);
		bb_graphics_context.m_Validate();
		bb_graphics_renderDevice.DrawSurface2(t_image.f_surface,0.0f,0.0f,t_f.f_x+t_srcX,t_f.f_y+t_srcY,t_srcWidth,t_srcHeight);
		bb_graphics_PopMatrix();
		return 0;
	}
}
