/*
 * Drives the controllable character each frame. Touch zones and arrow keys set the direction and
 * whether to jump. The vertical pass then handles landing, trampolines, deadly platforms and
 * head-butted blocks, and the horizontal pass stops the player at walls and map edges. Tile checks
 * under the player handle checkpoints and the level-ending tiles. playerBox is the shared hitbox,
 * moved before each layer query, and level and img must be set before updating or restarting.
 */
package com.norbetec.world;

/**
 * Player state machine: state 0 standing, 1 running, 2 airborne, 3 dying. m_OnUpdate drives physics,
 * input, vertical then horizontal movement, collisions, animation and camera in that order.
 */
class Player extends GameObject implements IUpdateable {
 /**
  * Horizontal step in pixels per frame, applied after multiplying by direction and truncated to
  * int.
  */
 static float SPEED;
 /**
  * When this product is set and purchased, lives refill to 3 each time a life is lost.
  */
 static UniversalProduct  unlimitedLivesIap; 	
 /**
  * Hitbox of 53x107, placed 18 px right of and 40 px below the sprite origin before each query.
  */
 Rect playerBox =null;
 /**
  * Checkpoint in tile coordinates; (0,9) is the start position.
  */
 Vector2D restart=null;



   public Player()
   {
     super();
   }
  
   Level level=null;
   bb_graphics_Image img=null;
   /**
    * dyingValue grows during death and drives the rotation and scale used when rendering.
    */
   float x=0, y=200,dyingValue=0;
   int direction=1;
   /**
    * Gravity speed, positive downward and capped at 32.
    */
   float velocityY=0.0f;
   /**
    * Upward jump impulse subtracted from velocityY; it decays while the jump key is held.
    */
   float jumpVelo=0.0f;

   bb_graphics_Image controls=null;

   int coins=0;
   boolean leftDown=false,rightDown=false,upDown=false;

   float acceleration=0.3f;
 
   int state=0; // 0 standing,1=running 2=jumping,3=dying
   /**
    * keyUpHit latches a fresh jump press, so holding the key does not jump again after landing.
    */
   boolean moveLeftOrRight=false,upHit=false,keyUpHit=false;
   boolean hitOnGround=true; 
 
   /**
    * Animation frame index: 0 standing, 0-8 running, 9-10 airborne, 10 dying.
    */
   float frame=0.0f;
   int lives=3;

@Override   
public Player init()
{
    super.init();
    
    playerBox=(new Rect()).init(0,0,53,107);

    restart=(new Vector2D()).init(0.0f,9.0f);
    
    return this; 
}

 public void restart()
 {
   // Centres the sprite on the checkpoint column. For example, tile 3 with 64 px tiles and a 54 px
   // sprite gives 192-27+32=197.
   x=(restart.x*level.map.tileWidth)-(img.m_Width()/2)+(level.map.tileWidth/2);
   // Puts the feet on top of the row below the checkpoint. For example, row 9 with 64 px tiles and
   // a 107 px sprite gives 640-107=533.
   y=(restart.y+1.0f)*level.map.tileHeight-img.m_Height();
   dyingValue=0.0f;
   direction=1;
   velocityY=0.0f;
   jumpVelo=0.0f;
 }

public void drawControls()
{

 // Each button is drawn at alpha 1.0 while its direction is held and at 0.4 otherwise.
 if (leftDown) bb_graphics.bb_graphics_SetAlpha(1.0f); 
 else bb_graphics.bb_graphics_SetAlpha(0.4f);
 bb_graphics.bb_graphics_DrawImage(controls,90,685,0); 

 if (rightDown) bb_graphics.bb_graphics_SetAlpha(1.0f); 
 else bb_graphics.bb_graphics_SetAlpha(0.4f);
 // The same image is mirrored horizontally to serve as the right button.
 bb_graphics.bb_graphics_DrawImage2(controls,260,685,0,-1,1,0);

 if (upDown) bb_graphics.bb_graphics_SetAlpha(1.0f); 
 else bb_graphics.bb_graphics_SetAlpha(0.4f);
 // The same image is rotated by -90 degrees to serve as the jump button.
 bb_graphics.bb_graphics_DrawImage2(controls,930,685,-90,1,1,0);

 // Restores full alpha for later drawing.
 bb_graphics.bb_graphics_SetAlpha(1.0f);

}


