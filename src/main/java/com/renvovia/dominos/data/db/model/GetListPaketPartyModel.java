/*
 * Holds the categoryname text and a list of ValueDealsModel entries read from data, using the same
 * element type as the paket pizza and value deal sections.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListPaketPartyModel {

    @SerializedName("categoryname")
    private String categoryname;
    /**
     * Null when the data key is absent, so check it before any loop.
     */
    @SerializedName("data")
    @Expose
    private List<ValueDealsModel> data = null;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<ValueDealsModel> getData() {
        return data;
    }

    public void setData(List<ValueDealsModel> data) {
        this.data = data;
    }

}
