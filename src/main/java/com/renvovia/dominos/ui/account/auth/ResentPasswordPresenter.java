/*
 * Requests a password reset for an email and reports the outcome to a ResentPasswordView.
 * resentPassword checks connectivity, shows the loader, and queues the call with the saved
 * language and this presenter as callback. A success status calls resentPasswordResponse and other
 * statuses show a toast. Parsed error bodies go to resentErrorResponse, while parse errors and
 * transport failures go to errorAPI. onDestroyListener clears the view, so later callbacks do
 * nothing.
 */
package com.renvovia.dominos.ui.account.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.ResentPasswordResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

import retrofit2.Response;

public class ResentPasswordPresenter extends ResponseHandler {

    private Context context;
    private ResentPasswordView listener;

    ResentPasswordPresenter(Context context, ResentPasswordView responseListener) {
        super(context, responseListener);
        this.context = context;
        this.listener = responseListener;
    }

    @Override
    public boolean handleResponse(Request call, BaseResponse baseResponse) {
        if (listener != null) {
            listener.hideLoader();
            // Replies of any other type only hide the loader before the superclass call.
            if (baseResponse instanceof ResentPasswordResponse) {
                ResentPasswordResponse resentResponse = (ResentPasswordResponse) baseResponse;
                if (resentResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.resentPasswordResponse(resentResponse);
                } else {
                    ToastUtils.showShortMessage(context, resentResponse.getMessage());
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
                // An empty body parses to null and is sent down the same errorAPI path as
                // malformed JSON.
                BaseResponse baseResponse = gson.fromJson(response.errorBody().charStream(),BaseResponse.class);
                if (baseResponse == null)
                    throw new JsonParseException("Empty error body");
                listener.resentErrorResponse(baseResponse);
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

    void resentPassword(String email) {
        if(NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The language saved in the Languages prefs is sent with each request.
            String lang = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi().resetPassword(lang, email).enqueue(this);
        }else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }

}
