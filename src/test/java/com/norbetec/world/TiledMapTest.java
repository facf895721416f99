/*
 * Exercises the map loader and the containers it uses: a decoded JSON map loaded by path, a tree
 * map ordered by its m_Compare, the sprite tween map keyed by identity, a layer's special tiles
 * with destroyed ones dropped, and an int list that removes values while being walked.
 */
package com.norbetec.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TiledMapTest {

	// 3x2 tiles, row by row; the tileset image is the game's 1024x832 sheet of 64x64 tiles.
	// The tileset has no "properties" object, as map files often do.
	static final String MAP = "{\"width\":3,\"height\":2,\"tilewidth\":64,\"tileheight\":64,\"version\":1,"
			+ "\"orientation\":\"orthogonal\",\"properties\":{\"music\":\"2\"},"
			+ "\"layers\":[{\"name\":\"1\",\"width\":3,\"height\":2,\"x\":0,\"y\":0,\"opacity\":1,"
			+ "\"visible\":true,\"properties\":{},\"data\":[1,0,5,0,17,2]},"
			+ "{\"name\":\"2\",\"width\":3,\"height\":2,\"x\":0,\"y\":0,\"opacity\":1,"
			+ "\"visible\":false,\"properties\":{},\"data\":[0,0,0,0,0,0]}],"
			+ "\"tilesets\":[{\"name\":\"tiles\",\"firstgid\":1,\"image\":\"tiles.png\",\"tilewidth\":64,"
			+ "\"tileheight\":64,"
			+ "\"tileproperties\":{\"16\":{\"jump\":\"1\"},\"4\":{\"ground\":\"2\",\"block\":\"1\"}}}]}\n";

	@Test
	public void mapLoadsLayersTilesetAndTileProperties() {
		// Loading the tileset needs a graphics device on a view of an activity, so one is built
		// without being started.
		GameActivity.activity = Robolectric.buildActivity(GameActivity.class).get();
		bb_graphics.bb_graphics_SetGraphicsDevice(new gxtkGraphics(new View(GameActivity.activity)));
		// m_Load takes the decoded map from this cache under the same path.
		TiledMap.g_jsonDecoderCache = new bb_map_StringMap5().g_new();
		bb_json_jsondecoder decoder = new bb_json_jsondecoder().g_new(MAP);
		decoder.m_parse();
		TiledMap.g_jsonDecoderCache.m_Set("map/test.json", decoder);

		TiledMap map = new TiledMap().g_new();
		map.m_Load("map/test.json");

		MapLayer layer = map.getLayer("1");
		// Data runs row by row at index y*3+x, so (2,0) is index 2, the 5, and (1,1) is index 4,
		// the 17.
		assertEquals(5, layer.getTile(2, 0));
		assertEquals(17, layer.getTile(1, 1));
		assertTrue(layer.f_visible);
		assertFalse(map.getLayer("2").f_visible);
		assertEquals("2", map.f_properties.m_Get("music"));

		Tileset tileset = map.getTilesetForTileId(17);
		// The 1024x832 sheet holds 16 by 13 tiles of 64, so from firstgid 1 the last id is 208.
		assertEquals(16 * 13, tileset.m_GetLastGID());
		// tileproperties are keyed by the local index: global id 17 is local 16.
		assertEquals("1", tileset.getProperty(17, "jump"));
		assertEquals("2", tileset.getProperty(5, "ground"));
		assertEquals("1", tileset.getProperty(5, "block"));
		// A tile with no such property gives an empty string, not null.
		assertEquals("", tileset.getProperty(1, "jump"));
	}

	static Sprite sprite(float x) {
		Sprite s = new Sprite();
		s.f_x = x;
		return s;
	}

	/**
	 * Collects keys in the map's enumeration order.
	 */
	static List<Sprite> keys(bb_map_Map2 map) {
		List<Sprite> keys = new ArrayList<Sprite>();
		bb_map_NodeEnumerator it = map.m_ObjectEnumerator();
		while (it.m_HasNext()) {
			keys.add(it.m_NextObject().m_Key());
		}
		return keys;
	}

	@Test
	public void map2OrdersAndFindsKeysThroughCompare2() {
		// Comparing by x alone orders keys by x and makes two sprites at one x the same key.
		bb_map_Map2 map = new bb_map_Map2() {
			@Override
			public int m_Compare(Sprite lhs, Sprite rhs) {
				return Float.compare(lhs.f_x, rhs.f_x);
			}
		}.g_new();
		Sprite a = sprite(3), b = sprite(1), c = sprite(2);
		bb_list_List2 listA = new bb_list_List2().g_new();
		map.m_Set(a, listA);
		map.m_Set(b, new bb_list_List2().g_new());
		map.m_Set(c, new bb_list_List2().g_new());
		// Inserted at x 3, 1, 2; enumerated as 1, 2, 3.
		assertEquals(List.of(b, c, a), keys(map));
		// Another sprite at the same x is the same key: found, and setting it replaces the value.
		assertSame(listA, map.m_Get(sprite(3)));
		bb_list_List2 other = new bb_list_List2().g_new();
		map.m_Set(sprite(3), other);
		assertSame(other, map.m_Get(a));
		// Replacing a value adds no node.
		assertEquals(3, keys(map).size());
		assertNull(map.m_Get(sprite(7)));
	}

	@Test
	public void spriteTweenMapKeepsOneEntryPerSprite() {
		// Identity alone decides: every sprite must find its own list however many there are.
		SpriteTweenMap map = new SpriteTweenMap().g_new();
		// All five share x 0, so only identity tells them apart; setting each again must replace
		// its own entry, not add one.
		Sprite[] sprites = {sprite(0), sprite(0), sprite(0), sprite(0), sprite(0)};
		bb_list_List2[] lists = new bb_list_List2[sprites.length];
		for (int i = 0; i < sprites.length; i++) {
			lists[i] = new bb_list_List2().g_new();
			map.m_Set(sprites[i], lists[i]);
		}
		for (int i = 0; i < sprites.length; i++) {
			assertSame(lists[i], map.m_Get(sprites[i]));
			map.m_Set(sprites[i], lists[i]);
		}
		assertEquals(sprites.length, keys(map).size());
	}

	/**
	 * Logs its name on each update, so the log shows the order and count of updates.
	 */
	static class Tile implements SpecialTile {
		final List<String> log;
		final String name;
		boolean destroyed;

		Tile(List<String> log, String name) {
			this.log = log;
			this.name = name;
		}

		public boolean m_IsDestroyed() {
			return destroyed;
		}

		public void m_Render(float x, float y) {
		}

		public void m_Update() {
			log.add(name);
		}
	}

	@Test
	public void destroyedSpecialTileLeavesLayerWhileOthersUpdateInOrder() {
		MapLayer layer = new MapLayer().g_new(new TiledMap().g_new());
		layer.f_width = 4;
		layer.f_height = 2;
		layer.f_data = bb_arrayutil_ArrayUtil2D.g_CreateArray(4, 2);
		List<String> log = new ArrayList<String>();
		Tile a = new Tile(log, "a"), b = new Tile(log, "b"), c = new Tile(log, "c");
		layer.assignSpecialTile(0, 0, a, false, false);
		layer.assignSpecialTile(1, 0, b, false, false);
		// Only c passes true as the last flag, and the log shows that puts it at the front of the
		// update order.
		layer.assignSpecialTile(2, 1, c, false, true);
		b.destroyed = true;

		// In the first pass b is updated though destroyed, then removed; the second pass updates
		// only c and a.
		layer.m_UpdateSpecialTiles();
		layer.m_UpdateSpecialTiles();

		// c was added to the front; b is updated once, then dropped from the list and the map.
		assertEquals(List.of("c", "a", "b", "c", "a"), log);
		assertNull(layer.getSpecialTile(1, 0));
		assertSame(c, layer.getSpecialTile(2, 1));
	}

	@Test
	public void intListRemovesEveryEqualValueEvenMidWalk() {
		// Holds 1, 2, 3, 2; m_Remove drops every equal value.
		bb_list_IntList list = new bb_list_IntList().init();
		list.m_AddLast(1);
		list.m_AddLast(2);
		list.m_AddLast(3);
		list.m_AddLast(2);
		List<Integer> seen = new ArrayList<Integer>();
		bb_list_Enumerator8 it = list.m_ObjectEnumerator();
		while (it.m_HasNext()) {
			int v = it.m_NextObject();
			seen.add(v);
			// Removing the current 3 and both 2s mid-walk: the walk ends without yielding the
			// later 2.
			if (v == 3) {
				list.m_Remove(3);
				list.m_Remove(2);
			}
		}
		assertEquals(List.of(1, 2, 3), seen);
		List<Integer> left = new ArrayList<Integer>();
		it = list.m_ObjectEnumerator();
		while (it.m_HasNext()) {
			left.add(it.m_NextObject());
		}
		assertEquals(List.of(1), left);
	}
}
