/*
 * Refreshes the trip display from the "xxx_juba" preferences while the activity is running. It
 * draws a map marker when the stored point index grows and converts the stored distance from
 * metres to km. It prices that distance at 40 up to 2 km plus 12 per extra km, and repaints the
 * display background in a random colour on newer platform versions. It runs on the activity's
 * handler and reposts itself every 14 seconds.
 */
package com.belrenix.cngmeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

class UpdateDisplayTask implements Runnable {
    final UpdateLoop owner;
    UpdateDisplayTask(UpdateLoop owner) {
        this.owner=owner;
    }
    @SuppressLint("NewApi")
    public void run() {
        if (owner.activity.running) {
            SharedPreferences prefForm = owner.activity.getApplicationContext().getSharedPreferences("xxx_juba", Context.MODE_PRIVATE);
            String distanceValue = prefForm.getString("distance", "");
            String lid = prefForm.getString("id_", "");
            if (lid.length() > 0) {
                int pid = Integer.parseInt(lid);
                // Only an index above the last one seen draws a marker, so repeated runs that read
                // the same index add none.
                if (pid > owner.activity.savedIndex) {
                    owner.activity.drawPointMarker();
                }
                owner.activity.savedIndex = pid;
            }
            // distance must already hold a number, as StartServiceListener stores "0.0" before
            // starting. Example: "3500" becomes 3.5 km and a fare of 40 + 1.5 * 12 = 58.
            double covered = Double.parseDouble(distanceValue);
            covered = (covered / 1000);
            //fare is calculated here
            double rate;
            if (covered <= 2)
                rate = 40;
            else
                rate = 40 + ((covered - 2) * 12);

            // Always five decimals, e.g. 76 becomes "76.00000"; values below 1 lose the leading
            // zero, e.g. ".50000". The point stays "." in every locale, as the total is parsed
            // back when waiting time is added.
            DecimalFormat result=new DecimalFormat("#.00000", new DecimalFormatSymbols(Locale.US));

            String distanceStr=result.format(covered);
            String rateStr=result.format(rate);
            owner.activity.distanceView.setText(distanceStr+" KM");
            owner.activity.totalView.setText(rateStr);
            //change the background color of the display
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            Random rand = new Random();
            int color = Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            owner.activity.displayLayout.setBackground(gradientDrawable);
            }
            else
            {
                owner.activity.displayLayout.setBackgroundColor(Color.parseColor("#40ffffff"));
            }
        }
        // The repost sits outside the running check, so the task keeps polling after a trip stops
        // and resumes updating when the next one starts.
        owner.activity.handler.postDelayed(this, 14000);
    }
}
