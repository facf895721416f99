/*
 * Tests the ad SDK's load callbacks: a view-group callback swapping a progress layout for the ad,
 * a dialog callback showing the ad in the manager's dialog and tearing it down on close or cancel,
 * the adapter and runnable that forward results to a public AdLoadCallback, and the referrer,
 * status-poll and invoke workers. VservTrackingManager.sent collects what would be reported, and
 * each test reads it in order.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.norbetec.world.R;
import com.norbetec.world.mobi.vserv.org.ormma.controller.util.OrmmaPlayer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK's callbacks, driven as the SDK's core (its stand-in) drives them. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    Activity activity;
    VservManager manager;
    /**
     * What the public callback receives, in order: the ad on success, fixed strings otherwise.
     */
    final List<Object> results = new ArrayList<>();
    final AdLoadCallback publicCallback = new AdLoadCallback() {
        public void onLoadSuccess(VservAd ad) { results.add(ad); }
        public void onLoadFailure() { results.add("failure"); }
        public void onNoFill() { results.add("no fill"); }
    };

    @Before
    public void setUp() {
        // sent is static, so it is emptied before each test to keep other tests' reports out.
        VservTrackingManager.sent.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor stores the activity as the static context that invokeApplication uses.
        manager = new VservManager(activity);
    }

    @Test
    public void viewGroupShowsProgressThenAdAndClearsOnFailure() {
        FrameLayout group = new FrameLayout(activity);
        ViewGroupAddCallback callback = new ViewGroupAddCallback(manager, group);
        callback.showProgressBar();
        assertSame(manager.progressLayout, group.getChildAt(0));
        assertTrue(manager.progressLayout.getChildAt(0) instanceof ProgressBar);
        View ad = new View(activity);
        callback.onLoadSuccess(ad);
        // Success leaves only the ad: the progress layout was removed.
        assertEquals(1, group.getChildCount());
        assertSame(ad, group.getChildAt(0));
        // Failure and no fill both empty the group, whether it held the ad or the progress layout.
        callback.onLoadFailure();
        assertEquals(0, group.getChildCount());
        callback.showProgressBar();
        callback.onNoFill();
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void dialogShowsAdClosesAndReleasesVideo() throws Exception {
        ProgressDialog progress = new ProgressDialog(activity);
        DialogAddCallback callback = new DialogAddCallback(manager, progress);
        callback.showProgressBar();
        assertTrue(progress.isShowing());
        // Only one result false is reported across two timeouts.
        callback.TimeOutOccured();
        callback.TimeOutOccured();
        assertFalse(progress.isShowing());
        assertEquals(Arrays.asList("result false"), VservTrackingManager.sent);

        // With canShowAd false a loaded ad makes no dialog.
        manager.canShowAd = false;
        callback.onLoadSuccess(new View(activity));
        assertNull(manager.adDialog);
        manager.canShowAd = true;
        callback.showProgressBar();
        manager.currentAd = new VservAd();
        VservAd.AdComponentView view = new VservAd.AdComponentView(activity);
        // The close path uses the current ad's view and its video player, so both are set up.
        view.videoPlayer = new OrmmaPlayer(activity);
        manager.currentAd.adComponentView = view;
        callback.onLoadSuccess(view);
        VservManager.AdDialog dialog = manager.adDialog;
        assertTrue(dialog.isShowing());
        assertFalse(progress.isShowing());
        // A second success while shown keeps the same dialog, and only one click receiver is
        // registered.
        callback.onLoadSuccess(new View(activity));
        assertSame(dialog, manager.adDialog);
        assertEquals(1, shadowOf(activity.getApplication()).getRegisteredReceivers().size());

        View close = dialog.findViewById(R.id.closeButton);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // The button stays invisible until the thread started in onStart ends and posts to the
        // main looper; joining and idling make the result deterministic.
        dialog.closeButtonThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, close.getVisibility());

        // The video plays from 1500 ms; closing stops it and reports that position as the second
        // entry.
        view.videoPlayer.seekTo(1500);
        view.videoPlayer.start();
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.videoPlayer.isPlaying());
        assertEquals("played [1500]", VservTrackingManager.sent.get(1));
        assertFalse(dialog.isShowing());
        assertNull(manager.adDialog);
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());

        // Cancelling instead of clicking close must also clear the dialog and unregister the
        // receiver.
        callback.onLoadSuccess(new View(activity));
        manager.adDialog.closeButtonThread.join();
        manager.adDialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.adDialog);
        assertNull(manager.adClickReceiver);
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void resultsReachThePublicCallback() {
        // The adapter wraps the loaded view in a VservAd carrying this zone id.
        AdLoadCallbackAdapter adapter = new AdLoadCallbackAdapter(manager, "zone 7", publicCallback);
        adapter.onLoadSuccess(new View(activity));
        adapter.onLoadFailure();
        adapter.onNoFill();
        assertEquals("zone 7", ((VservAd) results.get(0)).adId);
        assertEquals(Arrays.asList("failure", "no fill"), results.subList(1, 3));

        VservAdController controller = new VservAdController();
        controller.loadCallback = publicCallback;
        // With nothing loaded, the callback's onLoadSuccess gets null.
        new LoadSuccessRunnable(controller).run();
        assertEquals(4, results.size());
        assertNull(results.get(3));
    }

    @Test
    public void referrerStatusAndInvoke() throws Exception {
        new VservInstallReceiver(activity);
        // The first receiver opened the preferences; the thread sends the saved referrer, then the
        // referrer thread sends the received one.
        VservTrackingManager.preferences.edit().putString("referrerUrl", "utm_source=saved").commit();
        new InstallReceiverThread(activity).run();
        VservInstallReceiver receiver = new VservInstallReceiver(activity);
        receiver.referrer = "utm_source=received";
        new InstallReferrerThread(receiver).run();

        VservAdController controller = new VservAdController();
        // Only requests still false are reported, with code 2, and every entry ends true.
        controller.requestStatus.put("a", "false");
        controller.requestStatus.put("b", "true");
        controller.requestStatus.put("c", "false");
        new StatusPollThread(new VservAdController.VservAdControllerInterface(controller)).run();
        assertEquals(Map.of("a", "true", "b", "true", "c", "true"), controller.requestStatus);
        assertEquals(Arrays.asList("referrer utm_source=saved", "referrer utm_source=received",
                "status a 2", "status c 2"), VservTrackingManager.sent);

        // Invoking the application clears the requests and launches the app's own package.
        new ApplicationInvokeRunnable(controller).run();
        assertTrue(controller.requestStatus.isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), started.getComponent().getPackageName());
    }
}
