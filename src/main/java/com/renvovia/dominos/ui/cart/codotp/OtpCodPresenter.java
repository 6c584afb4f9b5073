package com.renvovia.dominos.ui.cart.codotp;

import android.content.Context;

import com.google.gson.Gson;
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

import retrofit2.Response;

/**
 * Sends the cash-on-delivery OTP over WhatsApp (sendWhatsApOTP) and checks the code the user
 * typed (getVerifyOtp). Every request enqueues this object as its callback.
 */
public class OtpCodPresenter extends ResponseHandler {

    private Context context;
    private OtpCodView listener;

    public OtpCodPresenter(Context context, OtpCodView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Signed like OtpPresenter's request: HMAC-SHA256 over the number wrapped in the prefix and
     * suffix. If signing throws, the request is still sent, with an empty signature.
     */
    private String signature(String mobile) {
        String str = "YOUR_SALT_PREFIX" + mobile + "YOUR_SALT_SUFFIX";
        try {
            return AppUtils.hmacSha256(mobile, str);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    void getOTPNumberOnWhatsApp(String mobile) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String email = PrefUtils.getInstance(context).getString("Customer_Email", "");
            NetworkHandler.getApi().getWhatsAppOtpCodNumber(email, mobile, signature(mobile)).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void otpValidate(String otp, String mobile) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String email = PrefUtils.getInstance(context).getString("Customer_Email", "");
            NetworkHandler.getApi().validateOtp(otp, email, mobile, signature(mobile)).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();
            if (response != null && !"success".equalsIgnoreCase(response.getStatus())) {
                ToastUtils.showShortMessage(context, response.getMessage());
            } else if (response instanceof OTPVerifyResponse) {
                listener.otpVerifyResponse((OTPVerifyResponse) response);
            } else if (response instanceof OTPResponse) {
                listener.getOTPResponse((OTPResponse) response);
            }
        }
        return super.handleResponse(request, response);
    }

    /**
     * A refused code comes back with an HTTP error; its body goes to the screen, which counts the
     * failed attempts. Other errors go on to the shared handling.
     */
    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null && response.errorBody() != null
                && request.url().encodedPath().endsWith("getVerifyOtp")) {
            listener.hideLoader();
            SignupErrorResponse error = new Gson().fromJson(response.errorBody().charStream(), SignupErrorResponse.class);
            if (error != null) {
                listener.otpVerifyErrorResponse(error);
                return true;
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null)
            listener.hideLoader();
        return super.handleFailure(request, e);
    }

    /**
     * Drops the view reference so that later callbacks skip all UI work.
     */
    public void onDestroyListener() {
        listener = null;
    }
}