  public void debugDraw()
   {
    bb_graphics.bb_graphics_SetAlpha(0.5f);
    bb_graphics.bb_graphics_DrawRect(playerBox.x,playerBox.y,playerBox.w,playerBox.h);
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    }

  public void updatePhysics()
  {
    // Gravity only builds once the jump impulse has decayed below 2, so a held jump rises before
    // the fall starts to accelerate.
    if (jumpVelo<2.0f) velocityY=velocityY+acceleration;
    if (velocityY>32.0f) velocityY=32.0f;
   }


public boolean isTouchDown(Rect b)
{
  // Polls touch slots 0-15 and tests a 6x6 square centred on each virtual touch point against b.
  for (int touch=0;touch<=15;touch++)
  {   
        if (bb_input.bb_input_TouchDown(touch)!=0)
        {
        
            if (Collision.intersectRect(b.x,b.y,b.w,b.h,bb_application_Application.g_GetInstance().m_VirtualMouseX(touch)-3,bb_application_Application.g_GetInstance().m_VirtualMouseY(touch)-3,
                     6,6)) return true;
             
        }    
   }
  
    return false;
    
}



/**
 * Counts only touches that began this frame, which is what jump detection needs.
 */
public boolean isTouchHit(Rect b)
{
  for (int touch=0;touch<=15;touch++)
  {   
        if (bb_input.bb_input_TouchHit(touch)!=0)
        {
        
            if (Collision.intersectRect(b.x,b.y,b.w,b.h,bb_application_Application.g_GetInstance().m_VirtualMouseX(touch)-3,bb_application_Application.g_GetInstance().m_VirtualMouseY(touch)-3,
                     6,6)) return true;
             
        }    
   }
  
    return false;
    
}





  public void readInputs()
  {
  moveLeftOrRight=false;
  // One rectangle is shared by the held check and the new-press check for jumping.
  Rect upR=(new Rect()).init(820,530,300,300);

  // key codes 37/38/39: left/up/right arrow
  rightDown=isTouchDown((new Rect()).init(175,530,220,300)) || bb_input.bb_input_KeyDown(39)!=0;
  leftDown=bb_input.bb_input_KeyDown(37)!=0 || isTouchDown((new Rect()).init(0,530,175,300));
  upDown=bb_input.bb_input_KeyDown(38)!=0 || isTouchDown(upR);
  upHit=isTouchHit(upR) || bb_input.bb_input_KeyHit(38)!=0;

  // Holding both directions resolves to left.
  if (leftDown && rightDown) rightDown=false;

  if (rightDown)
  {
   // Only a standing player switches to running; an airborne player keeps state 2.
   if (state==0) state=1;
   direction=1;
   moveLeftOrRight=true;
  }
  else
  if (leftDown)
  {
   if (state==0) state=1;
   direction=-1;
   moveLeftOrRight=true;
  }

  // keyUpHit stays set from a press until the key is released, so each jump needs a new press.
  if (upHit) keyUpHit=true;
  if (!upDown) keyUpHit=false;

  if (upDown)
  {
   // A jump starts at impulse 16. Holding the key decays it by 6% per frame, which takes about 45
   // frames to drop below 1.
   if ((state==1 || state==0) && keyUpHit)
   {
    state=2;
    jumpVelo=16.0f;
    keyUpHit=false;
    SoundManager.play(9);
   }
   else if (state==2)
   {
   jumpVelo=jumpVelo*0.94f;
  }
  }
  else
  if (!upDown) jumpVelo=0;


   
 }

 public float getNextY()
 {
  // Example: y 200, velocityY 1 and jumpVelo 16 give 185, which is a move upward.
  return (y+velocityY)-jumpVelo;
 } 

