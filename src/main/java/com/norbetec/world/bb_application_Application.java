/*
 * Runs named scenes on a virtual screen scaled to the device, with faders for the changes between
 * them. f_state moves 0 to 1 to 2. In state 0, faders fade in. State 1 is plain play. In state 2,
 * after m_SetNextScene, faders fade out. Once no fader is busy, state 2 leads to one update that
 * leaves the scene and skips the next frame, then one that enters the next scene at state 0. A
 * waiting mode dims the screen and animates a centred image.
 */
package com.norbetec.world;

class bb_application_Application extends bb_app_App{

	float f_width=480.0f;
	float f_height=320.0f;
	bb_list_List f_faders=null;
	bb_map_StringMap f_scenes=null;
	Scene f_currentScene=null;
	
	//waiting image
	
	bb_graphics_Image f_waitingImg=null;
	float f_zoomFactorX=0.0f;
	float f_zoomFactorY=0.0f;
	float f_minZoomFactorX=0.0f;
	float f_minZoomFactorY=0.0f;
	boolean f_waiting=false;
	boolean f_leaveScene=false;
	boolean f_enterScene=false;
	boolean f_dontRenderFrame=false;
	static int g_updateRate;
	
	/**
	 * Faders are updated and drawn only while this is not 1.
	 */
	int f_state=0;
	Scene f_nextScene=null;
	boolean f_loading=false;
	float f_waitingFrame=0.0f;
	float f_translateX=0.0f;
	float f_translateY=0.0f;
	
	public bb_application_Application(){
	}
	
	
	@Override
	public bb_application_Application g_new(){
		super.g_new();
		return this;
	}
	
	static bb_application_Application g_application;
	public static bb_application_Application g_GetInstance(){
		if(g_application==null){
			g_application=(new bb_application_Application().g_new());
		}
		return g_application;
	}
	
	
	public void m_SetSize(float t_w,float t_h){ 
		f_width=t_w;
		f_height=t_h;
	}
	
	public void m_Init(){ 
		f_faders=(new bb_list_List().g_new());
		f_scenes=(new bb_map_StringMap().g_new());
	}
	
	public void m_AddFader(bb_fader_Fader t_fader){ 
		f_faders.AddLast(t_fader);
	}
	
	/**
	 * The first scene added becomes the current one; later scenes only join the map, and a
	 * repeated name replaces the earlier entry.
	 */
	public void m_AddScene(String t_sceneName,Scene t_scene){ 
		if(f_scenes.m_IsEmpty()){
			f_currentScene=t_scene;
		}
		t_scene.f_name=t_sceneName;
		f_scenes.m_Set(t_sceneName,t_scene);
	}
	
	public void m_Run(){ 
		if(f_currentScene==null){
			bb_std_lang.error("No scenes found!");
		}
		f_currentScene.m_OnEnter();
		bb_list_Enumerator t_faderEnumerator=f_faders.m_ObjectEnumerator();
		while(t_faderEnumerator.m_HasNext()){
			bb_fader_Fader t_fader=t_faderEnumerator.m_NextObject();
			t_fader.m_FadeIn();
		}
	}
	
	public void m_SetWaitingImage(bb_graphics_Image t_img){ 
		f_waitingImg=t_img;
		f_waitingImg.m_SetHandle(f_waitingImg.m_Width()/2,f_waitingImg.m_Height()/2);
	}
	
	@Override
	public int m_OnCreate(){
		bb_app.bb_app_SetUpdateRate(g_updateRate);
		// Virtual-to-device scale, for example a 2048-wide device over a 1024-wide virtual screen
		// gives 2.
		f_zoomFactorX=bb_graphics.bb_graphics_DeviceWidth()/f_width;
		f_zoomFactorY=bb_graphics.bb_graphics_DeviceHeight()/f_height;
		f_minZoomFactorX=f_zoomFactorX;
		f_minZoomFactorY=f_zoomFactorY;
		f_waiting=false;
		return 0;
	}
	
	public void m_SetState(int t_st){ 
		f_state=t_st;
	}
	
