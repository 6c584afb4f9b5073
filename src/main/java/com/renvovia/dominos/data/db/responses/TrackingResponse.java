/*
 * Carries a map-display flag, a list of OrderTrackModel entries and a list of store strings on top
 * of the BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.OrderTrackModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

public class TrackingResponse extends BaseResponse {

/**
 * A primitive, so it defaults to false when never set.
 */
private boolean showmap;

    public boolean isShowmap() {
        return showmap;
    }

    public void setShowmap(boolean showmap) {
        this.showmap = showmap;
    }

    /**
     * Public like store below, so both lists can be read directly as well as through the
     * accessors; each stays null until assigned.
     */
    public ArrayList<OrderTrackModel> data;
    public ArrayList<String> store;

    public ArrayList<OrderTrackModel> getData() {
        return data;
    }

    public void setData(ArrayList<OrderTrackModel> data) {
        this.data = data;
    }

    public ArrayList<String> getStore() {
        return store;
    }

    public void setStore(ArrayList<String> store) {
        this.store = store;
    }



}
