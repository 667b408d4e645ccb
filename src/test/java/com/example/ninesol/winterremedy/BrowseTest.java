/*
 * Walks the browse path from the categories through the subcategories to the remedy pager, against
 * the bundled database. It checks row counts and names, the remedy text and pictures per page, and
 * hidden arrows for a one-remedy subcategory. It also checks the favourite flag as stored and as
 * drawn, and the share intent.
 */
package com.example.ninesol.winterremedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.ninesol.winterremedy.activities.MainActivity;
import com.example.ninesol.winterremedy.dbhelper.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void tappingACategoryListsItsSubcategoriesAndBackReturns() {
        MainActivity activity = App.start();
        App.tapRow(App.list(activity, android.R.id.list), 0);
        ListView subcategories = App.list(activity, android.R.id.list);
        // The first category has four subcategories; items 0 and 3 are its first and last.
        assertEquals(4, subcategories.getAdapter().getCount());
        assertEquals("Nazla ka Desi Totka", subcategories.getAdapter().getItem(0));
        assertEquals("Nazla Zukam Ka Rohani Ilaj", subcategories.getAdapter().getItem(3));

        // Back pops the subcategory list off the back stack and brings the category list back.
        activity.onBackPressed();
        App.idle();
        assertEquals("Flu kay Totkay", App.list(activity, android.R.id.list).getAdapter().getItem(0));
    }

    @Test
    public void pagerShowsRemediesWithTheirPicturesAndMovesOnePage() {
        MainActivity activity = App.openPager(0, 0);
        assertEquals("Nazla ka Desi Totka 1: lemon and orange.", App.shownRemedy(activity));
        assertEquals(R.drawable.flu_desi_1_lemon, picture(activity, R.id.img_1));
        // Page one carries two pictures, one in each image view.
        assertEquals(R.drawable.flu_desi_1_orange, picture(activity, R.id.img_2));

        App.tap(activity, R.id.next);
        assertEquals("Nazla ka Desi Totka 2: lemon.", App.shownRemedy(activity));
        assertEquals(R.drawable.flu_desi_2_lemon, picture(activity, R.id.img_1));
        // Page two has one picture, and img_2 then holds no drawable, so page one's second picture
        // is not carried over.
        assertNull(((ImageView) activity.findViewById(R.id.img_2)).getDrawable());

        // Previous moves back exactly one page.
        App.tap(activity, R.id.previous);
        assertEquals("Nazla ka Desi Totka 1: lemon and orange.", App.shownRemedy(activity));

        // Back from Favourites builds the pager's view again; its pages must come back with it.
        shadowOf(activity).clickMenuItem(R.id.favorites);
        App.idle();
        activity.onBackPressed();
        App.idle();
        assertEquals("Nazla ka Desi Totka 1: lemon and orange.", App.shownRemedy(activity));
        // The first subcategory holds 18 remedies, and the adapter still counts them all after the
        // view is rebuilt.
        assertEquals(18, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void aSubcategoryWithOneRemedyHidesTheArrows() {
        // Position 3 is the last subcategory of the first category, which holds a single remedy.
        MainActivity activity = App.openPager(0, 3);
        assertEquals("Nazla Zukam Ka Rohani Ilaj 1: dua.", App.shownRemedy(activity));
        assertEquals(R.drawable.flu_rohani_dua, picture(activity, R.id.img_1));
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.previous).getVisibility());
    }

    @Test
    public void favTogglesTheStoredFavouriteAndTheIcon() {
        MainActivity activity = App.openPager(0, 0);
        assertEquals(R.drawable.un_fav, picture(activity, R.id.fav));

        App.tap(activity, R.id.fav);
        // Remedy 1 is the one on the first page. One tap stores 1, and the second tap below stores
        // 0 again.
        assertEquals(1, new DBManager(activity).getDailyWord(1).getFav());
        assertEquals(R.drawable.fav_totka, picture(activity, R.id.fav));

        App.tap(activity, R.id.fav);
        assertEquals(0, new DBManager(activity).getDailyWord(1).getFav());
        assertEquals(R.drawable.un_fav, picture(activity, R.id.fav));
    }

    @Test
    public void shareStartsAChooserWithTheRemedyOfThePage() {
        MainActivity activity = App.openPager(0, 0);
        App.tap(activity, R.id.next);
        App.tap(activity, R.id.share_detail);

        // The share tap starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the start of the shared text is checked: the second page's remedy followed by a
        // line break.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Nazla ka Desi Totka 2: lemon.\n"));
    }

    private static int picture(MainActivity activity, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so it can be
        // compared with R.drawable ids. It throws when the view has no drawable.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
