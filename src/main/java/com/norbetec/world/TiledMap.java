/*
 * Builds a tile map from a JSON file holding size, tile size, layers, orientation, properties and
 * tilesets, then lets callers offset, update and render its layers by name. m_Load decodes the
 * file, reusing a decoder cached per file name. For each root object it fills the size fields and
 * calls the layer, orientation, property and tileset loaders in turn. Layers are kept in a map
 * keyed by layer name and tilesets by tileset name, so a duplicate name replaces the earlier
 * entry. getTilesetForTileId then finds the tileset whose id range holds a given tile id.
 */
package com.norbetec.world;

class TiledMap {
	bb_map_StringMap2 f_layers = null;
	bb_map_StringMap3 f_tilesets = null;
	bb_map_StringMap4 f_properties = null;
	int f_version = 0;
	/**
	 * 0 means orthogonal and 1 isometric; see m_SetOrientation.
	 */
	int f_orientation = 0;
	int f_width = 0;
	int f_height = 0;
	int tileWidth = 0;
	int tileHeight = 0;
	/**
	 * Shared by all maps: parsed decoders keyed by file name, so loading the same file twice
	 * parses it only once.
	 */
	static bb_map_StringMap5 g_jsonDecoderCache;

	/**
	 * Creates empty layer, tileset and property maps, and defaults the version to 1 and the
	 * orientation to orthogonal until m_Load overwrites them.
	 */
	public TiledMap g_new() {
		this.f_layers = new bb_map_StringMap2().g_new();
		this.f_tilesets = new bb_map_StringMap3().g_new();
		this.f_properties = new bb_map_StringMap4().g_new();
		this.f_version = 1;
		this.f_orientation = 0;
		return this;
	}

	public int m_LoadLayers(bb_json_jsonarray layers) {
		// A null array leaves the layers unchanged, and entries that are not objects are skipped;
		// always returns 0.
		if (layers != null) {
			bb_list_Enumerator4 layerEnumerator = layers.f_values.m_ObjectEnumerator();
			while (layerEnumerator.m_HasNext()) {
				bb_json_jsonvalue layerValue = layerEnumerator.m_NextObject();
				bb_json_jsonobject layerObject = layerValue instanceof bb_json_jsonobject ? (bb_json_jsonobject) layerValue : null;
				if (layerObject != null) {
					// Each layer is created with a reference to this map.
					MapLayer mapLayer = new MapLayer().g_new(this);
					mapLayer.f_width = layerObject.m_getnumbervalue("width");
					mapLayer.f_height = layerObject.m_getnumbervalue("height");
					mapLayer.f_opacity = layerObject.m_getnumbervalue("opacity");
					mapLayer.f_name = layerObject.m_getstringvalue("name");
					mapLayer.f_visible = layerObject.m_getliteralvalue("visible") != 0;
					mapLayer.f_x = layerObject.m_getnumbervalue("x");
					mapLayer.f_y = layerObject.m_getnumbervalue("y");
					bb_json_jsonarray mapData = layerObject.m_getarrayvalue("data");
					if (mapData != null) {
						// The grid is sized from the layer's width and height before any tile is
						// placed.
						mapLayer.f_data = bb_arrayutil_ArrayUtil2D.g_CreateArray(mapLayer.f_width, mapLayer.f_height);
						// Tile data is stored row by row
						int tileIndex = 0;
						bb_list_Enumerator4 dataEnumerator = mapData.f_values.m_ObjectEnumerator();
						while (dataEnumerator.m_HasNext()) {
							bb_json_jsonvalue dataValue = dataEnumerator.m_NextObject();
							bb_json_jsonnumbervalue numberValue = dataValue instanceof bb_json_jsonnumbervalue ? (bb_json_jsonnumbervalue) dataValue : null;
							if (numberValue != null) {
								// The running index becomes column and row through the layer
								// width; e.g. width 20 and index 45 give column 5, row 2. Entries
								// that are not numbers are skipped and do not advance the index.
								mapLayer.setTile(tileIndex % mapLayer.f_width, tileIndex / mapLayer.f_width, numberValue.f_number);
								tileIndex++;
							}
						}
					}
					bb_json_jsonobject layerProperties = layerObject.m_getobjectvalue("properties");
					if (layerProperties != null) {
						bb_list_Enumerator5 propertyEnumerator = layerProperties.f_pairs.m_ObjectEnumerator();
						while (propertyEnumerator.m_HasNext()) {
							bb_json_jsonpair pair = propertyEnumerator.m_NextObject();
							bb_json_jsonstringvalue stringValue = pair.f_value instanceof bb_json_jsonstringvalue ? (bb_json_jsonstringvalue) pair.f_value : null;
							mapLayer.f_properties.m_Set(pair.f_name, stringValue.f_txt);
						}
					}
					// Stored under its name, so a later layer with the same name replaces this
					// one.
					this.f_layers.m_Set(mapLayer.f_name, mapLayer);
				}
			}
		}
		return 0;
	}

