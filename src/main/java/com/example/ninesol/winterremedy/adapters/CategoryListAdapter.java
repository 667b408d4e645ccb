/*
 * Fills a list view with plain strings: each row inflates the custom_list layout and shows the
 * string at that position in its list_title text.
 */
package com.example.ninesol.winterremedy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.ninesol.winterremedy.R;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayAdapter<String> {

    /**
     * Holds the list given to the constructor; getView reads each row's text from it by position.
     */
    ArrayList<String> categories;

    public CategoryListAdapter(Context context, ArrayList<String> categories) {
        super(context, 0, categories);

        this.categories = categories;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the adapter returns the row and the list view adds it
        // itself.
        View listView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list, parent, false);

        TextView subCatTitle = listView.findViewById(R.id.list_title);

        subCatTitle.setText(categories.get(position));

        return listView;
    }
}
