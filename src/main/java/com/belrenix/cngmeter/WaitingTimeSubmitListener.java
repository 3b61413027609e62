/*
 * Applies the minutes typed into the waiting-time dialog. It parses the total currently shown,
 * adds 2 per minute, writes the sum back and shows the minutes in the waiting-time view. For
 * example, a total of 58 plus 10 minutes shows 78.0. An empty entry just closes the dialog.
 */
package com.belrenix.cngmeter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class WaitingTimeSubmitListener implements View.OnClickListener {
    final AddWaitingTimeListener outer;
    private final EditText input;
    private final Dialog dialog;

    WaitingTimeSubmitListener(AddWaitingTimeListener outer,EditText input,Dialog dialog) {
        this.outer=outer;
        this.input=input;
        this.dialog=dialog;
    }

    public void onClick(View view) {
        final String data = input.getText().toString();
        String s = outer.activity.totalView.getText().toString();
        if (data.length() > 0) {
            s = Float.toString(Float.parseFloat(s) + (Float.parseFloat(data) * 2));
            outer.activity.totalView.setText(s);
            dialog.dismiss();
            outer.activity.waitingTimeView.setText(" W.Time: " + data + " min");
        } else
            dialog.dismiss();
    }
}
