/*
 * Carries a list of PizzaToppingModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PizzaToppingModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class PizzaToppingsResponse extends BaseResponse {
    /**
     * Read from JSON "data"; getData returns null if the payload omits the key.
     */
    @SerializedName("data")
    @Expose
    private List<PizzaToppingModel> data = null;

    public List<PizzaToppingModel> getData() {
        return data;
    }

    public void setData(List<PizzaToppingModel> data) {
        this.data = data;
    }
}
