/*
 * Shows an ad in its own dialog: showProgressBar opens the progress dialog, and each load outcome
 * dismisses it if it is showing. On success the manager gets a new AdDialog and a registered
 * AdClickReceiver, which the attached dismiss and cancel listeners later unregister and clear.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.view.View;

final class DialogAddCallback
  implements IAddCallback
{
  private final ProgressDialog dialog;
  VservManager manager;
  
  DialogAddCallback(VservManager manager, ProgressDialog dialog)
  {
    this.dialog = dialog;
    this.manager = manager;
  }
  
  public final void TimeOutOccured()
  {
    // The failed result goes to the manager only while the progress dialog is still showing, so a
    // timeout after another outcome has closed it does nothing.
    if ((this.dialog != null) && (this.dialog.isShowing())) {
      this.dialog.dismiss();
      this.manager.notifyAdResult(false);
    }
  }
  
  public final void onLoadFailure()
  {
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }
  
  public final void onLoadSuccess(View view)
  {
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
    // With an ad dialog already open or ads disallowed, the ad is not shown.
    if ((this.manager.adDialog == null) && (this.manager.canShowAd))
    {
      // VideoReleaseCallback becomes the dialog's dismiss callback and is linked back to this
      // object to reach the manager.
      this.manager.adDialog = this.manager.new AdDialog(VservManager.context, view, new VideoReleaseCallback(this));
      this.manager.adClickReceiver = this.manager.new AdClickReceiver();
      VservManager.context.registerReceiver(this.manager.adClickReceiver, new IntentFilter("mobi.vserv.ad.dismiss_screen"));
      this.manager.adDialog.setCanceledOnTouchOutside(false);
      this.manager.adDialog.setOnDismissListener(new DialogDismissListener(this));
      this.manager.adDialog.setOnCancelListener(new DialogCancelListener(this));
      this.manager.adDialog.show();
    }
  }
  
  public final void onNoFill()
  {
    if (this.dialog.isShowing()) {
      this.dialog.dismiss();
    }
  }
  
  public final void showProgressBar()
  {
    this.dialog.show();
  }
}