	public void m_SetOrientation(String orientation) {
		// Any string other than these two leaves the orientation as it was.
		if (orientation.compareTo("orthogonal") == 0) {
			this.f_orientation = 0;
		} else {
			if (orientation.compareTo("isometric") == 0) {
				this.f_orientation = 1;
			}
		}
	}

	public void m_LoadProperties(bb_json_jsonobject mapProperties) {
		// Each pair is copied into f_properties as its name mapped to its text.
		bb_list_Enumerator5 propertyEnumerator = mapProperties.f_pairs.m_ObjectEnumerator();
		while (propertyEnumerator.m_HasNext()) {
			bb_json_jsonpair pair = propertyEnumerator.m_NextObject();
			bb_json_jsonstringvalue stringValue = pair.f_value instanceof bb_json_jsonstringvalue ? (bb_json_jsonstringvalue) pair.f_value : null;
			this.f_properties.m_Set(pair.f_name, stringValue.f_txt);
		}
	}

	public void m_LoadTilesets(bb_json_jsonarray tilesets) {
		if (tilesets != null) {
			bb_list_Enumerator4 tilesetEnumerator = tilesets.f_values.m_ObjectEnumerator();
			while (tilesetEnumerator.m_HasNext()) {
				bb_json_jsonvalue tilesetValue = tilesetEnumerator.m_NextObject();
				bb_json_jsonobject tilesetObject = tilesetValue instanceof bb_json_jsonobject ? (bb_json_jsonobject) tilesetValue : null;
				if (tilesetObject != null) {
					Tileset tileset = new Tileset().g_new();
					// Ids from firstgid to m_GetLastGID belong to this tileset.
					// getTilesetForTileId relies on that range.
					tileset.f_firstGID = tilesetObject.m_getnumbervalue("firstgid");
					tileset.f_name = tilesetObject.m_getstringvalue("name");
					tileset.tileWidth = tilesetObject.m_getnumbervalue("tilewidth");
					tileset.tileHeight = tilesetObject.m_getnumbervalue("tileheight");
					// The tileset loads its own image from the path given under "image".
					tileset.m_LoadImage(tilesetObject.m_getstringvalue("image"));
					bb_json_jsonobject tilesetProperties = tilesetObject.m_getobjectvalue("properties");
					if (tilesetProperties != null) {
						bb_list_Enumerator5 propertyEnumerator = tilesetProperties.f_pairs.m_ObjectEnumerator();
						while (propertyEnumerator.m_HasNext()) {
							bb_json_jsonpair pair = propertyEnumerator.m_NextObject();
							bb_json_jsonstringvalue stringValue = pair.f_value instanceof bb_json_jsonstringvalue ? (bb_json_jsonstringvalue) pair.f_value : null;
							tileset.f_properties.m_Set(pair.f_name, stringValue.f_txt);
						}
					}
					bb_json_jsonobject tileProperties = tilesetObject.m_getobjectvalue("tileproperties");
					if (tileProperties != null) {
						bb_list_Enumerator5 tileEnumerator = tileProperties.f_pairs.m_ObjectEnumerator();
						while (tileEnumerator.m_HasNext()) {
							bb_json_jsonpair tilePair = tileEnumerator.m_NextObject();
							// Each tile entry gets a fresh property map; an entry whose value is
							// not an object is still stored, with an empty map.
							bb_map_StringMap4 tileProps = new bb_map_StringMap4().g_new();
							bb_json_jsonobject tileObject = tilePair.f_value instanceof bb_json_jsonobject ? (bb_json_jsonobject) tilePair.f_value : null;
							if (tileObject != null) {
								bb_list_Enumerator5 tilePropertyEnumerator = tileObject.f_pairs.m_ObjectEnumerator();
								while (tilePropertyEnumerator.m_HasNext()) {
									bb_json_jsonpair tilePropertyPair = tilePropertyEnumerator.m_NextObject();
									bb_json_jsonstringvalue tilePropertyValue = tilePropertyPair.f_value instanceof bb_json_jsonstringvalue ? (bb_json_jsonstringvalue) tilePropertyPair.f_value : null;
									String propertyName = tilePropertyPair.f_name;
									tileProps.m_Set(propertyName, tilePropertyValue.f_txt);
								}
							}
							// The pair name is the tile id
							int tileId = Integer.parseInt(tilePair.f_name.trim());
							// Keyed by the parsed integer, so the name must be numeric, such as
							// "12"; otherwise parseInt throws NumberFormatException.
							tileset.f_tileProperties.m_Set(tileId, tileProps);
						}
					}
					// Same rule as for layers: a tileset with a repeated name replaces the earlier
					// one.
					this.f_tilesets.m_Set(tileset.f_name, tileset);
				}
			}
		}
	}

