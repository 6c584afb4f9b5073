/*
 * Carries the reply to a voucher delete call. Gson fills the data array as VoucherDeleteModel
 * items, and the list stays null when the key is absent.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.VoucherDeleteModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

public class VoucherDeleteResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<VoucherDeleteModel> data;

    public ArrayList<VoucherDeleteModel> getData() {
        return data;
    }

    public void setData(ArrayList<VoucherDeleteModel> data) {
        this.data = data;
    }

}
