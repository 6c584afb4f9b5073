/*
 * Presenter for account activation that sends the verify-with-code and resend-code requests and
 * reports their replies to a VerifyView. Both request methods check connectivity, show the loader,
 * add the stored language code and enqueue a Retrofit call with this object as the callback.
 * Replies come back through the three handle methods, which hide the loader and forward results
 * only while the listener is attached. The activity detaches the listener with onDestroyListener.
 */
package com.renvovia.dominos.ui.account.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.ResendVerifyResponse;
import com.renvovia.dominos.data.db.responses.VerifyResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

import retrofit2.Response;

public class VerifyPresenter extends ResponseHandler {
    /**
     * Cleared by onDestroyListener; the handle methods skip the view once it is null.
     */
    private VerifyView listener;
    private Context context;

    public VerifyPresenter(Context context, VerifyView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only a status equal to "success", in any letter case, reaches the view. Any other status is
     * shown as a short toast with the server message.
     */
    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (null != listener) {
            listener.hideLoader();
            if (response instanceof VerifyResponse) {
                VerifyResponse verifyResponse = (VerifyResponse) response;
                if (verifyResponse.getStatus().equalsIgnoreCase("success"))
                    listener.verifyResponse(verifyResponse);
                else ToastUtils.showShortMessage(context, verifyResponse.getMessage());

            } else if (response instanceof ResendVerifyResponse) {
                ResendVerifyResponse verifyResponse = (ResendVerifyResponse) response;
                if (verifyResponse.getStatus().equalsIgnoreCase("success"))
                    listener.recentVerifyResponse(verifyResponse);
                else ToastUtils.showShortMessage(context, verifyResponse.getMessage());

            }
        }
        return super.handleResponse(request, response);
    }

    /**
     * Error bodies are parsed as a plain BaseResponse, so only base fields such as the message
     * reach verifyErrorResponse. Empty or malformed bodies go to errorAPI.
     */
    @Override
    public boolean handleResponse(Request request, Response response) {
        if (null != listener) {
            listener.hideLoader();

            Gson gson = new Gson();

            try {
                BaseResponse signup_response = gson.fromJson(response.errorBody().charStream(), BaseResponse.class);
                if (signup_response == null)
                    throw new JsonParseException("Empty error body");
                listener.verifyErrorResponse(signup_response);
            } catch (JsonParseException e) {
                listener.errorAPI(e);
            }
        }
        return super.handleResponse(request, response);
    }

    /**
     * Request failures share errorAPI with unreadable error bodies, so the screen shows one
     * generic message for both.
     */
    @Override
    public boolean handleFailure(Request request, Exception exception) {
        if (null != listener) {
            listener.hideLoader();
            listener.errorAPI(exception);
        }
        return super.handleFailure(request, exception);
    }

    /**
     * The language code from the "Languages" preferences is sent first, followed by the email and
     * the code as typed.
     */
    void verifyUserWithCode(String email, String activation) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();

            String lang_code = PrefUtils.getInstance(context, "Languages").getString("language");

            NetworkHandler.getApi().activateCustomer(lang_code,email, activation).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Resending needs only the email. Without a connection the view gets the no_network string and
     * no loader is shown.
     */
    void resendVerifyCode(String email) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String lang_code = PrefUtils.getInstance(context, "Languages").getString("language");

            NetworkHandler.getApi().resendCode(lang_code,email).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void onDestroyListener() {
        if (null != listener) {
            listener = null;
        }
    }
}