	public void m_Load(String jsonFile) {
		// A cache hit skips both reading the file and parsing it; only a miss parses the file and
		// stores the decoder.
		bb_json_jsondecoder jsonDecoder = g_jsonDecoderCache.m_Get(jsonFile);
		if (jsonDecoder == null) {
			jsonDecoder = new bb_json_jsondecoder().g_new(bb_app.bb_app_LoadString(jsonFile));
			jsonDecoder.m_parse();
			g_jsonDecoderCache.m_Set(jsonFile, jsonDecoder);
		}
		// Every root object is applied in order, so with several of them the last one's size
		// fields win while layers and tilesets accumulate.
		bb_list_Enumerator4 rootEnumerator = jsonDecoder.f_things.m_ObjectEnumerator();
		while (rootEnumerator.m_HasNext()) {
			bb_json_jsonvalue rootValue = rootEnumerator.m_NextObject();
			bb_json_jsonobject rootObject = rootValue instanceof bb_json_jsonobject ? (bb_json_jsonobject) rootValue : null;
			if (rootObject != null) {
				this.f_width = rootObject.m_getnumbervalue("width");
				this.f_height = rootObject.m_getnumbervalue("height");
				this.tileWidth = rootObject.m_getnumbervalue("tilewidth");
				this.tileHeight = rootObject.m_getnumbervalue("tileheight");
				this.f_version = rootObject.m_getnumbervalue("version");
				m_LoadLayers(rootObject.m_getarrayvalue("layers"));
				m_SetOrientation(rootObject.m_getstringvalue("orientation"));
				m_LoadProperties(rootObject.m_getobjectvalue("properties"));
				m_LoadTilesets(rootObject.m_getarrayvalue("tilesets"));
			}
		}
	}

	public int m_GetWidthInPixel() {
		// Width in tiles times tile width; e.g. 40 tiles of 16 pixels give 640.
		return this.f_width * this.tileWidth;
	}

	public int m_GetHeightInPixel() {
		return this.f_height * this.tileHeight;
	}

	public int setOffset(float x, float y) {
		// Applies the same offset to every layer; always returns 0.
		bb_map_ValueEnumerator layerEnumerator = this.f_layers.m_Values().m_ObjectEnumerator();
		while (layerEnumerator.m_HasNext()) {
			MapLayer layer = layerEnumerator.m_NextObject();
			layer.m_SetOffset(x, y);
		}
		return 0;
	}

	public MapLayer getLayer(String name) {
		return this.f_layers.m_Get(name);
	}

	public int m_SetOffset2(int layerName, float x, float y) {
		// The integer is turned into its decimal string for the lookup, so it finds only layers
		// named by numbers, e.g. 2 finds "2"; a missing layer is ignored.
		MapLayer layer = getLayer(String.valueOf(layerName));
		if (layer != null) {
			layer.m_SetOffset(x, y);
		}
		return 0;
	}

	public Tileset getTilesetForTileId(int tileId) {
		// Tilesets are scanned in the map's value order, and the first whose firstGID to last GID
		// range contains the id is returned. If none does, the program halts with an error, and
		// null is returned.
		bb_map_ValueEnumerator2 tilesetEnumerator = this.f_tilesets.m_Values().m_ObjectEnumerator();
		while (tilesetEnumerator.m_HasNext()) {
			Tileset tileset = tilesetEnumerator.m_NextObject();
			if (tileId >= tileset.f_firstGID && tileId <= tileset.m_GetLastGID()) {
				return tileset;
			}
		}
		bb_std_lang.error("Tile " + String.valueOf(tileId) + " not found in tilesets!");
		return null;
	}

	public void updateLayer(String layerName) {
		// An empty name updates the special tiles of every layer; otherwise only the named layer
		// is updated, and a message is printed if it is absent.
		if (layerName.compareTo("") == 0) {
			bb_map_ValueEnumerator layerEnumerator = this.f_layers.m_Values().m_ObjectEnumerator();
			while (layerEnumerator.m_HasNext()) {
				layerEnumerator.m_NextObject().m_UpdateSpecialTiles();
			}
		} else {
			MapLayer layer = getLayer(layerName);
			if (layer != null) {
				layer.m_UpdateSpecialTiles();
			} else {
				bb_std_lang.print("Layer " + layerName + "not found");
			}
		}
	}

	public void renderLayer(String layerName) {
		// Uses the same selection rule as updateLayer but draws the layers; with an empty name
		// they are drawn in the map's iteration order.
		if (layerName.compareTo("") == 0) {
			bb_map_ValueEnumerator layerEnumerator = this.f_layers.m_Values().m_ObjectEnumerator();
			while (layerEnumerator.m_HasNext()) {
				layerEnumerator.m_NextObject().m_Render();
			}
		} else {
			MapLayer layer = getLayer(layerName);
			if (layer != null) {
				layer.m_Render();
			} else {
				bb_std_lang.print("Layer " + layerName + "not found");
			}
		}
	}
}
