/*
 * Ends a trip if the status view reads "Running..". It stops the service, sets the display
 * background back to translucent white, and clears both the status text and the running flag.
 * Clearing them lets the user start a new trip or add waiting time. Without a running trip it only
 * shows a toast.
 */
package com.belrenix.cngmeter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Stops the running trip's service.
 */
class StopServiceListener implements View.OnClickListener {
    final MainActivity activity;

    StopServiceListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String serviceStatus = activity.statusView.getText().toString();
        if (serviceStatus.equals("Running..")) {
            activity.stopService(new Intent(activity, service.class));
            activity.displayLayout.setBackgroundColor(Color.parseColor("#40ffffff"));
            activity.statusView.setText("");
            activity.running = false;
        } else
            Toast.makeText(activity.getApplicationContext(), "No Service Running!", Toast.LENGTH_SHORT).show();

    }
}
