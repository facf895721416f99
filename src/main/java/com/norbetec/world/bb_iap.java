/*
 * Keeps in-app purchase state; buying only sets the in-progress flag and zeroes the counter, while
 * the other calls return 0.
 */
package com.norbetec.world;

class bb_iap{
	static boolean bb_iap_iapPurchaseInProgress;
	static int bb_iap_iapCount;
	public static int bb_iap_InitInAppPurchases(String t_bundleID,String[] t_productList){
		return 0;
	}
	public static int bb_iap_buyProduct(String t_productID){
		bb_iap_iapPurchaseInProgress=true;
		bb_iap_iapCount=0;
		return 0;
	}
	public static int bb_iap_restorePurchasedProducts(){
		return 0;
	}
}
