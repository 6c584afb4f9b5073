/*
 * Runs the two cash-on-delivery OTP requests for one screen and reports the results to an
 * OtpCodView. Each request first checks the connection and shows the loader. It then enqueues
 * itself as the callback, so replies come back through the overridden handle methods. A 2xx reply
 * is routed by its parsed type: OTPResponse after a code is sent, OTPVerifyResponse after a code
 * is checked. An HTTP error reply is parsed as SignupErrorResponse and passed to the listener's
 * error callback.
 */
package com.renvovia.dominos.ui.cart.codotp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.OTPVerifyResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Sends the cash-on-delivery OTP over WhatsApp and verifies the code the customer typed. Both
 * requests carry the logged-in customer's e-mail and a signature over it, as the sign-up OTP does.
 */
public class OtpCodPresenter extends ResponseHandler {

    private Context context;
    /**
     * Set to null by onDestroyListener; both handle methods check it before calling the view.
     */
    private OtpCodView listener;

    public OtpCodPresenter(Context context, OtpCodView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    public void getOTPNumberOnWhatsApp(String mobile) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String email = customerEmail();
            NetworkHandler.getApi().getWhatsAppOtpCodNumber(email, mobile, signature(email)).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void otpValidate(String otp, String mobile) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String email = customerEmail();
            NetworkHandler.getApi().validateOtp(otp, email, mobile, signature(email)).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    private String customerEmail() {
        return PrefUtils.getInstance(context).getString("Customer_Email", "");
    }

    /**
     * HMAC-SHA256 of the e-mail, keyed with the e-mail placed between two fixed strings. If
     * hashing throws, the request still goes out, with an empty signature.
     */
    private String signature(String email) {
        try {
            return AppUtils.hmacSha256(email, "SALT_PREFIX" + "-" + email + "SALT_SUFFIX");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null && response != null) {
            listener.hideLoader();
            // Any status other than "success" (case ignored), including a null status, is shown as
            // a toast, and neither listener callback runs.
            if (!"success".equalsIgnoreCase(response.getStatus())) {
                ToastUtils.showShortMessage(context, response.getMessage());
            } else if (response instanceof OTPResponse) {
                listener.getOTPResponse((OTPResponse) response);
            } else if (response instanceof OTPVerifyResponse) {
                listener.otpVerifyResponse((OTPVerifyResponse) response);
            }
        }
        // Returns true whenever a body was parsed, even when the listener is gone.
        return super.handleResponse(request, response);
    }

    /**
     * A refused code comes back as an error body. It is read here, so the base class shows nothing.
     */
    @Override
    public boolean handleResponse(Request request, Response response) {
        ResponseBody errorBody = response.errorBody();
        if (listener != null && errorBody != null) {
            listener.hideLoader();
            SignupErrorResponse error = null;
            try {
                error = new Gson().fromJson(errorBody.charStream(), SignupErrorResponse.class);
            } catch (JsonParseException ex) {
                ex.printStackTrace();
                listener.networkError(context.getString(R.string.some_error));
                return true;
            }
            if (error != null) {
                listener.otpVerifyErrorResponse(error);
                return true;
            }
        }
        // Reached when the listener is gone, there is no error body, or the body parsed to null.
        // The base class then tries to show the body's message itself.
        return super.handleResponse(request, response);
    }

    public void onDestroyListener() {
        // Call this when the screen is destroyed; replies that arrive later then skip this class's
        // view calls.
        listener = null;
    }
}
