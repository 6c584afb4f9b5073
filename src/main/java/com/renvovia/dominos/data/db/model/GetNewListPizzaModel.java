/*
 * Holds a section read from JSON: the categoryname text and a list of PizzaCategoryModel entries
 * under data.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNewListPizzaModel {

    @SerializedName("categoryname")
    private String categoryname;
    /**
     * Remains null when the data key is absent, so check it before iterating over pizza
     * categories.
     */
    @SerializedName("data")
    @Expose
    private List<PizzaCategoryModel> data = null;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<PizzaCategoryModel> getData() {
        return data;
    }

    public void setData(List<PizzaCategoryModel> data) {
        this.data = data;
    }

}
