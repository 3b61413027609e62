package com.belrenix.cngmeter;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system location settings from the alert's activity.
 */
class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
	final LocationSettingsAlert alert;

	  LocationSettingsDialogListener(LocationSettingsAlert owner) {
		  alert = owner;
	  }
	
	  public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			// The dialog is left open; the settings screen covers it.
			alert.activity.startActivity(intent);
			
	  }
}
