/*
 * Carries a DeliveryItemData payload with a message, its message_idn counterpart, a status and a
 * freeOption string, without extending BaseResponse. Only messageIdn has @SerializedName. The
 * other four fields match JSON keys by their Java names, such as freeOption, under Gson's default
 * naming, so renaming one changes which key it reads.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreeResponse implements Serializable {
    private DeliveryItemData data;
    @SerializedName("message_idn")
    private String messageIdn;
    private String message;
    private String status;
    private String freeOption;

    public String getFreeOption() {
        return freeOption;
    }

    public void setFreeOption(String freeOption) {
        this.freeOption = freeOption;
    }

    public DeliveryItemData getData() {
        return data;
    }

    public void setData(DeliveryItemData data) {
        this.data = data;
    }

    public void setMessageIdn(String messageIdn) {
        this.messageIdn = messageIdn;
    }

    public String getMessageIdn() {
        return messageIdn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
