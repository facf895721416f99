package com.norbetec.world;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher activity: builds the game, feeds keys and touches to the input device, and stops
 * and restarts the update loop when paused and resumed.
 */
public class GameActivity extends Activity{
	static GameActivity activity;
	static GameView view;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		activity=this;
		setContentView(R.layout.main);
		view=(GameView)findViewById(R.id.monkeyview);
		bb_.bbInit();
		bb_.bbMain();
		bb_graphics.bb_graphics_SetFont(null,32);
		bb_app.bb_app_device.f_app.m_OnCreate();
		bb_app.bb_app_device.f_created=true;
	}

	@Override
	protected void onPause(){
		super.onPause();
		bb_app.bb_app_device.Suspend();
	}

	@Override
	protected void onResume(){
		super.onResume();
		bb_app.bb_app_device.Resume();
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		int key=gameKey(keyCode);
		if(key==0){
			return super.onKeyDown(keyCode,event);
		}
		bb_input.bb_input_device.OnKeyDown(key);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		int key=gameKey(keyCode);
		if(key==0){
			return super.onKeyUp(keyCode,event);
		}
		bb_input.bb_input_device.OnKeyUp(key);
		return true;
	}

	/** Arrows are 37-39, letters their capital ASCII, back 27; 0 for keys the game does not read. */
	static int gameKey(int keyCode){
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK: return 27;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_UP: return 38;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		}
		if(keyCode>=KeyEvent.KEYCODE_A && keyCode<=KeyEvent.KEYCODE_Z){
			return 'A'+keyCode-KeyEvent.KEYCODE_A;
		}
		return 0;
	}

	/** Data paths are monkey://data/ + the path under the assets folder. */
	static InputStream openAsset(String path) throws IOException{
		return activity.getAssets().open(path.replace("monkey://data/",""));
	}

	/**
	 * The game's screen: each draw renders one frame; touch i (pointer id i) is key 384+i.
	 */
	public static class GameView extends View{
		public GameView(Context context,AttributeSet attrs){
			super(context,attrs);
		}

		@Override
		protected void onDraw(Canvas canvas){
			bb_graphics.bb_graphics_device.canvas=canvas;
			bb_graphics.bb_graphics_BeginRender();
			if(bb_app.bb_app_device.f_created){
				bb_app.bb_app_device.f_app.m_OnRender();
			}else{
				bb_app.bb_app_device.f_app.m_OnLoading();
			}
			bb_graphics.bb_graphics_EndRender();
			bb_graphics.bb_graphics_device.canvas=null;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event){
			int action=event.getActionMasked();
			for(int i=0;i<event.getPointerCount();i++){
				int touch=event.getPointerId(i);
				bb_input.bb_input_device.OnTouch(touch,event.getX(i),event.getY(i));
				if(action==MotionEvent.ACTION_CANCEL){
					bb_input.bb_input_device.OnKeyUp(384+touch);
				}
			}
			int touch=event.getPointerId(event.getActionIndex());
			if(action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN){
				bb_input.bb_input_device.OnKeyDown(384+touch);
			}else if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP){
				bb_input.bb_input_device.OnKeyUp(384+touch);
			}
			return true;
		}
	}
}
