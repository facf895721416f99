package com.norbetec.world;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import java.io.InputStream;

/**
 * The graphics device: draws on the Canvas the game view hands over for one frame, through the
 * matrix, colour, alpha and scissor last set.
 */
class gxtkGraphics{
	View view;
	Canvas canvas;
	Matrix matrix=new Matrix();
	float red=255.0f,green=255.0f,blue=255.0f,alpha=1.0f;
	Rect scissor=new Rect();
	gxtkGraphics(View view){
		this.view=view;
	}
	int Mode(){
		return 1;
	}
	/**
	 * The view's size; before the first layout the display's.
	 */
	int Width(){
		return view.getWidth()>0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
	}
	int Height(){
		return view.getHeight()>0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
	}
	gxtkSurface LoadSurface(String path){
		try(InputStream in=GameActivity.openAsset(path)){
			Bitmap bitmap=BitmapFactory.decodeStream(in);
			return bitmap!=null ? new gxtkSurface(bitmap) : null;
		}catch(java.io.IOException e){
			return null;
		}
	}
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0.0f,0.0f,1.0f});
	}
	void SetColor(float r,float g,float b){
		red=r;
		green=g;
		blue=b;
	}
	void SetAlpha(float a){
		alpha=a;
	}
	/** Only blend 0, plain drawing, is ever set. */
	void SetBlend(int b){
	}
	void SetScissor(int x,int y,int w,int h){
		scissor.set(x,y,x+w,y+h);
	}
	void Cls(float r,float g,float b){
		canvas.drawColor(Color.rgb((int)r,(int)g,(int)b));
	}
	void DrawRect(float x,float y,float w,float h){
		Paint paint=paint();
		paint.setColor(Color.argb((int)(alpha*255.0f),(int)red,(int)green,(int)blue));
		begin();
		canvas.drawRect(x,y,x+w,y+h,paint);
		canvas.restore();
	}
	void DrawSurface(gxtkSurface surf,float x,float y){
		begin();
		canvas.drawBitmap(surf.bitmap,x,y,imagePaint());
		canvas.restore();
	}
	void DrawSurface2(gxtkSurface surf,float x,float y,int srcx,int srcy,int srcw,int srch){
		begin();
		canvas.drawBitmap(surf.bitmap,new Rect(srcx,srcy,srcx+srcw,srcy+srch),new RectF(x,y,x+srcw,y+srch),imagePaint());
		canvas.restore();
	}
	/** Clips to the scissor in device pixels, then applies the matrix; undone by restore(). */
	void begin(){
		canvas.save();
		canvas.clipRect(scissor);
		canvas.concat(matrix);
	}
	Paint paint(){
		return new Paint(Paint.FILTER_BITMAP_FLAG);
	}
	/** Images are tinted by the colour (255,255,255 leaves them as they are) and faded by alpha. */
	Paint imagePaint(){
		Paint paint=paint();
		paint.setAlpha((int)(alpha*255.0f));
		if(red!=255.0f || green!=255.0f || blue!=255.0f){
			paint.setColorFilter(new LightingColorFilter(Color.rgb((int)red,(int)green,(int)blue),0));
		}
		return paint;
	}
}
