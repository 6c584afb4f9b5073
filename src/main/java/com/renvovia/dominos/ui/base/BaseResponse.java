package com.renvovia.dominos.ui.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields every API reply carries: a status ("success" on success), the message in English and in
 * Indonesian, and, for menu lists, the category title. Error bodies are parsed into this class too.
 */
public class BaseResponse implements Serializable {
    private String status;
    private String message;
    private String message_idn;
    @SerializedName("categoryname")
    private String categoryName;
    /**
     * Only set where a configuration section's data is read as a BaseResponse, e.g. the chat link.
     */
    private String url;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_idn() {
        return message_idn;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getUrl() {
        return url;
    }
}
