package com.norbetec.world;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app device bound to one App: sets the graphics, input and audio devices, keeps the saved
 * state, reads data files and runs the update loop on the main looper.
 */
class bb_app_AppDevice{
	bb_app_App f_app=null;
	boolean f_created=false;
	boolean f_suspended=false;
	int f_updateRate=0;
	long f_start=SystemClock.uptimeMillis();
	Handler f_handler=new Handler(Looper.getMainLooper());
	/**
	 * One update: the App's m_OnUpdate, then the hits are cleared and the view redrawn.
	 */
	Runnable f_tick=new Runnable(){
		public void run(){
			f_handler.postDelayed(this,1000/f_updateRate);
			f_app.m_OnUpdate();
			bb_input.bb_input_device.EndUpdate();
			GameActivity.view.invalidate();
		}
	};
	public bb_app_AppDevice g_new(bb_app_App t_app){
		f_app=t_app;
		bb_graphics.bb_graphics_SetGraphicsDevice(new gxtkGraphics(GameActivity.view));
		bb_input.bb_input_SetInputDevice(new gxtkInput());
		bb_audio.bb_audio_SetAudioDevice(new gxtkAudio());
		return this;
	}
	public String LoadState(){
		return GameActivity.activity.getPreferences(Context.MODE_PRIVATE).getString("state","");
	}
	public int SaveState(String t_state){
		GameActivity.activity.getPreferences(Context.MODE_PRIVATE).edit().putString("state",t_state).apply();
		return 0;
	}
	/**
	 * The file's text, or "" when it cannot be read.
	 */
	public String LoadString(String t_path){
		try(InputStream t_in=GameActivity.openAsset(t_path)){
			java.io.ByteArrayOutputStream t_out=new java.io.ByteArrayOutputStream();
			byte[] t_buf=new byte[8192];
			for(int t_n;(t_n=t_in.read(t_buf))>0;){
				t_out.write(t_buf,0,t_n);
			}
			return new String(t_out.toByteArray(),StandardCharsets.UTF_8);
		}catch(java.io.IOException e){
			return "";
		}
	}
	public int MilliSecs(){
		return (int)(SystemClock.uptimeMillis()-f_start);
	}
	/**
	 * Restarts the loop at the new rate; rate 0 stops it.
	 */
	public int SetUpdateRate(int t_hertz){
		f_updateRate=t_hertz;
		f_handler.removeCallbacks(f_tick);
		if(f_updateRate>0 && !f_suspended){
			f_handler.postDelayed(f_tick,1000/f_updateRate);
		}
		return 0;
	}
	public void Suspend(){
		f_suspended=true;
		f_handler.removeCallbacks(f_tick);
		f_app.m_OnSuspend();
	}
	public void Resume(){
		if(f_suspended){
			f_suspended=false;
			f_app.m_OnResume();
			SetUpdateRate(f_updateRate);
		}
	}
}
