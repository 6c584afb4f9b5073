/*
 * Wraps a single DomCoupon read from the JSON key data, on top of what BaseResponse holds. The
 * coupon is null when that key is missing.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

public class DomResponse extends BaseResponse implements Serializable {

    @SerializedName("data")
    private DomCoupon data;

    public DomCoupon getData() {
        return data;
    }

    public void setData(DomCoupon data) {
        this.data = data;
    }
}
