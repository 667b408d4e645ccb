/*
 * Shows the remedies of one subcategory as swipeable pages, surrounded by pictures, a favourite
 * toggle, sharing, previous/next buttons and occasional interstitial ads. onCreate reads the
 * category and subcategory from the arguments. onCreateView loads that subcategory's rows through
 * DBManager into dictionaryData, copies each remedy text into detailList at the same index, and
 * builds the pager over that list. The current pager position is the shared index: setImages,
 * enableFavIcon, favorite and the share button all find the page's row or text through
 * viewPager.getCurrentItem(). Each page change refreshes the pictures and the favourite icon and
 * moves adCount toward the next interstitial.
 */
package com.example.ninesol.winterremedy.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.ninesol.winterremedy.R;
import com.example.ninesol.winterremedy.ads.InterstitialAdSingleton;
import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.dbhelper.DBManager;

import java.util.ArrayList;

public class DetailPagerFragment extends Fragment {

    private ViewPager viewPager;
    /**
     * Remedy text of each row, kept at the same index as its row in dictionaryData so that one
     * pager position addresses both lists; the adapter takes its page count and page contents from
     * here.
     */
    ArrayList<String> detailList = new ArrayList<>();
    /**
     * Rows of the current subcategory as loaded in onCreateView; each row's fav value drives the
     * favourite icon and is written back to the database when toggled.
     */
    ArrayList<DictionaryData> dictionaryData = new ArrayList<>();

    Context context;
    ImageView fav;
    ImageView share,previous,next;
    ImageView img1, img2;
    /**
     * Category and subcategory names from the fragment arguments. setImages compares them with
     * exact, case-sensitive equals, so they must match its literals character for character, and
     * both must be non-null.
     */
    String subCat, cat;
    /**
     * Counts page selections since the last interstitial; starts at 1 and goes back to 1 after
     * each ad attempt.
     */
    int adCount=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once while the fragment is attached and reused later by DBManager, the share
        // link, the toasts and the ad check.
        context = getContext();
        // The arguments must carry both keys before the fragment is created; the names are kept in
        // fields because setImages needs them on every page change.
        cat = getArguments().getString("category");
        subCat = getArguments().getString("subcategory");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        img1=view.findViewById(R.id.img_1);
        img2=view.findViewById(R.id.img_2);

