/*
 * Builds one playable level from a tiled map and keeps its collision data in step with the camera.
 * init records the map file and sets currentLevel to 1, and the decimal string of currentLevel
 * names the map layer that every other method uses. setUp drives loading: resetAll reloads the map
 * and creates fresh collision layers, then tile ids in that layer become block, coin and enemy
 * objects that share this level's player and collision layers. Each update clears and refills the
 * five collision layers from the tiles in view before the layer and bullets update, and render
 * draws the layer, then bullets, then the player.
 */
package com.norbetec.world;

class Level extends GameObject implements IRenderable, IUpdateable   {
    
    /**
     * Every map lookup passes this through String.valueOf, so 1 selects the layer named "1";
     * initEmpty leaves it at 0.
     */
    int currentLevel = 0;
    String levelFile = "";
    Player player = null;
    
    TiledMap map = null;
    /**
     * resetAll recreates these layers; enemies built afterwards keep references to these same
     * instances, which each update clears and refills in place.
     */
    CollisionLayer groundLayer = null;
    CollisionLayer blockLayer = null;
    CollisionLayer trampolineLayer = null;
    CollisionLayer enemyLayer = null;
    CollisionLayer badPlatforms = null;
    
    int state = 0;
    
    /**
     * Copy of the layer's horizontal offset, refreshed at the start of each update.
     */
    float x = 0;
    
    /**
     * Nothing is loaded here; levelFile must name a map that resetAll can load later.
     */
    public Level init(String levelFile){
        super.init();
        
        currentLevel = 1;
        this.levelFile = levelFile;
        
        return this;
    }
    
    public Level initEmpty(){
        super.init();
        return this;
    }

    
    /**
     * Rebuilds the map and collision layers from scratch. player must already be assigned, because
     * its restart is called here; the map offset goes back to the origin afterwards.
     */
    public void resetAll(){
        this.map = new TiledMap().g_new();
        this.map.m_Load(this.levelFile);
        
        this.groundLayer = new CollisionLayer().init();
        this.blockLayer = new CollisionLayer().init();
        this.trampolineLayer = new CollisionLayer().init();
        this.enemyLayer = new CollisionLayer().init();
        this.badPlatforms = new CollisionLayer().init();
        
        // A single renderer instance is shared by every layer of the map.
        LayerRenderer levelRenderer = new LevelRenderer().init();
        
        bb_map_ValueEnumerator layerEnumerator = this.map.f_layers.m_Values().m_ObjectEnumerator();
        while(layerEnumerator.m_HasNext()) {
            MapLayer layer = layerEnumerator.m_NextObject();
            layer.f_renderer = levelRenderer;
        }
        
        this.player.restart();
        this.map.setOffset(0.0f, 0.0f);
    }
    
