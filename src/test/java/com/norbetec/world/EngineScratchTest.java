package com.norbetec.world;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineScratchTest {
	static void idle(int ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
	static void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		GameActivity.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(50);
		GameActivity.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(50);
	}
	static void shot(String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888);
		GameActivity.view.draw(new Canvas(b));
		bb_application_Application app = bb_application_Application.g_GetInstance();
		System.out.println(name + " scene " + app.f_currentScene.f_name + " appstate " + app.f_state + " leave " + app.f_leaveScene + " enter " + app.f_enterScene
			+ " px " + Integer.toHexString(b.getPixel(10, 10)) + " " + Integer.toHexString(b.getPixel(512, 300)));
		if (app.f_currentScene instanceof SceneGame) System.out.println(" level state " + ((SceneGame) app.f_currentScene).level.state);
		try (FileOutputStream o = new FileOutputStream("/tmp/engine/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
	}
	@Test
	public void shot() throws Exception {
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(2000);
		tap(512, 290);
		for (int i = 0; i < 6; i++) { idle(500); shot("ready" + i); }
	}
}
