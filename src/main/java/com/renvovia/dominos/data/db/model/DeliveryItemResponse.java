/*
 * Wraps the payload under the JSON key data in a DeliveryItemData object, alongside whatever
 * BaseResponse carries. The payload stays null when that key is absent.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

public class DeliveryItemResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    private DeliveryItemData data;

    public void setData(DeliveryItemData data) {
        this.data = data;
    }

    public DeliveryItemData getData() {
        return data;
    }
}
