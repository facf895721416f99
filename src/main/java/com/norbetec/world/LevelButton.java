/*
 * Drives one level-selection button that sways, and on touch either starts a range of levels or
 * starts a purchase. init loads the sprites and a random phase, update runs the animation and
 * touch handling, and render draws the image that matches the purchase state. A button with no
 * product always counts as purchased.
 */
package com.norbetec.world;

class LevelButton {

    int offset = 0;
    
    Sprite imgLocked = null;
    Sprite imgUnlocked = null;
    
    int startLevel = 0;
    int endLevel = 0;
    int levelPack = 0;
    
    UniversalProduct product = null;
    
    public LevelButton init(String strPathImgLocked, String strPathImgUnlocked){
        // A random phase keeps separate buttons swaying out of step.
        offset = (int) bb_random.bb_random_Rnd2(0, 1000000);
        
        if (strPathImgLocked.length() != 0){
            imgLocked = new Sprite().g_new2(strPathImgLocked, 1);
            imgLocked.f_img.m_SetHandle(120,18);
        }        
        imgUnlocked = new Sprite().g_new2(strPathImgUnlocked, 1);
        imgUnlocked.f_img.m_SetHandle(120,18);
        
        return this;
    }
    
    public LevelButton initEmpty(){
        return this;
    }
    
    public boolean isPurchased(){
        if (product == null){
            return true;
        }else{
            return this.product.isProductPurchased();
        }
    }
    
    public void update(){
        // Rotation swings between -4 and 4 degrees; e.g. offset + millis = 1350 gives 1350 / 15 =
        // 90, sin(90°) = 1, so 4.
        float angle = (float) Math.sin((offset + bb_app.bb_app_Millisecs()) / 15 * bb_std_lang.D2R) * 4.0f;
        this.imgUnlocked.f_rotation = angle;
        
        if (this.isPurchased() == false){
            
            if (this.imgLocked != null){
                
                // The locked image copies the unlocked image's rotation and position so it draws
                // in the same place.
                this.imgLocked.f_rotation = this.imgUnlocked.f_rotation;
                this.imgLocked.f_x = this.imgUnlocked.f_x;
                this.imgLocked.f_y = this.imgUnlocked.f_y;
                
                if (this.imgLocked.touchHit()== true){
                    SoundManager.play(2);
                    this.product.buy();
                }
            }
            
        }else{//Unlocked
            if(this.imgUnlocked.touchHit() == true){
                // The level range and pack pass to the game scene through SceneGame's static
                // fields, set before the scene switch.
                SceneGame.startLevel = startLevel;
                SceneGame.endLevel = endLevel;
                SceneGame.levelPack = levelPack;
                SoundManager.play(2);
                bb_application_Application.g_GetInstance().m_SetNextScene("game");
            }
        }
    }
    
    public void render(){
        if (this.isPurchased() == true){//Purchased shows the unlocked image, otherwise the locked one
            this.imgUnlocked.render();
        }else if (this.imgLocked != null){
            this.imgLocked.render();
        }
    }
    
}
