/*
 * Runnable that empties the controller's requestStatus map and then calls its invokeApplication
 * method, in that order.
 */
package com.norbetec.world.mobi.vserv.android.ads;

final class ApplicationInvokeRunnable implements Runnable {
    private VservAdController controller;
    
    ApplicationInvokeRunnable(VservAdController controller) {
        this.controller = controller;
    }
    
    public final void run() {
        this.controller.requestStatus.clear();
        this.controller.invokeApplication();
    }
}
