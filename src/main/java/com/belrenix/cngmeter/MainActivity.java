/*
 * Runs the map screen of a fare meter: it lays out animated buttons, a Google map and three
 * switchable panels, then reads the "xxx_juba" preferences to restore a running journey by
 * redrawing its saved points. It also marks the start with the last passive location fix. Separate
 * listener classes, each given this activity, are attached to the buttons, the waiting-time view,
 * the four number labels and the ad. An UpdateLoop runs on its own background thread. Back presses
 * either close an open complain or terms panel or, on the main panel, need a second press within
 * two seconds to exit, showing an interstitial ad if one has loaded.
 */
package com.belrenix.cngmeter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class MainActivity extends android.support.v4.app.FragmentActivity 
{
	LinearLayout displayLayout;
	LinearLayout animLayout;
	LinearLayout complainLayout;
	LinearLayout termsLayout;
	LocationManager locationManager;
	Location lastLocation;
	/**
	 * Restored in onCreate from the saved "status" preference: true only when that text contains
	 * "Running..".
	 */
	boolean running=false;
	com.google.android.gms.maps.GoogleMap map;
	TextView totalView;
	TextView distanceView;
	TextView statusView;
	TextView waitingTimeView;
	TextView num1Label;
	TextView num2Label;
	TextView num3Label;
	TextView num4Label;
	Button complainButton;
	Button termsButton;
	int savedIndex=-1;
	/**
	 * Created while the activity is constructed, so with no looper argument it posts to the main
	 * thread's queue.
	 */
	Handler handler=new Handler();
	Runnable mapUpdater;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	 /**
	  * Reports whether any location source is on. On KitKat and later it reads LOCATION_MODE; if
	  * that setting is missing the mode stays 0, which equals LOCATION_MODE_OFF, so the result is
	  * false. On older releases it returns true when the allowed-providers list is non-empty.
	  */
	 static public boolean isLocationEnabled(Context context) 
	 {
	     int locationMode = 0;
	     String locationProviders;

	     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	     {
	         try 
	         {
	             locationMode =  Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

	         } 
	         catch (Settings.SettingNotFoundException e)
	         {
	             e.printStackTrace(); 
	         }

	         return locationMode != Settings.Secure.LOCATION_MODE_OFF;
	     }
	     else
	     {
	    	 locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
	         return !TextUtils.isEmpty(locationProviders);
	     }
	 }
	 
   /**
    * True whenever the system reports an active network at all; it does not check whether that
    * network is actually connected.
    */
   public static boolean isNetworkAvailable(Context context) 
    {
       return ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
   
/**
 * On KitKat and later this is true only for the high-accuracy mode, so a missing setting (mode 0)
 * or battery-saving mode gives false. Older releases have no mode, so any allowed provider counts
 * and the answer matches isLocationEnabled.
 */
static public boolean isHighAccuracyLocation(Context context) 
{
    int locationMode = 0;
    String locationProviders;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
        try 
        {
            locationMode =  Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } 
        catch (Settings.SettingNotFoundException e)
        {
            e.printStackTrace(); 
        }

        return locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
    }
    else
    {
        locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return !TextUtils.isEmpty(locationProviders);
    }

}
	
   /**
    * Builds a fresh request each time; the string passed to addTestDevice() is used exactly as written.
    */
   final void loadAdRequest() {
		AdRequest adbuild=new AdRequest.Builder()
		.addTestDevice("YOUR_DEVICE_HASH").build();
		// Called from onCreate after the ad unit id is set, and before the ad listener is
		// attached.
		interstitialAd.loadAd(adbuild);
	}
   
   /**
    * Marks where the journey starts with the passive provider's last fix, so no new location
    * request is made. It also moves the camera to zoom 14 and draws a 500 m blue circle around the
    * start. With no fix yet it draws nothing.
    */
   public void drawStartMarker()
 	{
 		locationManager=(LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
 		lastLocation=locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
 		if(lastLocation==null)
 		{
 			return;
 		}
 		double lat=lastLocation.getLatitude();
 		double lng=lastLocation.getLongitude();
 		
 		
 		LatLng loc=new LatLng(lat, lng);
 		
 		map.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
 		.position(loc)
 		.title("Journey Starts")
 		.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory
 		.fromResource(R.drawable.red)));
 		
 		// Reuses the map's current tilt and bearing so only the target and zoom change during the
 		// 1.2 s animation.
 		CameraPosition cp2=new CameraPosition(new LatLng(lat, lng), 14, 
 				map.getCameraPosition().tilt  , map.getCameraPosition().bearing);
 		map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cp2),1200,null);
 		
 		CircleOptions circleOptions = new CircleOptions()
 				.center(loc)
 				.radius(500.0)
 				.strokeWidth(2.0F)
 				.fillColor(Color.TRANSPARENT)
 				.strokeColor(Color.BLUE);
 		map.addCircle(circleOptions);
 		
 	}
    /**
     * Adds a "Journey Point" marker at the passive provider's last fix and animates the camera
     * there over 2 s at zoom 16, a closer view than the start marker's zoom 14. The camera keeps
     * its current tilt and bearing.
     */
    public void drawPointMarker()
 	{
 		locationManager=(LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
 		lastLocation=locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
 		double lat=lastLocation.getLatitude();
 		double lng=lastLocation.getLongitude();
 		
 		LatLng loc=new LatLng(lat, lng);
 		
 		map.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
 		.position(loc)
 		.title("Journey Point")
 		.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory
 		.fromResource(R.drawable.point)));
 		
 		CameraPosition cp2=new CameraPosition(new LatLng(lat, lng), 16, 
 			map.getCameraPosition().tilt  , map.getCameraPosition().bearing);
 			map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cp2),2000,null);	 		
 	}
    /**
     * Redraws every stored journey point from preferences. "id_" holds the highest stored index,
     * and each point i is kept as text under "lat"+i and "lng"+i. For example, an "id_" of "2"
     * draws three markers, from lat0/lng0, lat1/lng1 and lat2/lng2. The camera is not moved.
     */
    public void drawSavedPoints()
 	{
     	SharedPreferences sp=getApplicationContext().getSharedPreferences("xxx_juba",MODE_PRIVATE);
     	String idd=sp.getString("id_", "");  // id value
     	// No id yet means no point is stored; id 0 is the first point.
     	int id=idd.length()>0 ? Integer.parseInt(idd) : -1;
     	int i=0;
     	if(id<0)
     	{
     		return;
     	}
     	// The bound is inclusive because id is the last used index, not a count.
     	while(i<=id)
     	{
     		double lat=Double.parseDouble(sp.getString("lat"+i, ""));
     		double lng=Double.parseDouble(sp.getString("lng"+i, ""));
     		
     		LatLng loc=new LatLng(lat, lng);
     		
     		map.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
     		.position(loc)
     		.title("Journey Point")
     		.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory
     		.fromResource(R.drawable.point)));
     		i++;
     	}
     		
     		
 			
 	}
	/**
	 * Order matters here: the layout must be set before any findViewById, and the map must be
	 * fetched before drawSavedPoints and drawStartMarker add markers to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_layout);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		statusView=(TextView)findViewById(R.id.lasker);
		waitingTimeView=(TextView)findViewById(R.id.wTime);
		complainButton=(Button) findViewById(R.id.Button01);
		complainButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animb1));
		Button startBut=(Button) findViewById(R.id.Button02);
		startBut.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animb2));
		Button stopBut=(Button) findViewById(R.id.Button03);
		stopBut.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animb3));
		termsButton=(Button) findViewById(R.id.Button04);
		termsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animb4));
		// The leading "." is only a placeholder: the ImageSpan over range 0 to 1 draws the play
		// icon in its place, so the icon sits above the "Start" text on the next line.
		SpannableString startLabel=new SpannableString(".\nStart");
		startLabel.setSpan(new ImageSpan(getApplicationContext(), R.drawable.ic_action_play, ImageSpan.ALIGN_BASELINE),
				0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		startBut.setText(startLabel);
		SpannableString stopLabel=new SpannableString(".\nStop");
		stopLabel.setSpan(new ImageSpan(getApplicationContext(), R.drawable.ic_action_stop, ImageSpan.ALIGN_BASELINE),
				0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		stopBut.setText(stopLabel);
		waitingTimeView.setText(" Waiting Time");
		map=((com.google.android.gms.maps.SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		map.setMyLocationEnabled(true);
		
		displayLayout=(LinearLayout)findViewById(R.id.lay_display);
		animLayout=(LinearLayout)findViewById(R.id.anim_layout);
		complainLayout=(LinearLayout)findViewById(R.id.anim_layout_complain);
		termsLayout=(LinearLayout)findViewById(R.id.anim_layout_terms);
		// Starting state is the main panel shown and both side panels gone; onBackPressed decides
		// what to do from exactly these visibilities.
		animLayout.setVisibility(View.VISIBLE);
		complainLayout.setVisibility(View.GONE);
		termsLayout.setVisibility(View.GONE);
		complainButton.setText("Submit\nComplain");
		termsButton.setText("Terms\nCondition");
		complainButton.setOnClickListener(new ComplainToggleListener(this));
		termsButton.setOnClickListener(new TermsToggleListener(this));
		
		SharedPreferences sp=getApplicationContext().getSharedPreferences("xxx_juba",MODE_PRIVATE);
    	String status=sp.getString("status", "");
    	// Only a saved status containing "Running.." resumes a journey. An empty or other status
    	// leaves running false and draws no saved points.
    	if(status.contains("Running.."))
    	{
    		statusView.setText("Running..");
    		running=true;
    		drawSavedPoints();
    	}
    	else
    	{
    		running=false;
    	}
		
		
		waitingTimeView.setOnClickListener(new AddWaitingTimeListener(this));
		
		
	    startBut.setOnClickListener(new StartServiceListener(this));
		stopBut.setOnClickListener(new StopServiceListener(this));
		
		// Any exception while placing the start marker is printed and setup goes on, so the rest
		// of the screen still loads.
		try
		{
			drawStartMarker();
		}catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		totalView=(TextView)findViewById(R.id.total);
    	distanceView=(TextView)findViewById(R.id.distance);
    	// Each onCreate builds a new UpdateLoop and starts it on a plain new Thread, not the UI
    	// thread.
    	mapUpdater=new UpdateLoop(this);
    	new Thread(mapUpdater).start();	
		
		
		num1Label=(TextView)findViewById(R.id.num1);
    	num2Label=(TextView)findViewById(R.id.num2);
    	num3Label=(TextView)findViewById(R.id.num3);
    	num4Label=(TextView)findViewById(R.id.num4);
		num1Label.setOnClickListener(new MainNum1ClickListener(this));
		num2Label.setOnClickListener(new MainNum2ClickListener(this));
		num3Label.setOnClickListener(new MainNum3ClickListener(this));
		num4Label.setOnClickListener(new MainNum4ClickListener(this));
		
		// The ad object is created, given its unit id and loaded once per onCreate; the listener
		// is attached after the load request.
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        loadAdRequest();
        interstitialAd.setAdListener(new MainAdListener(this));
    	}
       /**
        * Starts at 0, so the first back press on the main panel always shows the toast instead of
        * exiting.
        */
       private long lastBackPressTime;
 @Override
	  public void onBackPressed() 
	  {
	  // Example: a press at time 10000 ms stores 10000; a press at 11500 ms passes 10000+2000 >
	  // 11500 and exits; a press at 12500 ms fails, so it shows the toast again and restarts the
	  // window.
	  if(findViewById(R.id.anim_layout).getVisibility()==View.VISIBLE)
	  {
		  // a second back press within two seconds shows the ad and exits
		  if(lastBackPressTime+2000>System.currentTimeMillis())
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
			   lastBackPressTime=System.currentTimeMillis();
		  }
			  
	  }
   else
   {
	   // The two panel checks are independent ifs. Each one hides its panel, restores its button
	   // label and brings back the main panel with a 450 ms slide-in from the right. If neither
	   // panel is visible, back does nothing.
	   if(findViewById(R.id.anim_layout_complain).getVisibility()==View.VISIBLE)
		  {
		     complainLayout.setVisibility(View.GONE);
			  complainButton.setText("Submit\nComplain");
			 
			 
			  animLayout.setVisibility(View.VISIBLE);
			Animation fadeIn = AnimationUtils.makeInAnimation(MainActivity.this, false);
			fadeIn.setDuration(450);
			animLayout.startAnimation(fadeIn);
		  }
	   
	    if(findViewById(R.id.anim_layout_terms).getVisibility()==View.VISIBLE)
		   {
		     termsLayout.setVisibility(View.GONE);
			
			 
			
			 animLayout.setVisibility(View.VISIBLE);
			 termsButton.setText("Terms\nCondition");
			Animation fadeIn = AnimationUtils.makeInAnimation(MainActivity.this, false);
			fadeIn.setDuration(450);
			animLayout.startAnimation(fadeIn);
			 	}
	   
   }
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.desktop, menu);
		return true;
	}
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
	}
	@Override
	public void onStart() 
	{
		super.onStart();
		// Registration in onStart is paired with activityStop(this) in onStop, once per visible period of the
		// activity.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
		
	}
	@Override
	public void onStop() 
	{
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
	

	
}
