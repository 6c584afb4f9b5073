/*
 * Wraps one UserSignUp object with the shared BaseResponse fields; same shape as LoginResponse and
 * SignUpResponse.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.ui.base.BaseResponse;

public class CustomerUpdateResponse extends BaseResponse {
    private UserSignUp data;

    public UserSignUp getData() {
        return data;
    }

    public void setData(UserSignUp data) {
        this.data = data;
    }
}