    /**
     * Tile ids 18 and 25 become DestroyableBlock and FadingBlock objects. Any special tile already
     * at that cell is removed first, so calling this again replaces earlier blocks with new ones,
     * and all bullets are cleared at the end.
     */
    public void initOrRestoreMapObjects(){
  
        // With a width or height of 0 the loops run zero times; positions use the map-wide tile
        // size, e.g. tile (3, 2) with 32-pixel tiles starts at (96, 64).
        for (int tileX = 0; tileX <= (map.getLayer(String.valueOf(currentLevel)).f_width - 1); tileX += 1) {
            for (int tileY = 0; tileY <= (map.getLayer(String.valueOf(currentLevel)).f_height - 1); tileY += 1) {
                int startX = (tileX * map.tileWidth);
                int startY = (tileY * map.tileHeight);
				
                int tid = map.getLayer(String.valueOf(currentLevel)).getTile(tileX, tileY);
                if (tid == 18) {
                	map.getLayer(String.valueOf(currentLevel)).removeSpecialTile(tileX, tileY);
                	DestroyableBlock block = new DestroyableBlock().init(startX, startY, map.getTilesetForTileId(tid), player);
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, block, true, true);
                }else if (tid == 25){
                	map.getLayer(String.valueOf(currentLevel)).removeSpecialTile(tileX, tileY);
                	FadingBlock block = new FadingBlock().init(startX, startY, map.getTilesetForTileId(tid), player);
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, block, true, true);
                }
            }
        }
        Bullet.clean();
        
    }
    
    /**
     * Places objects created once per setUp: coins (16), coin blocks (6), mushrooms (10) and drop
     * blocks (17).
     */
    public void initMapObjects(){
        for (int tileX = 0; tileX <= (map.getLayer(String.valueOf(currentLevel)).f_width - 1); tileX += 1) {
            for (int tileY = 0; tileY <= (map.getLayer(String.valueOf(currentLevel)).f_height - 1); tileY += 1) {
                int startX = (tileX * map.tileWidth);
                int startY = (tileY * map.tileHeight);
				
                int tid = map.getLayer(String.valueOf(currentLevel)).getTile(tileX, tileY);
				
                if (tid == 16) {
                	Coin coin = new Coin().init(startX, startY, map.getTilesetForTileId(tid), player);
                	map.getLayer(String.valueOf((currentLevel))).assignSpecialTile(tileX, tileY, coin, true, false);
                } else if (tid == 6) {
                	// The coin block is given the tileset of tile id 16 rather than of its own id,
                	// plus the layer itself.
                	CoinBlock coinBlock = new CoinBlock().init(startX, startY, map.getTilesetForTileId(16), player, map.getLayer(String.valueOf(currentLevel)));
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, coinBlock, false, false);
                } else if (tid == 10) {
                	// The mushroom receives the trampoline collision layer instead of the player.
                	Mushroom mushroom = new Mushroom().init(startX, startY, map.getTilesetForTileId(tid), trampolineLayer);
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, mushroom, true, false);
                } else if (tid == 17) {
                	DropBlock block = new DropBlock().init(startX, startY, map.getTilesetForTileId(tid), player);
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, block, true, false);
                }
            }
        }
        // The restorable blocks are created here, after the one-time objects above. m_ReplaceTile
        // then runs only once every object has been assigned.
        initOrRestoreMapObjects();
        map.getLayer(String.valueOf(currentLevel)).m_ReplaceTile(34, 24);
    }
    
    /**
     * Slug and Turtle get the enemy, ground, trampoline and block layers; Ball and Bat get only
     * enemyLayer. None of them receives badPlatforms here.
     */
    public void initMapEnemies(){
        for (int tileX = 0; tileX <= (map.getLayer(String.valueOf(currentLevel)).f_width - 1); tileX += 1) {
            for (int tileY = 0; tileY <= (map.getLayer(String.valueOf(currentLevel)).f_height - 1); tileY += 1) {
                int startX = (tileX * map.tileWidth);
                int startY = (tileY * map.tileHeight);
				
                int tid = map.getLayer(String.valueOf(currentLevel)).getTile(tileX, tileY);
				
                if (tid == 22) {
                	Slug slug = new Slug().g_new(startX, startY, map, this);
                	slug.enemyLayer = enemyLayer;
                	slug.groundLayer = groundLayer;
                	slug.trampolineLayer = trampolineLayer;
                	slug.blockLayer = blockLayer;
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, slug, true, false);
                } else if (tid == 23) {
                	Turtle turtle = new Turtle().g_new(startX, startY, map, this);
                	turtle.enemyLayer = enemyLayer;
                	turtle.groundLayer = groundLayer;
                	turtle.trampolineLayer = trampolineLayer;
                	turtle.blockLayer = blockLayer;
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, turtle, true, false);
                } else if (tid == 27) {
                	Ball ball = new Ball().g_new(startX, startY, map, this);
                	ball.enemyLayer = enemyLayer;
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, ball, true, false);
                } else if (tid == 21) {
                	Bat bat = new Bat().g_new(startX, startY, map, this);
                	bat.enemyLayer = enemyLayer;
                	map.getLayer(String.valueOf(currentLevel)).assignSpecialTile(tileX, tileY, bat, true, false);
                }
            }
        }
    }
    
    /**
     * The grid is read after resetAll loads the map but before initMapObjects runs, so it is taken
     * before any objects are placed and before m_ReplaceTile runs.
     */
    public int[][] setUp(){
        resetAll();
        int[][] savedData = map.getLayer(String.valueOf(currentLevel)).m_CopyGrid();
        initMapObjects();
        initMapEnemies();
        
        // The layer is shown only after all objects and enemies are assigned.
        map.getLayer(String.valueOf(currentLevel)).f_visible = true;
        
        return savedData;
    }
    
    public void resetCollisionLayers(){
        groundLayer.reset();
        blockLayer.reset();
        trampolineLayer.reset();
        enemyLayer.reset();
        badPlatforms.reset();
    }
    
    /**
     * Covers tiles from rect.x through rect.x + rect.w inclusive, one more than the viewport size
     * in each direction, and wraps out-of-range indices onto the layer.
     */
    public void updateCollisionLayers(){
        MapLayer layer = map.getLayer(String.valueOf(currentLevel));
        Rect rect = layer.m_GetCurrentViewport();
        
        int min_x = rect.x;
        int max_x = rect.x + rect.w;
        int min_y = rect.y;
        int max_y = rect.y + rect.h;
        
       
        for (int tileX = min_x; tileX <= max_x; tileX = tileX + 1) {
            // wrap viewport coordinates around the layer
            int x = tileX;
            // With width 100, x = -3 gives 100 - 3 = 97; x = -100 gives 100 - 0 = 100, which the
            // following modulo maps to 0.
            if (x < 0) {
                x = (layer.f_width - bb_math.bb_math_Abs(x) % layer.f_width);
            }
            // Also wraps indices past the right edge, e.g. 105 becomes 5 for width 100.
            x = x % layer.f_width;
        
        	for (int tileY = min_y; tileY <= max_y; tileY += 1) {
        		int y = tileY;
        		if (y < 0) {
        			y = (layer.f_height - bb_math.bb_math_Abs(y) % layer.f_height);
        		}
        		y = y % layer.f_height;
        		// Tile id 0 is skipped. Boxes use the wrapped indices, so they land at layer
        		// coordinates rather than at viewport positions.
        		if (layer.f_data[x][y] > 0) {
                    Tileset tileset = map.getTilesetForTileId(layer.f_data[x][y]);
                    int startX = (x * tileset.tileWidth);
                    int startY = (y * tileset.tileHeight);
                    // Properties are checked in this order and only the first match adds boxes; a
                    // block tile adds a 2-pixel ground strip on its top edge plus a full-size box.
                    if (tileset.getProperty(layer.f_data[x][y], "block").compareTo("1") == 0) {
                        groundLayer.addBox(startX, startY, tileset.tileWidth, 2, null);
                        blockLayer.addBox(startX, startY, tileset.tileWidth, tileset.tileHeight, null);
                    } else if (tileset.getProperty(layer.f_data[x][y], "ground").compareTo("1") == 0) {
                        groundLayer.addBox(startX, startY, tileset.tileWidth, 2, null);
                    } else if (tileset.getProperty(layer.f_data[x][y], "ground").compareTo("2") == 0) {
                        // Ground value 2 puts the strip halfway down, e.g. 16 pixels below the top
                        // for a 32-pixel tile.
                        groundLayer.addBox(startX, (startY + (tileset.tileHeight / 2)), tileset.tileWidth, 2, null);
                    } else if (tileset.getProperty(layer.f_data[x][y], "jump").compareTo("1") == 0) {
                        // The trampoline strip sits 20 pixels below the tile top.
                        trampolineLayer.addBox(startX, startY + 20, tileset.tileWidth, 2, null);
                    } else if (tileset.getProperty(layer.f_data[x][y], "enemy").compareTo("1") == 0) {
                        // The enemy platform strip is inset 10 pixels on each side and lies on the
                        // bottom 2 pixels; with a 64-pixel tile it spans 44 pixels from startX +
                        // 10.
                        badPlatforms.addBox(startX + 10, startY + tileset.tileHeight - 2, tileset.tileWidth - 20, 2, null);
                    }
        		}
        	}
        }
    }
    
    @Override
    public void m_OnUpdate() {
        this.x = this.map.getLayer(String.valueOf(this.currentLevel)).getOffsetX();
        
        // The collision layers are rebuilt before map.updateLayer and Bullet.updateAll run, so
        // anything they consult sees boxes for the current viewport.
        resetCollisionLayers();
        updateCollisionLayers();
        
        map.updateLayer(String.valueOf(currentLevel));
        Bullet.updateAll();
    }
    
    @Override
    public void m_OnRender(){
        this.map.renderLayer(String.valueOf(this.currentLevel));
        // Bullets use the layer's current offsets and are drawn after the tiles; the player is
        // drawn last, on top.
        Bullet.renderAll(this.map.getLayer(String.valueOf(currentLevel)).getOffsetX(), this.map.getLayer(String.valueOf(currentLevel)).getOffsetY());
        player.onRender();
    }
     
}
