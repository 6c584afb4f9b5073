/*
 * Maps a chatbot setting whose data value is itself read as a BaseResponse. ConfigurationData
 * reuses this type for its chatbot, sambal and whatsapp-chatbot keys.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

public class ChatbotResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    private BaseResponse data;

    public BaseResponse getData() {
        return data;
    }

    public void setData(BaseResponse data) {
        this.data = data;
    }
}
