/*
 * Carries the banner list in data next to the status and messages it inherits from BaseResponse;
 * Gson fills data by its field name.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.BannerModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

/**
 * The home banners of the selected store.
 */
public class NewBannerResponse extends BaseResponse {
    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }
}
