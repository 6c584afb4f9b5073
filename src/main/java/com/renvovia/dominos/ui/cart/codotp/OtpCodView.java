package com.renvovia.dominos.ui.cart.codotp;

import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.OTPVerifyResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

/**
 * Callbacks of the cash-on-delivery OTP screen: the code was sent, the code was accepted, or the
 * server refused it.
 */
public interface OtpCodView extends BaseResponseListener {
    void getOTPResponse(OTPResponse response);

    void otpVerifyResponse(OTPVerifyResponse response);

    void otpVerifyErrorResponse(SignupErrorResponse response);
}
