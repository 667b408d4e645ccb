/*
 * Callback for code that must act once an interstitial ad is closed.
 */
package com.example.ninesol.winterremedy.ads;

public interface InterstitialAdListener {
    void adClosed();
}
