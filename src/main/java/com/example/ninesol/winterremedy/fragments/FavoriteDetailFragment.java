/*
 * Reuses DetailFragment's view but reads the remedy from the database by the "_id" argument rather
 * than from a "remedy" string.
 */
package com.example.ninesol.winterremedy.fragments;

import com.example.ninesol.winterremedy.dbhelper.DBManager;

/**
 * Opened from FavoriteFragment with the row id under "_id"; shows that row's remedy text.
 */
public class FavoriteDetailFragment extends DetailFragment {

    @Override
    protected String getRemedy() {
        return new DBManager(getContext()).getDailyWord(getArguments().getInt("_id")).getRemedy();
    }
}
