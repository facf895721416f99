/*
 * Background thread that sleeps one second and then posts a CloseButtonRunnable to the UI thread,
 * so the close button appears after that delay.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.app.Activity;
import android.os.SystemClock;

final class CloseButtonThread extends Thread
{
  VservManager.AdDialog dialog;
  
  CloseButtonThread(VservManager.AdDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void run()
  {
    // The cast below requires VservManager.context to be an Activity.
    SystemClock.sleep(1000L);
    ((Activity)VservManager.context).runOnUiThread(new CloseButtonRunnable(this));
  }
}
