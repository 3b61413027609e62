/*
 * Opens a fresh Normal_Cal and types into its kilometre and minute fields, checking the shown fare
 * and distance after each change. It then covers the complaint panel and the two-press exit.
 */
package com.belrenix.cngmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The normal-mode calculator as Normal_Cal joins it: the fare, the complaint panel and the exit. */
@RunWith(RobolectricTestRunner.class)
public class NormalCalTest {

    private static Normal_Cal open() {
        return Robolectric.buildActivity(Normal_Cal.class).setup().get();
    }

    @Test
    public void typedKilometresAndMinutesInEitherOrderGiveTheFare() {
        // The fare is 40 for the first 2 km, 12 per km beyond that, and 2 per minute: 3 km and 4
        // min give 40 + 12 + 8 = 60.
        Normal_Cal calc = open();
        calc.kmInput.setText("3");
        calc.minInput.setText("4");
        assertEquals("60.0", calc.totalView.getText().toString());
        assertEquals("3 KM", calc.distanceView.getText().toString());

        calc = open();
        // Minutes typed first still count once kilometres arrive: 5 km and 10 min give 40 + 36 +
        // 20 = 96.
        calc.minInput.setText("10");
        calc.kmInput.setText("5");
        assertEquals("96.0", calc.totalView.getText().toString());

        // At 1.5 km only the base of 40 applies, so the total is 40 + 20 = 60.
        calc.kmInput.setText("1.5");
        assertEquals("60.0", calc.totalView.getText().toString());
        // An empty kilometre field drops even the base fare, leaving the 20 for minutes; a lone
        // dot gives the same 20.0.
        calc.kmInput.setText("");
        assertEquals("0.00 KM", calc.distanceView.getText().toString());
        assertEquals("20.0", calc.totalView.getText().toString());
        calc.kmInput.setText(".");
        assertEquals("20.0", calc.totalView.getText().toString());
        // Clearing the minutes while kilometres hold only a dot leaves 20.0 on show.
        calc.minInput.setText("");
        assertEquals("20.0", calc.totalView.getText().toString());
    }

    @Test
    public void complaintPanelTogglesClosesOnBackAndDialsItsNumbers() {
        Normal_Cal calc = open();
        calc.complainButton.performClick();
        assertEquals(View.VISIBLE, calc.complainLayout.getVisibility());
        assertEquals(View.GONE, calc.animLayout.getVisibility());
        calc.complainButton.performClick();
        assertEquals(View.GONE, calc.complainLayout.getVisibility());
        assertEquals(View.VISIBLE, calc.animLayout.getVisibility());

        calc.complainButton.performClick();
        // Back closes the open panel and restores the button label without starting the exit.
        calc.onBackPressed();
        assertEquals(View.GONE, calc.complainLayout.getVisibility());
        assertEquals("Submit\nComplain", calc.complainButton.getText().toString());
        assertFalse(calc.isFinishing());

        TestHost.assertNumbersDial(calc);
    }

    @Test
    public void backTwiceShowsTheInterstitialAndCloses() {
        Normal_Cal calc = open();
        calc.onBackPressed();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(calc.isFinishing());
        calc.onBackPressed();
        // loads reaches 2 by the time the second press finishes the activity.
        assertEquals(2, calc.interstitialAd.loads);
        assertTrue(calc.isFinishing());
    }
}
