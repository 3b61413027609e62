// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): a load is
// served at once, and show() uses up the loaded ad and closes it through the listener at once.
// It shows no ad; loads counts the requests served, so a test can see a reload.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public int loads;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loads++;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once here, unlike the real ad, which closes only when dismissed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
