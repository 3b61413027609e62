/*
 * Recomputes the manual fare whenever the waiting-minutes field changes, reading the distance
 * field as well. The distance fare is 40 up to 2 km plus 12 per extra km, the waiting fare is 2
 * per minute, and their sum goes to the total view.
 */
package com.belrenix.cngmeter;

import android.text.Editable;
import android.text.TextWatcher;

class WaitingTimeTextWatcher implements TextWatcher {

    final Normal_Cal owner;

    WaitingTimeTextWatcher(Normal_Cal owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        String input = s.toString();
        try {

            if (owner.kmInput.getText().toString().length() > 0) {
                float km = Float.parseFloat(owner.kmInput.getText().toString());
                if (km<=2)
                    owner.distanceFare = 40;
                else
                    owner.distanceFare = 40 + ((km-2) * 12);
            } else
                owner.distanceFare = 0;
            if (input.length() > 0) {
                float time = Float.parseFloat(input);
                owner.waitingFare=(time * 2);
            } else
                owner.waitingFare=0;
            // Example: 4 km and 5 minutes give 64 + 10 = 74.
            owner.totalFare=owner.waitingFare+owner.distanceFare;

            owner.totalView.setText(""+owner.totalFare);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
