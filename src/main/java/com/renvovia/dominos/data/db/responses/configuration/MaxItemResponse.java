/*
 * Maps the max_item section of the configuration reply into two parts. The data object is read as
 * CodDataModel, the same model the cod_limit section uses, and the msg object is read as
 * MessageModel.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.CodDataModel;
import com.renvovia.dominos.data.db.model.MessageModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

public class MaxItemResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    private CodDataModel data;

    @SerializedName("msg")
    private MessageModel msg;

    public CodDataModel getData() {
        return data;
    }

    public void setData(CodDataModel data) {
        this.data = data;
    }

    public MessageModel getMsg() {
        return msg;
    }

    public void setMsg(MessageModel msg) {
        this.msg = msg;
    }
}
