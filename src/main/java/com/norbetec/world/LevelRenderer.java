/*
 * Draws each tile frame at truncated pixel coordinates; while key code 68 is held it also writes
 * the tile's gid 35 pixels right and down.
 */
package com.norbetec.world;

class LevelRenderer extends LayerRenderer {
    
    @Override
    public LevelRenderer init(){
        super.init();
        return this;
    }

    @Override
    public void renderTile(int data,bb_graphics_Image img,float tx,float ty,int gid,int tileX,int tileY) {
        bb_graphics.bb_graphics_DrawImage(img, (int)tx, (int)ty, data);
        if (bb_input.bb_input_KeyDown(68) != 0) {
            bb_graphics.bb_graphics_DrawText(String.valueOf(gid), tx + 35, 35 + ty, 0, 0);
        }
    }
    
}
