/*
 * Recomputes the manual fare whenever the distance field changes: 40 up to 2 km, then 12 per km
 * beyond, plus 2 per minute from the owner's minutes field. It shows the total and the distance on
 * the owner's views.
 */
package com.belrenix.cngmeter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher for the distance input. The fare is recomputed on every change.
 */
class DistanceTextWatcher implements TextWatcher {

    final Normal_Cal owner;

    DistanceTextWatcher(Normal_Cal owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        try {
            String input = editable.toString();
            // An empty field or a lone "." cannot be parsed, so both count as zero distance fare,
            // and km keeps its last value.
            if (input.length() > 0 && !input.equals(".")) {
                owner.km = Float.parseFloat(input);
                // Example: 5 km gives 40 + (5 - 2) * 12 = 76, while 1.5 km gives the flat 40.
                if(owner.km<=2)
                    owner.distanceFare=40;
                else
                    owner.distanceFare=40+((owner.km-2)*12);

            } else
                owner.distanceFare = 0;
            if (owner.minInput.getText().toString().length() > 0) {
                float minute = Float.parseFloat(owner.minInput.getText().toString());
                owner.fare = owner.distanceFare + (minute * 2);
            } else
                owner.fare = owner.distanceFare;
            owner.totalView.setText(""+owner.fare);
            if(input.length()>0)
                owner.distanceView.setText(input+" KM");
            else owner.distanceView.setText("0.00 KM");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
