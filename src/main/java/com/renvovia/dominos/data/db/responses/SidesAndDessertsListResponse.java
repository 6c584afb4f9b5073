/*
 * Carries a list of SideAndDessertCategoryModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class SidesAndDessertsListResponse extends BaseResponse {
    /**
     * Filled from the JSON "data" array; an empty array gives an empty list, while a missing key
     * leaves null.
     */
    @SerializedName("data")
    @Expose
    private List<SideAndDessertCategoryModel> data = null;

    public List<SideAndDessertCategoryModel> getData() {
        return data;
    }

    public void setData(List<SideAndDessertCategoryModel> data) {
        this.data = data;
    }

}
