package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

class HomeMenuClickListener implements View.OnClickListener {
	final home home;

	HomeMenuClickListener(home owner) {
		home = owner;
	}
	
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void onClick(View v) {
		if (v.getId()==R.id.about){
			Toast.makeText(home.getApplicationContext(), "about", Toast.LENGTH_SHORT).show();
		}
		else if(v.getId()==R.id.developer){
			Toast.makeText(home.getApplicationContext(), "developers", Toast.LENGTH_SHORT).show();
		}
		else if(v.getId()==R.id.catsetting){
			Toast.makeText(home.getApplicationContext(), "clicked", Toast.LENGTH_SHORT).show();
		}
		else if(v.getId()==R.id.catrateus){
			home.rateThisApp();
		}
		else if(v.getId()==R.id.dse){
			home.rateDseAlarmApp();
		}

	}
}
