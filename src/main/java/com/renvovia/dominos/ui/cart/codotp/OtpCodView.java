package com.renvovia.dominos.ui.cart.codotp;

import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.OTPVerifyResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

/**
 * Callbacks of the cash-on-delivery OTP screen: an OTP was sent, the code was verified, or the
 * server refused it (error body).
 */
public interface OtpCodView extends BaseResponseListener {
    void getOTPResponse(OTPResponse response);

    void otpVerifyResponse(OTPVerifyResponse response);

    void otpVerifyErrorResponse(SignupErrorResponse baseResponse);
}