        fav = view.findViewById(R.id.fav);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the flag of the row on screen and saves it.
                favorite();
            }
        });
        share = view.findViewById(R.id.share_detail);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds a plain-text send intent from the current page's remedy followed by a
                // store link made from this app's package name; the chooser asks the user to pick
                // the receiving app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "lets try helpful remedy for winters");
                // detailList and the pager share indices, so getCurrentItem() gives the text of
                // the page on screen.
                sendIntent.putExtra(Intent.EXTRA_TEXT, detailList.get(viewPager.getCurrentItem()) + "\n"
                        + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        // Reads the subcategory from the arguments again, the same value as subCat. detailList is
        // cleared first because the fragment object, and its list, outlive a destroyed view; when
        // the view is recreated, appending again would duplicate every remedy.
        dictionaryData = new DBManager(context).getSubCategoriesDetail(getArguments().getString("subcategory"));
        detailList.clear();
        for (int i = 0; i < dictionaryData.size(); i++) {

            detailList.add(dictionaryData.get(i).getRemedy());
        }
        viewPager = view.findViewById(R.id.pager);
        // The pages are nested in this fragment, so its child manager holds them and they come back
        // with its view.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The adapter built just above fixes its page count when it is constructed, so detailList
        // has to be filled before that point; rows added afterwards would not become pages.
        viewPager.setAdapter(pagerAdapter);
        // onPageSelected does not fire for the page shown first, so setImages is called once at
        // the end of onCreateView and enableFavIcon is called in onResume to cover that page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The two pictures belong to this fragment, not to a page, so they are swapped
                // here whenever a different page is selected.
                setImages(position);
                enableFavIcon();
                // Show an interstitial on every fourth page change
                if (adCount==4){
                    showInterstitialAd();
                    adCount=1;
                }
                else {
                    adCount=adCount+1;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        previous=view.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On the first page this asks for -1, and on the last page the next button asks
                // for the page count. ViewPager clamps the item into range and ignores a request
                // for the current item, so taps at either end change nothing and fire no
                // selection.
                viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
            }
        });
        next=view.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
            }
        });

        // Shows the pictures for the page the pager starts on, position 0 on a fresh view.
        setImages(viewPager.getCurrentItem());

        return view;
    }

    /**
     * Chooses up to two pictures for page pos from the category, the subcategory and the position.
     * For subcategories that use a switch, each case is one page, in the order
     * getSubCategoriesDetail returned the rows. The other subcategories show the same pictures on
     * every page. Example: category "Sir Dard kay Totkay", subcategory "Sir Dard Ka Desi Totka"
     * and pos 2 set both images, while pos 3 sets only img1 and leaves img2 blank.
     */
    private void setImages(int pos){
        // Clearing both views first matters because they still hold the previous page's pictures.
        // Any combination with no matching branch, including a position past the last case, then
        // shows no picture at all.
        img1.setImageResource(0);
        img2.setImageResource(0);

        // The category checks are separate ifs, not else-ifs, but cat holds one value, so at most
        // one category block sets images.
        if(cat.equals("Flu kay Totkay")){

            if (subCat.equals("Nazla ka Desi Totka")){
                // Case numbers are page positions, so they match only as long as the database
                // returns this subcategory's rows in the same order.
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.flu_desi_1_lemon);
                        img2.setImageResource(R.drawable.flu_desi_1_orange);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.flu_desi_2_lemon);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.flu_desi_3_milk);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.flu_desi_4_anday_ki_zardi);
                        break ;
                    case 4:
                        img1.setImageResource(R.drawable.flu_desi_5_adrak);
                        img2.setImageResource(R.drawable.flu_desi_5_garlic);
                        break ;
                    case 5:
                        img1.setImageResource(R.drawable.flu_desi_6_honey);
                        break ;
                    case 6:
                        img1.setImageResource(R.drawable.flu_desi_7_surj_mukhi_ka_beej);
                        break ;
                    case 7:
                        img1.setImageResource(R.drawable.flu_desi_8_anday_ki_zardi);
                        img2.setImageResource(R.drawable.flu_desi_9_honey);
                        break ;
                    case 8:
                        img1.setImageResource(R.drawable.flu_desi_9_dar_cheeni);
                        img2.setImageResource(R.drawable.flu_desi_9_honey);
                        break ;
                    case 9:
                        img1.setImageResource(R.drawable.flu_desi_10_steam);
                        break ;
                    case 10:
                        img1.setImageResource(R.drawable.flu_desi_11_salt);
                        break ;
                    case 11:
                        img1.setImageResource(R.drawable.flu_desi_12_floor);
                        img2.setImageResource(R.drawable.flu_desi_12_mustard_powder);
                        break ;
                    case 12:
                        img1.setImageResource(R.drawable.flu_desi_13_honey);
                        break ;
                    case 13:
                        img1.setImageResource(R.drawable.flu_desi_14_tailon_ka_tail);
                        break ;
                    case 14:
                        img1.setImageResource(R.drawable.flu_desi_15_vicks);
                        img2.setImageResource(R.drawable.flu_desi_15_yogurt);
                        break ;
                    case 15:
                        img1.setImageResource(R.drawable.flu_desi_16_mint_leaves);
                        break ;
                    case 16:
                        img1.setImageResource(R.drawable.flu_desi_17_soup);
                        break ;
                    case 17:
                        img1.setImageResource(R.drawable.flu_desi_18_tulsi_leaves);
                        break ;
                }
            }
            // Subcategories without a switch ignore pos, so every page of the subcategory shows
            // these same pictures.
            if (subCat.equals("Bachon Kay Nazlay Ka Totka")) {
                img1.setImageResource(R.drawable.flu_bachay_banfasha_leaves);
                img2.setImageResource(R.drawable.flu_bachay_orange_juice);
            }
            if (subCat.equals("Puranay Nazlay Ka Totka")){
                img1.setImageResource(R.drawable.flu_porana_honey);
                img2.setImageResource(R.drawable.flu_porana_surj_mukhi_ka_beej);
            }
            if (subCat.equals("Nazla Zukam Ka Rohani Ilaj")){
                img1.setImageResource(R.drawable.flu_rohani_dua);
            }
        }
        if(cat.equals("Sir Dard kay Totkay")){

            if (subCat.equals("Sir Dard Ka Desi Totka")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.sir_desi_1_ajwain);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.sir_desi_2_floor);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.sir_desi_3_lemon);
                        img2.setImageResource(R.drawable.sir_desi_3_mint_leaves);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.sir_desi_4_olive_oil);
                        break ;
                    case 4:
                        img1.setImageResource(R.drawable.sir_desi_5_mustard_oil);
                        break ;
                    case 5:
                        img1.setImageResource(R.drawable.sir_desi_6_paoun);
                        break ;
                    case 6:
                        img1.setImageResource(R.drawable.sir_desi_7_coffee);
                        break ;
                    case 7:
                        img1.setImageResource(R.drawable.sir_desi_8_greentea);
                        break ;
                    case 8:
                        img1.setImageResource(R.drawable.sir_desi_9_garlic);
                        break ;
                    case 9:
                        img1.setImageResource(R.drawable.sir_desi_10_apple);
                        break ;
                    case 10:
                        img1.setImageResource(R.drawable.sir_desi_11_adrak);
                        img2.setImageResource(R.drawable.sir_desi_11_tulsi_leaves);
                        break ;
                    case 11:
                        img1.setImageResource(R.drawable.sir_desi_12_ginger_powder);
                        break ;
                    case 12:
                        img1.setImageResource(R.drawable.sir_desi_13_ice);
                        break ;
                    case 13:
                        img1.setImageResource(R.drawable.sir_desi_14_water);
                        break ;
                    case 14:
                        img1.setImageResource(R.drawable.sir_desi_15_cinnamon_powder);
                        break ;
                    case 15:
                        img1.setImageResource(R.drawable.sir_desi_16_breathing);
                        break ;
                }
            }
            if (subCat.equals("Sar Dard Ka Rohani ilaj")) {
                img1.setImageResource(R.drawable.sir_rohani_dua);
            }
            if (subCat.equals("Sar Dard K Liye Wazifa")){
                img1.setImageResource(R.drawable.sir_wazifa_dua);
            }
        }
        if(cat.equals("Adhe Sar Ka Dard kay Totkay")){

            if (subCat.equals("Adhe Sar Dard Ka desi Totka")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.aadha_desi_1_ghee);
                        img2.setImageResource(R.drawable.aadha_desi_1_milk);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.aadha_desi_2_coconut_water);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.aadha_desi_3_salt);
                        img2.setImageResource(R.drawable.aadha_desi_3_water);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.aadha_desi_4_kafoor);
                        img2.setImageResource(R.drawable.aadha_desi_4_sandal);
                        break ;
                }
            }
            if (subCat.equals("Adhe Sar kay Dard Ki Dua")){
                img1.setImageResource(R.drawable.aadha_rohani_dua);
            }
            if (subCat.equals("Migraine Pain Treatment")){
                img1.setImageResource(R.drawable.aadha_desi_4_kafoor);
            }
        }
        if(cat.equals("Seene Kay Dard kay Totkay")){

            if (subCat.equals("Seene Kay Dard ka Totka")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.seena_desi_1_vicks);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.seena_desi_2_gur);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.seena_desi_3_garpefruit_juice);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.seena_desi_4_honey);
                        break ;
                }
            }
            if (subCat.equals("Seene Kay Dard Ki Dua")){
                img1.setImageResource(R.drawable.seena_rohani_dua);
            }
        }
        if(cat.equals("Asthma kay Totkay")){

            if (subCat.equals("Asthma ka Desi Totka")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.asthama_desi_1_injeer);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.asthama_desi_2_garpefruit_juice);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.asthama_desi_3_elachi);
                        img2.setImageResource(R.drawable.asthama_desi_3_onion);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.asthama_desi_4_bamboo_leaves);
                        break ;
                    case 4:
                        img1.setImageResource(R.drawable.asthama_desi_5_honey);
                        img2.setImageResource(R.drawable.asthama_desi_5_milk);
                        break ;
                    case 5:
                        img1.setImageResource(R.drawable.asthama_desi_6_injeer);
                        break ;
                    case 6:
                        img1.setImageResource(R.drawable.asthama_desi_7_lemon);
                        break ;
                    case 7:
                        img1.setImageResource(R.drawable.asthama_desi_8_amla);
                        break ;
                    case 8:
                        img1.setImageResource(R.drawable.asthama_desi_9_honey);
                        break ;
                    case 9:
                        img1.setImageResource(R.drawable.asthama_desi_10_drum_srick);
                        img2.setImageResource(R.drawable.asthama_desi_10_sejan_ki_phali);
                        break ;
                    case 10:
                        img1.setImageResource(R.drawable.asthama_desi_11_ginger_juice);
                        break ;
                    case 11:
                        img1.setImageResource(R.drawable.asthama_desi_12_garlic);
                        break ;
                    case 12:
                        img1.setImageResource(R.drawable.asthama_desi_13_ajwain);
                        img2.setImageResource(R.drawable.asthama_desi_13_lasi);
                        break ;
                    case 13:
                        img1.setImageResource(R.drawable.asthama_desi_14_casaba_seeds);
                        break ;
                    case 14:
                        img1.setImageResource(R.drawable.asthama_desi_15_flax_seeds);
                        break ;
                    case 15:
                        img1.setImageResource(R.drawable.asthama_desi_16_mustard_oil);
                        break ;
                    case 16:
                        img1.setImageResource(R.drawable.asthama_desi_17_copper);
                        break ;
                }
            }
        }
        if(cat.equals("Khushki kay Tootkay")){

            if (subCat.equals("Balon Ki Khushki")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.khushki_bal_1castor_oil);
                        img2.setImageResource(R.drawable.khushki_bal_1coconut_oil);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.khushki_bal_2anday_ki_zardi);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.khushki_bal_3mehndi_powder);
                        img2.setImageResource(R.drawable.khushki_bal_3mustard_oil);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.khushki_bal_4glyverine);
                        img2.setImageResource(R.drawable.khushki_bal_4mayonnaise);
                        break ;
                    case 4:
                        img1.setImageResource(R.drawable.khushki_bal_5mustard_oil);
                        img2.setImageResource(R.drawable.khushki_bal_5yogurt);
                        break ;
                    case 5:
                        img1.setImageResource(R.drawable.khushki_bal_6lemon);
                        img2.setImageResource(R.drawable.khushki_bal_6vinegar);
                        break ;
                    case 6:
                        img1.setImageResource(R.drawable.khushki_bal_7neem_leaves);
                        break ;
                    case 7:
                        img1.setImageResource(R.drawable.khushki_bal_8anday_ki_zardi);
                        break ;
                    case 8:
                        img1.setImageResource(R.drawable.khushki_bal_9alo_vera);
                        break;
                    case 9:
                        img1.setImageResource(R.drawable.khushki_bal_10coconut_oil);
                        break ;
                    case 10:
                        img1.setImageResource(R.drawable.khushki_bal_11amla);
                        img2.setImageResource(R.drawable.khushki_bal_11tulsi_leaves);
                        break ;
                    case 11:
                        img1.setImageResource(R.drawable.khushki_bal_12sandal);
                        img2.setImageResource(R.drawable.khushki_bal_12lemon);
                        break ;
                    case 12:
                        img1.setImageResource(R.drawable.khushki_bal_13vinegar);
                        img2.setImageResource(R.drawable.khushki_bal_13hair_brush);
                        break ;
                }
            }
            if (subCat.equals("Chehray Ki Khushki")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.khushki_face_1_almond);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.khushki_face_2_neem_leaves);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.khushki_face_3_cheese);
                        break ;
                }
            }
            if (subCat.equals("Lips Ki Khushki")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.khushki_lips_1_zafran);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.khushki_lips_2_rose_petals);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.khushki_lips_3_malai);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.khushki_lips_4_walnut);
                        break ;
                    case 4:
                        img1.setImageResource(R.drawable.khushki_lips_5_glyverine);
                        img2.setImageResource(R.drawable.khushki_lips_5_rose_water);
                        break ;
                    case 5:
                        img1.setImageResource(R.drawable.khushki_lips_6_rose_water);
                        img2.setImageResource(R.drawable.khushki_lips_6_suger);
                        break ;
                    case 6:
                        img1.setImageResource(R.drawable.khushki_lips_7_lemon);
                        break ;
                    case 7:
                        img1.setImageResource(R.drawable.khushki_lips_8_kishmish);
                        break ;
                    case 8:
                        img1.setImageResource(R.drawable.khushki_lips_9_toothpaste);
                        break ;
                    case 9:
                        img1.setImageResource(R.drawable.khushki_lips_10_almond_oil);
                        break ;
                    case 10:
                        img1.setImageResource(R.drawable.khushki_lips_11_olive_oil);
                        break;
                    case 11:
                        img1.setImageResource(R.drawable.khushki_lips_12_honey);
                        break ;
                    case 12:
                        img1.setImageResource(R.drawable.khushki_lips_13_tomato_paste);
                        break ;
                    case 13:
                        img1.setImageResource(R.drawable.khushki_lips_14_beetroot_juice);
                        break ;
                }
            }
            if (subCat.equals("Kharish Ka Rohani Ilaj")){
                img1.setImageResource(R.drawable.khushki_kharish_rohani_dua);
            }
        }
        if(cat.equals("Galay ki kharabi kay Totkay")){

            if (subCat.equals("Bukhar ka Desi Ilaj")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.gala_desi_1_bandage);
                        img2.setImageResource(R.drawable.gala_desi_1_water);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.gala_desi_2_water);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.gala_desi_3_honey);
                        img2.setImageResource(R.drawable.gala_desi_3_tulsi_leaves);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.gala_desi_4_honey);
                        img2.setImageResource(R.drawable.gala_desi_4_tulsi_leaves);
                        break ;
                }
            }
            if (subCat.equals("Awaz Beth Jane Ka Totka")){
                img1.setImageResource(R.drawable.gala_awaz_1_honey);
                img2.setImageResource(R.drawable.gala_awaz_1_water);
            }
            if (subCat.equals("Gala Kharab Ka Rohani Ilaj")){
              img1.setImageResource(R.drawable.gala_rohani_dua);
              img2.setImageResource(R.drawable.gala_rohani_sandal);
            }

            // A second switch under the same category; pos counts pages within one subcategory, so
            // case 0 here and case 0 in the switch above are pages of different subcategories.
            if (subCat.equals("Galay ki kharabi kay Desi Totkay")){
                switch (pos){
                    case 0:
                        img1.setImageResource(R.drawable.gala_desi_1_gur);
                        img2.setImageResource(R.drawable.gala_desi_1_haldi);
                        break ;
                    case 1:
                        img1.setImageResource(R.drawable.gala_desi_2_barley);
                        break ;
                    case 2:
                        img1.setImageResource(R.drawable.gala_desi_3_adrak);
                        break ;
                    case 3:
                        img1.setImageResource(R.drawable.gala_desi_4_girmar_phali);
                        break ;
                    case 4:
                        img1.setImageResource(R.drawable.gala_desi_5_tenday);
                        break ;
                    case 5:
                        img1.setImageResource(R.drawable.gala_desi_6_honey);
                        img2.setImageResource(R.drawable.gala_desi_6_vinegar);
                        break ;
                    case 6:
                        img1.setImageResource(R.drawable.gala_desi_7_honey);
                        img2.setImageResource(R.drawable.gala_desi_7_sandal);
                        break ;
                    case 7:
                        img1.setImageResource(R.drawable.gala_desi_8_onion);
                        break ;
                    case 8:
                        img1.setImageResource(R.drawable.gala_desi_9_haldi);
                        break ;
                }
            }
        }
    }
    /**
     * Supplies one DetailFragment per remedy. FragmentStatePagerAdapter keeps only pages near the
     * current one alive and saves the state of pages it removes, so pages are rebuilt from
     * detailList through getItem as the user swipes.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Read once when the adapter is constructed, through the outer fragment's list; later
         * changes to detailList do not change the page count the pager sees.
         */
        public final int NUM_ITEMS = detailList.size();


        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so after a data-set change the
            // pager destroys all of them and asks getItem again rather than keeping any.
            return POSITION_NONE;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {


            // Each page gets only its remedy text under the "remedy" key, nothing else from its
            // row. position stays within 0 to getCount() minus 1 because the pager asks only for
            // pages it has counted.
            Bundle bundle = new Bundle();
            DetailFragment detailFragment = new DetailFragment();
            bundle.putString("remedy", detailList.get(position));
            detailFragment.setArguments(bundle);
            return detailFragment;
        }

        // Returns the page title for that page
        @Override

        public CharSequence getPageTitle(int position) {

            // The title is the page's full remedy text.
            return detailList.get(position);
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // Previous and next are shown only when there are at least two rows; with zero or one row
        // there is no other page to move to.
        if(dictionaryData.size()>1) {

            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        }else {

            previous.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
        }
        // Sets the icon for the page shown on return, because onPageSelected does not run for it.
        enableFavIcon();

    }
    private void enableFavIcon(){
        // Fav values 1 and 2 both count as favourite. 0 and any other value show the unfavourite
        // icon. The method reads the row at the current pager position, so dictionaryData needs a
        // row at that index.
        if (dictionaryData.get(viewPager.getCurrentItem()).getFav() == 1 || dictionaryData.get(viewPager.getCurrentItem()).getFav() == 2) {
            fav.setImageResource(R.drawable.fav_totka);
        } else {
            fav.setImageResource(R.drawable.un_fav);
        }
    }
    public void favorite() {
        // Only 0 becomes 1; any other value, including 2, becomes 0. For example, a row with fav 2
        // shows the favourite icon, and one tap sets it to 0, shows the unfavourite icon and the
        // "Removed from Favorite" toast.
        if (dictionaryData.get(viewPager.getCurrentItem()).getFav() == 0) {
            dictionaryData.get(viewPager.getCurrentItem()).setFav(1);
            fav.setImageResource(R.drawable.fav_totka);
            showShortToast("Marked as Favorite",500);
        } else {
            dictionaryData.get(viewPager.getCurrentItem()).setFav(0);
            fav.setImageResource(R.drawable.un_fav);
            showShortToast("Removed from Favorite",500);
        }
        // Runs after the in-memory row has been changed, so the whole row passed to setFavorite
        // carries the new fav value, and the icon, the list and the stored row agree.
        new DBManager(context).setFavorite(dictionaryData.get(viewPager.getCurrentItem()));
    }
    // Shows a toast and cancels it after the given delay
    private void showShortToast(String message,int milliesTime){
        // With the 500 ms passed in by favorite(), the toast is cancelled before LENGTH_SHORT
        // would have ended it, so quick repeated taps do not queue long-lived toasts.
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();

        // new Handler() binds to the looper of the calling thread. Here that is the main thread,
        // because the call comes from a click handler, so the cancel runs there after milliesTime
        // milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, milliesTime);
    }
    private void showInterstitialAd() {
        // When this check fails nothing is shown, yet the caller has already counted the selection
        // and resets adCount anyway.
        if(isNetworkConnected()) {
            InterstitialAdSingleton.getInstance(context).showInterstitial();
        }

    }
    private boolean isNetworkConnected() {
        // Returns true whenever the system reports any active network; no request is made to test
        // the connection itself.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null; // connected to the internet
    }


}
