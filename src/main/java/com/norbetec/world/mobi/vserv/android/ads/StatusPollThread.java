/*
 * Makes one background pass over the controller's requestStatus map. Each entry whose value is the
 * string false is set to true, and that key is reported with status code 2.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import java.util.Iterator;

final class StatusPollThread extends Thread {
    private VservAdController.VservAdControllerInterface controllerInterface;
    
    StatusPollThread(VservAdController.VservAdControllerInterface controllerInterface) {
        this.controllerInterface = controllerInterface;
    }
    
    public final void run() {
        // Any exception during the pass, such as a null value reaching equals, ends the pass
        // silently.
        try {
            Iterator<String> keys = this.controllerInterface.controller.requestStatus.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                if (this.controllerInterface.controller.requestStatus.containsKey(key)) {
                    if (this.controllerInterface.controller.requestStatus.get(key).equals("false")) {
                        this.controllerInterface.controller.requestStatus.put(key, "true");
                        this.controllerInterface.controller.reportStatus(key, 2);
                    }
                }
            }
        } catch (Exception e) {}
    }
}
