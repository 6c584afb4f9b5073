package com.renvovia.dominos.data.db.responses;

import com.renvovia.dominos.ui.base.BaseResponse;

/**
 * Reply to a password reset after OTP: data is the outcome as text, e.g. "password updated".
 */
public class ResetPasswordByOtpResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
