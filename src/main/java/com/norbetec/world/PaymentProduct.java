/*
 * Models an in-app product: subclasses supply the two store ids, and buy() starts a purchase with
 * both the Apple and Android calls. Ownership comes from the Android payment service unless
 * setPurchased forces it true.
 */
package com.norbetec.world;

abstract class PaymentProduct
{
  boolean purchased=false; 
  boolean startBuy=false;
  boolean setPurchased=false;
  PaymentService service=null;

  public abstract String getAppleId();
  public abstract String getAndroidId();

  public PaymentProduct init()
  {
    purchased=false;
    startBuy=false;
    return this;
  }

  public void setService(PaymentService s)
  {
    service=s;
  }

  public boolean isProductPurchased()
  {
    if (setPurchased)
    {
    return true;
    }
    // Each call re-queries the service and caches the answer in purchased.
    purchased=PaymentService.androidPayment.IsBought(getAndroidId());
    return purchased;
  }
  

 public void updatePurchasedState()
 {
    purchased=PaymentService.androidPayment.IsBought(getAndroidId());
 }

  public void buy()
  {
    startBuy=true;
    bb_iap.bb_iap_buyProduct(getAppleId());
    bb_std_lang.print("Start purchase...");
    PaymentService.androidPayment.Purchase(getAndroidId());
  }

}
