/*
 * Moves an enemy straight up and down in a bounce above the height it was created at. Each update
 * adds a downward pull, flips the speed at that start height and plays a sound when the bounce is
 * in view. It also registers a hit box on enemyLayer, which starts null and must be assigned
 * before the first update.
 */
package com.norbetec.world;

class Ball extends Enemy{

	static bb_graphics_Image g_img;
	float f_startY=0.0f;
	CollisionLayer enemyLayer=null;
	float f_dy=-10.0f;
	
	public Ball(){
	}

	
	@Override
	public Ball g_new( float t_x,float t_y,TiledMap t_tiledMap,Level t_level ){
		super.g_new( t_x,t_y,t_tiledMap,t_level);
		f_startY=t_y;
		return this;
	}
	
	@Override
	public Ball g_new2(){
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
			super.m_Render( t_offsetX,t_offsetY );
		}
	}
	
	@Override
	public void m_Update(){
		// Adds 0.2 per update as a pull toward the start height and keeps the speed within -10 to
		// 10; a fresh ball starts at -10, moving up.
		f_dy=bb_math.bb_math_Clamp2(f_dy+0.2f,-10.0f,10.0f );
		frame=0.0f;
		// Picks frame 1 while the ball is less than 55 units above its start height, and frame 0
		// higher up.
		if( (f_startY-posY)<55){
			frame=1.0f;
		}
		float t_nextY=posY+f_dy;
		if( t_nextY>f_startY ){
			f_dy=-f_dy;
			// For example, with start 100, posY 98 and dy 4, the next Y of 102 passes 100, so dy
			// becomes -4 and the next Y is 98+(-4-2)=92.
			t_nextY=posY+(f_dy-( f_startY-posY ) ) ; 
			if( m_IsInView() ) SoundManager.play( 0 );
			}
		posY=t_nextY;
		if(m_IsInView()){
			enemyLayer.addBox( (int)( posX+60-m_GetImage().m_Width( )/2 ),(int)( posY+65-m_GetImage().m_Height( )/2  ),40,50, null );
		}
	}
}
