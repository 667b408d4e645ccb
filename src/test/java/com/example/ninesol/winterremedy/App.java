/*
 * Drives the app's screens under Robolectric as a user would. Every tap drains the main looper, so
 * the fragment transactions a tap commits have run before the next lookup. openPager chains start
 * with two row taps. shownRemedy finds the visible page by walking DetailPagerFragment's child
 * fragments.
 */
package com.example.ninesol.winterremedy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol.winterremedy.activities.MainActivity;
import com.example.ninesol.winterremedy.fragments.DetailFragment;
import com.example.ninesol.winterremedy.fragments.DetailPagerFragment;

import org.robolectric.Robolectric;

/**
 * Drives MainActivity as a user would: start it, tap list rows and buttons, read what shows.
 */
final class App {

    static MainActivity start() {
        // setup() runs the activity through create, start and resume, so onCreate has added the
        // category list.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // commit() only queues a fragment transaction; idling the main looper runs it, so the
        // views it adds can be found.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(FragmentActivity activity, int id) {
        // After a replace only the new list is in the window, so looking up the same id returns
        // the list of the current level.
        return activity.findViewById(id);
    }

    static void tapRow(ListView list, int position) {
        // performItemClick needs a row view, so a fresh one is built from the adapter; the
        // position is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the pager of the subcategory at these positions of the two category lists. */
    static MainActivity openPager(int category, int subcategory) {
        MainActivity activity = start();
        tapRow(list(activity, android.R.id.list), category);
        // The list is looked up again because the first tap replaced the category list with the
        // subcategory list.
        tapRow(list(activity, android.R.id.list), subcategory);
        return activity;
    }

    /** The remedy text of the page that the pager shows. */
    static String shownRemedy(FragmentActivity activity) {
        View pager = activity.findViewById(R.id.pager);
        // The pager keeps neighbouring pages alive, so several DetailFragments exist. Only the one
        // with the user-visible hint whose view sits in the pager now on screen counts.
        for (Fragment owner : activity.getSupportFragmentManager().getFragments()) {
            if (owner instanceof DetailPagerFragment) {
                for (Fragment page : owner.getChildFragmentManager().getFragments()) {
                    if (page instanceof DetailFragment && page.getUserVisibleHint()
                            && page.getView().getParent() == pager) {
                        return text(page.getView().findViewById(R.id.detail_data_text));
                    }
                }
            }
        }
        // Null when no DetailPagerFragment or no matching page is found.
        return null;
    }

    static String text(Object textView) {
        // Throws ClassCastException when the view found is not a TextView.
        return ((TextView) textView).getText().toString();
    }
}
