package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

/**
 * The stores near a location that take pickup orders, nearest first.
 */
public class PickupStoreResponse extends BaseResponse {
    private ArrayList<StoreModel> data;

    public ArrayList<StoreModel> getData() {
        return data;
    }
}