 public void die()
 {
  if (state!=3) 
  {
   state=3;
   // The negative velocity makes the death fall begin with a short upward pop.
   velocityY=-10.0f;
   SoundManager.play(12);
  }
 }

 
public void checkYMovement()
{
  CollisionObject box=null;
  float nextY=getNextY();

  // The hitbox is placed at the proposed y, not the current one.
  playerBox.x=(int)(x+18);
  playerBox.y=(int)(nextY+40);

  // Ground checks run only when the jump impulse is below 1, so a strongly rising player cannot
  // land. The player counts as airborne until a box below shows otherwise.
  if (Math.floor(jumpVelo)==0.0)
  {
   state=2;

   // The box is narrowed by 1 px on each side and extended 1 px down, so a player resting exactly
   // on a tile still touches it.
   ObjectList boxes=level.groundLayer.intersectAllRects(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h+1);

   if (boxes.count()==0)
   {
    hitOnGround=false;
   }

   for (ObjectEnumerator groundEnumerator=boxes.objectEnumerator(); groundEnumerator.hasNext();)
   {
    box=groundEnumerator.nextObject();

     if (box!=null)
     {
      // The player lands only if the feet were at or above the box top before this move, so boxes
      // touched from the side or below do not snap the player up.
      if ((int)(y+img.m_Height())<=box.rect.y)
      {
       state=0;
       // Snaps the feet onto the box top.
       nextY=(float)(box.rect.y)-img.m_Height();
       velocityY=0.0f;

       // The landing sound plays only after at least one frame with no ground under the hitbox.
       if (!hitOnGround) 
       {
        SoundManager.play(8);
        hitOnGround=true;
       }
 
       break;
      }
     }
   }

   for (ObjectEnumerator groundEnumerator=boxes.objectEnumerator(); groundEnumerator.hasNext();)
   {
    box=groundEnumerator.nextObject();
    // Every fading ground block the feet are above is notified, not just the first.
    if ((box.object instanceof FadingBlock) && ((int)(y+img.m_Height())<=box.rect.y))
    {
     ((FadingBlock) box.object).onPlayerStandingOnIt();
    }
   }

   // Check trampolines
   for (ObjectEnumerator trampolineEnumerator=level.trampolineLayer.intersectAllRects(playerBox.x,playerBox.y,playerBox.w,playerBox.h+1).objectEnumerator(); trampolineEnumerator.hasNext();)
   {
     box=trampolineEnumerator.nextObject();

     if ((box!=null))
     {
      if ((int)(y+img.m_Height())<=box.rect.y)
      {
       // Trampolines placed as map tiles carry no object, so the special tile is looked up by tile
       // coordinates.
       if (box.object==null)
       {
       SpecialTile tile=level.map.getLayer(String.valueOf(level.currentLevel)).getSpecialTile(box.rect.x/level.map.tileWidth,box.rect.y/level.map.tileHeight);
       if (tile instanceof Trampoline) ((Trampoline) tile).m_OnJump();
       }
       else
       if (box.object instanceof Trampoline) ((Trampoline) box.object).m_OnJump();


       // Forces the first airborne frame.
       frame=9;

       state=2;

       nextY=(float)(box.rect.y)-img.m_Height();

       jumpVelo=3.7f;

       // Reflects 80% of the fall speed upward, so falling at 20 gives -16; bb_math_Min2 combines
       // this with -3.
       velocityY=bb_math.bb_math_Min2(-velocityY*0.8f,-3);
       break;
      }
     }
   }

   box=level.badPlatforms.intersectRect(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h-2);
   // Deadly platforms kill only when they are landed on from above.
   if ((box!=null) && ((int)(y+img.m_Height())<=box.rect.y))
   {
    die();
   }

  }


  // Computed only here, because a landing or a bounce above may have changed both velocities.
  int jumping=(int)(velocityY-jumpVelo);

  playerBox.x=(int)(x+18);
  playerBox.y=(int)(nextY+40);

  // A negative value means net upward motion, so only a rising player bumps blocks with the head.
  if (jumping<0)
  {

   // A ceiling hit cancels both velocities and the whole vertical step.
   box=level.blockLayer.intersectRect(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h-2);
      
   if ((box!=null))
   {
    jumpVelo=0.0f;
    velocityY=0.0f;
    nextY=y;
    SoundManager.play(6);
   }

  // Only the first block that is a coin, drop or destroyable block reacts to each bump.
  for (ObjectEnumerator blockEnumerator=level.blockLayer.intersectAllRects(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h-2).objectEnumerator(); blockEnumerator.hasNext();)
  {
    box=blockEnumerator.nextObject();


     SpecialTile block=level.map.getLayer(String.valueOf(level.currentLevel)).getSpecialTile(box.rect.x/level.map.tileWidth,box.rect.y/level.map.tileHeight);

      if (block instanceof CoinBlock)
      {
       ((CoinBlock) block).collect();
       break;
      }
      else
      if (block instanceof DropBlock)
      {
       ((DropBlock) block).destroyIt();
       break;
      }
      else
      if (block instanceof DestroyableBlock)
      {
       ((DestroyableBlock) block).destroyIt();
       break;
      }
  }
 }

 // Commits the resolved vertical position.
 y=nextY;

}


public void checkXMovement()
{
 // Truncates x, so any fractional position is dropped each frame.
 int nextX=(int)x;

 if (!moveLeftOrRight)
 {
  if (state==1) state=0;
 }
 else
 {
 nextX=(int)(nextX+(direction*SPEED));

 playerBox.x=nextX+18;
 playerBox.y=(int)(y+40);

 CollisionObject box=level.blockLayer.intersectRect(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h-2);  

 if (box!=null)
 {

    if (direction==1)
    {
      nextX=nextX-((playerBox.x+(playerBox.w))-(box.rect.x));
      nextX=(int)x;
     }
     else
     if (direction==-1) 
     {
      nextX=nextX+((box.rect.x+(box.rect.w))-(playerBox.x));
      nextX=(int)x;
     }

  }
 }

// Actual horizontal movement switches a standing player to running.
if ((x!=nextX) && (state==0)) state=1;
 
 x=nextX;


 // Clamps x to the map, from 0 to the map width in pixels minus the sprite width.
 if (x<0.0f) x=0.0f;
 
 int ex=level.map.f_width*level.map.tileWidth-img.m_Width();
 
 if (x>ex) x=ex;
 
}

public void setRestart(int mx,int my)
{
 // Tile 34 marks the active checkpoint and tile 24 an unused one, so the previous checkpoint is
 // reverted to 24 before the new one is marked.
 int tileId=level.map.getLayer(String.valueOf(level.currentLevel)).getTile((int)restart.x,(int)restart.y); 
 if (tileId==34) level.map.getLayer(String.valueOf(level.currentLevel)).setTile((int)restart.x,(int)restart.y,24);

 level.map.getLayer(String.valueOf(level.currentLevel)).setTile(mx,my,34);
 restart.x=mx;
 restart.y=my;
 
}


public void checkCollisions()
{
  CollisionObject box=level.enemyLayer.intersectRect(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h-2);
  if ((box!=null))
  {
   die();
  }

  if (state==1)
  {
  box=level.badPlatforms.intersectRect(playerBox.x+1,playerBox.y+1,playerBox.w-2,playerBox.h+2);
  if ((box!=null))
  {
   die();
  }
 }

 
  // Tile coordinates of the sprite centre, shifted one row down to sample the tile under the
  // player.
  float mx=(x+(img.m_Width()/2))/level.map.tileWidth;
  float my=((y+(img.m_Height()/2))/level.map.tileHeight)+1.0f;

  // Nothing is sampled outside the current layer.
  if ((mx>=level.map.getLayer(String.valueOf(level.currentLevel)).f_width) || (my>=level.map.getLayer(String.valueOf(level.currentLevel)).f_height) || (mx<0) || (my<0)) return;


  int tileId=level.map.getLayer(String.valueOf(level.currentLevel)).getTile((int)mx,(int)my);

  switch (tileId)
  {
      // Touching an unused checkpoint makes it the restart point.
      case 24:
        setRestart((int)mx,(int)my);
        SoundManager.play(11);
      break;
      case 11:
      case 12:
      case 13:
      case 14:
      case 157:
      case 158:
      case 159:
      case 177:
      case 178:
      case 179:
      case 191:
      case 192:
      case 193:
        // These tiles set level.state to 2 and reset the checkpoint to the start position.
        level.state=2;
        restart.x=0.0f;
        restart.y=9.0f;
      if (SceneMenu.showAds()) RevmobBridge.ShowBanner();
      break;
  }
 
 }
 
 
 public void updateAnimation()
 {
  if (state==1) 
  {
   frame+=0.25f;
   // Wraps from 9 back to 1, so running cycles through frames 1-8 after its first pass.
   if (frame>=9.0f) frame=frame-8; 
  }
  else if (state==0)
  {
   frame=0.0f; 
  }
  else if (state==2)
  {
    frame+=0.15f;
    // Airborne frames stay between 9 and 10.
    if (frame<9) frame=9;
    if (frame>=10) frame=10;
  }
  else if (state==3)
  {
    frame=10.0f;
  }
 }
 
 
@Override
public void m_OnUpdate() 
{
  updatePhysics();
  // While dying, input and collisions are skipped, and the player only follows gravity and the
  // decaying impulse.
  if (state!=3)
  {
   readInputs();
   checkYMovement();    
   checkXMovement();
   checkCollisions();

   if (y>bb_application_Application.g_GetInstance().f_height)
   {
    die();
   }

  }
  else
  {
   jumpVelo=jumpVelo*0.94f;
   y=getNextY();
  }

 updateAnimation();
 
 if (state==3)
 {
  // Grows by 0.01 per frame; after 100 frames the sprite is rotated 10 degrees and drawn at scale
  // 2.
  dyingValue=dyingValue+0.01f;

  // A life is spent only after the player falls 300 px below the screen.
  if (y>bb_application_Application.g_GetInstance().f_height+300)
  {
   lives--;

   if (unlimitedLivesIap!=null)
   {
    if (unlimitedLivesIap.isProductPurchased()) lives=3;
   }

   // lives starts at 3, so without the purchase the game ends on the fourth lost life.
   if (lives<0)
   {
    level.state=1;
    SoundManager.playJingle("gameover");

    if (SceneMenu.showAds()) RevmobBridge.ShowBanner();
   }
   else
    {
     // Respawns at the checkpoint with level.state set to 0.
     state=0;
     restart();
     level.state=0;
     SoundManager.playJingle("getready");
     if (SceneMenu.showAds()) RevmobBridge.ShowBanner();
    }
  }
 }

 // The camera follows horizontally and centres the sprite; the vertical offset stays 0.
 level.map.setOffset(x-(bb_application_Application.g_GetInstance().f_width/2.0f)+img.m_Width()/2,0);

}

public void onRender()
{

  MapLayer levelLayer=level.map.getLayer(String.valueOf(level.currentLevel));

  if (direction==1)
  {
  // While dying, the sprite is rotated by dyingValue*10 degrees and scaled by 1+dyingValue.
  bb_graphics.bb_graphics_DrawImage2(img,x-levelLayer.getOffsetX(),y-levelLayer.getOffsetY(),dyingValue*10,dyingValue+1.0f,dyingValue+1.0f,(int)frame);
  }
  else if (direction==-1)
  {
  // A negative x scale mirrors the sprite, and adding one width offsets the flip.
  bb_graphics.bb_graphics_DrawImage2(img,x-levelLayer.getOffsetX()+img.m_Width(),y-levelLayer.getOffsetY(),dyingValue*10,-1-dyingValue,dyingValue+1.0f,(int)frame);
  }

 
}

}
