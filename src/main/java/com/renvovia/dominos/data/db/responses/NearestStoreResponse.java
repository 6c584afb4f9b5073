/*
 * Carries a list of NearestStore entries with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

public class NearestStoreResponse extends BaseResponse {

    /**
     * Bound to the JSON key "data"; an empty array gives an empty list, a missing key leaves null.
     */
    @SerializedName("data")
    private ArrayList<NearestStore> data ;

    public ArrayList<NearestStore> getData() {
        return data;
    }

    public void setData(ArrayList<NearestStore> data) {
        this.data = data;
    }
}
