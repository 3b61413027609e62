package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

class HomeDrawerListener implements SlidingPaneLayout.PanelSlideListener {
	final home home;

	HomeDrawerListener(home owner) {
		home = owner;
	}
	@SuppressLint("NewApi") @Override
	public void onPanelOpened(View v) {

		home.getActionBar().setTitle(home.getString(R.string.app_name));
		home.homeIcon.animate().rotation(90);
	}

	@Override
	public void onPanelSlide(View v, float f) { }

	@SuppressLint("NewApi") @Override
	public void onPanelClosed(View v) {
		home.homeIcon.animate().rotation(0);
	}
}
