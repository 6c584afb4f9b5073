/*
 * Wraps one PizzaModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.google.gson.annotations.SerializedName;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class PizzaDetailResponse extends BaseResponse {
    /**
     * A single object from the JSON key "data", not a list; null when absent.
     */
    @SerializedName("data")
    private PizzaModel data = null;

    public PizzaModel getData() {
        return data;
    }

    public void setData(PizzaModel data) {
        this.data = data;
    }
}
