package com.belrenix.cngmeter;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
	final home home;

	HomeAdListener(home owner) {
		home = owner;
	}
	
	/**
	 * Requests a new ad through the owning home.
	 */
	@Override
	public void onAdClosed() {
		home.loadAdRequest();
	}
}
