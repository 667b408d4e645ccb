/*
 * Checks how often interstitials show by counting the "Ads" log lines that InterstitialAd writes
 * on each show. Three Next taps in the pager show none and the fourth shows one. With no active
 * network, four taps show none. ShadowLog starts empty for each Robolectric test, so each count
 * covers only its own test.
 */
package com.example.ninesol.winterremedy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.example.ninesol.winterremedy.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyFourthPageChangeShowsAnInterstitial() {
        MainActivity activity = App.openPager(0, 0);
        for (int i = 0; i < 3; i++) {
            App.tap(activity, R.id.next);
        }
        // Three page changes: no ad yet.
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
        App.tap(activity, R.id.next);
        // The fourth page change shows exactly one.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void withoutANetworkNoInterstitialShows() {
        MainActivity activity = App.openPager(0, 0);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the device looks offline to the code under test.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        for (int i = 0; i < 4; i++) {
            App.tap(activity, R.id.next);
        }
        // The four pages still change, but no ad may show while offline.
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());
    }
}
