package com.norbetec.world;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app started from its launcher activity, driven as a player would: time, touches, keys. */
class Game {
	final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
	final GameActivity activity = controller.get();

	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static bb_application_Application app() {
		return bb_application_Application.g_GetInstance();
	}

	static gxtkAudio audio() {
		return bb_audio.bb_audio_device;
	}

	static AndroidPayment store() {
		return PaymentService.androidPayment;
	}

	void touch(float x, float y) {
		hold(x, y, 40);
	}

	void hold(float x, float y, int millis) {
		long t = SystemClock.uptimeMillis();
		GameActivity.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(millis);
		GameActivity.view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
		idle(40);
	}

	/** From the start activity through the free pack's button to the game scene's Get Ready screen. */
	SceneGame enterGame(float packY) {
		idle(1200);
		touch(512, packY);
		idle(1500);
		return (SceneGame) app().f_currentScene;
	}

	/** Get Ready's Play. */
	SceneGame play(float packY) {
		SceneGame scene = enterGame(packY);
		touch(512, 300);
		return scene;
	}

	void key(int keyCode, int holdMillis) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(holdMillis);
		activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(20);
	}

	/**
	 * Draws the game view into a 1024x768 picture and, with a name, saves it in target/. It is drawn
	 * twice, as a device would have drawn before: the App skips the first render after a scene switch.
	 */
	Bitmap screen(String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888);
		GameActivity.view.draw(new Canvas(b));
		GameActivity.view.draw(new Canvas(b));
		if (name != null) {
			try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		return b;
	}
}
