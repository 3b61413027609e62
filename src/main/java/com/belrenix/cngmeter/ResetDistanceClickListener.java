package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ResetDistanceClickListener implements View.OnClickListener {
	final home home;

	ResetDistanceClickListener(home owner) {
		home = owner;
	}
	
	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View v) {
		Context ctx = home.getApplicationContext();
		SharedPreferences sp = ctx.getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();

		// Written as "0.0" so the polling task can parse it back as a double when it adds the next
		// distance.
		ed.putString("distance", "0.0");
		ed.commit();

		resetState();

		Intent intent = new Intent(home,service.class);
		home.startService(intent);
	}

	private void resetState() {
	}

}
