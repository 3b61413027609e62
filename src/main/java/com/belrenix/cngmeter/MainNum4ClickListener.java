package com.belrenix.cngmeter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the map screen's fourth complaint number.
 */
class MainNum4ClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainNum4ClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_DIAL only fills in the dialer. The label's text at click time goes after "tel:"
		// as it is, and the user still places the call.
		mainActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mainActivity.num4Label.getText())));
	}
}
