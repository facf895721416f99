package com.norbetec.world;

/**
 * Stand-in for the ad service: shows nothing, keeps what would show for tests to read.
 */
class RevmobBridge{
	/** The app id of the started session, null before StartSession. */
	static String session;
	static boolean bannerShown;
	static int popups;
	static int fullscreens;
	static void StartSession(String appId){
		session=appId;
	}
	static void ShowBanner(){
		bannerShown=true;
	}
	static void HideBanner(){
		bannerShown=false;
	}
	static void ShowPopup(){
		popups++;
	}
	static void ShowFullscreen(){
		fullscreens++;
	}
}
