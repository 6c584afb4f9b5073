/*
 * Carries a list of ValueDealsModel entries with the shared BaseResponse fields; identical in
 * shape to PaketPizzaResponse.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class PaketPartyResponse extends BaseResponse {
    /**
     * Read from the JSON "data" array; null when the key is missing.
     */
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
