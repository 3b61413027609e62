/*
 * Handles the Cancel button of the accuracy alert that StartServiceListener builds, by dismissing
 * the dialog and doing nothing else.
 */
package com.belrenix.cngmeter;

import android.content.DialogInterface;

/**
 * Cancel listener for the alert dialog.
 */
class AccuracyAlertCancelListener implements DialogInterface.OnClickListener {
    final StartServiceListener parent;

    AccuracyAlertCancelListener(StartServiceListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
