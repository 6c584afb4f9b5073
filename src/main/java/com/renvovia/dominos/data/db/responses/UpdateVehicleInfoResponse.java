/*
 * Carries a list of DateTimeModel entries over the BaseResponse fields, read from the key datetime
 * rather than data.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.DateTimeModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.util.List;

public class UpdateVehicleInfoResponse extends BaseResponse {
    /**
     * Public, so callers may bypass the accessors; null when the key is absent.
     */
    @SerializedName("datetime")
    public List<DateTimeModel> datetime;

    public List<DateTimeModel> getDatetime() {
        return datetime;
    }

    public void setDatetime(List<DateTimeModel> datetime) {
        this.datetime = datetime;
    }
}
