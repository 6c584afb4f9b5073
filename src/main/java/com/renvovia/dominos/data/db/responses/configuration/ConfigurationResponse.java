/*
 * Top-level reply for the configuration call. BaseResponse fields sit beside a data object that
 * Gson expands into ConfigurationData, with all its per-key sections.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.ui.base.BaseResponse;

public class ConfigurationResponse extends BaseResponse {

    @SerializedName("data")
    private ConfigurationData data;

    public void setData(ConfigurationData data) {
        this.data = data;
    }

    public ConfigurationData getData() {
        return data;
    }
}
