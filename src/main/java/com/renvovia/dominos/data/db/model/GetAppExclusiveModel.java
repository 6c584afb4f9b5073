/*
 * Holds one section read from JSON: the text under categoryname and a list of PromotionsModel
 * entries under data.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAppExclusiveModel {

    @SerializedName("categoryname")
    private String categoryname;
    /**
     * Starts as null and stays null when data is absent, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<PromotionsModel> data = null;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<PromotionsModel> getData() {
        return data;
    }

    public void setData(List<PromotionsModel> data) {
        this.data = data;
    }

}
