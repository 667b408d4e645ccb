/*
 * Copies a prebuilt SQLite database from the app's assets into the app's database path, then runs
 * read and update queries on its totkay table. Call createDataBase before any query, since the
 * helper's onCreate is empty and would otherwise leave an empty database with no totkay table. It
 * copies the asset when the file does not open or the stored version is at most 1, then records
 * version 2 in preferences. Each query method opens a database through the shared helper, maps
 * rows to strings or DictionaryData, and closes the cursor and the database before returning.
 */
package com.example.ninesol.winterremedy.dbhelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.ninesol.winterremedy.datamodel.DictionaryData;
import com.example.ninesol.winterremedy.preferences.SettingsSharedPref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class DBManager {

    /**
     * Column names in the totkay table; every cursor read looks columns up by these names, so they
     * must match the asset's schema.
     */
    public static final String FLD_ID = "id";
    public static final String FLD_CATEGORY = "Category";
    public static final String FLD_SUBCATEGORY = "subcategory";
    public static final String FLD_REMEDY = "Remedy";
    public static final String FLD_FAV = "favorite";
    private static final String DATABASE_NAME = "winter_remedy";
    /**
     * With version 1 and empty onCreate and onUpgrade, the helper never builds or changes tables;
     * the schema comes only from the copied asset.
     */
    private static final int DATABASE_VERSION = 1;
    private String TBL_TOTKAY = "totkay";
    private String TBL_HINDITITLES = "hindiTitles";
    private SQLiteDatabase db;
    private final Context context;
    private DatabaseHelper DBHelper;

    public DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Used only to open the file by name and version; the schema is never created or migrated
     * here.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public DBManager open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper's cached database; the query methods already close theirs after each call.
     */
    public void close() {
        DBHelper.close();
    }

    //saving db version in app preference saved
    public void createDataBase() throws IOException {

        SettingsSharedPref settingsSharedPref = new SettingsSharedPref(context);

        boolean dbExist = checkDataBase();

        // Worked case: a file already present with stored version 1 or lower is overwritten by the
        // asset and the version becomes 2; a later launch reads 2, skips the copy and keeps any
        // favourites written into the file.
        int version = SettingsSharedPref.chkDbVersion();
        if (dbExist) {
            if (version <= 1) {
                copyDataBase();
                SettingsSharedPref.setDbVersion(2);
            } else if (1 > version) {
                SettingsSharedPref.setDbVersion(2);
            }
        } else {
            // Opening through the helper creates the database file and its directory before
            // copyDataBase writes over it.
            DBHelper.getReadableDatabase();
            try {
                copyDataBase();
                SettingsSharedPref.setDbVersion(2);
            } catch (IOException e) {
                // A failed first copy becomes an unchecked Error, because no query can work
                // without the file.
                throw new Error("Error copying database");
            }
        }
    }


    /**
     * Reports whether the file at the database path opens read-only; an SQLiteException, such as
     * for a missing file, is swallowed and reads as false.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;

        try {
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    /**
     * Streams the winter_remedy asset over the database file, replacing any existing content; for
     * example, a 2500-byte asset is written as chunks of 1024, 1024 and 452 bytes.
     */
    public void copyDataBase() throws IOException {
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }


    /**
     * Returns each distinct Category value once, in the order SQLite yields them; an empty table
     * gives an empty list.
     */
    public ArrayList<String> getCategories() {
        String query = "select distinct Category from "+ TBL_TOTKAY;
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null); //category cursor
        ArrayList<String> categories = new ArrayList<>();
        String category_line;

        // moveToFirst is false when there are no rows, so the do-while body runs only if at least
        // one row exists.
        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    category_line = cursor.getString(cursor.getColumnIndex(FLD_CATEGORY));
                    categories.add(category_line);

                } while (cursor.moveToNext());
            }

        cursor.close();
        // Closing closes the helper's cached database, so the next query opens it again.
        _db.close();
        return categories;
    }

    /**
     * Lists the distinct subcategory values under one Category; the category is bound as a query
     * argument, so quotes in it need no escaping.
     */
    public ArrayList<String> getSubCategories(String category) {
        String query = "select distinct subcategory from "+TBL_TOTKAY+" where Category=?";
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        // String.valueOf turns a null category into the text "null", which matches only a row with
        // that literal value.
        Cursor cursor = _db.rawQuery(query, new String[]{String.valueOf(category)});
        ArrayList<String> categories = new ArrayList<>();
        String category_line;

        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    category_line = cursor.getString(cursor.getColumnIndex(FLD_SUBCATEGORY));
                    categories.add(category_line);

                } while (cursor.moveToNext());
            }

        cursor.close();
        _db.close();
        return categories;
    }

    /**
     * Builds one DictionaryData per row whose subcategory equals the argument, copying id,
     * Category, subcategory, Remedy and favorite.
     */
    public ArrayList<DictionaryData> getSubCategoriesDetail(String subCategory) {
        String query="select * from "+TBL_TOTKAY+" where subcategory=?";
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, new String[]{String.valueOf(subCategory)});

        ArrayList<DictionaryData> subCategories = new ArrayList<>();
        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {

                    DictionaryData dictionarydata = new DictionaryData();

                    // id and favorite are read as strings and parsed, so a null or non-numeric
                    // value throws NumberFormatException.
                    dictionarydata.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_ID))));//id
                    dictionarydata.setCategory(cursor.getString(cursor.getColumnIndex(FLD_CATEGORY)));
                    dictionarydata.setSubcategory(cursor.getString(cursor.getColumnIndex(FLD_SUBCATEGORY)));
                    dictionarydata.setRemedy(cursor.getString(cursor.getColumnIndex(FLD_REMEDY)));
                    dictionarydata.setFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_FAV))));

                    subCategories.add(dictionarydata);

                } while (cursor.moveToNext());
            }

        cursor.close();
        _db.close();
        return subCategories;
    }

    /**
     * Looks up rows by id; the loop overwrites a single object, so with several matches the last
     * row wins, and with none an empty DictionaryData comes back rather than null.
     */
    public DictionaryData getDailyWord(int record_id) {

        String query = "select * from " + TBL_TOTKAY + " where id='" + record_id + "'";
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null);
        DictionaryData dictionarydata = new DictionaryData();

        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    dictionarydata.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_ID))));//id
                    dictionarydata.setCategory(cursor.getString(cursor.getColumnIndex(FLD_CATEGORY)));
                    dictionarydata.setSubcategory(cursor.getString(cursor.getColumnIndex(FLD_SUBCATEGORY)));
                    dictionarydata.setRemedy(cursor.getString(cursor.getColumnIndex(FLD_REMEDY)));
                    dictionarydata.setFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_FAV))));

                } while (cursor.moveToNext());
            }

        cursor.close();
        _db.close();

        return dictionarydata;
    }


    /**
     * Returns null when no row matches, unlike getDailyWord; with several matches the last row's
     * values are kept.
     */
    public DictionaryData getRecordBySubcategory(String subcategory) {

        // Doubling each single quote keeps the value inside the SQL string literal: child's cough
        // becomes child''s cough.
        if(subcategory.contains("'")){
            subcategory = subcategory.replace("'","''");
        }
        String query = "select * from " + TBL_TOTKAY + " where subcategory='" + subcategory + "'";
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null);
        DictionaryData dictionarydata = new DictionaryData();

        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {
                    dictionarydata.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_ID))));//id
                    dictionarydata.setCategory(cursor.getString(cursor.getColumnIndex(FLD_CATEGORY)));
                    dictionarydata.setSubcategory(cursor.getString(cursor.getColumnIndex(FLD_SUBCATEGORY)));
                    dictionarydata.setRemedy(cursor.getString(cursor.getColumnIndex(FLD_REMEDY)));
                    dictionarydata.setFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_FAV))));
                } while (cursor.moveToNext());

            } else dictionarydata = null;
        else dictionarydata = null;

        cursor.close();
        _db.close();
        return dictionarydata;
    }

    /**
     * Writes the object's fav value into the favorite column of the row with its id;
     * getAllFavorites later selects rows whose favorite is 1.
     */
    public void setFavorite(DictionaryData dictionaryData) {
        String query="UPDATE "+TBL_TOTKAY+" SET favorite='"+dictionaryData.getFav()+"' WHERE id='"+dictionaryData.getId()+"'";
        // The UPDATE needs a writable database, which is closed right after the statement runs.
        SQLiteDatabase _db = DBHelper.getWritableDatabase();
        _db.execSQL(query);
        _db.close();
    }


    /**
     * Returns every row whose favorite is 1 as DictionaryData, in the shape FavoritesAdapter
     * displays; none gives an empty list.
     */
    public ArrayList<DictionaryData> getAllFavorites(){

        String query="select * from "+TBL_TOTKAY+" where favorite='1'";
        SQLiteDatabase _db = DBHelper.getReadableDatabase();
        Cursor cursor = _db.rawQuery(query, null);

        ArrayList<DictionaryData> dictionaryDataArrayList = new ArrayList<>();
        if (cursor != null)
            if (cursor.moveToFirst()) {
                do {

                    DictionaryData dictionaryData = new DictionaryData();
                    dictionaryData.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_ID))));//id
                    dictionaryData.setCategory(cursor.getString(cursor.getColumnIndex(FLD_CATEGORY)));
                    dictionaryData.setSubcategory(cursor.getString(cursor.getColumnIndex(FLD_SUBCATEGORY)));
                    dictionaryData.setRemedy(cursor.getString(cursor.getColumnIndex(FLD_REMEDY)));
                    dictionaryData.setFav(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FLD_FAV))));

                    dictionaryDataArrayList.add(dictionaryData);

                } while (cursor.moveToNext());
            }

        cursor.close();
        _db.close();

        return dictionaryDataArrayList;
    }


}
