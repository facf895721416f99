/*
 * Runnable that reports a successful load to the controller's loadCallback, passing null as the
 * view.
 */
package com.norbetec.world.mobi.vserv.android.ads;

final class LoadSuccessRunnable implements Runnable {
    private VservAdController controller;
    
    LoadSuccessRunnable(VservAdController controller) {
        this.controller = controller;
    }
    
    public final void run() {
        this.controller.loadCallback.onLoadSuccess(null);
    }
}
