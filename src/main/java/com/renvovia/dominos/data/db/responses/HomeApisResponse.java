/*
 * Wraps one HomeApisModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.HomeApisModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class HomeApisResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private HomeApisModel homeApisModel;

    public HomeApisModel getHomeApisModel() {
        return homeApisModel;
    }

    public void setHomeApisModel(HomeApisModel homeApisModel) {
        this.homeApisModel = homeApisModel;
    }
}
