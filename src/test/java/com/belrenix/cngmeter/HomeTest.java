/*
 * Drives the home activity under Robolectric with a known last location. Each case opens a fresh
 * screen through open(), clicks buttons or sends keys, and then checks several things: the map
 * object's markers, circles and camera, the antirox and xxx_juba preferences, the services and
 * activities started or stopped, and toasts. The passive provider's fix set before each case is
 * what the screen centres on, and one case clears it to cover a start with no fix.
 */
package com.belrenix.cngmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.KeyEvent;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The second launcher screen as home joins it (the README's start command for it): the last fix,
 * Start, Stop and Manual, the side menu, the pane and the exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stored for the passive provider before each case, so every screen opens with a known last
     * fix unless a case clears it.
     */
    @Before
    public void lastFix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.8103);
        location.setLongitude(90.4125);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, location);
    }

    private static home open() {
        // setup() runs the create, start and resume steps, so listeners and the map are wired
        // before a case touches them.
        return Robolectric.buildActivity(home.class, TestHost.launcherIntent(home.class)).setup().get();
    }

    private SharedPreferences trip() {
        // The xxx_juba preferences hold the trip: distance, the last point index id_ and the
        // latN/lngN pairs.
        return app.getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
    }

    @Test
    public void startsFromTheLauncherOnTheLastFix() {
        SharedPreferences settings = app.getSharedPreferences("antirox", Context.MODE_PRIVATE);
        // A stored purple reads blue after the first open, while a stored green, set next,
        // survives a reopen.
        settings.edit().putString("headerColor", "purple").commit();
        home screen = open();
        assertEquals("You are here!!", screen.map.markers.get(0).getTitle());
        // The fix gets a 500 m circle as well as the titled marker, and the camera targets the
        // same coordinates.
        assertEquals(500.0, screen.map.circles.get(0).getRadius(), 0);
        CameraPosition camera = screen.map.getCameraPosition();
        assertEquals(23.8103, camera.target.latitude, 0);
        assertEquals(90.4125, camera.target.longitude, 0);
        assertEquals("blue", settings.getString("headerColor", ""));

        settings.edit().putString("headerColor", "green").commit();
        open();
        assertEquals("green", settings.getString("headerColor", ""));

        // With no fix yet it opens without the marker and wires its buttons all the same.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, null);
        screen = open();
        assertTrue(screen.map.markers.isEmpty());
        assertTrue(screen.manualButton.hasOnClickListeners());
    }

    @Test
    public void startStopAndManualWorkOnTheStoredTrip() {
        home screen = open();
        // With nothing stored yet, Manual leaves exactly one marker on the map.
        screen.manualButton.performClick();
        assertEquals(1, screen.map.markers.size());

        // A leftover distance shows that Start resets it to 0.0 before it starts the service.
        trip().edit().putString("distance", "9999").commit();
        screen.startButton.performClick();
        assertEquals("0.0", trip().getString("distance", ""));
        assertEquals(service.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());

        // Stop empties both the markers and the circles, and the service it stops is the class
        // that Start launched.
        screen.stopButton.performClick();
        assertTrue(screen.map.markers.isEmpty());
        assertTrue(screen.map.circles.isEmpty());
        assertEquals(service.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());

        // id_ 1 with points 0 and 1 stored gives one marker per index, titled Point: 0 and Point:
        // 1, and the camera ends on the last point at latitude 23.82.
        trip().edit().putString("id_", "1").putString("lat0", "23.81").putString("lng0", "90.41")
                .putString("lat1", "23.82").putString("lng1", "90.42").commit();
        screen.manualButton.performClick();
        assertEquals(2, screen.map.markers.size());
        assertEquals("Point: 0", screen.map.markers.get(0).getTitle());
        assertEquals("Point: 1", screen.map.markers.get(1).getTitle());
        assertEquals(23.82, screen.map.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void sideMenuToastsAndOpensStorePages() {
        home screen = open();
        screen.aboutText.performClick();
        assertEquals("about", ShadowToast.getTextOfLatestToast());
        screen.developerText.performClick();
        assertEquals("developers", ShadowToast.getTextOfLatestToast());
        screen.catSettingText.performClick();
        assertEquals("clicked", ShadowToast.getTextOfLatestToast());

        // Rate us opens this app's market page and records rate=true in antirox; activity checks
        // are still off here, so the market intent starts without a resolver.
        screen.catRateUsText.performClick();
        assertEquals("market://details?id=com.belrenix.cngmeter", shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals("true", app.getSharedPreferences("antirox", 0).getString("rate", ""));
        screen.dseText.performClick();
        assertEquals("market://details?id=dseapp.dse.alarm", shadowOf(screen).getNextStartedActivity().getDataString());

        // No store app: only a browser takes the alarm app's https page, then nothing at all.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=dseapp.dse.alarm"));
        // A browser is registered only for this exact https intent, so the market intent still
        // resolves to nothing and the screen falls back to the web page.
        TestHost.browserTakes(web);
        screen.dseText.performClick();
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
        // With the browser removed, neither intent resolves: nothing starts, and a toast appears
        // instead.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        screen.dseText.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not open Google Play Store"));
    }

    /** Lets the pane and the icon's animation run their frames. */
    private static void settle(home screen) {
        // Twenty steps of 100 ms give two seconds of looper time, and drawing the decor view on
        // each step gives draw-driven animations a frame to advance.
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screen.getWindow().getDecorView().draw(new Canvas(frame));
        }
    }

    @Test
    public void menuKeyHomeButtonAndPaneListenerTurnTheIcon() {
        home screen = open();
        // Blanking the title first shows that opening the pane is what sets it to CNG Meter.
        screen.getActionBar().setTitle("");
        assertFalse(screen.slidingPane.isOpen());
        // The menu key toggles: the first press opens the pane and turns the icon to 90 degrees,
        // and the second closes it and turns the icon back to 0.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle(screen);
        assertTrue(screen.slidingPane.isOpen());
        assertEquals(90, screen.homeIcon.getRotation(), 0);
        assertEquals("CNG Meter", screen.getActionBar().getTitle().toString());

        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        settle(screen);
        assertFalse(screen.slidingPane.isOpen());
        assertEquals(0, screen.homeIcon.getRotation(), 0);

        shadowOf(screen).clickMenuItem(android.R.id.home);
        settle(screen);
        assertTrue(screen.slidingPane.isOpen());
        assertEquals(90, screen.homeIcon.getRotation(), 0);

        // The pane's own listener turns the icon back when the pane closes by itself.
        screen.slidingPane.closePane();
        settle(screen);
        assertEquals(0, screen.homeIcon.getRotation(), 0);
        screen.getActionBar().setTitle("");
        screen.slidingPane.openPane();
        settle(screen);
        assertEquals(90, screen.homeIcon.getRotation(), 0);
        assertEquals("CNG Meter", screen.getActionBar().getTitle().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        home screen = open();
        screen.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No time passes between the two presses, so the second falls inside the window and
        // finishes the activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
