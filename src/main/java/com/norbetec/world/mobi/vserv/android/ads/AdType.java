package com.norbetec.world.mobi.vserv.android.ads;

/**
 * 
 * The AdType enumeration specifies the type of the ad rendered
 */
public enum AdType {
    /**
     * Only INTERSTITIAL and OVERLAY exist; no other ad type is defined.
     */
    INTERSTITIAL, OVERLAY
}
