package com.norbetec.world.mobi.vserv.android.ads;

/**
 * 
 * The AdPosition enumeration specifies the position of the ad in the app
 */
public enum AdPosition {
    /**
     * Three positions only; declaration order fixes each constant's ordinal value.
     */
    START, IN, END
}
