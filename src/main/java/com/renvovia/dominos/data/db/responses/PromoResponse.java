/*
 * Wraps one PromoModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PromoModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class PromoResponse extends BaseResponse {
    /**
     * Package-private field bound to the JSON key "data"; null when that key is absent.
     */
    @SerializedName("data")
    PromoModel data;

    public PromoModel getData() {
        return data;
    }

    public void setData(PromoModel data) {
        this.data = data;
    }


}
