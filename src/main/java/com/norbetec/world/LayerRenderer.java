package com.norbetec.world;

/**
 * Draws the tiles of a map layer, one call per visible tile.
 */
class LayerRenderer {

    public LayerRenderer init() {
        return this;
    }

    /**
     * Draws frame data of the tileset image at tx, ty. gid is the map's tile id, and tileX, tileY
     * the tile's grid cell.
     */
    public void renderTile(int data, bb_graphics_Image img, float tx, float ty, int gid, int tileX, int tileY) {
        bb_graphics.bb_graphics_DrawImage(img, tx, ty, data);
    }
}
