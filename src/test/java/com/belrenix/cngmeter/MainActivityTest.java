/*
 * Exercises MainActivity and the service class together under Robolectric. Location mode is
 * written into secure settings, fixes are set as the passive provider's last location, and the
 * main looper is idled for set spans so the service's timed work runs. A trip starts with
 * Button02, its service is built from the exact intent the screen started, and progress is read
 * back from xxx_juba and the screen's views. Button03 stops the trip, and wTime opens the
 * waiting-time dialog.
 */
package com.belrenix.cngmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The map-mode meter as MainActivity joins it: start checks, a trip through the service and the
 * display, reopening during a trip, waiting time, the panels and the exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noTripBefore() {
        // The service keeps its last fix in static fields, which outlive a test's application.
        service.lastLatitude = "null";
        service.lastLongitude = "null";
    }

    private void locationMode(int mode) {
        // Writes the secure LOCATION_MODE value that the screen checks before a trip: off, sensors
        // only or high accuracy in these cases.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, mode);
    }

    private void fix(double lat, double lng) {
        // Only the passive provider gets the fix; a case that never calls this starts with no fix
        // at all.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, location);
    }

    private SharedPreferences trip() {
        return app.getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Collects titles in map order so a case can look for a title without knowing its index.
     */
    private static List<String> markerTitles(MainActivity activity) {
        List<String> titles = new ArrayList<String>();
        for (MarkerOptions marker : activity.map.markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** Clicks an alert's button; the alert hands the click on through the main looper. */
    private static void press(AlertDialog alert, int which) {
        alert.getButton(which).performClick();
        // Without this idle, the button's listener has not run yet when the case checks the dialog
        // or the started activity.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the waiting-time dialog, types the minutes and submits them. */
    private static Dialog addWaitingTime(MainActivity activity, String minutes) {
        click(activity, R.id.wTime);
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.sms)).setText(minutes);
        // Submitting dismisses the dialog in both the filled and the empty case, which is why the
        // dialog is returned for a showing check.
        pop.findViewById(R.id.send).performClick();
        return pop;
    }

    /** Runs the service from the intent the screen started, as Android would. */
    private static ServiceController<service> runService(MainActivity activity) {
        Intent started = shadowOf(activity).getNextStartedService();
        // Fails at once if the screen started anything other than the service class.
        assertEquals(service.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(service.class, started).create().startCommand(0, 1);
    }

    @Test
    public void startChecksNetworkLocationAccuracyAndARunningTrip() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is the no-connection case; the original info is kept and restored
        // so the later checks reach the location tests.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(activity, R.id.Button02);
        assertEquals("Please Check Internet Connection!", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        locationMode(Settings.Secure.LOCATION_MODE_OFF);
        click(activity, R.id.Button02);
        AlertDialog off = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Off?", shadowOf(off).getTitle().toString());
        // The neutral button opens location source settings; the same alert is then cancelled with
        // its negative button, after which it no longer shows.
        press(off, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        press(off, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(off.isShowing());

        // Sensors only counts as too coarse: a separate accuracy alert appears, its neutral button
        // opens settings and closes the alert, and no trip starts.
        locationMode(Settings.Secure.LOCATION_MODE_SENSORS_ONLY);
        click(activity, R.id.Button02);
        AlertDialog accuracy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Accuracy?", shadowOf(accuracy).getTitle().toString());
        press(accuracy, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(accuracy.isShowing());
        assertFalse(activity.running);

        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        fix(23.8103, 90.4125);
        click(activity, R.id.Button02);
        assertTrue(activity.running);
        click(activity, R.id.Button02);
        assertEquals("Existing service Running!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripAddsTheMetresBetweenFixesAndShowsTheFare() {
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        fix(23.8103, 90.4125);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        trip().edit().putString("distance", "9999").commit();

        click(activity, R.id.Button02);
        assertEquals("0.0", trip().getString("distance", ""));
        assertEquals("Running..", activity.statusView.getText().toString());
        assertEquals(1, activity.map.markers.size());
        assertEquals("Journey Starts", activity.map.markers.get(0).getTitle());
        assertEquals(500.0, activity.map.circles.get(0).getRadius(), 0);

        ServiceController<service> trip = runService(activity);
        // After 5 s of looper time the first point has been saved, so id_ reads 0.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("0", trip().getString("id_", ""));
        fix(23.8373, 90.4125); // about 3 km north
        // Another 13 s records the moved fix as point 1 and adds the metres between the two fixes:
        // 0.027 degrees of latitude comes to about 2990 m, checked within 15 m.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertEquals("1", trip().getString("id_", ""));
        double metres = Double.parseDouble(trip().getString("distance", ""));
        assertEquals(2990, metres, 15);

        // 8 s more lets the screen refresh its views from the stored distance.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        double km = metres / 1000;
        // Distance shows five decimals with a dot and a KM suffix; US symbols keep the expected
        // text independent of the JVM locale.
        assertEquals(new java.text.DecimalFormat("#.00000", new java.text.DecimalFormatSymbols(Locale.US)).format(km) + " KM", activity.distanceView.getText().toString());
        // The fare is 40 plus 12 per kilometre beyond 2: for 2.99 km, 40 + 0.99 × 12 = 51.88,
        // checked within 1e-4.
        assertEquals(40 + (km - 2) * 12, Double.parseDouble(activity.totalView.getText().toString()), 1e-4);
        assertTrue(markerTitles(activity).contains("Journey Point"));

        click(activity, R.id.Button03);
        assertEquals(service.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        // The stopped intent alone does not run the service's teardown; destroy() does, and only
        // then are the status view and the stored status empty.
        trip.destroy();
        assertEquals("", activity.statusView.getText().toString());
        assertEquals("", trip().getString("status", "x"));
        click(activity, R.id.Button03);
        assertEquals("No Service Running!", ShadowToast.getTextOfLatestToast());

        // The next trip starts elsewhere: its first fix adds nothing.
        fix(23.8103, 90.4125);
        click(activity, R.id.Button02);
        runService(activity);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0.0, Double.parseDouble(trip().getString("distance", "")), 0);
    }

    @Test
    public void withNoFixYetATripStartsAndWaitsForOne() {
        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.Button02);
        assertTrue(activity.running);
        assertTrue(activity.map.markers.isEmpty());
        runService(activity);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Without a fix the service saves no point, so the id_ key is still absent.
        assertFalse(trip().contains("id_"));

        // Reopened before the first point: the trip runs on with nothing to redraw.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored running state is enough for a new screen to report a trip in progress.
        assertTrue(reopened.running);
        assertTrue(reopened.map.markers.isEmpty());

        fix(23.8103, 90.4125);
        // Once a fix exists, the same service saves it as point 0.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertEquals("0", trip().getString("id_", ""));
    }

    @Test
    public void reopenedDuringATripItRunsAndRedrawsTheSavedPoints() {
        // Seeds a trip in progress: status Running.., 1500 m, and points 0 and 1, with the last
        // one matching the current fix.
        trip().edit().putString("status", "Running..").putString("distance", "1500.0").putString("id_", "1")
                .putString("lat0", "23.81").putString("lng0", "90.41")
                .putString("lat1", "23.82").putString("lng1", "90.42").commit();
        fix(23.82, 90.42);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.running);
        assertEquals("Running..", activity.statusView.getText().toString());
        List<Double> points = new ArrayList<Double>();
        for (MarkerOptions marker : activity.map.markers) {
            if (marker.getTitle().equals("Journey Point")) {
                points.add(marker.getPosition().latitude);
            }
        }
        assertTrue(points.contains(23.81));
        assertTrue(points.contains(23.82));
    }

    @Test
    public void waitingTimeAddsTwoAMinuteOnlyWhenStopped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 5 minutes at 2 per minute give 10.0 on an otherwise zero fare.
        Dialog pop = addWaitingTime(activity, "5");
        assertEquals("10.0", activity.totalView.getText().toString());
        assertEquals(" W.Time: 5 min", activity.waitingTimeView.getText().toString());
        assertFalse(pop.isShowing());

        // An empty entry adds nothing and leaves the earlier 10.0, yet it still closes the dialog.
        pop = addWaitingTime(activity, "");
        assertEquals("10.0", activity.totalView.getText().toString());
        assertFalse(pop.isShowing());

        locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        fix(23.8103, 90.4125);
        click(activity, R.id.Button02);
        click(activity, R.id.wTime);
        assertEquals("Stop service, then add Waiting time!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitingTimeAddsToAFareShownInACommaLocale() {
        Locale given = Locale.getDefault();
        // German uses a comma as the decimal separator; the stored distance uses a dot, and the
        // total must still come out with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            locationMode(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
            fix(23.8103, 90.4125);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(activity, R.id.Button02);
            // 3000 m is written straight into the trip after Start, and the 8 s idle lets the
            // screen take it up before Stop.
            trip().edit().putString("distance", "3000.0").commit();
            ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
            click(activity, R.id.Button03);
            addWaitingTime(activity, "5");
            // 3 km gives 40 + (3 − 2) × 12 = 52, and 5 minutes add 10, so the total is 62.0.
            assertEquals("62.0", activity.totalView.getText().toString());
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void panelsToggleCloseOnBackAndDialTheirNumbers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.Button01);
        assertEquals(View.VISIBLE, activity.complainLayout.getVisibility());
        assertEquals(View.GONE, activity.animLayout.getVisibility());
        assertEquals("Go\nBack", activity.complainButton.getText().toString());
        // Button04 swaps in the terms panel and puts the complaint button's label back, so only
        // one panel shows at a time.
        click(activity, R.id.Button04);
        assertEquals(View.VISIBLE, activity.termsLayout.getVisibility());
        assertEquals(View.GONE, activity.complainLayout.getVisibility());
        assertEquals("Submit\nComplain", activity.complainButton.getText().toString());
        click(activity, R.id.Button04);
        assertEquals(View.VISIBLE, activity.animLayout.getVisibility());
        assertEquals("Terms\nCondition", activity.termsButton.getText().toString());

        // Back closes an open panel, one panel per press, instead of starting the exit, so the
        // activity is not finishing.
        click(activity, R.id.Button04);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.termsLayout.getVisibility());
        click(activity, R.id.Button01);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.complainLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.animLayout.getVisibility());
        assertFalse(activity.isFinishing());

        TestHost.assertNumbersDial(activity);
    }

    @Test
    public void backTwiceShowsTheInterstitialWhichLoadsTheNextAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One interstitial load happens on open, and the second back press loads another before
        // finishing.
        assertEquals(1, activity.interstitialAd.loads);
        activity.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(2, activity.interstitialAd.loads);
        assertTrue(activity.isFinishing());
    }
}
