/*
 * Loads one font character's image on demand from its resource name. After a load, the name moves
 * to the backup field and the live name is cleared. An empty name or a loaded image both count as
 * loaded, so m_LoadCharImage does work at most once per assigned name.
 */
package com.norbetec.world;

class bb_bitmapchar_BitMapChar {
	
	int f_packedFontIndex=0;
	DrawingPoint f_packedPosition=(new DrawingPoint().construct());
	DrawingPoint f_packedSize=(new DrawingPoint().construct());
	bb_bitmapcharmetrics_BitMapCharMetrics f_drawingMetrics=(new bb_bitmapcharmetrics_BitMapCharMetrics().g_new());
	bb_graphics_Image f_image=null;
	String f_imageResourceName="";
	String f_imageResourceNameBackup="";
	
	
	public bb_bitmapchar_BitMapChar(){
		
	}

	public bb_bitmapchar_BitMapChar g_new(){
		return this;
	}
	
	public int m_SetImageResourceName( String t_value ){
		f_imageResourceName=t_value;
		return 0;
	}

	public boolean m_CharImageLoaded(){
		// An empty name reads as loaded even when no image exists, so a character without a
		// resource is never loaded.
		return f_image!=null || f_imageResourceName.compareTo("")==0;
	}
	

	public int m_LoadCharImage(){
		if(!m_CharImageLoaded()){
			this.f_image=bb_graphics.bb_graphics_LoadImage(f_imageResourceName,1,bb_graphics_Image.g_DefaultFlags);
			// Sets the handle to the negated drawing offset, for example an offset of (3,-5) gives
			// a handle of (-3,5).
			this.f_image.m_SetHandle((-this.f_drawingMetrics.f_drawingOffset.x),(-this.f_drawingMetrics.f_drawingOffset.y));
			this.f_imageResourceNameBackup=this.f_imageResourceName;
			this.f_imageResourceName="";
		}
		return 0;
	}
	
}
