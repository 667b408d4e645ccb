/*
 * Stores one DictionaryData record as the current word of the day in the "winter_remedy"
 * preferences file and rebuilds it on read. Each field goes under its own key; the record's
 * category is saved under WORD and its subcategory under HINT. DailyWordNotification writes
 * through this class, and exist tells readers whether any record has been saved.
 */
package com.example.ninesol.winterremedy.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.ninesol.winterremedy.datamodel.DictionaryData;

public class WordOfTheDayPref {

    public final static String ID = "id";
    public final static String WORD = "word";
    public final static String HINT = "hint";
    public final static String REMEDY = "remedy";
    public final static String FAV = "favorite";
    Context context;
    SharedPreferences sharedPreferences;

    public WordOfTheDayPref(Context appContext) {
        context = appContext;
        sharedPreferences = context.getSharedPreferences("winter_remedy", Context.MODE_PRIVATE);
    }

    public void setWordOfTheDay(DictionaryData dictionaryData) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(ID, dictionaryData.getId());
        editor.putString(WORD, dictionaryData.getCategory());
        editor.putString(HINT, dictionaryData.getSubcategory());
        editor.putString(REMEDY, dictionaryData.getRemedy());
        editor.putInt(FAV, dictionaryData.getFav());
        // apply saves asynchronously, but later reads through this SharedPreferences object
        // already see the new values.
        editor.apply();
    }

    public DictionaryData getWordOfTheDay() {
        DictionaryData dictionaryData = new DictionaryData();
        // Before any save this yields id 0, null texts and fav 0, so callers should check exist
        // first.
        dictionaryData.setId(sharedPreferences.getInt(ID, 0));
        dictionaryData.setCategory(sharedPreferences.getString(WORD, null));
        dictionaryData.setSubcategory(sharedPreferences.getString(HINT, null));
        dictionaryData.setRemedy(sharedPreferences.getString(REMEDY, null));
        dictionaryData.setFav(sharedPreferences.getInt(FAV, 0));
        return dictionaryData;
    }

    public boolean exist() {
        // Checking only the id key is enough, because every save writes all five keys together.
        return sharedPreferences.contains(ID);
    }
}
