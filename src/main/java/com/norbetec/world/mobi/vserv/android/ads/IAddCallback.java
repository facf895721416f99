/*
 * Internal callback for an ad load's outcome that passes the loaded ad as a View and also signals
 * timeouts and when to show progress.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.view.View;

public abstract interface IAddCallback
{
  public abstract void TimeOutOccured();

  public abstract void onLoadFailure();

  public abstract void onLoadSuccess(View view);

  public abstract void onNoFill();

  public abstract void showProgressBar();
}
