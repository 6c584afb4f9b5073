/*
 * Pairs a categoryname string with the BestSellingModel list found under data, as a separate
 * section from the other best-selling holders.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCompiledBestSellingPizzaModel {

    @SerializedName("categoryname")
    private String categoryname;
    /**
     * Remains null when the data key is absent, so callers check before reading entries.
     */
    @SerializedName("data")
    @Expose
    private List<BestSellingModel> data = null;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public List<BestSellingModel> getData() {
        return data;
    }

    public void setData(List<BestSellingModel> data) {
        this.data = data;
    }

}
