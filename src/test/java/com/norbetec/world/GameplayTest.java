/*
 * Plays the free pack's first level frame by frame to check coins, blocks, enemies, checkpoints,
 * deaths, game over and bought unlimited lives. play() runs before each test: it reaches state 3
 * through Game.play and keeps the scene, level, player and layer "1" in fields. Each test then
 * moves the player with place() and col(), presses keys with key(), and advances time with
 * frames(). Assertions read tile numbers and special tiles at (column, row) on layer "1", along
 * with player lives and state and the level state.
 */
package com.norbetec.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Map objects, enemies and death on level 1-1, played from the start activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class GameplayTest {
	/**
	 * Set afresh by play() before each test.
	 */
	Game game;
	SceneGame scene;
	Level level;
	Player p;
	MapLayer layer;

	/** About n updates of the 60 Hz loop. */
	static void frames(int n) {
		// Each step is 17 ms, just over 1/60 s, so frames(60) is about one second of play.
		for (int i = 0; i < n; i++) Game.idle(17);
	}

	void key(int code, boolean down) {
		// Sends only the one key edge, with no idle time, so a caller can hold a key across
		// several frames() calls.
		if (down) game.activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		else game.activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Puts the player, standing or falling, with its image's left edge at x. */
	void place(float x, float y) {
		p.x = x;
		p.y = y;
		// Setting state 2 and zeroing both velocities drops any motion from before the move, so
		// the next frames start from rest at the given spot.
		p.state = 2;
		p.velocityY = 0;
		p.jumpVelo = 0;
	}

	/** x that centres the player on tile column tx. */
	static float col(int tx) {
		// For example, col(5) = 5 * 64 + 32 - 45 = 307.
		return tx * 64 + 32 - 45;
	}

	void jump() {
		key(KeyEvent.KEYCODE_DPAD_UP, true);
		// The key is held for 20 frames, then released, and 70 more frames let the player come
		// down before the caller checks.
		frames(20);
		key(KeyEvent.KEYCODE_DPAD_UP, false);
		frames(70);
	}

	@Before
	public void play() {
		game = new Game();
		scene = game.play(290);
		level = scene.level;
		assertEquals(3, level.state);
		p = level.player;
		layer = level.map.getLayer("1");
	}

	@Test
	public void coinIsTaken() {
		// The coin sits at column 3, row 9, and 60 frames of walking right take it.
		assertNotNull(layer.getSpecialTile(3, 9));
		key(KeyEvent.KEYCODE_DPAD_RIGHT, true);
		frames(60);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, false);
		assertEquals(1, p.coins);
		frames(40);
		// The coin is counted at once, but its special tile is only gone 40 frames later.
		assertNull(layer.getSpecialTile(3, 9));
	}

	@Test
	public void coinBlockGivesThreeCoinsThenStaysUsed() {
		// col(5) with y 493 stands the player under the block at column 5, row 6.
		place(col(5), 493);
		frames(10);
		for (int i = 1; i <= 3; i++) {
			jump();
			assertEquals(i, p.coins);
		}
		// After three coins, the block's tile at (5, 6) reads 7. A fourth jump neither adds a coin
		// nor changes that tile.
		assertEquals(7, layer.getTile(5, 6));
		jump();
		assertEquals(3, p.coins);
		assertEquals(7, layer.getTile(5, 6));
	}

	@Test
	public void destroyableBlockBursts() {
		place(col(7), 493);
		frames(10);
		// The 62 by 62 rectangle lies one pixel inside cell (7, 6), so it can only meet that
		// cell's block, not a neighbour's.
		assertNotNull(level.blockLayer.intersectRect(7 * 64 + 1, 6 * 64 + 1, 62, 62));
		jump();
		frames(60);
		assertNull(layer.getSpecialTile(7, 6));
		assertNull(level.blockLayer.intersectRect(7 * 64 + 1, 6 * 64 + 1, 62, 62));
	}

	@Test
	public void dropBlockFallsAndBecomesATile() {
		place(col(9), 493);
		frames(10);
		key(KeyEvent.KEYCODE_DPAD_UP, true);
		// A 15-frame press is enough to bump the block and set its state to 1.
		frames(15);
		key(KeyEvent.KEYCODE_DPAD_UP, false);
		assertEquals(1, ((DropBlock) layer.getSpecialTile(9, 6)).state);
		// Moving the player to column 6 keeps it out from under the falling block. 60 frames later
		// the block is gone from row 6, and column 9 holds tile 17 at row 9.
		place(col(6), 493);
		frames(60);
		assertNull(layer.getSpecialTile(9, 6));
		assertEquals(17, layer.getTile(9, 9));
	}

	@Test
	public void fadingBlockFadesUnderThePlayerAndGoes() {
		FadingBlock block = (FadingBlock) layer.getSpecialTile(13, 8);
		// The player starts at 512 - 147 - 20 = 345, above the block in row 8 (8 * 64 = 512).
		// After 10 frames it is still above 400, well over the ground height of 493, and it drops
		// to 493 once the block goes.
		place(col(13), 512 - 147 - 20);
		frames(10);
		assertTrue(block.alpha < 1.0f);
		assertTrue(p.y < 400);
		frames(120);
		assertNull(layer.getSpecialTile(13, 8));
		assertEquals(493, p.y, 0.5f);
	}

	@Test
	public void mushroomBounces() {
		Mushroom mushroom = (Mushroom) layer.getSpecialTile(11, 9);
		place(col(11), 300);
		boolean bounced = false;
		// Waits up to 60 frames for a frame where the mushroom's f_jump is set and the player's
		// velocityY is negative, meaning it is moving up.
		for (int i = 0; i < 60 && !bounced; i++) {
			frames(1);
			bounced = mushroom.f_jump > 0 && p.velocityY < 0;
		}
		assertTrue(bounced);
		frames(20);
		assertTrue(p.y < 400);
	}

	@Test
	public void checkpointBecomesTheRestartSpot() {
		place(col(14), 493);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, true);
		frames(25);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, false);
		// restart.x holds the column, 15, while the respawn x checked below is col(15) = 947. Tile
		// (15, 9) must read 34 after the touch.
		assertEquals(15, p.restart.x, 0);
		assertEquals(34, layer.getTile(15, 9));
		p.die();
		// 150 frames cover the death and the respawn: one life is gone, and the level is back in
		// state 0.
		frames(150);
		assertEquals(2, p.lives);
		assertEquals(0, level.state);
		assertEquals(col(15), p.x, 0.5f);
	}

	@Test
	public void slugWalksTurnsAtABlockAndHidesWhenJumpedOn() {
		Slug slug = (Slug) layer.getSpecialTile(31, 9);
		float start = slug.posX;
		// From x 1620 the player watches the slug from column 31 walk left. The test then waits up
		// to 400 frames for its f_dx to turn positive.
		place(1620, 493);
		frames(20);
		assertTrue(slug.posX < start);
		for (int i = 0; i < 400 && slug.f_dx < 0; i++) frames(1);
		assertTrue(slug.f_dx > 0);
		// Dropped from 250 above the slug, the player must set f_insideSlughouse and get an upward
		// velocity.
		place(slug.posX + 20, slug.posY - 250);
		for (int i = 0; i < 60 && slug.f_insideSlughouse == 0; i++) frames(1);
		assertTrue(slug.f_insideSlughouse > 0);
		assertTrue(p.velocityY < 0);
		float hidden = slug.posX;
		frames(20);
		// Once hidden, the slug shows frame 2 and stays at the same posX, and the player keeps all
		// 3 lives.
		assertEquals(2.0f, slug.frame, 0);
		assertEquals(hidden, slug.posX, 0);
		assertEquals(3, p.lives);
	}

	@Test
	public void turtleWalksTurnsAtABlockAndHidesWhenJumpedOn() {
		Turtle turtle = (Turtle) layer.getSpecialTile(42, 9);
		float start = turtle.posX;
		place(2330, 493);
		frames(20);
		assertTrue(turtle.posX < start);
		for (int i = 0; i < 300 && turtle.f_dx < 0; i++) frames(1);
		assertTrue(turtle.f_dx > 0);
		// 60 more frames let the turtle walk on after turning, before the player is dropped from
		// 200 above it.
		frames(60);
		place(turtle.posX + 40, turtle.posY - 200);
		for (int i = 0; i < 60 && turtle.f_insideSlughouse == 0; i++) frames(1);
		assertTrue(turtle.f_insideSlughouse > 0);
		assertEquals(3, p.lives);
	}

	@Test
	public void ballBouncesAndBatShootsAtThePlayer() {
		Ball ball = (Ball) layer.getSpecialTile(49, 5);
		place(3050, 493);
		float top = ball.posY, bottom = ball.posY;
		boolean shot = false;
		// Each loop stops early once the player's state is 3. During the first 200 frames, the
		// ball's posY range and any live bullet in Bullet.bulletSlots are recorded.
		for (int i = 0; i < 200 && p.state != 3; i++) {
			frames(1);
			top = Math.min(top, ball.posY);
			bottom = Math.max(bottom, ball.posY);
			for (Bullet b : Bullet.bulletSlots) shot |= b != null && !b.destroyed;
		}
		// The ball must travel more than 150 pixels between its highest and lowest points.
		assertTrue(bottom - top > 150);
		assertTrue(shot);
		// Up to 400 more frames are allowed for the death, then 200 frames to respawn with 2 lives
		// in state 0.
		for (int i = 0; i < 400 && p.state != 3; i++) frames(1);
		assertEquals(3, p.state);
		frames(200);
		assertEquals(2, p.lives);
		assertEquals(0, level.state);
	}

	@Test
	public void touchingAnEnemyAHazardOrFallingOffKills() {
		Slug slug = (Slug) layer.getSpecialTile(31, 9);
		place(1650, 493);
		frames(5);
		// Set beside the slug at ground height, the player must be in state 3 within 5 frames.
		place(slug.posX + 20, 493);
		frames(5);
		assertEquals(3, p.state);
		frames(200);
		assertEquals(2, p.lives);

		// startGame restarts the level, but lives carry on from one death to the next: 2, then 1,
		// then 0.
		scene.startGame();
		place(col(16), 493);
		// Walking right from col(16) for 30 frames must leave the player in state 3.
		key(KeyEvent.KEYCODE_DPAD_RIGHT, true);
		frames(30);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, false);
		assertEquals(3, p.state);
		frames(200);
		assertEquals(1, p.lives);

		scene.startGame();
		// The player is left at x 1500 for 200 frames. With 0 lives, the level still returns to
		// state 0, not 1.
		place(1500, 493);
		frames(200);
		assertEquals(0, p.lives);
		assertEquals(0, level.state);
	}

	@Test
	public void afterTheLastLifeGameOverAndATouchReturnsToTheMenu() {
		// A death with 0 lives gives state 1 and GAME OVER, and (512, 384) then leads back to the
		// menu.
		p.lives = 0;
		p.die();
		frames(200);
		assertEquals(1, level.state);
		assertEquals("GAME OVER", scene.textComponent.txt);
		game.touch(512, 384);
		Game.idle(1500);
		assertTrue(Game.app().f_currentScene instanceof SceneMenu);
	}

	@Test
	public void boughtUnlimitedLivesKeepsTheLives() {
		// With the unlimited-lives purchase marked bought, a death leaves lives at 3 and does not
		// give state 1.
		Game.store().setBought(Player.unlimitedLivesIap.getAndroidId());
		p.die();
		frames(200);
		assertEquals(3, p.lives);
		assertFalse(level.state == 1);
	}
}
