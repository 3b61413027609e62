package com.belrenix.cngmeter;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final MainActivity mainActivity;

	MainAdListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	/**
	 * Requests a new ad through the owning MainActivity.
	 */
	@Override
	  public void onAdClosed() {
		mainActivity.loadAdRequest();
	  }
}
