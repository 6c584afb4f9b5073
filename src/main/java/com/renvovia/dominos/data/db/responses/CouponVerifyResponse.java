/*
 * Wraps one CouponVerifyData object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.CouponVerifyData;
import com.renvovia.dominos.ui.base.BaseResponse;

public class CouponVerifyResponse extends BaseResponse{
    // MARK: - Coupan Verify data modal

    @SerializedName("data")
    private CouponVerifyData data;

    /**
     * Returns the single object mapped from the JSON key "data", or null when that key was absent.
     */
    public CouponVerifyData getData() {
        return data;
    }

    public void setData(CouponVerifyData data) {
        this.data = data;
    }
}
