/*
 * Cancel handler for the ad dialog that unregisters the manager's click receiver and nulls it and
 * adDialog, allowing a later success to open a new dialog.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.DialogInterface;

final class DialogCancelListener
  implements DialogInterface.OnCancelListener
{
  private DialogAddCallback owner;
  
  DialogCancelListener(DialogAddCallback owner)
  {
    this.owner = owner;
  }
  
  public final void onCancel(DialogInterface dialogInterface)
  {
    // The null check stops a second close event from unregistering the same receiver twice.
    if (this.owner.manager.adClickReceiver != null)
    {
      VservManager.context.unregisterReceiver(this.owner.manager.adClickReceiver);
      this.owner.manager.adClickReceiver = null;
      this.owner.manager.adDialog = null;
    }
  }
}
