/*
 * Carries a list of ValueDealsModel entries that Gson reads from the JSON key data, beside the
 * fields BaseResponse maps.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class ValueDealsResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    private List<ValueDealsModel> data = null;

    public List<ValueDealsModel> getData() {
        return data;
    }

    public void setData(List<ValueDealsModel> data) {
        this.data = data;
    }

}
