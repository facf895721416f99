/*
 * Background thread that sends the referrer held by the given VservInstallReceiver through its
 * static sendReferrer method.
 */
package com.norbetec.world.mobi.vserv.android.ads;

final class InstallReferrerThread extends Thread {
    private VservInstallReceiver receiver;
    
    InstallReferrerThread(VservInstallReceiver receiver) {
        this.receiver = receiver;
    }
    
    public final void run() {
        super.run();
        VservInstallReceiver.sendReferrer(receiver.referrer);
    }
}
