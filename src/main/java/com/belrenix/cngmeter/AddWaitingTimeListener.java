/*
 * Lets the user add waiting minutes to the fare, but only while no trip is running. A click builds
 * a dialog from the pop layout and shows it. It then hands the dialog's text field and the dialog
 * itself to WaitingTimeSubmitListener, which adds the charge to the shown total and closes the
 * dialog.
 */
package com.belrenix.cngmeter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Opens a dialog for adding waiting time to the fare.
 */
class AddWaitingTimeListener implements View.OnClickListener {
    final MainActivity activity;

    AddWaitingTimeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // running is set by StartServiceListener and cleared by StopServiceListener, so waiting
        // time can be added only after a trip has been stopped.
        if (!activity.running) {
            final Dialog ddp = new Dialog(activity);
            ddp.setContentView(R.layout.pop);
            ddp.setTitle("Add Waiting Time");
            final WindowManager.LayoutParams lp = ddp.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            ddp.show();
            ddp.setCancelable(true);
            final Button send = (Button) ddp.findViewById(R.id.send);
            final EditText editText = (EditText) ddp.findViewById(R.id.sms);
            send.setOnClickListener(new WaitingTimeSubmitListener(this, editText, ddp));
        } else
            Toast.makeText(activity.getApplicationContext(), "Stop service, then add Waiting time!", Toast.LENGTH_SHORT).show();
    }
}
