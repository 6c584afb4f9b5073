/*
 * Maps the max_quantity_msg section as its own status string plus a MsgDataModel under data. It
 * does not extend BaseResponse, so Gson reads only these two keys from that section.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.MsgDataModel;

import java.io.Serializable;

public class MaxQuantityMsgResponse implements Serializable {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private MsgDataModel data;

    public String getStatus() {
        return status;
    }

    public MsgDataModel getData() {
        return data;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(MsgDataModel data) {
        this.data = data;
    }
}
