/*
 * Follows the daily totka end to end. MainActivity schedules a daily repeating alarm, and the test
 * fires its PendingIntent by hand. It then checks what WordOfTheDayPref saved, whether a
 * notification was posted and which screen its content intent opens. The setting is flipped
 * through the options menu. Its check mark is read back by building a fresh RoboMenu.
 */
package com.example.ninesol.winterremedy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.ninesol.winterremedy.activities.MainActivity;
import com.example.ninesol.winterremedy.activities.TotkaOfTheDayActivity;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.dbhelper.DBManager;
import com.example.ninesol.winterremedy.preferences.WordOfTheDayPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TotkaOfTheDayTest {

    @Test
    public void withTheSettingOnTheDailyAlarmSavesATotkaAndNotifies() throws Exception {
        MainActivity activity = App.start();
        // Turns the setting on, from 0 to 1, before the alarm fires.
        shadowOf(activity).clickMenuItem(R.id.daily_notification);
        List<Notification> notifications = fireDailyAlarm(activity);

        DictionaryData totka = new WordOfTheDayPref(activity).getWordOfTheDay();
        // The saved id must be a row of the table, between 1 and 115.
        assertTrue(totka.getId() >= 1 && totka.getId() <= 115);
        DictionaryData row = new DBManager(activity).getDailyWord(totka.getId());
        assertEquals(row.getSubcategory(), totka.getSubcategory());
        // The saved subcategory and remedy equal those of the row with that id, so the preference
        // holds a copy of the database row.
        assertEquals(row.getRemedy(), totka.getRemedy());

        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's title is the app name and its text is fixed.
        assertEquals("Totka of the Day", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        // The start made by the PendingIntent is recorded on the application's shadow.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(TotkaOfTheDayActivity.class.getName(), started.getComponent().getClassName());
        // Built with the started intent, as the notification would open it.
        TotkaOfTheDayActivity shown = Robolectric.buildActivity(TotkaOfTheDayActivity.class, started).setup().get();
        assertEquals(row.getSubcategory(), shown.getTitle().toString());
        assertEquals(row.getRemedy(), App.text(shown.findViewById(R.id.detail_data_text)));
    }

    @Test
    public void withTheSettingOffTheTotkaIsSavedWithoutANotification() throws Exception {
        MainActivity activity = App.start();
        // The setting is 0 by default, so no notification is posted, yet the totka is still saved.
        assertEquals(0, fireDailyAlarm(activity).size());
        assertTrue(new WordOfTheDayPref(activity).exist());
    }

    @Test
    public void theMenuControlWritesTheSettingAndShowsIt() {
        MainActivity activity = App.start();
        SharedPreferences settings = activity.getSharedPreferences("winter_remedy", Context.MODE_PRIVATE);
        // Unchecked at first because the preference key does not exist yet.
        assertFalse(shownChecked(activity));

        shadowOf(activity).clickMenuItem(R.id.daily_notification);
        // Read with a default of -1, so a key that was never written would fail the check instead
        // of passing as 0.
        assertEquals(1, settings.getInt("notification_status", -1));
        assertTrue(shownChecked(activity));

        shadowOf(activity).clickMenuItem(R.id.daily_notification);
        assertEquals(0, settings.getInt("notification_status", -1));
        assertFalse(shownChecked(activity));
    }

    private static boolean shownChecked(MainActivity activity) {
        // A fresh menu each call, because onCreateOptionsMenu reads the preference only while
        // building it.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.daily_notification).isChecked();
    }

    private static List<Notification> fireDailyAlarm(MainActivity activity) throws Exception {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm is the one that MainActivity's scheduleDailyWord set.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the operation delivers the broadcast; idling the looper lets the receiver run
        // before notifications are read.
        alarm.operation.send();
        App.idle();
        NotificationManager notificationManager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // All notifications posted so far; empty when the setting is off.
        return shadowOf(notificationManager).getAllNotifications();
    }
}
