/*
 * Hosts the app's one fragment container. Each creation first prepares the database through
 * DBManager and makes sure the daily alarm is pending. Only a fresh start then puts the category
 * list in the container. The options menu pushes the favourites list onto the back stack and flips
 * the notification_status preference. The menu's check mark is read from that same preference each
 * time the menu is built.
 */
package com.example.ninesol.winterremedy.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.dbhelper.DBManager;
import com.example.ninesol.winterremedy.fragments.CategoryFragment;
import com.example.ninesol.winterremedy.fragments.FavoriteFragment;
import com.example.ninesol.winterremedy.receivers.DailyWordNotification;

import java.io.IOException;

public class MainActivity extends FragmentActivity {

    /**
     * Opened in onCreate; both menu callbacks read it, so they depend on onCreate having run
     * first.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPreferences = getSharedPreferences("winter_remedy", Context.MODE_PRIVATE);
        // The bundled database is copied into place before the first query.
        DBManager dbManager = new DBManager(this);
        try {
            dbManager.createDataBase();
        } catch (IOException e) {
            // An unchecked Error ends the start here, so CategoryFragment never queries a database
            // that was not put in place.
            throw new Error("Error copying database", e);
        }
        // Only the copy is needed here; each fragment later opens its own DBManager.
        dbManager.close();
        scheduleDailyWord();
        // After a recreation the fragment manager restores the earlier fragments itself, so adding
        // here again would stack a second CategoryFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_category_container, new CategoryFragment()).commit();
        }
    }

    /**
     * DailyWordNotification picks the totka of the day once a day, whatever the notification
     * setting. The alarm is set only when it is not pending yet, so starting the app again does
     * not push it back.
     */
    private void scheduleDailyWord() {
        Intent intent = new Intent(this, DailyWordNotification.class);
        // The lookup uses the same request code 0 and the same intent as the getBroadcast below,
        // so it matches exactly the PendingIntent that setRepeating registers.
        if (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The first fire comes one day after now and then every 24 hours. For example, a first
            // start at 09:00 fires at 09:00 the next day. RTC_WAKEUP wakes the device for it.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
                    PendingIntent.getBroadcast(this, 0, intent, 0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // A missing key reads as 0, so the item stays unchecked until the user first turns it on.
        menu.findItem(R.id.daily_notification)
                .setChecked(sharedPreferences.getInt("notification_status", 0) == 1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            // With addToBackStack, Back brings back whatever the container showed before, such as
            // the pager, as BrowseTest checks.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_category_container, new FavoriteFragment())
                    .addToBackStack(null).commit();
            return true;
        }
        if (item.getItemId() == R.id.daily_notification) {
            // DailyWordNotification posts its notification only when this is 1.
            int status = sharedPreferences.getInt("notification_status", 0) == 1 ? 0 : 1;
            sharedPreferences.edit().putInt("notification_status", status).apply();
            // Keeps the visible check in step now; onCreateOptionsMenu reads the preference again
            // the next time the menu is built.
            item.setChecked(status == 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
