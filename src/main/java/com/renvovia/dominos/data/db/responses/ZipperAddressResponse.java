/*
 * Holds one ZipperDataModel that Gson reads from the JSON key data, taken from the field name. The
 * field is public, so code can also set it without setData.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.ZipperDataModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class ZipperAddressResponse extends BaseResponse {
    public ZipperDataModel data;

    public ZipperDataModel getData() {
        return data;
    }

    public void setData(ZipperDataModel data) {
        this.data = data;
    }
}
