/*
 * Wraps a verification reply whose data object Gson maps into a UserSignUp. With no
 * @SerializedName, the JSON key is the field name, data.
 */
package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.ui.base.BaseResponse;

public class VerifyResponse extends BaseResponse {

    private UserSignUp data;

    public UserSignUp getData() {
        return data;
    }

    public void setData(UserSignUp data) {
        this.data = data;
    }
}
