/*
 * Shows the user's saved favorites from the database as a list, or a message view when there are
 * none. The list is loaded in onCreate and bound to views in onCreateView. onResume reloads and
 * rebinds it, so returning to this screen reflects changes made elsewhere. Tapping a row opens
 * FavoriteDetailFragment for that item's id in the main category container, then shows an
 * interstitial ad if a network is available.
 */
package com.example.ninesol.winterremedy.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.adapters.FavoritesAdapter;
import com.example.ninesol.winterremedy.ads.InterstitialAdSingleton;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.dbhelper.DBManager;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {
    /**
     * Each getFavorites call replaces this list with a new one. Row positions in the ListView
     * index into it, so it must stay in the same order as the list given to the adapter.
     */
    ArrayList<DictionaryData> favItemsList = new ArrayList<>();
    ListView favList;
    TextView message;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the ad and connectivity helpers, which run later from the click listener rather
        // than during creation.
        context = getContext();
        getFavorites();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite, container, false);
        message = v.findViewById(R.id.message);
        favList = v.findViewById(R.id.fav_list);
        if (favItemsList.size() > 0) {
            FavoritesAdapter favoritesAdapter = new FavoritesAdapter(getContext(), favItemsList);
            favList.setAdapter(favoritesAdapter);
        } else {
            favList.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
        }
        favList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle selectedDictionaryData = new Bundle();
                FragmentTransaction fragmentTransaction=getFragmentManager().beginTransaction();
                FavoriteDetailFragment favorite_detail_fragment=new FavoriteDetailFragment();
                // The detail fragment receives only the clicked record's id under the "_id" key,
                // not the whole record.
                selectedDictionaryData.putInt("_id",favItemsList.get(i).getId());
                favorite_detail_fragment.setArguments(selectedDictionaryData);
                // Added to the back stack so Back returns to this list, which onResume then
                // reloads.
                fragmentTransaction.replace(R.id.main_category_container,favorite_detail_fragment).addToBackStack(null);
                fragmentTransaction.commit();
                showInterstitialAd();
            }
        });
        return v;
    }

    public void getFavorites() {
        favItemsList.clear();
        favItemsList = new DBManager(getContext()).getAllFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches set the visibility of both views, because the favorites may have gone from
        // empty to non-empty, or the reverse, since the view was created.
        getFavorites();
        if (favItemsList.size() > 0) {
            FavoritesAdapter favoritesAdapter = new FavoritesAdapter(getContext(), favItemsList);
            favList.setAdapter(favoritesAdapter);
            favList.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        } else {
            favList.setVisibility(View.GONE);
            message.setVisibility(View.VISIBLE);
        }
    }
    private void showInterstitialAd(){
        if (isNetworkConnected()) {
            InterstitialAdSingleton.getInstance(context).showInterstitial();
        }

    }
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts, whether or not it can reach the internet; with no active
        // network the ad is skipped.
        return cm.getActiveNetworkInfo() != null;
    }
}
