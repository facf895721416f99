package com.norbetec.world;

class UniversalProduct extends PaymentProduct {
	String f_appleId = "";
	String f_androidId = "";

	public UniversalProduct g_new(String appleId, String androidId) {
		super.g_new();
		f_appleId = appleId;
		f_androidId = androidId;
		return this;
	}

	/**
	 * Without arguments, both store ids stay empty strings.
	 */
	public UniversalProduct g_new2() {
		super.g_new();
		return this;
	}

	@Override
	public String m_GetAppleId() {
		return f_appleId;
	}

	@Override
	public String m_GetAndroidId() {
		return f_androidId;
	}
}
