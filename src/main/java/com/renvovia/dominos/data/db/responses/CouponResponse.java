/*
 * Wraps one CouponData object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.CouponData;
import com.renvovia.dominos.ui.base.BaseResponse;

public class CouponResponse extends BaseResponse {

    /**
     * A single object, not a list, taken from the JSON key "data".
     */
    @Expose
    @SerializedName("data")
    private CouponData data;


    public CouponData getData() {
        return data;
    }

    public void setData(CouponData data) {
        this.data = data;
    }
}
