/*
 * Background thread that constructs a VservInstallReceiver with the given context, then sends the
 * referrer URL stored under referrerUrl in the tracking preferences, which may be null.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.Context;

final class InstallReceiverThread extends Thread {
    private final Context context;
    
    InstallReceiverThread(Context context) {
        this.context = context;
    }
    
    public final void run() {
        new VservInstallReceiver(this.context);
        VservInstallReceiver.sendReferrer(VservTrackingManager.preferences.getString("referrerUrl", null));
    }
}
