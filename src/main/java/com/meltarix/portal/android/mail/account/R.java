package com.meltarix.portal.android.mail.account;

public final class R {

	/**
	 * Hide public constructor
	 */
	private R() {

	}

}
