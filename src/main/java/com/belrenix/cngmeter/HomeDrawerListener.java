package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.support.v4.widget.v;
import android.view.View;

class HomeDrawerListener implements v {
	final home home;

	HomeDrawerListener(home owner) {
		home = owner;
	}
	@SuppressLint("NewApi") @Override
	public void a(View v) {

		home.getActionBar().setTitle("Islamic Sex Rules");
		home.homeIcon.animate().rotation(90);
	}

	@Override
	public void a(View v, float f) { }

	@SuppressLint("NewApi") @Override
	public void b(View v) {
		home.homeIcon.animate().rotation(0);
	}
}
