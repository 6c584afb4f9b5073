/*
 * Carries a list of PromotionsModel entries; same shape as AppExclusiveListResponse.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class PromotionListResponse extends BaseResponse {
    /**
     * Mapped from JSON "data"; a missing key leaves null, an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<PromotionsModel> data = null;

    public List<PromotionsModel> getData() {
        return data;
    }

    public void setData(List<PromotionsModel> data) {
        this.data = data;
    }
}
