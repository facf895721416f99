/*
 * A platform tile that fades out after the player stands on it. onPlayerStandingOnIt opens a
 * 15-update window, m_Update lowers alpha during that window, and the block registers a collision
 * box 2 pixels high on the ground layer only while alpha stays above 0.4. Below 0.4 it fades to
 * zero on its own with no box, and m_IsDestroyed then reports it gone.
 */
package com.norbetec.world;

class FadingBlock implements SpecialTile {
    float posX = 0.0f;
    float posY = 0.0f;
    Tileset tileset = null;
    Player player = null;
    float frame = 0.0f;
    float alpha = 0.0f;
    int delay = 0;

    public FadingBlock init(float x, float y, Tileset tileset, Player player) {
        this.posX = x;
        this.posY = y;
        this.tileset = tileset;
        this.player = player;
        this.frame = 0.0f;
        this.alpha = 1.0f;
        return this;
    }

    public FadingBlock g_new2() {
        return this;
    }

    public void onPlayerStandingOnIt() {
        // A new window cannot start while one is running, so standing on the block every update
        // does not restart it. One trigger lowers alpha by about 0.375 (0.025 here plus 0.025 in
        // each of the next 14 updates), so alpha goes from 1.0 to 0.625, and a second trigger
        // takes it below 0.4.
        if (this.delay <= 0) {
            this.delay = 15;
            this.frame = 1.0f;
            this.alpha -= 0.025f;
            if (this.alpha <= 0.0f) {
                this.alpha = 0.0f;
            }
        }
    }

    @Override
    public void m_Render(float offsetX, float offsetY) {
        int x = (int) (this.posX - offsetX);
        int y = (int) (this.posY - offsetY);

        if (x > -this.tileset.tileWidth && y > -this.tileset.tileHeight && x < bb_application_Application.g_GetInstance().f_width && y < bb_application_Application.g_GetInstance().f_height) {
            bb_graphics.bb_graphics_SetAlpha(this.alpha);
            // The tile image is picked by index: frame 0 is used before the player stands on the
            // block and frame 1 afterwards.
            bb_graphics.bb_graphics_DrawImage(this.tileset.f_tiles, x, y, (int) ((25 - this.tileset.f_firstGID) + this.frame));
            // Restores full alpha so that later draws are not faded.
            bb_graphics.bb_graphics_SetAlpha(1.0f);
        }
    }

    @Override
    public void m_Update() {
        this.delay--;
        if (this.delay > 0) {
            this.alpha -= 0.025f;
        }

        if (this.alpha <= 0.4f) {
            this.alpha -= 0.025f;
            if (this.alpha <= 0.0f) {
                this.alpha = 0.0f;
            }

        } else {
            // The box is added again on every update while alpha is above 0.4, so the block stops
            // being solid as soon as it fades past that level.
            player.level.groundLayer.addBox((int) (this.posX), (int) (this.posY), this.tileset.tileWidth, 2, this);
        }
    }

    @Override
    public boolean m_IsDestroyed() {
        return this.alpha <= 0.0f;
    }
}
