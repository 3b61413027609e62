package com.belrenix.cngmeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What the tests ask of the Android host that Robolectric plays. */
final class TestHost {
    private TestHost() {
    }

    /** The launcher's intent for the given activity, as the manifest's MAIN/LAUNCHER entries resolve it. */
    static Intent launcherIntent(Class<?> activity) {
        Context context = RuntimeEnvironment.getApplication();
        // The package filter keeps another app's launcher entry from matching.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(activity.getName())) {
                // The intent keeps its MAIN action and LAUNCHER category, so the activity sees a
                // real launcher start.
                return main.setClassName(context, info.activityInfo.name);
            }
        }
        throw new AssertionError(activity.getName() + " has no launcher entry");
    }

    /** Installs a browser that takes the given web intent and nothing else. */
    static void browserTakes(Intent web) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only an intent equal to this one resolves, so a market: URI or any other page stays
        // unresolved.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
    }

    /** Clicks each complaint number and checks that the dialer opens with it. */
    static void assertNumbersDial(Activity activity) {
        int[] numbers = {R.id.num1, R.id.num2, R.id.num3, R.id.num4};
        for (int id : numbers) {
            activity.findViewById(id).performClick();
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The dialed number is the view's text unchanged, so that text must hold nothing but
            // the number.
            assertEquals("tel:" + ((TextView) activity.findViewById(id)).getText(), dial.getDataString());
        }
    }
}
