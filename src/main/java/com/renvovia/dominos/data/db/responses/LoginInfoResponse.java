/*
 * Wraps one SaveUpdate object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.SaveUpdate;
import com.renvovia.dominos.ui.base.BaseResponse;

public class LoginInfoResponse extends BaseResponse {
    /**
     * Has no annotation, so any mapping by field name depends on it being named data.
     */
    private SaveUpdate data;

    public SaveUpdate getData() {
        return data;
    }

    public void setData(SaveUpdate data) {
        this.data = data;
    }
}
