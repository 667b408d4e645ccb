/*
 * Checks that the first start lists the seven categories of the bundled database. It also checks
 * that a later start keeps the copied database, since a favourite marked before it is still
 * stored.
 */
package com.example.ninesol.winterremedy;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.example.ninesol.winterremedy.activities.MainActivity;
import com.example.ninesol.winterremedy.dbhelper.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsTheCategoriesOfTheCopiedDatabase() {
        MainActivity activity = App.start();
        ListView list = App.list(activity, android.R.id.list);
        // Seven categories; items 0 and 6 are the first and last.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Flu kay Totkay", list.getAdapter().getItem(0));
        assertEquals("Galay ki kharabi kay Totkay", list.getAdapter().getItem(6));
    }

    @Test
    public void aLaterStartKeepsTheCopiedDatabaseWithItsFavourites() {
        MainActivity activity = App.openPager(0, 0);
        App.tap(activity, R.id.fav);
        // A second MainActivity runs createDataBase again on the same database.
        App.start();
        // Still 1, so the second start did not copy the bundled database over the marked
        // favourite.
        assertEquals(1, new DBManager(activity).getDailyWord(1).getFav());
    }
}
