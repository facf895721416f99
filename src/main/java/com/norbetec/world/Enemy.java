/*
 * Places an object at a world position on a tiled map and draws its image only while that image
 * overlaps the screen. g_new must run before m_IsInView or m_Render, because the view test reads
 * the stored map and level. m_Update does nothing, and m_IsDestroyed always reports false, so the
 * object is never removed.
 */
package com.norbetec.world;

class Enemy implements SpecialTile {
    boolean destroyed = false;
    float posX = 0.0f;
    float posY = 0.0f;
    TiledMap tiledMap = null;
    Level level = null;
    float frame = 0.0f;

    public Enemy g_new(float x, float y, TiledMap tiledMap, Level level) {
        this.posX = x;
        this.posY = y;
        this.tiledMap = tiledMap;
        this.level = level;
        return this;
    }

    public Enemy g_new2() {
        return this;
    }

    /**
     * m_IsInView and m_Render call methods on this result, so they need it non-null.
     */
    public bb_graphics_Image m_GetImage() {
        return null;
    }

    @Override
    public void m_Update() {
    }

    public boolean m_IsInView() {
        // Uses the current level layer's offsets, not the offsets passed to m_Render.
        float offsetX = this.tiledMap.getLayer(String.valueOf(this.level.currentLevel)).getOffsetX();
        float offsetY = this.tiledMap.getLayer(String.valueOf(this.level.currentLevel)).getOffsetY();
        int x = (int) (this.posX - offsetX);
        int y = (int) (this.posY - offsetY);
        // The object counts as visible while any part of its image is on screen; for example, an
        // image 16 pixels wide at x = -10 still passes the left test, since -10 > -16.
        return x > -m_GetImage().m_Width() && y > -m_GetImage().m_Height() && x < bb_application_Application.g_GetInstance().f_width && y < bb_application_Application.g_GetInstance().f_height;
    }

    @Override
    public void m_Render(float offsetX, float offsetY) {
        if (m_IsInView()) {
            // The frame is truncated to an int, so a frame value of 1.7 draws image frame 1.
            bb_graphics.bb_graphics_DrawImage(m_GetImage(), this.posX - offsetX, this.posY - offsetY, (int) this.frame);
        }
    }

    @Override
    public boolean m_IsDestroyed() {
        return false;
    }
}
