/*
 * Callbacks SignupPresenter uses to deliver sign-up and OTP results; loader and connectivity
 * callbacks come from BaseResponseListener.
 */
package com.renvovia.dominos.ui.account.auth;

import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

import okhttp3.Request;

public interface SignupView extends BaseResponseListener {


    void signUpResponse(SignUpResponse response);

    void getOTPResponse(OTPResponse response);

    void signUpErrorResponse(SignupErrorResponse response);

    /**
     * Receives both request failures and error bodies that could not be parsed, along with the
     * request that produced them.
     */
    void signUpErrorAPI(Exception exception, Request request);

}
