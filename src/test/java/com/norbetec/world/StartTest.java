/*
 * Drives the real GameActivity: one test presses back and waits for the activity to finish, and
 * the other pauses it and checks that the menu's slide-in stays still until resume.
 */
package com.norbetec.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class StartTest {
	/**
	 * Advancing the main looper's clock runs every message due in that span, so the game's timed
	 * updates happen only here.
	 */
	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The back key ends the activity through the App's update. */
	@Test
	public void backKeyEndsTheApp() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(100);
		assertTrue(!activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The key alone does not finish the activity; the next update does, hence the idle.
		idle(100);
		assertTrue(activity.isFinishing());
	}

	/** While paused the App does not update, so the menu's slide-in holds still; resumed, it finishes. */
	@Test
	public void pauseStopsTheLoopAndResumeRestartsIt() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		controller.pause();
		idle(1500);
		SceneMenu menu = (SceneMenu) bb_application_Application.g_GetInstance().f_currentScene;
		// The pack starts its slide at -300; after 1.5 s paused it has not moved, and 512 is where
		// it ends once resumed.
		assertEquals(-300, menu.packs[2].imgUnlocked.f_x, 0.01f);
		controller.resume();
		idle(1500);
		assertEquals(512, menu.packs[2].imgUnlocked.f_x, 0.01f);
	}
}
