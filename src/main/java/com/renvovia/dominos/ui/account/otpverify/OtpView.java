/*
 * Defines the callbacks OtpVerificationActivity implements to receive results: a sent OTP or its
 * error, a sign-up success, server-reported sign-up errors, and exceptions from either request.
 */
package com.renvovia.dominos.ui.account.otpverify;

import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

public interface OtpView extends BaseResponseListener {
    void errorAPI(Exception ex);

    void getOTPResponse(OTPResponse response);

    void getOTPErrorResponse(BaseResponse response);

    void signUpResponse(SignUpResponse response);
    void signUpErrorResponse(SignupErrorResponse response);
    void signUpErrorAPI(Exception response);

}
