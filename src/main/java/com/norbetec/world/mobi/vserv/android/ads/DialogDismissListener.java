/*
 * Dismiss handler for the ad dialog that unregisters the manager's click receiver and nulls both
 * it and adDialog, freeing the manager for the next ad.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.content.DialogInterface;

final class DialogDismissListener
  implements DialogInterface.OnDismissListener
{
  private DialogAddCallback owner;
  
  DialogDismissListener(DialogAddCallback owner)
  {
    this.owner = owner;
  }
  
  public final void onDismiss(DialogInterface dialogInterface)
  {
    // Skipped when the cancel listener has already cleared the receiver, which avoids a double
    // unregister.
    if (this.owner.manager.adClickReceiver != null)
    {
      VservManager.context.unregisterReceiver(this.owner.manager.adClickReceiver);
      this.owner.manager.adClickReceiver = null;
      this.owner.manager.adDialog = null;
    }
  }
}
