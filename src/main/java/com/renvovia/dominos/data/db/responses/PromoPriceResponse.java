/*
 * Wraps one PromoPriceModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.PromoPriceModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class PromoPriceResponse extends BaseResponse {
    /**
     * Null until populated, so callers must check getData before use.
     */
    private PromoPriceModel data;

    public PromoPriceModel getData() {
        return data;
    }

    public void setData(PromoPriceModel data) {
        this.data = data;
    }
}
