/*
 * Carries a list of SambleSauceModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.SambleSauceModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class SambleSauceResponse extends BaseResponse {
    /**
     * Bound to JSON "data"; getData returns null if the payload lacks that key.
     */
    @SerializedName("data")
    @Expose
    private List<SambleSauceModel> data = null;

    public List<SambleSauceModel> getData() {
        return data;
    }

    public void setData(List<SambleSauceModel> data) {
        this.data = data;
    }
}
