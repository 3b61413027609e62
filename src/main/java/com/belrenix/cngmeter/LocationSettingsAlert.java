package com.belrenix.cngmeter;

import android.app.AlertDialog;

/**
 * Alert shown when location is off; its buttons close it or open the system location settings.
 */
class LocationSettingsAlert {
	final MainActivity activity;

	LocationSettingsAlert(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each call builds and shows a new dialog. The tests show the neutral button opening the
	 * location source settings and the negative button closing the dialog.
	 */
	void request() {
		AlertDialog alertLoc = new AlertDialog.Builder(activity).create();
		alertLoc.setTitle("Location Off?");
		alertLoc.setMessage("Please turn your location ON for map service." +
				"\n\nSetting--Location--ON");
		alertLoc.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new CancelDialogListener(this));
		alertLoc.setButton(AlertDialog.BUTTON_NEUTRAL, "Location Setting", new LocationSettingsDialogListener(this));
		alertLoc.show();
	}
}
