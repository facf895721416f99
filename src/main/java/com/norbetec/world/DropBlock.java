/*
 * A block that falls when triggered. While waiting, it adds block and ground boxes. destroyIt
 * starts the fall, which moves it 10 pixels per update until its box meets the ground layer. After
 * it lands and the player no longer overlaps it, it writes tile 17 into the current level's map
 * layer and reports itself destroyed, so the map tile takes its place.
 */
package com.norbetec.world;

class DropBlock implements SpecialTile {
    float posX = 0.0f;
    float posY = 0.0f;
    Tileset tileset = null;
    Player player = null;
    int state = 0; // 0 = waiting, 1 = dropping, 2 = landed, 3 = destroyed

    public DropBlock init(float x, float y, Tileset tileset, Player player) {
        this.posX = x;
        this.posY = y;
        this.tileset = tileset;
        this.player = player;
        return this;
    }

    public DropBlock g_new2() {
        return this;
    }

    public void destroyIt() {
        // Only a waiting block can start falling; later calls change nothing.
        if (this.state == 0) {
            this.state = 1;
        }
    }

    @Override
    public void m_Render(float offsetX, float offsetY) {
        int x = (int) (this.posX - offsetX);
        int y = (int) (this.posY - offsetY);

        if (x > -this.tileset.tileWidth && y > -this.tileset.tileHeight && x < bb_application_Application.g_GetInstance().f_width && y < bb_application_Application.g_GetInstance().f_height) {
            bb_graphics.bb_graphics_DrawImage(this.tileset.f_tiles, x, y, 17 - this.tileset.f_firstGID);
        }
    }

    @Override
    public void m_Update() {
        if (this.state == 0) {
            this.player.level.blockLayer.addBox((int) this.posX, (int) this.posY, this.tileset.tileWidth, this.tileset.tileHeight, null);
            this.player.level.groundLayer.addBox((int) this.posX, (int) this.posY, this.tileset.tileWidth, 2, null);
        } else if (this.state == 1) {
            this.posY += 10.0f;
            // The probe is inset 1 pixel on each side, because boxes that only touch count as
            // intersecting. Without the inset, ground beside the column would stop the fall.
            CollisionObject co = this.player.level.groundLayer.intersectRect((int) (this.posX + 1.0f), (int) (this.posY), this.tileset.tileWidth - 2, this.tileset.tileHeight);
            if (co != null) {
                this.state = 2;
            }
            // While falling, the block registers a 2-pixel ground strip at its current top.
            this.player.level.groundLayer.addBox((int) this.posX, (int) this.posY, this.tileset.tileWidth, 2, null);
        } else if (this.state == 2) {
            // Once the player no longer overlaps the block, turn it into a map tile
            if (!Collision.intersectRect(this.posX, this.posY, this.tileset.tileWidth, this.tileset.tileHeight, this.player.playerBox.x, this.player.playerBox.y, this.player.playerBox.w, this.player.playerBox.h)) {
                // Truncates to tile coordinates, e.g. posX 100 with 32-pixel tiles gives column 3;
                // the tile matches what m_Render draws.
                this.player.level.map.getLayer(String.valueOf(this.player.level.currentLevel)).setTile((int) (this.posX / this.tileset.tileWidth), (int) (this.posY / this.tileset.tileHeight), 17);
                this.state = 3;
            }
        }
    }

    @Override
    public boolean m_IsDestroyed() {
        return this.state == 3;
    }
}
