package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.Toast;

public class Tab extends TabActivity {	

	/**
	 * Returns true whenever the connectivity service reports an active network, and false when it
	 * reports none.
	 */
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivity = (ConnectivityManager) 
	            context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    return connectivity.getActiveNetworkInfo() != null;
	}   
	
	/**
	 * Lets callers try one intent after another: when no app can handle the intent, the result is
	 * false instead of an exception.
	 */
	private boolean tryStartActivity(Intent aIntent) {
	    try {
	        startActivity(aIntent);
	        return true;
	    } catch (ActivityNotFoundException e) {
	        return false;
	    }
	}
	
	/**
	 * The rated flag is committed before launching, so it is set even if no store app can be
	 * opened.
	 */
	public void openPlayStoreForThisApp() { 
		Intent sendIntent = new Intent (Intent.ACTION_VIEW );
  		Context cntx=this.getApplicationContext();
  		SharedPreferences sp = cntx.getSharedPreferences("antirox", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed=sp.edit();
        Ed.putString("rate","true");
        Ed.commit();
		sendIntent.setData(Uri.parse("market://details?id=" + getPackageName() ));

		if (tryStartActivity(sendIntent)) return;
		
		sendIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() ));

		if (tryStartActivity(sendIntent)) return;
		Toast.makeText(this,
				"Could not open Google Play Store, Please install the Market app." , Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Same flow as openPlayStoreForThisApp, but for a fixed package id instead of
	 * getPackageName().
	 */
	public void openPlayStoreForVatChecker() {  
		Intent sendIntent = new Intent (Intent.ACTION_VIEW );
		
  		Context cntx=this.getApplicationContext();
  		SharedPreferences sp = cntx.getSharedPreferences("antirox", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed=sp.edit();
        Ed.putString("rate","true");
        Ed.commit();
		sendIntent.setData(Uri.parse("market://details?id=" + "com.example.vatchecker"));

		if (tryStartActivity(sendIntent)) return;
		
		sendIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.vatchecker"));

		if (tryStartActivity(sendIntent)) return;
		Toast.makeText(this,
				"Could not open Google Play Store, Please install the Market app." , Toast.LENGTH_SHORT).show();
	}

	/**
	 * Starts at zero, so the first back press always lands in the toast branch.
	 */
	private long lastBackPressTime = 0;
	
    // Exit only when back is pressed twice within two seconds
    @Override
    public void onBackPressed() {
        // For example, presses at t and t+1500 ms exit, while a second press at t+2500 ms only
        // shows the toast again and restarts the window.
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press again to Exit", Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }
    
	@SuppressLint("NewApi") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView; the action bar is then coloured.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#178ab4")));
		setContentView(R.layout.tab_main);		
		TabHost tabHost = getTabHost();
		TabSpec mapSpec = tabHost.newTabSpec("Photos");
		ActionBar actionBar = getActionBar();
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) actionBar.setIcon(getResources().getDrawable(R.drawable.cng2));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  		
		mapSpec.setIndicator("Map Mode");
		Intent mapModeIntent = new Intent(this, MainActivity.class);
		mapSpec.setContent(mapModeIntent);

		TabSpec normalSpec = tabHost.newTabSpec("Songs");
		normalSpec.setIndicator("Normal Mode");
		Intent normalModeIntent = new Intent(this, Normal_Cal.class);
		normalSpec.setContent(normalModeIntent);

		tabHost.addTab(mapSpec);
		tabHost.addTab(normalSpec);
		// An offline start lands on the Normal Mode tab with a long toast, because the map tab
		// needs a connection.
		if (isNetworkAvailable(this))
		{			tabHost.setCurrentTab(0);	}
		else
		{ 
			tabHost.setCurrentTab(1);
			Toast.makeText(getApplicationContext(), "No internet connection! Check your internet connection to get map service." , Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.desktop, menu);
		return true;
	}

	@SuppressLint("NewApi") @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_setting:

			final Dialog dialog = new Dialog(Tab.this);
			dialog.setContentView(R.layout.abt);
			dialog.setTitle("About Us");
			dialog.setCancelable(true);

			dialog.show();
			// Each listener gets the dialog so it can dismiss it after opening the store.
			Button vatBtn = (Button) dialog.findViewById(R.id.vatApp);
			Button rateBtn = (Button) dialog.findViewById(R.id.rateUs);

			vatBtn.setOnClickListener(new VatAppClickListener(this, dialog));

			rateBtn.setOnClickListener(new RateUsClickListener(this, dialog));
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

}
