/*
 * Carries a list of FavouriteOrderModel entries on top of the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.FavouriteOrderModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class FavoriteOrderResponse extends BaseResponse {
    /**
     * Mapped from the JSON "data" array; an absent key leaves it null rather than empty.
     */
    @SerializedName("data")
    @Expose
    private List<FavouriteOrderModel> data = null;

    public List<FavouriteOrderModel> getData() {
        return data;
    }

    public void setData(List<FavouriteOrderModel> data) {
        this.data = data;
    }
}
