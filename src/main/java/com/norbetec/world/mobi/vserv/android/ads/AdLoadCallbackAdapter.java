/*
 * Adapts the internal view-based load callback to the public AdLoadCallback. Failure and no-fill
 * are passed straight through, while timeouts and progress requests are ignored.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import android.view.View;

final class AdLoadCallbackAdapter
  implements IAddCallback
{
  private final String adId;
  private final AdLoadCallback callback;
  
  AdLoadCallbackAdapter(VservManager manager, String adId, AdLoadCallback callback)
  {
    this.adId = adId;
    this.callback = callback;
  }
  
  public final void TimeOutOccured() {}
  
  public final void onLoadFailure()
  {
    this.callback.onLoadFailure();
  }
  
  /**
   * The loaded view is dropped, and the caller gets a new VservAd that carries only the ad id
   * captured at construction.
   */
  public final void onLoadSuccess(View view)
  {
    VservAd ad = new VservAd();
    ad.adId = this.adId;
    this.callback.onLoadSuccess(ad);
  }
  
  public final void onNoFill()
  {
    this.callback.onNoFill();
  }
  
  public final void showProgressBar() {}
}
