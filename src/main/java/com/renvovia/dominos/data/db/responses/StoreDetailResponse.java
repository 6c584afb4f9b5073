/*
 * Wraps one StoreDetailModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.StoreDetailModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class StoreDetailResponse extends BaseResponse {
    /**
     * A single object bound to the JSON key "data"; the explicit null matches the default and
     * remains if the key is absent.
     */
    @SerializedName("data")
    @Expose
    private StoreDetailModel data = null;

    public StoreDetailModel getData() {
        return data;
    }

    public void setData(StoreDetailModel data) {
        this.data = data;
    }
}
