/*
 * Carries a list of PromotionsModel entries on top of the shared BaseResponse fields, read from a
 * JSON payload.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class AppExclusiveListResponse extends BaseResponse {
    /**
     * Mapped from the JSON key "data"; stays null when the key is absent.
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
