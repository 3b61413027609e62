package com.belrenix.cngmeter;

import android.app.Dialog;
import android.view.View;

/**
 * Opens this app's store page, then closes the About dialog.
 */
class RateUsClickListener implements View.OnClickListener {
	final Tab tab;
	private final Dialog dialog;

	RateUsClickListener(Tab owner, Dialog dialog) {
		tab = owner;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		tab.openPlayStoreForThisApp();
		dialog.dismiss();
	}
}
