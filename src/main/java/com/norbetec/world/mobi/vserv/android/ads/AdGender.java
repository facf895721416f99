package com.norbetec.world.mobi.vserv.android.ads;

/**
 * The AdGender enumeration specifies the user's gender.
 */
public enum AdGender {
    /**
     * Only MALE and FEMALE exist; there is no unspecified constant.
     */
    MALE, FEMALE;
}
