// Stands in for the ad SDK's core: the player of a video ad; it sends the played positions to the
// ad server (through VservTrackingManager) and is released when the ad closes.
package com.norbetec.world.mobi.vserv.org.ormma.controller.util;

import android.content.Context;
import android.widget.VideoView;
import com.norbetec.world.mobi.vserv.android.ads.VservTrackingManager;
import java.util.ArrayList;
import java.util.List;

public class OrmmaPlayer extends VideoView {
    public static final List<String> duration_played = new ArrayList<>();

    public OrmmaPlayer(Context context) {
        super(context);
    }

    public void sendVideoInformationToServer() {
        VservTrackingManager.sent.add("played " + duration_played);
        duration_played.clear();
    }

    public void releasePlayer() {
        stopPlayback();
    }
}
