/*
 * Places a flying enemy that fires a bullet at the player's centre each time its timer passes 180
 * updates while in view. It flaps between two frames and adds one or two hit boxes to enemyLayer
 * each update. That layer must be assigned before the first update.
 */
package com.norbetec.world;

class Bat extends Enemy{

	
	static bb_graphics_Image g_img;
	Rect[]f_collisionRect=new Rect[2];
	Player f_player=null;
	int f_timer=0;
	CollisionLayer enemyLayer=null;

	public Bat(){
	}
	
	
	
	@Override
	public Bat g_new( float t_x,float t_y,TiledMap t_tiledMap,Level t_level ){
		super.g_new( t_x,t_y,t_tiledMap,t_level);
		// Shifts the bat so the image is centred on a point 35 units right of the given x.
		posX+=35-( g_img.m_Width( )/2 );
		f_collisionRect[0] =(new Rect().init(80,11,23,59 ));
		// The first box is always used, while this wider box counts only while frame 1 is showing.
		f_collisionRect[1] =(new Rect().init(13,7,162,36));
		f_player=t_level.player;
		// A random start value for the timer keeps several bats from firing on the same update.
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
	public void m_Render( float t_offsetX,float t_offsetY ){
		if( m_IsInView() ) {
			bb_graphics.bb_graphics_DrawImage( m_GetImage( ),posX-t_offsetX,posY-t_offsetY,(int)( frame ) );
		}
	}

	@Override
	public void m_Update(){
		if( m_IsInView() ) {
			f_timer++;
			if(f_timer>180){
				// Aims from the bat image's centre at the centre of the player's image.
				Bullet.shoot( posX+g_img.m_Width( )/2,posY+g_img.m_Height()/2,f_player.x+f_player.img.m_Width( )/2,f_player.y+f_player.img.m_Height()/2,tiledMap,level );
				f_timer=0;
			}
			// At 0.01 per update, each of the two frames lasts 100 updates before the value wraps
			// from 2 back to 0.
			frame+=0.01f;
			if( frame>=2.0f ) frame-=2.0f;
			enemyLayer.addBox( (int)(posX+f_collisionRect[0].x),(int)(posY+f_collisionRect[0].y),f_collisionRect[0].w,f_collisionRect[0].h,this );
			if( (int)( frame )==1 ) enemyLayer.addBox( (int)(posX+f_collisionRect[1].x),(int)(posY+f_collisionRect[1].y),f_collisionRect[1].w,f_collisionRect[1].h,this );			
			
		}
	}
	


}
