package com.norbetec.world;

class Bat extends Enemy{

	
	static bb_graphics_Image g_img;
	Rect[]f_collisionRect=new Rect[2];
	Player f_player=null;
	int f_timer=0;
	CollisionLayer f_enemyLayer=null;

	public Bat(){
	}
	
	
	
	@Override
	public Bat g_new( float t_x,float t_y,TiledMap t_tiledMap,Level t_level ){
		super.g_new( t_x,t_y,t_tiledMap,t_level);
		// Shifts x so the image centre lands 35 pixels from the spawn point; g_img must already be
		// loaded.
		f_x+=(float)(35-( g_img.m_Width( )/2 ));
		f_collisionRect[0] =(new Rect().g_new(80,11,23,59 ));
		f_collisionRect[1] =(new Rect().g_new(13,7,162,36));
		f_player=t_level.f_player;
		// A random start staggers the first shot among bats.
		f_timer=(int)(bb_random.bb_random_Rnd2(0,180));
		return this;
	}
	
	@Override
	public Bat g_new2(){
		super.g_new2();
		return this;
	}

	@Override
	public bb_graphics_Image m_GetImage(){ 
		return g_img;
	}

	@Override
	public void m_Render2( float t_offsetX,float t_offsetY ){
		if( m_IsInView() ) {
			bb_graphics.bb_graphics_DrawImage( m_GetImage( ),f_x-t_offsetX,f_y-t_offsetY,(int)( f_frame ) );
		}
	}

	@Override
	public void m_Update(){
		if( m_IsInView() ) {
			f_timer++;
			// Fires at the player's centre every 181 in-view updates, about three seconds at 60
			// Hz.
			if(f_timer>180){
				Bullet.g_Init( f_x+g_img.m_Width( )/2,f_y+g_img.m_Height()/2,f_player.f_x+f_player.f_img.m_Width( )/2,f_player.f_y+f_player.f_img.m_Height()/2,f_tiledMap,f_level );
				f_timer=0;
			}
			// Flaps at 0.01 per update, so each of the two frames lasts 100 updates.
			f_frame+=0.01f;
			if( f_frame>=2.0f ) f_frame-=2.0f;
			f_enemyLayer.m_AddBox( (int)(f_x+f_collisionRect[0].f_x),(int)(f_y+f_collisionRect[0].f_y),f_collisionRect[0].f_w,f_collisionRect[0].f_h,this );
			// The second, wider box exists only while frame 1 shows.
			if( (int)( f_frame )==1 ) f_enemyLayer.m_AddBox( (int)(f_x+f_collisionRect[1].f_x),(int)(f_y+f_collisionRect[1].f_y),f_collisionRect[1].f_w,f_collisionRect[1].f_h,this );			
			
		}
	}
	


}
