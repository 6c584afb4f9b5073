/*
 * Holds a list of BestSellingModel items alongside the common BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class BestSalesResponse extends BaseResponse {
    /**
     * Read from the JSON key "data"; the explicit null equals the default, so callers must
     * null-check getData.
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
