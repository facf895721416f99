package com.norbetec.world;

/**
 * Holds the store object that the products ask and buy through.
 */
class PaymentService {
	static AndroidPayment androidPayment;

	public PaymentService init() {
		if (androidPayment == null) {
			androidPayment = new AndroidPayment();
		}
		return this;
	}
}
