/*
 * A GameObject that draws its image at its stored position, rotation and separate x and y scale
 * whenever a GameObjectContainer renders it.
 */
package com.norbetec.world;

class FixedImage extends GameObject implements IRenderable {
    float posX = 0.0f;
    float posY = 0.0f;
    bb_graphics_Image img = null;
    float scaleX = 1.0f;
    float rot = 0.0f;
    float scaleY = 1.0f;

    @Override
    public FixedImage init() {
        super.init();
        return this;
    }

    @Override
    public void m_OnRender() {
        // Always draws frame 0 at the stored position, rotation and scale.
        bb_graphics.bb_graphics_DrawImage2(this.img, this.posX, this.posY, this.rot, this.scaleX, this.scaleY, 0);
    }
}
