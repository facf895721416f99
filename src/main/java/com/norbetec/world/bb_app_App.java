/*
 * Base app whose g_new installs itself into the shared device. Each lifecycle hook here returns 0
 * and does nothing unless a subclass overrides it.
 */
package com.norbetec.world;

class bb_app_App{

public bb_app_App g_new(){
	bb_app.bb_app_device=new bb_app_AppDevice().g_new( this );
	return this;
}

public int m_OnCreate(){
	return 0;
}

public int m_OnUpdate(){
	return 0;
}

public int m_OnSuspend(){
	return 0;
}

public int m_OnResume(){
	return 0;
}

public int m_OnRender(){
	return 0;
}

public int m_OnLoading(){
	return 0;
}

}
