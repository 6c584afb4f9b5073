/*
 * Maps the cod_limit section of the configuration reply and reads its data object into a
 * CodDataModel. It is Serializable, so it can be written out with ConfigurationData through Java
 * serialization.
 */
package com.renvovia.dominos.data.db.responses.configuration;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.CodDataModel;
import com.renvovia.dominos.ui.base.BaseResponse;

import java.io.Serializable;

public class CodLimitResponse extends BaseResponse implements Serializable {
    @SerializedName("data")
    private CodDataModel data;

    public CodDataModel getData() {
        return data;
    }

    public void setData(CodDataModel data) {
        this.data = data;
    }
}
