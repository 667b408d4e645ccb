/*
 * Covers the favourites screen. With nothing marked it shows the message and hides the list. A
 * favourite stored while the activity is paused appears after resume. Remedies marked from the
 * pager are listed in page order and open their text with one interstitial. The list is still
 * there after Back.
 */
package com.example.ninesol.winterremedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.example.ninesol.winterremedy.activities.MainActivity;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.dbhelper.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void withNothingMarkedTheEntryShowsTheMessageUntilAFavouriteIsMarked() {
        // The controller is kept, rather than using App.start, so the test can pause and resume
        // the activity.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        shadowOf(activity).clickMenuItem(R.id.favorites);
        App.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fav_list).getVisibility());
        // Nothing marked leaves the list with no adapter at all, not an empty one.
        assertNull(App.list(activity, R.id.fav_list).getAdapter());

        // A favourite marked while the screen is away shows when it resumes.
        app.pause();
        DictionaryData remedy = new DBManager(activity).getDailyWord(1);
        remedy.setFav(1);
        new DBManager(activity).setFavorite(remedy);
        app.resume();
        App.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.message).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fav_list).getVisibility());
        // After resume the list holds the single remedy just marked.
        assertEquals(1, App.list(activity, R.id.fav_list).getAdapter().getCount());
    }

    @Test
    public void markedRemediesAreListedAndOpenWithAnInterstitial() {
        MainActivity activity = App.openPager(0, 0);
        App.tap(activity, R.id.fav);
        // Marks the remedies on pages one and two.
        App.tap(activity, R.id.next);
        App.tap(activity, R.id.fav);

        shadowOf(activity).clickMenuItem(R.id.favorites);
        App.idle();
        ListView favourites = App.list(activity, R.id.fav_list);
        assertEquals(2, favourites.getAdapter().getCount());
        // Row 0 is built from the adapter to read its text; it holds the remedy marked first, from
        // page one.
        assertEquals("Nazla ka Desi Totka 1: lemon and orange.",
                App.text(favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.detail_data_text)));

        // Tapping row 1 opens the page-two remedy, and opening it shows exactly one interstitial.
        App.tapRow(favourites, 1);
        assertEquals("Nazla ka Desi Totka 2: lemon.", App.text(activity.findViewById(R.id.detail_data_text)));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        activity.onBackPressed();
        App.idle();
        // Back returns to the list with both favourites still in it.
        assertEquals(2, App.list(activity, R.id.fav_list).getAdapter().getCount());
    }
}
