/*
 * Launches the Tab activity and checks the tab host it builds, the tab it picks with and without a
 * network, the About dialog reached from the action_setting menu item, and the two-press exit. The
 * store buttons are tried three ways: with no activity checks, so any intent starts; with
 * checkActivities on and a browser registered for one https page only; and with nothing that
 * resolves.
 */
package com.belrenix.cngmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does (the README's start command) and covers the tab screen's
 * jobs: the two tabs, the offline start, the About dialog's store buttons and the back press.
 */
@RunWith(RobolectricTestRunner.class)
public class TabTest {

    @Test
    public void startsFromTheLauncherOnTheMapTabAndBothTabsOpen() {
        Tab tab = Robolectric.buildActivity(Tab.class, TestHost.launcherIntent(Tab.class)).setup().get();
        ShadowTabHost host = shadowOf(tab.getTabHost());
        // Tab 0 is the map tab when a network is present.
        assertEquals(0, tab.getTabHost().getCurrentTab());
        // The tags are Photos and Songs as they stand; only the indicator labels say Map Mode and
        // Normal Mode.
        TabHost.TabSpec map = host.getSpecByTag("Photos");
        TabHost.TabSpec normal = host.getSpecByTag("Songs");
        assertEquals("Map Mode", shadowOf(map).getIndicatorLabel());
        assertEquals("Normal Mode", shadowOf(normal).getIndicatorLabel());

        Intent mapIntent = shadowOf(map).getContentAsIntent();
        Intent normalIntent = shadowOf(normal).getContentAsIntent();
        assertEquals(MainActivity.class.getName(), mapIntent.getComponent().getClassName());
        assertEquals(Normal_Cal.class.getName(), normalIntent.getComponent().getClassName());
        // Building each tab's own intent shows that both targets open: the map screen gets its map
        // and the calculator its kilometre field.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, mapIntent).setup().get().map);
        assertNotNull(Robolectric.buildActivity(Normal_Cal.class, normalIntent).setup().get().kmInput);
    }

    @Test
    public void opensOnTheNormalTabWithoutANetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the tab host opens on index 1, the calculator, and a toast says
        // why.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Tab tab = Robolectric.buildActivity(Tab.class, TestHost.launcherIntent(Tab.class)).setup().get();
        assertEquals(1, tab.getTabHost().getCurrentTab());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connection!"));
    }

    @Test
    public void aboutButtonsOpenTheStoreThenTheWebPageThenToast() {
        Application app = RuntimeEnvironment.getApplication();
        Tab tab = Robolectric.buildActivity(Tab.class).setup().get();

        Dialog about = openAbout(tab);
        about.findViewById(R.id.rateUs).performClick();
        // Without activity checks the market intent starts as is; rate=true is stored in antirox
        // and the dialog closes.
        assertEquals("market://details?id=com.belrenix.cngmeter", shadowOf(tab).getNextStartedActivity().getDataString());
        assertEquals("true", app.getSharedPreferences("antirox", 0).getString("rate", ""));
        assertFalse(about.isShowing());

        // No store app: only a browser takes the VAT checker's https page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.vatchecker"));
        // Only the VAT checker's exact https page gets a browser, so its market intent fails and
        // the web page opens in its place.
        TestHost.browserTakes(web);
        about = openAbout(tab);
        about.findViewById(R.id.vatApp).performClick();
        assertEquals(web.getData(), shadowOf(tab).getNextStartedActivity().getData());
        assertFalse(about.isShowing());

        // Neither the store nor a browser takes this app's page.
        openAbout(tab).findViewById(R.id.rateUs).performClick();
        // No activity starts; the failure surfaces only as a toast.
        assertNull(shadowOf(tab).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not open Google Play Store"));
    }

    private static Dialog openAbout(Tab tab) {
        // The About dialog opens from the action_setting menu item and is taken as the latest
        // dialog, which is asserted to be showing before use.
        shadowOf(tab).clickMenuItem(R.id.action_setting);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        return about;
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() {
        Tab tab = Robolectric.buildActivity(Tab.class).setup().get();
        tab.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.isFinishing());
        // The second press comes at once, inside the two-second window, so the activity finishes.
        tab.onBackPressed();
        assertTrue(tab.isFinishing());
    }
}
