/*
 * One class serves both browse levels, and the category field tells them apart. It is null at the
 * top, where the rows are categories, and set one level down, where the rows are that category's
 * subcategories. Each tap builds the next fragment with a Bundle and replaces the container with
 * it on the back stack, so Back climbs one level at a time.
 */
package com.example.ninesol.winterremedy.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.adapters.CategoryListAdapter;
import com.example.ninesol.winterremedy.dbhelper.DBManager;

import java.util.ArrayList;

/**
 * Lists the categories, or with a "category" argument that category's subcategories. A tap on a
 * category lists its subcategories; a tap on a subcategory opens its remedies in the pager.
 */
public class CategoryFragment extends ListFragment {

    /**
     * Row names in list order; onListItemClick maps the tapped position straight back into this
     * list.
     */
    ArrayList<String> items;
    /**
     * Null only at the top level; onListItemClick uses it to tell which level was tapped.
     */
    String category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows are loaded once per fragment instance in onCreate. A list brought back from the
        // back stack keeps its instance, so it keeps these rows.
        DBManager dbManager = new DBManager(getContext());
        if (getArguments() == null) {
            items = dbManager.getCategories();
        } else {
            // The key must match the one that onListItemClick puts in the bundle below.
            category = getArguments().getString("category");
            items = dbManager.getSubCategories(category);
        }
        setListAdapter(new CategoryListAdapter(getContext(), items));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Bundle bundle = new Bundle();
        Fragment fragment;
        if (category == null) {
            // The tapped category name becomes the argument of a new CategoryFragment, which then
            // lists its subcategories.
            bundle.putString("category", items.get(position));
            fragment = new CategoryFragment();
        } else {
            // The pager gets both the category and the tapped subcategory name.
            bundle.putString("category", category);
            bundle.putString("subcategory", items.get(position));
            fragment = new DetailPagerFragment();
        }
        fragment.setArguments(bundle);
        // Replace with addToBackStack lets Back pop to the list that was tapped; BrowseTest checks
        // the category list comes back.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_category_container, fragment).addToBackStack(null).commit();
    }
}
