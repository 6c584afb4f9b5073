/*
 * Presenter for account sign-up that sends the registration and OTP requests and turns their
 * replies into calls on a SignupView. signUpApi and getOTPNumber check connectivity, show the
 * loader and enqueue a Retrofit call with this object as the callback. Each reply lands in one of
 * the three handle methods, which hide the loader and forward the result while a listener is
 * attached. onDestroyListener detaches the view, after which replies only reach the base handler.
 */
package com.renvovia.dominos.ui.account.auth;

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

public class SignupPresenter extends ResponseHandler {

    /**
     * Cleared by onDestroyListener; all three handle methods check it for null before touching the
     * view.
     */
    private SignupView listener;
    private Context context;

    public SignupPresenter(Context context, SignupView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Dispatches a parsed reply by its runtime type. The status is compared ignoring case, so
     * "SUCCESS" also counts, and any other status shows the server message as a short toast
     * instead of calling the view.
     */
    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (null != listener) {
            listener.hideLoader();

            if (response instanceof SignUpResponse) {
                SignUpResponse signUpResponse = (SignUpResponse) response;
                if (signUpResponse.getStatus().equalsIgnoreCase("success"))
                    listener.signUpResponse(signUpResponse);
                else ToastUtils.showShortMessage(context, signUpResponse.getMessage());
            }else if(response instanceof OTPResponse){

                OTPResponse otpResponse = (OTPResponse) response;
                if(otpResponse.getStatus().equalsIgnoreCase("success"))
                    listener.getOTPResponse(otpResponse);
                else ToastUtils.showShortMessage(context, otpResponse.getMessage());

            }

        }
        // The base handler runs even when the listener has already been cleared.
        return super.handleResponse(request, response);
    }

    /**
     * Handles a reply whose content is in errorBody: Gson reads it as a SignupErrorResponse, and
     * an empty body, for which Gson returns null, is turned into a JsonParseException so it takes
     * the same signUpErrorAPI path as malformed JSON.
     */
    @Override
    public boolean handleResponse(Request request, Response response) {
        if (null != listener) {
            listener.hideLoader();

            Gson gson = new Gson();

            try {
                SignupErrorResponse signup_response = gson.fromJson(response.errorBody().charStream(), SignupErrorResponse.class);
                if (signup_response == null)
                    throw new JsonParseException("Empty error body");
                listener.signUpErrorResponse(signup_response);
            } catch (JsonParseException e) {
                listener.signUpErrorAPI(e, request);
            }
        }
        return super.handleResponse(request, response);
    }

    /**
     * Request failures reach the view through signUpErrorAPI, the same callback used for
     * unreadable error bodies.
     */
    @Override
    public boolean handleFailure(Request request, Exception exception) {
        if (null != listener) {
            listener.hideLoader();
            listener.signUpErrorAPI(exception, request);
        }
        return super.handleFailure(request, exception);
    }

    public void onDestroyListener() {
        if (null != listener) {
            listener = null;
        }
    }

    /**
     * registerUser takes these values in a different order (password fields and telePrefex before
     * the names, dob and contactid before mobile), so check the API signature when adding or
     * moving a parameter. Without a connection no loader is shown and the view gets the no_network
     * string.
     */
    void signUpApi(String email, String firstname, String lastname, String mobile,
                   String telePrefex, String contactExt,String contactid,String password, String confirm_password,
                   String type, String dob, String notification_token, String device_id){
        if (NetworkUtils.isNetworkConnected(context)){
            listener.showLoader();

            // The language code stored under "language" in the "Languages" preferences goes first
            // in the request.
            String lang_code = PrefUtils.getInstance(context, "Languages").getString("language");

            NetworkHandler.getApi().registerUser(lang_code,email, password, confirm_password, telePrefex,
                    firstname, lastname, dob, contactid, mobile, type, false, contactExt, notification_token,
                    device_id).enqueue(this);

        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getOTPNumber(String email,String contact_number){
        if(NetworkUtils.isNetworkConnected(context)){
            listener.showLoader();
            PrefUtils.getInstance(context, "Languages")
                    .getString("language");
            // HMAC key derived from the e-mail, used to sign the OTP request
            String key = "SALT_PREFIX"+"-"+email+"SALT_SUFFIX";
            // If hmacSha256 throws, the exception is printed and the request is still sent with
            // shaedStr at its initial value.
            String shaedStr="";
            try {
                shaedStr = AppUtils.hmacSha256(email,key);

            } catch (Exception e) {
                e.printStackTrace();
            }
            NetworkHandler.getApi().getOtpNumber(email,contact_number,shaedStr).enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

}
