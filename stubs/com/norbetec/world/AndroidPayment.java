package com.norbetec.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Android billing service (the store object of PaymentService). It answers
 * unpaid: Purchase only records the request and pays nothing; a product counts as bought only
 * after a test's own call of setBought.
 */
class AndroidPayment {
	final List<String> purchases = new ArrayList<String>();
	private final Set<String> bought = new HashSet<String>();

	boolean IsBought(String id) {
		return bought.contains(id);
	}

	void Purchase(String id) {
		purchases.add(id);
	}

	/** For tests only. */
	void setBought(String id) {
		bought.add(id);
	}
}
