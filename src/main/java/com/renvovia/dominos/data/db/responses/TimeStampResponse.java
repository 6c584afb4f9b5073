package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

/**
 * The type TimeStamp response.
 */
public class TimeStampResponse extends BaseResponse implements Serializable {

    /**
     * TimeStampData is Serializable too, so data is written along with this object. Fields
     * declared in BaseResponse are written only if BaseResponse is Serializable.
     */
    @SerializedName("data")
    private TimeStampData data;

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(TimeStampData data) {
        this.data = data;
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public TimeStampData getData() {
        return data;
    }

}
