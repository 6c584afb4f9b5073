/*
 * Wraps one UserSignUp object together with the shared BaseResponse fields.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.ui.base.BaseResponse;

public class SignUpResponse extends BaseResponse {
    /**
     * Null until populated; callers must check it before use.
     */
    private UserSignUp data;

    public UserSignUp getData() {
        return data;
    }

    public void setData(UserSignUp data) {
        this.data = data;
    }
}
