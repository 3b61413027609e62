package com.belrenix.cngmeter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class TermsToggleListener implements View.OnClickListener {
	final MainActivity mainActivity;

	TermsToggleListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View v) {
		if(mainActivity.termsButton.getText().toString().contains("Terms"))
		{
			mainActivity.animLayout.setVisibility(View.GONE);
			mainActivity.complainLayout.setVisibility(View.GONE);
			mainActivity.termsLayout.setVisibility(View.VISIBLE);

			// The 450 ms slide-in plays only on the panel being shown.
			Animation alphaAnimation1 = AnimationUtils.makeInAnimation(mainActivity, false);
			alphaAnimation1.setDuration(450);

			mainActivity.termsLayout.startAnimation(alphaAnimation1);

			mainActivity.termsButton.setText("Go\nBack");
			mainActivity.complainButton.setText("Submit\nComplain");
		}
		else
		{
			mainActivity.animLayout.setVisibility(View.VISIBLE);
			mainActivity.complainLayout.setVisibility(View.GONE);
			mainActivity.termsLayout.setVisibility(View.GONE);

			Animation alphaAnimation1 = AnimationUtils.makeInAnimation(mainActivity, false);
			alphaAnimation1.setDuration(450);

			mainActivity.animLayout.startAnimation(alphaAnimation1);
			mainActivity.termsButton.setText("Terms\nCondition");

			mainActivity.complainButton.setText("Submit\nComplain");
		}
	}
}
