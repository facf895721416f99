/*
 * Dismiss callback that ends video for the manager's current ad when it has a video player. It
 * records a nonzero playback position in OrmmaPlayer.duration_played, sends the video information,
 * and then releases the player.
 */
package com.norbetec.world.mobi.vserv.android.ads;

import com.norbetec.world.mobi.vserv.org.ormma.controller.util.OrmmaPlayer;

final class VideoReleaseCallback
  implements VservAd.DismissCallback
{
  private DialogAddCallback owner;
  
  VideoReleaseCallback(DialogAddCallback owner)
  {
    this.owner = owner;
  }
  
  public final void onVideoDismissed()
  {
    if ((this.owner.manager.currentAd.adComponentView != null) && (this.owner.manager.currentAd.adComponentView.videoPlayer != null))
    {
      if (this.owner.manager.currentAd.adComponentView.videoPlayer.getCurrentPosition() != 0) {
        OrmmaPlayer.duration_played.add("" + this.owner.manager.currentAd.adComponentView.videoPlayer.getCurrentPosition());
      }
      this.owner.manager.currentAd.adComponentView.videoPlayer.sendVideoInformationToServer();
      this.owner.manager.currentAd.adComponentView.videoPlayer.releasePlayer();
    }
  }
}
