/*
 * Keeps one interstitial for the whole process. The first getInstance builds it from the
 * application context and starts a load. Each showInterstitial shows it only when it is loaded,
 * then always starts the next load.
 */
package com.example.ninesol.winterremedy.ads;

import android.content.Context;

import com.example.ninesol.winterremedy.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The one interstitial of the app: loaded when the instance is made, and loaded again after each
 * show.
 */
public class InterstitialAdSingleton {

    /**
     * Static, so it lives as long as the process, and every getInstance after the first returns
     * this same object.
     */
    private static InterstitialAdSingleton instance;
    private final InterstitialAd interstitialAd;

    private InterstitialAdSingleton(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        loadInterstitial();
    }

    public static InterstitialAdSingleton getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so an activity passed in is
            // not held for the life of the process.
            instance = new InterstitialAdSingleton(context.getApplicationContext());
        }
        return instance;
    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // The load runs whether or not a show happened, so a call made before the first ad arrived
        // still asks for one.
        loadInterstitial();
    }

    private void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