	@Override
	public int m_OnUpdate(){
		// Holding key code 27 calls the error routine with an empty message.
		if(bb_input.bb_input_KeyDown(27)!=0){
			bb_std_lang.error("");
		}
		// Leaving and entering take separate updates, and the skipped frame avoids drawing the old
		// scene after its OnLeave.
		if(f_leaveScene){
			f_currentScene.m_OnLeave();
			f_leaveScene=false;
			f_enterScene=true;
			f_dontRenderFrame=true;
		}else if(f_enterScene){
			m_SetState(0);
			f_currentScene=f_nextScene;
			f_currentScene.m_OnEnter();
			bb_list_Enumerator t_faderEnumerator=f_faders.m_ObjectEnumerator();
			while(t_faderEnumerator.m_HasNext()){
				bb_fader_Fader t_fader=t_faderEnumerator.m_NextObject();
				t_fader.m_FadeIn();
			}
			f_enterScene=false;
		}else{
			f_currentScene.m_OnUpdate();
			if(f_state!=1){
				boolean t_changeState=true;
				bb_list_Enumerator t_faderEnumerator=f_faders.m_ObjectEnumerator();
				while(t_faderEnumerator.m_HasNext()){
					bb_fader_Fader t_fader=t_faderEnumerator.m_NextObject();
					if(t_fader.m_IsFading()){
						t_changeState=false;
					}
					t_fader.m_OnUpdate();
				}
				// State 0 becomes 1 only when no fader is fading and no loading screen was drawn
				// since the last render.
				if(t_changeState){
					if(f_state==0 && !f_loading){
						m_SetState(1);
					}else if(f_state==2){
						f_leaveScene=true;
					}
				}
			}
		}
		if(f_waiting && f_waitingImg!=null){
			f_waitingFrame+=0.15f;
			// Wraps the frame counter once it passes the image's frame count, advancing 0.15 per
			// update.
			if(f_waitingFrame>f_waitingImg.m_Frames()){
				f_waitingFrame-=f_waitingImg.m_Frames();
			}
		}
		bb_asyncevent.bb_asyncevent_UpdateAsyncEvents();
		return 0;
	}
	
	@Override
	public int m_OnRender(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Scale(f_zoomFactorX,f_zoomFactorY);
		bb_graphics.bb_graphics_Translate(f_translateX,f_translateY);

		// Cleared here and set again by m_OnLoading, so f_loading is true only if a loading screen
		// was drawn after this render.
		f_loading=false;
		if(f_dontRenderFrame){
			f_dontRenderFrame=false;
		}else{
			if(f_currentScene!=null){
				f_currentScene.m_OnRender();
			}
		}
		if(f_state!=1){
			bb_list_Enumerator t_faderEnumerator=f_faders.m_ObjectEnumerator();
			while(t_faderEnumerator.m_HasNext()){
				bb_fader_Fader t_fader=t_faderEnumerator.m_NextObject();
				t_fader.m_OnRender();
			}
		}
		// Dims the whole virtual area with black at 0.6 alpha, then draws the waiting image at
		// full alpha in the centre.
		if(f_waiting){
			bb_graphics.bb_graphics_SetAlpha(0.6f);
			bb_graphics.bb_graphics_SetColor(0.0f,0.0f,0.0f);
			bb_graphics.bb_graphics_DrawRect(0.0f,0.0f,f_width,f_height);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_SetAlpha(1.0f);
			if(f_waitingImg!=null){
				bb_graphics.bb_graphics_DrawImage(f_waitingImg,f_width/2.0f,f_height/2.0f,(int)(f_waitingFrame));
			}
		}
		bb_graphics.bb_graphics_PopMatrix();

		return 0;
	}
	
	@Override
	public int m_OnLoading(){
		f_loading=true;

		bb_graphics.bb_graphics_SetColor(0.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(0.5f);
		bb_graphics.bb_graphics_DrawText("Loading...Please stand by",f_width/2.0f,f_height-40.0f,0.5f,0.5f);

		return 0;
	}
	
	@Override
	public int m_OnResume(){
		return 0;
	}
	
	@Override
	public int m_OnSuspend(){
		return 0;
	}
	
	public void m_Deactivate(){ 
		f_waiting=true;
	}
	
	public void m_Activate(){ 
		f_waiting=false;
	}
	
	public int m_VirtualMouseX(int t_m){ 
		// Maps a touch to virtual units, for example touch x 400 at zoom 2 with no translation
		// gives 200.
		return (int)((bb_input.bb_input_TouchX(t_m)/f_zoomFactorX)-f_translateX);
	}
	
	public int m_VirtualMouseY(int t_m){ 
		return (int)((bb_input.bb_input_TouchY(t_m)/f_zoomFactorY)-f_translateY);
	}
	
	public void m_SetNextScene(String t_sceneName){ 
		// Ignores a request for the scene already pending; f_nextScene stays set after the switch,
		// so asking again for the last requested name does nothing.
		if(f_nextScene==null || (f_nextScene.f_name.compareTo(t_sceneName)!=0)){
			m_SetState(2);
			f_nextScene=f_scenes.m_Get(t_sceneName);
			bb_list_Enumerator t_faderEnumerator=f_faders.m_ObjectEnumerator();
			while(t_faderEnumerator.m_HasNext()){
				bb_fader_Fader t_fader=t_faderEnumerator.m_NextObject();
				t_fader.m_FadeOut();
			}
		}
	}


}
