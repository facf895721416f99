package com.norbetec.world.mobi.vserv.android.ads;

/**
 * 
 * The AdOrientation enumeration specifies the orientation of the ad 
 */
public enum AdOrientation {
    /**
     * Only PORTRAIT and LANDSCAPE exist; there is no unspecified constant.
     */
    PORTRAIT, LANDSCAPE
}
