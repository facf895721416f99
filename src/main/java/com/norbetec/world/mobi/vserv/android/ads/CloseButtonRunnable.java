/*
 * Runs on the UI thread to make the ad dialog's close button visible, finding the view id by the
 * resource name closeButton in the host package.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.view.View;
import android.widget.ImageView;

final class CloseButtonRunnable
  implements Runnable
{
  private CloseButtonThread thread;
  
  CloseButtonRunnable(CloseButtonThread thread)
  {
    this.thread = thread;
  }
  
  public final void run()
  {
    ((ImageView)this.thread.dialog.findViewById(VservManager.context.getResources().getIdentifier("closeButton", "id", VservManager.context.getPackageName()))).setVisibility(View.VISIBLE);
  }
}
