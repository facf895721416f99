/*
 * Click handler that first calls the dialog's dismissCallback.onVideoDismissed and only then
 * dismisses the dialog.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  private VservManager.AdDialog dialog;
  
  DismissClickListener(VservManager.AdDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    this.dialog.dismissCallback.onVideoDismissed();
    this.dialog.dismiss();
  }
}
