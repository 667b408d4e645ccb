/*
 * Plain holder for one remedy record: id, category, subcategory, remedy text and favourite flag.
 * DBManager.getDailyWord returns one. FavoritesTest changes one with setFav and writes it back
 * with DBManager.setFavorite.
 */
package com.example.ninesol.winterremedy.datamodel;

/**
 * One row of the totkay table.
 */
public class DictionaryData {

    /**
     * The key that DBManager.getDailyWord looks up; the tests find the first remedy of the first
     * subcategory at 1.
     */
    private int id;
    private String category;
    private String subcategory;
    private String remedy;
    /**
     * 1 for a marked favourite and 0 otherwise, as BrowseTest reads after each tap on the heart.
     */
    private int fav;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getRemedy() {
        return remedy;
    }

    public void setRemedy(String remedy) {
        this.remedy = remedy;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }
}
