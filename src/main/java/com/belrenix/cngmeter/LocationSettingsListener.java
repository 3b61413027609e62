/*
 * Handles the Location Setting button of the accuracy alert. It dismisses the dialog, then opens
 * the system location settings screen through the parent's activity, logging any failure to launch
 * it.
 */
package com.belrenix.cngmeter;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {
    final StartServiceListener parent;

    LocationSettingsListener(StartServiceListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try{
            Intent ant=new Intent();
            ant.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            parent.activity.startActivity(ant);
        }catch(Exception e){e.printStackTrace();}
    }
}
