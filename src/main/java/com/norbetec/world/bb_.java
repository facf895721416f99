/*
 * Starts the program and resets its shared state. bbInit returns each static it lists to its
 * starting value, including the 60 Hz update rate that the application reads when it is created.
 * bbMain sizes a 1024 by 768 virtual screen and adds a brightness fader and two scenes. It then
 * sends the launch notice and opens a session before running.
 */
package com.norbetec.world;

class bb_ {

	public static int bbMain(){

		bb_application_Application t_app=bb_application_Application.g_GetInstance();
		t_app.m_SetSize(1024.0f,768.0f);
		t_app.m_Init();
		t_app.m_AddFader(new bb_faderbrightness_FaderBrightness().g_new());
		// The menu is added first, so m_AddScene makes it the current scene that m_Run enters.
		t_app.m_AddScene("menu",new SceneMenu().init());
		t_app.m_AddScene("game",new SceneGame().init());
		bb_appirater_Appirater.g_Launched();
		RevmobBridge.StartSession("YOUR_REVMOB_APP_ID");
		t_app.m_Run();
		return 0;
	}
	
	public static int bbInit(){
		bb_application_Application.g_application=null;
		bb_graphics.bb_graphics_device=null;
		bb_input.bb_input_device=null;
		bb_audio.bb_audio_device=null;
		bb_app.bb_app_device=null;
		bb_graphics.bb_graphics_context=new bb_graphics_GraphicsContext().g_new();
		bb_graphics_Image.g_DefaultFlags=0;
		bb_graphics.bb_graphics_renderDevice=null;
		SceneMenu.g_ADBASED=false;
		SoundManager.g_loaded=false;
		// Twenty sound slots and, below, ten bullet slots are fixed-size arrays created anew on
		// each reset.
		SoundManager.g_sfx=new bb_audio_Sound[20];
		SoundManager.g_playMusic=1;
		bb_random.bb_random_Seed=1234;
		SceneMenu.g_paymentService=null;
		SceneMenu.g_iap_level1=null;
		SceneMenu.g_iap_level2=null;
		SceneMenu.g_iap_unlockall=null;
		SceneMenu.g_iap_unlimitedlives=null;
		SceneMenu.g_iap_removeads=null;
		Player.unlimitedLivesIap=null;
		PaymentService.androidPayment=null;
		Slug.g_img=null;
		Ball.g_img=null;
		Bat.g_img=null;
		Bullet.img=null;
		Turtle.g_timg=null;
		SceneGame.startLevel=1;
		TiledMap.g_jsonDecoderCache=new bb_map_StringMap5().g_new();
		Bullet.bulletSlots=new Bullet[10];		
		SceneGame.endLevel=1;			
		bb_application_Application.g_updateRate=60;
		bb_asyncevent.bb_asyncevent__current=null;
		bb_asyncevent.bb_asyncevent__sources=new bb_stack_Stack().g_new();
		bb_iap.bb_iap_iapPurchaseInProgress=false;
		bb_iap.bb_iap_iapCount=500;		
		SceneGame.levelPack=1;
		Player.SPEED=4.0f;
		return 0;
	}
	

}
