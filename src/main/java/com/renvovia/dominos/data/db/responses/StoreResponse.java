package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of an area, with the point to centre the map on (latitude, longitude) when the
 * server gives one.
 */
public class StoreResponse extends BaseResponse {
    private ArrayList<StoreModel> data;
    private List<Double> centre;

    public ArrayList<StoreModel> getData() {
        return data;
    }

    public List<Double> getCentre() {
        return centre;
    }
}
