/*
 * Stand-in for the ad network's SDK (stubs/, not the real SDK): only the members that
 * InterstitialAdSingleton calls. It serves no real ad and makes no network call: loadAd makes an
 * ad ready at once, and show() logs the interstitial under the tag "Ads" and uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Logs even when nothing is loaded, unlike the real SDK, which then shows nothing.
     */
    public void show() {
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        loaded = false;
    }
}
