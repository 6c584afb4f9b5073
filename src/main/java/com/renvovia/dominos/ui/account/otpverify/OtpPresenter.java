/*
 * Sends three kinds of requests for OTP and sign-up screens and turns the replies into calls on an
 * OtpView listener. Each request method checks connectivity, shows the listener's loader and
 * enqueues the call with this object as its callback. Results come back through the overridden
 * handleResponse and handleFailure methods of ResponseHandler. When the listener is set, each
 * handler hides the loader before dispatching; every handler then defers to the superclass.
 * onDestroyListener drops the listener, so late callbacks skip all view work.
 */
package com.renvovia.dominos.ui.account.otpverify;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

import retrofit2.Response;

public class OtpPresenter extends ResponseHandler  {

    private Context context;
    /**
     * Cleared by onDestroyListener; each handler checks it for null before touching the view.
     */
    private OtpView listener;

    public OtpPresenter(Context context, OtpView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Requests an OTP for mobile, signed with an HMAC-SHA256 value that AppUtils.hmacSha256 builds
     * from the number and a salted form of it.
     */
    void getOTPNumber(String mobile, String otp) {

        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            PrefUtils pref = PrefUtils.getInstance(context, "Languages");
            String lang = pref.getString("language");
            String str = "YOUR_SALT_PREFIX" + mobile + "YOUR_SALT_SUFFIX";
            String signature = "";
            // If signing throws, the exception is only printed, and the request still goes out
            // with the signature as first set above.
            try {
                signature = AppUtils.hmacSha256(mobile, str);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            NetworkHandler.getApi().getOtpNumber(mobile, otp, signature).enqueue(this);

        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Registers a user with the entered details and OTP, sending first the language stored in the
     * Languages preferences. Arguments follow the order of registerUserWithOTP, not this method's
     * parameter order, and the boolean passed is always false.
     */
    void signUpApi(String email, String fname, String lname, String mobile, String prefix,
                   String contactExt, String contact, String pass, String cpass, String contactType,
                   String dob, String otp) {

        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            PrefUtils pref = PrefUtils.getInstance(context, "Languages");
            String lang = pref.getString("language");

            NetworkHandler.getApi().registerUserWithOTP(
                    lang, email, pass, cpass, prefix, fname, lname, dob, contact, mobile,
                    contactType, false, contactExt, otp)
                    .enqueue(this);

        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Asks the server to resend the code to mobile with the stored language; the reply arrives
     * through the same handlers.
     */
    void resendVerifyCode(String mobile) {

        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            PrefUtils pref = PrefUtils.getInstance(context, "Languages");
            String lang = pref.getString("language");
            NetworkHandler.getApi().resendCode(lang, mobile).enqueue(this);

        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {

        if (listener != null) {
            listener.hideLoader();

            if (response instanceof OTPResponse) {

                OTPResponse otpresponse = (OTPResponse) response;

                if (otpresponse.getStatus().equalsIgnoreCase("success"))
                    listener.getOTPResponse(otpresponse);
                else
                    ToastUtils.showShortMessage(context, otpresponse.getMessage());

            } else if (response instanceof SignUpResponse) {
                SignUpResponse signUpResponse = (SignUpResponse) response;
                if (signUpResponse.getStatus().equalsIgnoreCase("success"))
                    listener.signUpResponse(signUpResponse);
                else
                    ToastUtils.showShortMessage(context, signUpResponse.getMessage());

            }
        }


        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();

            try {
                SignupErrorResponse signupErrorResponse = new Gson().fromJson(response.errorBody().charStream(), SignupErrorResponse.class);
                if (signupErrorResponse == null)
                    throw new JsonParseException("Empty error body");
                listener.signUpErrorResponse(signupErrorResponse);
            } catch (JsonParseException e) {
                listener.errorAPI(e);
            }
        }

        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) {
            listener.hideLoader();
            listener.errorAPI(e);
        }
        return super.handleFailure(request, e);
    }

    /**
     * After this, every handler skips the listener but still runs the superclass logic.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }
}
