package com.norbetec.world.mobi.vserv.android.ads;

/**
 * An interface defining a callback that will notify the application of the result of loading an ad.
 */
public interface AdLoadCallback {

  /**
   * The onLoadSuccess method executes when ad loading completes successfully.
   * @param ad the loaded ad
   */
  public abstract void onLoadSuccess(VservAd ad);

  /**
   * The onLoadFailure method executes when loading the ad fails.
   */
  public abstract void onLoadFailure();

  /**
   * The onNoFill method executes when no ad was available.
   */
  public abstract void onNoFill();
}
