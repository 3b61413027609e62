package com.belrenix.cngmeter;

import com.google.android.gms.ads.AdListener;

class NormalCalAdListener extends AdListener {
	final Normal_Cal normalCal;

	NormalCalAdListener(Normal_Cal owner) {
		normalCal = owner;
	}
	
	/**
	 * Requests a new ad through the owning Normal_Cal.
	 */
	@Override
	  public void onAdClosed() {
		normalCal.loadAdRequest();
	  }
}
