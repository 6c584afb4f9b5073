/*
 * Carries a list of PaymentDataModel entries with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PaymentDataModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

public class PaymentResponse extends BaseResponse {
    /**
     * Typed as ArrayList and bound to the JSON key "data"; left null if the key is absent.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<PaymentDataModel> data;

    public ArrayList<PaymentDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<PaymentDataModel> data) {
        this.data = data;
    }

}
