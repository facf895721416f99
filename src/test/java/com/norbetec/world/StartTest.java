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
	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** J12: the back key ends the activity through the App's update. */
	@Test
	public void backKeyEndsTheApp() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(100);
		assertTrue(!activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(100);
		assertTrue(activity.isFinishing());
	}

	/** J14: no update runs while paused; the App hears suspend and resume. */
	@Test
	public void pauseStopsTheLoopAndResumeRestartsIt() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		int[] heard = new int[3];
		bb_app.bb_app_device.f_app = new bb_app_App() {
			public int m_OnUpdate() { heard[0]++; return 0; }
			public int m_OnSuspend() { heard[1]++; return 0; }
			public int m_OnResume() { heard[2]++; return 0; }
		};
		idle(1000);
		assertTrue(heard[0] >= 50);
		controller.pause();
		int updates = heard[0];
		idle(1000);
		assertEquals(updates, heard[0]);
		assertEquals(1, heard[1]);
		controller.resume();
		idle(1000);
		assertTrue(heard[0] >= updates + 50);
		assertEquals(1, heard[2]);
	}
}
