package com.belrenix.cngmeter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ComplainToggleListener implements View.OnClickListener {
	final MainActivity mainActivity;

	ComplainToggleListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View v) {
		// The label is the only state kept here: "Submit\nComplain" contains "Complain" and
		// "Go\nBack" does not, so renaming either label changes which branch runs.
		if(mainActivity.complainButton.getText().toString().contains("Complain"))
		{
			mainActivity.animLayout.setVisibility(View.GONE);
			mainActivity.complainLayout.setVisibility(View.VISIBLE);
			mainActivity.termsLayout.setVisibility(View.GONE);

			Animation alphaAnimation1 = AnimationUtils.makeInAnimation(mainActivity, false);
			alphaAnimation1.setDuration(450);

			mainActivity.complainLayout.startAnimation(alphaAnimation1);
			mainActivity.complainButton.setText("Go\nBack");

			mainActivity.termsButton.setText("Terms\nCondition");
		}
		else
		{
			mainActivity.animLayout.setVisibility(View.VISIBLE);
			mainActivity.complainLayout.setVisibility(View.GONE);
			mainActivity.termsLayout.setVisibility(View.GONE);

			Animation alphaAnimation1 = AnimationUtils.makeInAnimation(mainActivity, false);
			alphaAnimation1.setDuration(450);
			mainActivity.animLayout.startAnimation(alphaAnimation1);
			mainActivity.complainButton.setText("Submit\nComplain");

			mainActivity.termsButton.setText("Terms\nCondition");
		}
	}
}
