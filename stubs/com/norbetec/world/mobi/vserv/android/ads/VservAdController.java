// Stands in for the ad SDK's core: the controller of a shown ad; it tracks the ad's requests,
// reports their status to the ad server and hands back to the application.
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.Context;
import java.util.HashMap;

class VservAdController {
    final HashMap<String, String> requestStatus = new HashMap<>();
    AdLoadCallback loadCallback;

    void reportStatus(String request, int code) {
        VservTrackingManager.sent.add("status " + request + " " + code);
    }

    void invokeApplication() {
        Context context = VservManager.context;
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static class VservAdControllerInterface {
        final VservAdController controller;

        VservAdControllerInterface(VservAdController controller) {
            this.controller = controller;
        }
    }
}
