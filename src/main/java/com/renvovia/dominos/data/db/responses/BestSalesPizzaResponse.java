/*
 * Holds a list of BestSellingModel items alongside the common BaseResponse fields; its shape
 * matches BestSalesResponse exactly.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class BestSalesPizzaResponse extends BaseResponse {
    /**
     * Filled from the JSON "data" array; null, not empty, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<BestSellingModel> data = null;

    public List<BestSellingModel> getData() {
        return data;
    }

    public void setData(List<BestSellingModel> data) {
        this.data = data;
    }

}
