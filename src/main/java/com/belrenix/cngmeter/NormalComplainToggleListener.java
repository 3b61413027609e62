/*
 * Switches the owner screen between the meter layout and the complaint form, using the button's
 * own label as the state. A label containing "Submit" means the meter is showing. Each switch
 * hides one layout, shows the other with a 450 ms slide-in and relabels the button for the way
 * back.
 */
package com.belrenix.cngmeter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * OnClick handler that toggles between the meter layout and the complaint form.
 */
class NormalComplainToggleListener implements View.OnClickListener {
    final Normal_Cal owner;

    NormalComplainToggleListener(Normal_Cal owner) {
        this.owner = owner;
    }

    public void onClick(View view) {

        if(owner.complainButton.getText().toString().contains("Submit")) {
            owner.animLayout.setVisibility(View.GONE);
            owner.complainLayout.setVisibility(View.VISIBLE);
            // With false as the second argument, makeInAnimation slides the view in from the
            // right.
            Animation anim = AnimationUtils.makeInAnimation(owner, false);
            anim.setDuration(450);
            owner.complainLayout.startAnimation(anim);
            owner.complainButton.setText("Go\nBack");
        }else{
            owner.animLayout.setVisibility(View.VISIBLE);
            owner.complainLayout.setVisibility(View.GONE);
            Animation anim = AnimationUtils.makeInAnimation(owner, false);
            anim.setDuration(450);
            owner.animLayout.startAnimation(anim);
            owner.complainButton.setText("Submit\nComplain");
        }

    }
}
