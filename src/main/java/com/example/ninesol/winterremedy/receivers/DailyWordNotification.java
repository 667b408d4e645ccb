/*
 * Handles a broadcast by picking a random record from the database and saving it as the word of
 * the day. If notifications are turned on, it also posts a notification that opens
 * TotkaOfTheDayActivity. The on/off flag lives in the same "winter_remedy" preferences file that
 * WordOfTheDayPref uses, under "notification_status", and only the value 1 enables it. The word is
 * saved whether or not a notification is shown.
 */
package com.example.ninesol.winterremedy.receivers;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.activities.MainActivity;
import com.example.ninesol.winterremedy.activities.TotkaOfTheDayActivity;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.dbhelper.DBManager;
import com.example.ninesol.winterremedy.preferences.WordOfTheDayPref;

import java.util.Date;
import java.util.Random;

public class DailyWordNotification extends BroadcastReceiver {
    Context context;
    SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context appContext, Intent intent) {
        this.context = appContext;
        sharedPreferences = context.getSharedPreferences("winter_remedy", Context.MODE_PRIVATE);
        // This number is passed to getDailyWord to select the record.
        int random = getRandomNumber();
        DBManager db = new DBManager(context);
        DictionaryData dictionaryData = db.getDailyWord(random);
        WordOfTheDayPref wordOfTheDayPref = new WordOfTheDayPref(context);
        wordOfTheDayPref.setWordOfTheDay(dictionaryData);
        // A missing key defaults to 0, so notifications stay off until the flag is set to 1.
        if (sharedPreferences.getInt("notification_status", 0) == 1) {
            generateNotificaton("", "", context);

        }

    }

    public int getRandomNumber() {
        Random r = new Random();
        // nextInt(115) gives 0 to 114, so the result runs from 1 to 115 inclusive.
        return r.nextInt(115) + 1;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void generateNotificaton(String title, String message, Context context) {
        String ticketText = context.getString(R.string.app_name);
        Intent launchNotifiactionIntent = new Intent(context, TotkaOfTheDayActivity.class);
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK drops
        // any existing task, so the activity starts fresh.
        launchNotifiactionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final PendingIntent mainPI = PendingIntent.getActivity(context, 1, launchNotifiactionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap remoteIcon =
                BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(remoteIcon)
                        .setContentTitle(ticketText)
                        .setContentText("Totka of the Day")
                        .setContentIntent(mainPI)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setVibrate(new long[]{1000, 1000})
                        .setLights(Color.RED, 3000, 3000)
                        .setAutoCancel(true);


        // Current time in milliseconds, cast to int below. The truncated value serves as both the
        // notification id and the request code, so each run normally posts a new notification
        // rather than replacing the previous one.
        long notificaionId = new Date().getTime();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Places the manifest parent chain of MainActivity beneath the launched activity, which
        // decides where Back leads from it.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(launchNotifiactionIntent);
        mBuilder.setContentIntent(mainPI);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent((int) notificaionId, PendingIntent.FLAG_UPDATE_CURRENT);
        // This task-stack intent replaces mainPI as the content intent, so tapping the
        // notification uses the stack built above.
        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify((int) notificaionId, mBuilder.build());
    }
}
