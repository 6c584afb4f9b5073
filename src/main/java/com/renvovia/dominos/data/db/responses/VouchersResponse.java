/*
 * Carries a voucher list read from the JSON key data as VouchersModel items. getData returns the
 * same list object Gson built, so edits to it change this response.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.VouchersModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

public class VouchersResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<VouchersModel> data;

    public ArrayList<VouchersModel> getData() {
        return data;
    }

    public void setData(ArrayList<VouchersModel> data) {
        this.data = data;
    }
}
