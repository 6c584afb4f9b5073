package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.CustomerUpdatedModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class CustomerUpdateResponse extends BaseResponse {
    /**
     * No annotation here, so the JSON key must match the field name, data.
     */
    private CustomerUpdatedModel data;

    public CustomerUpdatedModel getData() {
        return data;
    }

    public void setData(CustomerUpdatedModel data) {
        this.data = data;
    }
}
