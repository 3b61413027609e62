package com.belrenix.cngmeter;

import android.content.DialogInterface;

/**
 * Cancel listener for the alert dialog.
 */
class CancelDialogListener2 implements android.content.DialogInterface.OnClickListener {
    /**
     * parent is kept but not used; the button only dismisses the dialog.
     */
    final StartServiceListener parent;

    CancelDialogListener2(StartServiceListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
