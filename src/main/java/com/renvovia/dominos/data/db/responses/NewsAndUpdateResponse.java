/*
 * Carries a list of NewAndUpdateModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.NewAndUpdateModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class NewsAndUpdateResponse extends BaseResponse {
    /**
     * Filled from JSON "data"; an empty array yields an empty list, a missing key null.
     */
    @SerializedName("data")
    @Expose
    private List<NewAndUpdateModel> data = null;

    public List<NewAndUpdateModel> getData() {
        return data;
    }

    public void setData(List<NewAndUpdateModel> data) {
        this.data = data;
    }
}
