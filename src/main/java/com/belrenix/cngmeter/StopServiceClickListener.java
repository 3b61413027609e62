package com.belrenix.cngmeter;

import android.content.Intent;
import android.view.View;

class StopServiceClickListener implements View.OnClickListener {
	final home home;

	StopServiceClickListener(home owner) {
		home = owner;
	}
	
	@Override
	public void onClick(View v) {
		// Runs on the map before the service stops.
		home.map.clear();
		home.stopService(new Intent(home, service.class));
	}

}
