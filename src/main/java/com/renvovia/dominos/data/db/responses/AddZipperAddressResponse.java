/*
 * Wraps one DeliveryAddressDataModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.DeliveryAddressDataModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class AddZipperAddressResponse extends BaseResponse {
    /**
     * Package-private and unannotated; getData returns null until the field is filled.
     */
    DeliveryAddressDataModel data;

    public DeliveryAddressDataModel getData() {
        return data;
    }

    public void setData(DeliveryAddressDataModel data) {
        this.data = data;
    }
}
