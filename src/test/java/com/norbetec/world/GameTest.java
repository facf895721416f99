/*
 * Drives the whole app through Game on a 1024x768 landscape configuration, with native graphics so
 * that saved pictures hold real pixels. Each test builds a fresh Game and reaches Get Ready
 * through the pack button at y 290 or 470. It then feeds keys, touches and idle time, and checks
 * level state numbers, on-screen texts, music and the current scene's class. Idle waits, such as
 * 1500 ms after a touch that switches scenes and 5000 ms for the tally, give the main looper time
 * to run the game loop.
 */
package com.norbetec.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/** Play restores the map and starts the level with its music; Exit goes back to the menu. */
	@Test
	public void getReadyPlayAndExit() {
		Game game = new Game();
		SceneGame scene = game.play(290);
		assertEquals(3, scene.level.state);
		assertEquals("monkey://data/sfx/ingame1.mp3", Game.audio().music);
		assertTrue(scene.level.map.getLayer("1").getSpecialTile(7, 6) instanceof DestroyableBlock);
		// The first activity is taken down through pause, stop and destroy before a second Game is
		// built, so the Exit check starts from a new launch.
		game.controller.pause().stop().destroy();
		game = new Game();
		game.enterGame(290);
		// On Get Ready, (512, 450) is the Exit touch, while Play is at (512, 300).
		game.touch(512, 450);
		Game.idle(1500);
		assertTrue(Game.app().f_currentScene instanceof SceneMenu);
	}

	/** Keys and touch zones move and jump the player, the camera and the background follow. */
	@Test
	public void playerMovesAndTheViewFollows() throws Exception {
		Game game = new Game();
		SceneGame scene = game.play(290);
		Player player = scene.level.player;
		// The first object in the scene's object list is skipped, and the second is cast to the
		// scrolling cloud.
		bb_list_Enumerator6 objects = scene.gameobjects.objectList.m_ObjectEnumerator();
		objects.m_NextObject();
		ScrollImage cloud = (ScrollImage) objects.m_NextObject();
		float startX = player.x, cloudX = cloud.x;
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT, 2500);
		assertTrue(player.x > startX + 500);
		assertTrue(scene.level.x > 0);
		// The land layer at index 2 scrolls at half the level's scroll: a level.x of 600 gives an
		// offsetX of -300.
		assertEquals(-scene.level.x / 2, scene.land[2].offsetX, 0.01f);
		assertNotEquals(cloudX, cloud.x, 0.0f);
		float rightX = player.x;
		game.key(KeyEvent.KEYCODE_DPAD_LEFT, 300);
		assertTrue(player.x < rightX);
		float groundY = player.y;
		// Up is pressed by hand rather than through key(), so the height can be checked mid-jump.
		// y grows downward, so rising means a smaller y.
		game.activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		Game.idle(300);
		assertTrue(player.y < groundY - 50);
		game.activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
		// 1500 ms lets the jump finish before the touch-zone check.
		Game.idle(1500);
		rightX = player.x;
		// A 500 ms touch at (250, 650) must move the player more than 50 pixels right.
		game.hold(250, 650, 500);
		assertTrue(player.x > rightX + 50);
		Bitmap screen = game.screen("playing.png");
		assertEquals(player.lives, 3);
		// Bottom-left and top-left pixels are compared, so a blank or uniform picture fails.
		assertNotEquals(screen.getPixel(60, 660), screen.getPixel(60, 10));
	}

	/** The end tile leads to the tally and the pack's next level, then to WORLD COMPLETED and the menu. */
	@Test
	public void levelCompleteTalliesAndMovesOn() throws Exception {
		Game game = new Game();
		SceneGame scene = game.play(290);
		// 54 * 64 - 13 = 3443 puts the player 13 pixels left of column 54. From there, 800 ms of
		// walking right must end in state 2.
		scene.level.player.x = 54 * 64 - 13;
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT, 800);
		assertEquals(2, scene.level.state);
		// 5000 ms lets the tally count the coins down to zero or below.
		Game.idle(5000);
		assertTrue(scene.coins <= 0);
		assertEquals(0, scene.getPercent());
		assertEquals(4, scene.maxPoints - scene.lastCoins);
		game.screen("complete.png");
		// (512, 384) continues from the tally screen to the pack's next level, whose Get Ready
		// text names level 1 - 2.
		game.touch(512, 384);
		Game.idle(1500);
		assertEquals("GET READY FOR LEVEL 1 - 2", scene.textComponent.txt);
		assertEquals(2, scene.level.currentLevel);
		game.touch(512, 300);
		// N jumps straight to level complete. Here the key X, not a touch, comes before state 4
		// and WORLD COMPLETED are checked.
		game.key(KeyEvent.KEYCODE_N, 40);
		Game.idle(5000);
		game.key(KeyEvent.KEYCODE_X, 40);
		Game.idle(1500);
		assertEquals(4, scene.level.state);
		assertEquals("WORLD COMPLETED", scene.textComponent.txt);
		game.touch(512, 384);
		Game.idle(1500);
		assertTrue(Game.app().f_currentScene instanceof SceneMenu);
	}

	/** The last pack's last level ends on WORLD COMPLETED too, then the menu. */
	@Test
	public void lastPackEndsOnWorldCompleted() {
		Game game = new Game();
		Game.idle(1200);
		// A touch at (212, 660) on the start activity comes before the unlock-all purchase is
		// marked bought. The pack button at y 470 is used after that.
		game.touch(212, 660);
		Game.store().setBought(MenuTest.PREFIX + "unlockall");
		SceneGame scene = game.play(470);
		// N and then a touch on the tally pass each level of the pack. After level 3 - 2, the same
		// touch shows WORLD COMPLETED.
		game.key(KeyEvent.KEYCODE_N, 40);
		Game.idle(5000);
		game.touch(512, 384);
		Game.idle(1500);
		assertEquals("GET READY FOR LEVEL 3 - 2", scene.textComponent.txt);
		game.touch(512, 300);
		game.key(KeyEvent.KEYCODE_N, 40);
		Game.idle(5000);
		game.touch(512, 384);
		Game.idle(1500);
		assertEquals("WORLD COMPLETED", scene.textComponent.txt);
		game.touch(512, 384);
		Game.idle(1500);
		assertTrue(Game.app().f_currentScene instanceof SceneMenu);
	}

	/** With every coin taken the tally reaches 100% and all three stars. */
	@Test
	public void allCoinsGiveThreeStars() {
		Game game = new Game();
		SceneGame scene = game.play(290);
		// With coins equal to maxPoints, pressing N and waiting 3000 ms for the tally must give 3
		// stars and 100 percent.
		scene.level.player.coins = scene.maxPoints;
		game.key(KeyEvent.KEYCODE_N, 40);
		Game.idle(3000);
		assertEquals(3, scene.reached);
		assertEquals(100, scene.getPercent());
	}

	/** Holding D draws the hitboxes; N jumps to the level complete screen. */
	@Test
	public void debugKeys() throws Exception {
		Game game = new Game();
		SceneGame scene = game.play(290);
		Bitmap plain = game.screen(null);
		// D is pressed and left down while the second picture is drawn.
		game.activity.onKeyDown(KeyEvent.KEYCODE_D, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D));
		Bitmap debug = game.screen("debug.png");
		int changed = 0;
		// Samples every second pixel in each direction, 512 x 384 = 196608 points, and requires
		// more than 2000 of them to differ.
		for (int y = 0; y < 768; y += 2) {
			for (int x = 0; x < 1024; x += 2) {
				changed += plain.getPixel(x, y) != debug.getPixel(x, y) ? 1 : 0;
			}
		}
		assertTrue(changed > 2000);
		// N is then pressed and released with D still down, and must give state 2 within key()'s
		// short waits.
		game.key(KeyEvent.KEYCODE_N, 40);
		assertEquals(2, scene.level.state);
	}
}
