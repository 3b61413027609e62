package com.belrenix.cngmeter;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the store page for the other app, then closes the About dialog.
 */
class VatAppClickListener implements View.OnClickListener {
	final Tab tab;
	private final Dialog dialog;

	VatAppClickListener(Tab owner, Dialog dialog) {
		tab = owner;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		tab.openPlayStoreForVatChecker();
		dialog.dismiss();
	}
}
