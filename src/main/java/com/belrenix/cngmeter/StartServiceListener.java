/*
 * Starts a metered trip after three checks made in order: a network connection, location enabled,
 * then high-accuracy location mode. A failed location check opens either LocationSettingsAlert or
 * an alert whose buttons go to AccuracyAlertCancelListener and LocationSettingsListener. When all
 * checks pass and no trip is shown as running, it resets the stored distance, clears the map,
 * draws a start marker, starts the service and marks the activity as running.
 */
package com.belrenix.cngmeter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Starts a trip once the network and location checks pass.
 */
class StartServiceListener implements View.OnClickListener {
    final MainActivity activity;

    StartServiceListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (MainActivity.isNetworkAvailable(activity)) {
            if(!MainActivity.isLocationEnabled(activity)) {
                try {
                    LocationSettingsAlert enableLoc = new LocationSettingsAlert(activity);
                    enableLoc.request();
                }catch(Exception e){e.printStackTrace();}
            }else if(!MainActivity.isHighAccuracyLocation(activity)) {

                AlertDialog alertLoc = new AlertDialog.Builder(activity).create();
                alertLoc.setTitle("Location Accuracy?");
                alertLoc.setMessage("Please turn your location accuracy to **HIGH ACCURACY" +
                        "\n\nYour location is ON but we need High Accuracy mode for map service." +
                        "\n\nSetting--Location--Mode--High Accuracy");

                alertLoc.getWindow().setBackgroundDrawable(new
                        android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertLoc.setButton(AlertDialog.BUTTON_NEGATIVE,"Cancel",new AccuracyAlertCancelListener(this));
                alertLoc.setButton(AlertDialog.BUTTON_NEUTRAL, "Location Setting", new LocationSettingsListener(this));
                alertLoc.show();


            }else{
                String serviceStatus = activity.statusView.getText().toString();
                // The status view's text doubles as the running flag here, so a second tap during
                // a trip only shows a toast.
                if (!serviceStatus.equals("Running..")) {
                    SharedPreferences prefForm = activity.getApplicationContext().getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
                    SharedPreferences.Editor formEditor = prefForm.edit();
                    // The stored distance is reset before the service starts, so UpdateDisplayTask
                    // neither shows the previous trip's total nor parses an empty value.
                    formEditor.putString("distance", "0.0");
                    formEditor.commit();
                    activity.map.clear();
                    activity.drawStartMarker();
                    activity.startService(new Intent(activity, service.class));
                    activity.statusView.setText("Running..");
                    activity.running = true;
                    // At -1, any non-negative stored point index counts as new in
                    // UpdateDisplayTask, so the trip's first point gets a marker.
                    activity.savedIndex = -1;
                    activity.waitingTimeView.setText(" Waiting Time");
                } else
                    Toast.makeText(activity.getApplicationContext(), "Existing service Running!", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(activity.getApplicationContext(), "Please Check Internet Connection!", Toast.LENGTH_SHORT).show();
    }
}
