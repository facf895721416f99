// Stands in for the ad SDK's core: the install receiver that sends the app's install referrer.
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.Context;

class VservInstallReceiver {
    String referrer;

    VservInstallReceiver(Context context) {
        VservTrackingManager.preferences = context.getSharedPreferences("vserv", Context.MODE_PRIVATE);
    }

    static void sendReferrer(String referrer) {
        if (referrer != null) {
            VservTrackingManager.sent.add("referrer " + referrer);
        }
    }
}
