/*
 * Shows favourite remedy records in a list: each row inflates the thesaurus_fragment_data_eng
 * layout and puts the record's remedy text into its detail_data_text view, while the row count
 * comes from the list field.
 */
package com.example.ninesol.winterremedy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;

import java.util.ArrayList;

public class FavoritesAdapter extends ArrayAdapter<DictionaryData> {

    /**
     * Replaced in the constructor by the list passed in, so the empty list made here is dropped.
     */
    ArrayList<DictionaryData> dictionaryDataArrayList = new ArrayList<>();

    public FavoritesAdapter(Context context, ArrayList<DictionaryData> favorites) {
        super(context, 0, favorites);
        dictionaryDataArrayList = favorites;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View listView = LayoutInflater.from(parent.getContext()).inflate(R.layout.thesaurus_fragment_data_eng, parent, false);

        TextView word = listView.findViewById(R.id.detail_data_text);

        word.setText(dictionaryDataArrayList.get(position).getRemedy());

        return listView;
    }

    /**
     * Count and row text both come from the same list, so each position handed to getView stays
     * below its size.
     */
    @Override
    public int getCount() {
        return dictionaryDataArrayList.size();
    }
}
