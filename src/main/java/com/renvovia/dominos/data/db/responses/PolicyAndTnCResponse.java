/*
 * Wraps one PolicyAndTnCModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.PolicyAndTnCModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class PolicyAndTnCResponse extends BaseResponse {
    /**
     * Public, so it can be read or replaced directly as well as through the accessors.
     */
    public PolicyAndTnCModel data;

    public PolicyAndTnCModel getData() {
        return data;
    }

    public void setData(PolicyAndTnCModel data) {
        this.data = data;
    }
}
