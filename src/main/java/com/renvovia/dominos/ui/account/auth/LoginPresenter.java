/*
 * Sends login requests and turns their outcomes into LoginView callbacks. loginUserApi checks
 * connectivity, shows the loader, derives an access token from the email, and queues the call with
 * this presenter as its callback. A success status goes to loginResponse and any other status
 * becomes a toast. An HTTP error body is parsed for loginErrorResponse, and failures reach
 * errorAPI. Each handler hides the loader and does nothing once onDestroyListener has cleared the
 * view.
 */
package com.renvovia.dominos.ui.account.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.LoginResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

import retrofit2.Response;

public class LoginPresenter extends ResponseHandler {

    private Context context;
    private LoginView listener;

    LoginPresenter(Context context, LoginView responseListener) {
        super(context, responseListener);
        this.context = context;
        this.listener = responseListener;
    }

    @Override
    public boolean handleResponse(Request call, BaseResponse baseResponse) {
        if (listener != null) {
            listener.hideLoader();
            if (baseResponse instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) baseResponse;
                if (loginResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.loginResponse(loginResponse);
                } else {
                    ToastUtils.showShortMessage(context, loginResponse.getMessage());
                }
            }
        }
        return super.handleResponse(call, baseResponse);
    }

    @Override
    public boolean handleResponse(Request call, Response response) {
        if(listener != null){
            listener.hideLoader();
            Gson gson = new Gson();
            try {
                // Gson returns null for an empty body; that case joins the malformed-JSON path, so
                // the view gets errorAPI rather than a null response.
                BaseResponse baseResponse = gson.fromJson(response.errorBody().charStream(),BaseResponse.class);
                if (baseResponse == null)
                    throw new JsonParseException("Empty error body");
                listener.loginErrorResponse(baseResponse);
            } catch (JsonParseException e) {
                listener.errorAPI(e);
            }
        }
        return super.handleResponse(call, response);
    }

    @Override
    public boolean handleFailure(Request call, Exception t) {
        if (listener != null) {
            listener.hideLoader();
            listener.errorAPI(t);
        }
        return super.handleFailure(call, t);
    }

    void loginUserApi(String email, String password, boolean is_social, String notificationToken, String deviceId) {
        if(NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String lang = PrefUtils.getInstance(context, "Languages").getString("language");
            // The HMAC key wraps the email in a fixed prefix and suffix; if hashing throws, the
            // token stays empty and the request is still sent.
            String key = "<KEY_PREFIX>"+email+"<KEY_SUFFIX>";
            String accesstoken = "";
            try {
                accesstoken = AppUtils.hmacSha256 (email, key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetworkHandler.getApi().loginUser(lang, email, password, true, is_social, accesstoken,notificationToken, deviceId).enqueue(this);

        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Clears only the reference; queued calls still finish, but their handlers find no listener.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }

}
