/*
 * Inflates the remedy layout and fills its text view from getRemedy. Subclasses override getRemedy
 * to take the text from elsewhere, as FavoriteDetailFragment does with the database.
 */
package com.example.ninesol.winterremedy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ninesol.winterremedy.R;

/**
 * One page of DetailPagerFragment: shows the remedy text handed in under "remedy".
 */
public class DetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.thesaurus_fragment_data_eng, container, false);
        TextView remedy = view.findViewById(R.id.detail_data_text);
        remedy.setText(getRemedy());
        return view;
    }

    protected String getRemedy() {
        // Requires arguments to be set, or getArguments() is null and this throws a
        // NullPointerException.
        return getArguments().getString("remedy");
    }
}
