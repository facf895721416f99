// Stands in for the ad SDK's core: an ad as the SDK hands it out, and the view it shows in.
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.norbetec.world.mobi.vserv.org.ormma.controller.util.OrmmaPlayer;

public class VservAd {
    String adId;
    AdComponentView adComponentView;

    interface DismissCallback {
        void onVideoDismissed();
    }

    static class AdComponentView extends FrameLayout {
        OrmmaPlayer videoPlayer;

        AdComponentView(Context context) {
            super(context);
        }
    }
}
