/*
 * Carries a list of PizzaCategoryModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class PizzaListResponse extends BaseResponse {
    /**
     * Bound to JSON "data"; an empty array gives an empty list, a missing key null.
     */
    @SerializedName("data")
    @Expose
    private List<PizzaCategoryModel> data = null;

    public List<PizzaCategoryModel> getData() {
        return data;
    }

    public void setData(List<PizzaCategoryModel> data) {
        this.data = data;
    }
}
