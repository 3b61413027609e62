/*
 * Runs a trip in the background. onStart marks the status "Running.." in the "xxx_juba"
 * preferences and schedules a LocationPollTask on the service's handler after 5 seconds. onDestroy
 * clears every callback still queued on that handler, empties the status and resets the shared
 * last coordinates. The handler is created with the service, so its callbacks run on the thread
 * that created it.
 */
package com.belrenix.cngmeter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

/**
 * The service where all the location polling and distance calculation occurs.
 */
public class service extends Service {

    /**
     * Static, so the last coordinates outlive any single service instance. Both start as the
     * string "null", and onDestroy sets them back to it.
     */
    static String lastLatitude = "null";
    static String lastLongitude = "null";
    Handler handler=new Handler();

    Location lastLocation;
    LocationManager locationManager;
    int pointIndex = 0;
    private String enabledFlag = "false";


    /**
     * True whenever an active network is reported, without checking that it is connected or
     * working.
     */
    public static boolean isOnline(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null);
    }

    Uri ringtoneUri=null;

    /**
     * The service is only started, never bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removing every callback and message, including the queued poll task, stops polling once
        // the service is destroyed.
        handler.removeCallbacksAndMessages(null);
        SharedPreferences valuesForm2  = getApplicationContext().getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
        SharedPreferences.Editor formEditor2 = valuesForm2.edit();
        formEditor2.putString("status", "");
        formEditor2.commit();
        // The next trip's first poll must start afresh, not from where this one ended.
        lastLatitude = lastLongitude = "null";
        Toast.makeText(getApplicationContext(), "Stopped!", Toast.LENGTH_SHORT).show();
        Log.d("MyService", "onDestroy");
    }


    /**
     * The framework's default onStartCommand calls this older callback for each start request, so
     * every start request queues another poll task on the same handler.
     */
    public void onStart(Intent intent, int startid) {
        SharedPreferences valuesForm  = getApplicationContext().getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
        SharedPreferences.Editor formEditor = valuesForm.edit();
        formEditor.putString("status", "Running..");
        formEditor.commit();
        // This player and ringtoneUri are created, but the player is not used here, so it is
        // released at once.
        MediaPlayer mp = new MediaPlayer();
        mp.release();
        ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Toast.makeText(getApplicationContext(), "Please wait..", Toast.LENGTH_SHORT).show();
        LocationPollTask locationPoll=new LocationPollTask(this);
        // The first poll runs 5 seconds after the start request.
        handler.postDelayed(locationPoll, 5000);


    }

}
