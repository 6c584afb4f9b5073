/*
 * Sends a password-change request and hands its outcome back to the login-info view. SaveUpdate
 * checks connectivity, shows the loader, reads the stored language and enqueues the updatePassword
 * call with this presenter as its callback. The three handler overrides cover a parsed body, a raw
 * error response and a failure; each hides the loader and forwards to the view only while the
 * listener is set, then returns whatever the superclass handler returns. onDestroyListener clears
 * the listener so results that arrive after the screen is destroyed skip the view.
 */
package com.renvovia.dominos.ui.account.profile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.LoginInfoResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;

import okhttp3.Request;

import retrofit2.Response;

public class LogInfoPresenter extends ResponseHandler {

    private LoginInfoView listener;
    private Context context;

    LogInfoPresenter(Context context, LoginInfoView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called from the fragment's onDestroy; afterwards every handler below skips the view but
     * still delegates to the superclass.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse baseResponse) {
        if (listener != null) {
            listener.hideLoader();
            if (baseResponse instanceof LoginInfoResponse) {
                LoginInfoResponse forgotResponse = (LoginInfoResponse) baseResponse;
                listener.showSaveUpdateResponse(forgotResponse);
            }
        }
        return super.handleResponse(request, baseResponse);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            Gson gson = new Gson();
            try {
                // The error body is parsed as the same response type so that server validation
                // messages reach the view; Gson returns null for an empty body, which
                // errorUpdateResponse tolerates, and malformed JSON goes to errorAPI instead.
                LoginInfoResponse errorString = gson.fromJson(response.errorBody().charStream(), LoginInfoResponse.class);
                listener.errorUpdateResponse(errorString);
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
     * The language comes from the separate "Languages" preference file and is sent as the first
     * API argument. When offline, no request is made and the loader is never shown; only the
     * no_network message is passed to the view.
     */
    void SaveUpdate(String customer_Id, String old_password, String new_password, String new_password_confirmation) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            PrefUtils preferenceUtils = PrefUtils.getInstance(context, "Languages");
            String jsonLanguage = preferenceUtils.getString("language");
            NetworkHandler.getApi().updatePassword(jsonLanguage, customer_Id, old_password, new_password, new_password_confirmation).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
}
