/*
 * Holds a section read from JSON: its categoryname text and a list of BeverageCategoryModel
 * entries under data.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListBeveragesModel {

    @SerializedName("categoryname")
    private String categoryname;
    /**
     * Starts null and stays null if data is missing, so test it before iterating over categories.
     */
    @SerializedName("data")
    @Expose
    private List<BeverageCategoryModel> data = null;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<BeverageCategoryModel> getData() {
        return data;
    }

    public void setData(List<BeverageCategoryModel> data) {
        this.data = data;
    }

}
