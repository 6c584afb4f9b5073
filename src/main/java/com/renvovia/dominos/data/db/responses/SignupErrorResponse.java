/*
 * Wraps one SignUpErrorModel object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.SignUpErrorModel;
import com.renvovia.dominos.ui.base.BaseResponse;

public class SignupErrorResponse extends BaseResponse {
    /**
     * Package-private and unannotated; code in the same package may read it directly.
     */
    SignUpErrorModel data;

    public SignUpErrorModel getData() {
        return data;
    }

    public void setData(SignUpErrorModel data) {
        this.data = data;
    }
}
