/*
 * Shows the saved totka of the day in the same layout that a remedy page uses, with the
 * subcategory as the window title.
 */
package com.example.ninesol.winterremedy.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.preferences.WordOfTheDayPref;

/**
 * Opened from the daily notification: the saved totka's subcategory as the title, its remedy
 * below.
 */
public class TotkaOfTheDayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thesaurus_fragment_data_eng);
        // There is no check that a totka was saved. The screen relies on the daily alarm having
        // saved one before its notification can open it, as TotkaOfTheDayTest traces.
        DictionaryData totka = new WordOfTheDayPref(this).getWordOfTheDay();
        setTitle(totka.getSubcategory());
        TextView remedy = findViewById(R.id.detail_data_text);
        remedy.setText(totka.getRemedy());
    }
}
