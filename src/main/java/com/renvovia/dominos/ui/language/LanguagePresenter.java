/*
 * Response handler for the language screen that hides the view's loader whenever a request
 * succeeds or fails, then leaves the rest of the handling to ResponseHandler. onDestroyListener
 * drops the view reference, so later responses skip the view call.
 */
package com.renvovia.dominos.ui.language;

import android.content.Context;

import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;

import okhttp3.Request;

public class LanguagePresenter extends ResponseHandler {
    private LanguageView listener;
    private Context context;

    public LanguagePresenter(Context context, LanguageView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public boolean handleResponse(Request request, BaseResponse baseResponse) {

        if (listener != null) {
            listener.hideLoader();
        }

        // The base handler's result is returned unchanged.
        return super.handleResponse(request, baseResponse);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, e);
    }

    public void onDestroyListener() {
        if (listener != null) {
            listener = null;
        }
    }
}
