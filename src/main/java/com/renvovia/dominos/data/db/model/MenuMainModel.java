/*
 * Pairs a category name with an ArrayList of MenuModel entries, both given to the only
 * constructor. The list is stored and returned by reference, so changes made by the caller show up
 * here and the other way round.
 */
package com.renvovia.dominos.data.db.model;

import java.util.ArrayList;

public class MenuMainModel {
    private String categoryName;
    private ArrayList<MenuModel> mList;

    public MenuMainModel(String categoryName, ArrayList<MenuModel> mList) {
        this.categoryName = categoryName;
        this.mList = mList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<MenuModel> getmList() {
        return mList;
    }

    public void setmList(ArrayList<MenuModel> mList) {
        this.mList = mList;
    }
}
