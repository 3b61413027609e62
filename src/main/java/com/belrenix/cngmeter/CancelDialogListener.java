/*
 * Dialog button handler owned by a LocationSettingsAlert that simply cancels the dialog and
 * changes no settings.
 */
package com.belrenix.cngmeter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final LocationSettingsAlert alert;
 
	CancelDialogListener(LocationSettingsAlert owner) {
		alert = owner;
	  }

@Override
public void onClick(DialogInterface dialog, int which) {
	dialog.cancel();
}
}
