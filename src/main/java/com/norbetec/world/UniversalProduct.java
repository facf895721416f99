/*
 * A PaymentProduct that returns the Apple and Android ids given to g_new. g_new2 leaves both ids
 * as empty strings.
 */
package com.norbetec.world;

class UniversalProduct extends PaymentProduct {
	String f_appleId = "";
	String f_androidId = "";

	public UniversalProduct g_new(String appleId, String androidId) {
		super.init();
		f_appleId = appleId;
		f_androidId = androidId;
		return this;
	}

	public UniversalProduct g_new2() {
		super.init();
		return this;
	}

	@Override
	public String getAppleId() {
		return f_appleId;
	}

	@Override
	public String getAndroidId() {
		return f_androidId;
	}
}
