/*
 * Carries a list of DeliveryAddressDataModel entries with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.DeliveryAddressDataModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.ArrayList;

public class DeliveryAddressResponse extends BaseResponse {
    /**
     * Declared as ArrayList, so callers get index access and mutation without casting; null until
     * set.
     */
    private ArrayList<DeliveryAddressDataModel> data ;

    public ArrayList<DeliveryAddressDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<DeliveryAddressDataModel> data) {
        this.data = data;
    }
}
