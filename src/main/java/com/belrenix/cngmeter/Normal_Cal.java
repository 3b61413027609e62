/*
 * Runs a manual fare calculator screen where the user types a distance and waiting minutes. Text
 * watchers, each given this activity, are attached to both inputs and react to every edit. The
 * float fields are not set in this code, so they start at 0. The screen also wires a complain
 * panel toggle, four number-label click listeners and an interstitial ad, and uses the same
 * two-press back-exit rule as the map screen.
 */
package com.belrenix.cngmeter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

public class Normal_Cal extends android.support.v4.app.FragmentActivity
{
	LinearLayout animLayout;
	LinearLayout complainLayout;
	/**
	 * Starts at 0, so the first back press on the main panel only shows the toast.
	 */
	private long backPressTime;
	Button complainButton;
	EditText kmInput;
	EditText minInput;
	float totalFare;
	float fare;
	float km;
	float distanceFare;
	float waitingFare;
	TextView distanceView;
	TextView totalView;
	TextView num1Label;
	TextView num2Label;
	TextView num3View;
	TextView num4View;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	
	
	/**
	 * Builds a new request on every call and is called once from onCreate after the ad unit id is
	 * set.
	 */
	final void loadAdRequest() {
		AdRequest adbuild=new AdRequest.Builder()
		.addTestDevice("YOUR_DEVICE_HASH").build();
		interstitialAd.loadAd(adbuild);
	}
	
	@Override
	  public void onBackPressed() 
	  {
	  if(findViewById(R.id.anim_layout).getVisibility()==View.VISIBLE)
	  {
		  // a second back press within two seconds shows the ad and exits
		  if(backPressTime+2000>System.currentTimeMillis())
		  {
			   if(interstitialAd.isLoaded())
			   {
				   interstitialAd.show();
			   }
			   super.onBackPressed();
		  }
		  else
		  {
			   Toast.makeText(getBaseContext(), "Press again to Exit", Toast.LENGTH_SHORT).show();
			   backPressTime=System.currentTimeMillis();
		  }
			  
	  }
   else
   {
	   // Only the complain panel exists on this screen. With both it and the main panel hidden,
	   // back does nothing.
	   if(findViewById(R.id.anim_layout_complain).getVisibility()==View.VISIBLE)
		  {
		     complainLayout.setVisibility(View.GONE);
			  complainButton.setText("Submit\nComplain");
			 
			 
			  animLayout.setVisibility(View.VISIBLE);
			Animation fadeIn = AnimationUtils.makeInAnimation(Normal_Cal.this, false);
			fadeIn.setDuration(450);
			animLayout.startAnimation(fadeIn);
		  }
	
	   
   }
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout22);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		
		
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    animLayout=(LinearLayout)findViewById(R.id.anim_layout);
		complainLayout=(LinearLayout)findViewById(R.id.anim_layout_complain);
		// The main panel is shown with a 450 ms slide-in from the right as soon as the screen
		// opens. The complain panel starts hidden, which onBackPressed relies on.
		animLayout.setVisibility(View.VISIBLE);
		complainLayout.setVisibility(View.GONE);
		Animation fadeIn = AnimationUtils.makeInAnimation(Normal_Cal.this, false);
		fadeIn.setDuration(450);
		animLayout.startAnimation(fadeIn);
	    totalView=(TextView)findViewById(R.id.total);
    	distanceView=(TextView)findViewById(R.id.distance);
    	
    	complainButton=(Button) findViewById(R.id.complain);
		complainButton.setText("Submit\nComplain");
		complainButton.setOnClickListener(new NormalComplainToggleListener(this));
		
		
		
		kmInput=(EditText) findViewById(R.id.km);
    	minInput=(EditText) findViewById(R.id.min);
        // Both watchers are attached only after the views are looked up, and they fire on every
        // text change, including deletions that leave a field empty.
        kmInput.addTextChangedListener(new DistanceTextWatcher(this));
		minInput.addTextChangedListener(new WaitingTimeTextWatcher(this));
		
		num1Label=(TextView)findViewById(R.id.num1);
    	num2Label=(TextView)findViewById(R.id.num2);
    	num3View=(TextView)findViewById(R.id.num3);
    	num4View=(TextView)findViewById(R.id.num4);
		num1Label.setOnClickListener(new NormalNum1ClickListener(this));
		num2Label.setOnClickListener(new NormalNum2ClickListener(this));
		num3View.setOnClickListener(new NormalNum3ClickListener(this));
		num4View.setOnClickListener(new NormalNum4ClickListener(this));
		
		// Same ad setup order as the map screen: create, set unit id, load, then attach the
		// listener.
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        loadAdRequest();
        interstitialAd.setAdListener(new NormalCalAdListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		// Paired with activityStop(this) in onStop, matching the map screen.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
		
	}
	@Override
	public void onStop() 
	{
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
	
}
