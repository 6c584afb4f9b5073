/*
 * Carries a list of PreviousOrderModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PreviousOrderModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class PreviousOrderResponse extends BaseResponse {
    /**
     * Filled from the JSON "data" array; stays null when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<PreviousOrderModel> data = null;

    public List<PreviousOrderModel> getData() {
        return data;
    }

    public void setData(List<PreviousOrderModel> data) {
        this.data = data;
    }
}
