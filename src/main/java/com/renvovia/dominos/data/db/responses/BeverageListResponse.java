/*
 * Carries a list of BeverageCategoryModel entries on top of the common BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.BeverageCategoryModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class BeverageListResponse extends BaseResponse {
    /**
     * Bound to the JSON "data" array; getData returns null if the payload omits it.
     */
    @SerializedName("data")
    @Expose
    private List<BeverageCategoryModel> data = null;

    public List<BeverageCategoryModel> getData() {
        return data;
    }

    public void setData(List<BeverageCategoryModel> data) {
        this.data = data;
    }

}
