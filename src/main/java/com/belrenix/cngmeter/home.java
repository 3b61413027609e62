/*
 * Runs the home screen: a map centred on the last passive location fix, start, stop and manual
 * buttons, a sliding side pane used as a menu, and an interstitial ad. onCreate wires views to
 * listener objects built with this activity. The menu key and the action-bar home button both
 * toggle the pane and rotate the home icon. The "antirox" preferences hold the header colour and a
 * rate flag, and leaving takes two back presses within two seconds.
 */
package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A FragmentActivity is needed so getSupportFragmentManager can find the map fragment.
 */
public class home extends FragmentActivity
{
    TextView aboutText,developerText,catSettingText,catRateUsText,titleText,dseText;
    LocationManager locationManager;
    Location lastLocation;
    ScrollView scrollView;
    ImageView homeIcon;
    GoogleMap map;
    SlidingPaneLayout slidingPane;
    Button startButton, stopButton,manualButton;
    private int counter=0;
    private String ratedFlag="false";
    private String statusText="",appVersion="";
    private String tempText="";
    private boolean pendingFlag=false;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press never exits.
     */
    private long lastBackPressTime;
    InterstitialAd interstitial;


    /**
     * Reports whether an activity handled the intent instead of letting ActivityNotFoundException
     * escape, so callers can fall back to another URI.
     */
    private boolean launchIntent(Intent intent)
    {
        try
        {
            startActivity(intent);
            return true;
        }
        catch(ActivityNotFoundException e)
        {
            return false;
        }
    }
    /**
     * interstitial must already be created, as onCreate does just before calling this; loadAd
     * works asynchronously, so the ad may not be ready right after it returns.
     */
    final void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
        interstitial.loadAd(adRequest);
    }
    @SuppressLint({"NewApi"})
    public void configureActionBar()
    {
        // Any stored header colour other than red, blue or green, including none, is replaced with
        // blue, so readers of headerColor find one of those three.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("antirox", Context.MODE_PRIVATE);
        String s = prefs.getString("headerColor", "");
        if(!s.contentEquals("red") && !s.contentEquals("blue") && !s.contentEquals("green"))
        {
            SharedPreferences.Editor pref = prefs.edit();
            pref.putString("headerColor", "blue");
            pref.commit();
        }
        ActionBar actionBar = getActionBar();
        actionBar.show();
        actionBar.setIcon(getResources().getDrawable(R.drawable.ic_action_overflow));
    }
    /**
     * The rate flag is committed before the store page opens, so it is set even if no store can be
     * opened. The market URI is tried first and the web URL second, and a toast appears only when
     * both fail.
     */
    public void rateThisApp()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        SharedPreferences prefRate  = getApplicationContext().getSharedPreferences("antirox", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefRate.edit();
        editor.putString("rate", "true");
        editor.commit();
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        if (!launchIntent(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (!launchIntent(intent)) {
                Toast.makeText(this, "Could not open Google Play Store, Please install the Market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*rate dse alarm app*/
    public void rateDseAlarmApp()
    {
        // Follows rateThisApp step for step, but targets another app's listing and writes the same
        // "rate" flag.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        SharedPreferences prefRate  = getApplicationContext().getSharedPreferences("antirox", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefRate.edit();
        editor.putString("rate", "true");
        editor.commit();
        intent.setData(Uri.parse("market://details?id=dseapp.dse.alarm"));
        if (!launchIntent(intent)) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=dseapp.dse.alarm"));
            if (!launchIntent(intent)) {
                Toast.makeText(this, "Could not open Google Play Store, Please install the Market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onBackPressed()
    {
        // Example: presses at 10000 ms and 11500 ms exit, showing the interstitial first if
        // loaded. Presses at 10000 ms and 12500 ms only show the toast again and open a new
        // two-second window.
        if(lastBackPressTime+2000>System.currentTimeMillis())
        {
            if(interstitial.isLoaded())
                interstitial.show();
            super.onBackPressed();
        }
        else {
            Toast.makeText(getBaseContext(), "Press again to Exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }
    /**
     * Views must be inflated before findViewById, and the action bar gets a fully transparent
     * background so the map shows beneath the overlaid bar.
     */
    @SuppressLint({"NewApi"})
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView or it throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        setContentView(R.layout.activity_main);
        aboutText = (TextView)findViewById(R.id.about);
        aboutText.setOnClickListener(menuListener);
        developerText=(TextView)findViewById(R.id.developer);
        developerText.setOnClickListener(menuListener);
        catSettingText=(TextView)findViewById(R.id.catsetting);
        catSettingText.setOnClickListener(menuListener);
        catRateUsText=(TextView)findViewById(R.id.catrateus);
        catRateUsText.setOnClickListener(menuListener);
        dseText=(TextView)findViewById(R.id.dse);
        dseText.setOnClickListener(menuListener);
        scrollView=(ScrollView)findViewById(R.id.scroll);
        map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        map.setMyLocationEnabled(true);
        locationManager=(LocationManager) getSystemService(LOCATION_SERVICE);
        // May return null when no provider has a cached fix; then no marker is drawn.
        lastLocation=locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (lastLocation != null) {
            double lat = lastLocation.getLatitude();
            double lng = lastLocation.getLongitude();
            LatLng currentLoc=new LatLng(lat,lng);
            map.addMarker(new MarkerOptions().position(currentLoc).title("You are here!!").icon(BitmapDescriptorFactory.fromResource(R.drawable.red)));
            // Zooms to level 13.5 around the fix over 3500 ms, keeping the map's current tilt and
            // bearing.
            CameraPosition cameraPosition = new CameraPosition(new LatLng(lat,lng),13.5F, map.getCameraPosition().tilt , map.getCameraPosition().bearing );
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition) , 3500 , null );
            // A 500 m outlined circle with a transparent fill marks the area around the fix.
            CircleOptions options = new CircleOptions().center(currentLoc)
                    .radius(500)
                    .strokeWidth(2)
                    .fillColor(Color.TRANSPARENT)
                    .strokeColor(Color.BLUE);
            map.addCircle(options);
        }
        startButton=(Button)findViewById(R.id.start);
        startButton.setOnClickListener(new ResetDistanceClickListener(this));
        stopButton=(Button)findViewById(R.id.stop);
        stopButton.setOnClickListener(new StopServiceClickListener(this));
        manualButton=(Button)findViewById(R.id.manual);
        manualButton.setOnClickListener(new PlotMarkersClickListener(this));
        interstitial = new InterstitialAd(this);
        // The isLoaded check runs straight after the request, so the ad shows here only if loading
        // has already finished; otherwise a later back press may show it.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadAdRequest();
        if(interstitial.isLoaded())
            interstitial.show();
        interstitial.setAdListener(new HomeAdListener(this));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        configureActionBar();
        PackageManager packageManager=getPackageManager();
        // A failed lookup is logged and leaves appVersion unchanged.
        try {
            appVersion = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        slidingPane=(SlidingPaneLayout)findViewById(R.id.s_panel);
        homeIcon = (ImageView)findViewById(android.R.id.home);
        titleText=(TextView) findViewById(android.R.id.title);
        slidingPane.setPanelSlideListener(panelListener);
        // panelListener is a field initialised at construction, so it already exists when it is
        // attached here; the lower pane gets 200 pixels of parallax.
        slidingPane.setParallaxDistance(200);

    }

    /**
     * Built from this activity when the activity is constructed; onCreate attaches it to the
     * sliding pane.
     */
    SlidingPaneLayout.PanelSlideListener panelListener=new HomeDrawerListener(this);

    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent)
    {
        // Opening the pane rotates the home icon to 90 degrees and closing it rotates it back to
        // 0. The title is reset to the app name in both cases, and returning true consumes the
        // key.
        if(i == KeyEvent.KEYCODE_MENU)
        {
            if(slidingPane.isOpen())
            {
                homeIcon.animate().rotation(0);
                slidingPane.closePane();
                getActionBar().setTitle(getString(R.string.app_name));
            } else
            {
                homeIcon.animate().rotation(90);
                slidingPane.openPane();
                getActionBar().setTitle(getString(R.string.app_name));
            }
            return true;
        } else
        {
            return super.onKeyDown(i, keyEvent);
        }
    }



    /**
     * One listener object serves all five menu text views that onCreate wires up.
     */
    private View.OnClickListener menuListener=new HomeMenuClickListener(this);




    @SuppressLint({"NewApi"})
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Only the home button is handled; it toggles the pane like the menu key but leaves the
        // title alone. Every case breaks, so placing default first has no effect, and every item
        // still reaches the superclass.
        switch(menuItem.getItemId())
        {


            default:
                break;
            case android.R.id.home:
                if(slidingPane.isOpen())
                {
                    homeIcon.animate().rotation(0);
                    slidingPane.closePane();
                } else
                {
                    homeIcon.animate().rotation(90);
                    slidingPane.openPane();
                }
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onStart()
    {
        super.onStart();
        // Analytics tracking starts and stops with the activity's visible lifetime.
        EasyTracker.getInstance(this).activityStart(this);
    }
    public void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }




}
