package com.norbetec.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	static final String TITLE = "monkey://data/sfx/title.mp3";
	static final String PREFIX = "com.norbetec.world.";

	@Before
	public void resetAds() {
		RevmobBridge.session = null;
		RevmobBridge.bannerShown = false;
		RevmobBridge.popups = 0;
		RevmobBridge.fullscreens = 0;
	}

	/** The menu enters with the title music and fades in; the first screen is drawn. */
	@Test
	public void start() throws Exception {
		Game game = new Game();
		assertTrue(Game.app().f_currentScene instanceof SceneMenu);
		assertEquals(TITLE, Game.audio().music);
		bb_fader_Fader fader = Game.app().f_faders.m_ObjectEnumerator().m_NextObject();
		assertTrue(fader.position > 0.9f);
		Game.idle(1200);
		assertEquals(0.0f, fader.position, 0.0f);
		assertEquals(1, Game.app().f_state);
		int pack1 = game.screen("start.png").getPixel(512, 300);
		assertTrue(android.graphics.Color.green(pack1) > android.graphics.Color.red(pack1));
	}

	/** The free pack's button leads through the fader to the game's Get Ready screen. */
	@Test
	public void freePackStartsTheGame() {
		Game game = new Game();
		SceneGame scene = game.enterGame(290);
		assertEquals("GET READY FOR LEVEL 1 - 1", scene.textComponent.txt);
	}

	/** A locked pack buys its product; unpaid it stays locked, paid it plays. */
	@Test
	public void lockedPackBuysItsProduct() {
		Game game = new Game();
		Game.idle(1200);
		game.touch(512, 380);
		assertEquals(PREFIX + "level1", Game.store().purchases.get(0));
		assertTrue(Game.app().f_waiting);
		Game.idle(1200);
		assertFalse(Game.app().f_waiting);
		assertTrue(Game.app().f_currentScene instanceof SceneMenu);
		Game.store().setBought(PREFIX + "level1");
		game.touch(512, 380);
		Game.idle(1500);
		assertEquals("GET READY FOR LEVEL 2 - 1", ((SceneGame) Game.app().f_currentScene).textComponent.txt);
	}

	/** Every other product is bought from its button; a paid unlock-all opens both packs. */
	@Test
	public void productButtonsBuyAndUnlockAllOpensThePacks() {
		Game game = new Game();
		Game.idle(1200);
		String[] names = {"unlockall", "unlimitedlives", "removeads"};
		for (int i = 0; i < names.length; i++) {
			game.touch(212 + i * 300, 660);
			assertEquals(PREFIX + names[i], Game.store().purchases.get(i));
			if (i == 0) {
				Game.store().setBought(PREFIX + "unlockall");
			}
			Game.idle(1200);
		}
		assertTrue(SceneMenu.g_iap_level2.isProductPurchased());
		game.touch(512, 470);
		Game.idle(1500);
		assertEquals("GET READY FOR LEVEL 3 - 1", ((SceneGame) Game.app().f_currentScene).textComponent.txt);
	}

	/** The music switch stops the music, is saved, holds at the next start, and turns back on. */
	@Test
	public void musicSwitchIsSaved() {
		Game game = new Game();
		Game.idle(1200);
		game.touch(960, 64);
		assertNull(Game.audio().music);
		assertEquals("0", bb_app.bb_app_LoadState());
		game.controller.pause().stop().destroy();
		game = new Game();
		assertNull(Game.audio().music);
		Game.idle(1200);
		game.touch(960, 64);
		assertEquals(TITLE, Game.audio().music);
	}

	/** The ad session starts at launch; ads show only in the ad-based build while remove-ads is unpaid. */
	@Test
	public void adsShowOnlyWhereTheMenuAllows() {
		Game game = new Game();
		assertEquals("YOUR_REVMOB_APP_ID", RevmobBridge.session);
		game.enterGame(290);
		assertFalse(RevmobBridge.bannerShown);
		game.controller.pause().stop().destroy();
		game = new Game();
		SceneMenu.g_ADBASED = true;
		game.enterGame(290);
		assertTrue(RevmobBridge.bannerShown);
		game.touch(512, 300);
		assertFalse(RevmobBridge.bannerShown);
		game.key(android.view.KeyEvent.KEYCODE_N, 40);
		Game.idle(3000);
		game.touch(512, 384);
		assertEquals(1, RevmobBridge.fullscreens);
	}
}
