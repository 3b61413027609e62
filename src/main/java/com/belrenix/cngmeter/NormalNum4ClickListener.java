/*
 * Fills the phone dialer with Normal_Cal's fourth complaint number on each tap.
 */
package com.belrenix.cngmeter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the calculator's fourth complaint number.
 */
class NormalNum4ClickListener implements View.OnClickListener {
	final Normal_Cal normalCal;

	NormalNum4ClickListener(Normal_Cal owner) {
		normalCal = owner;
	}

	@Override
	public void onClick(View v) {
		// The text is read from num4View at click time, so a later change to that view is what
		// gets dialed.
		normalCal.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + normalCal.num4View.getText())));
	}
}
