/*
 * Reads and writes a stored database version and a user counter in the private "learnIslam"
 * preferences file, and holds a purchase flag in memory only.
 */
package com.example.ninesol.winterremedy.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsSharedPref {

    public static final String PREFS_NAME = "learnIslam";
    public static final String PREFS_KEY = "DBVersion";
    public static final String USER_COUNTER = "user_counter";
    /**
     * Static and shared by all instances. The static version methods use whatever context the
     * latest constructor stored, so an instance must be created before they are called.
     */
    private static Context context;
    private boolean purchased;

    public SettingsSharedPref(Context appContext) {
        this.context = appContext;
    }

    public static void setDbVersion(int version) {

        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(PREFS_KEY, version);
        // commit writes synchronously, so the version is on disk when this returns.
        edit.commit();

    }

    public static int chkDbVersion() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no version has been stored yet.
        return pref.getInt(PREFS_KEY, 0);

    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setUserCounter(int value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(USER_COUNTER, value);
        edit.commit();
    }

    public int getUserCounter() {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 1, not 0, when no counter has been stored.
        return pref.getInt(USER_COUNTER, 1);
    }
}
