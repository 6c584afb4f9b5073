/*
 * Fetches the customer's favourite orders and routes each outcome back to the view.
 * getOrderFavourite reads the customer and language ids from preferences and queues the call with
 * this object as its callback, and the handle methods below are where the outcome arrives. Each
 * handler hides the loader first, then passes success data, an error body or nothing to the view,
 * and finally defers to the superclass. onDestroyListener clears the listener, and each handler
 * checks it for null before touching the view.
 */
package com.renvovia.dominos.ui.settings.orderhistory.favourite;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.FavoriteOrderResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

public class FavouriteOrderPresenter extends ResponseHandler {
    private FavouriteOrderView listener;
    private Context context;

    public FavouriteOrderPresenter(Context context, FavouriteOrderView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        // A null listener means the view is gone, and then only the superclass handling runs.
        if (listener != null) {
            listener.hideLoader();
            if (response instanceof FavoriteOrderResponse) {
                FavoriteOrderResponse res = (FavoriteOrderResponse) response;
                // The status is compared without regard to case, so "SUCCESS" and "Success" both
                // pass. Any other status shows the message as a short toast, and the list is left
                // unchanged. getStatus must not return null.
                if (res.getStatus().equalsIgnoreCase("success"))
                    listener.favouriteOrderResponse(res);
                else
                    ToastUtils.showShortMessage(context, res.getMessage());


            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, retrofit2.Response response) {
        BaseResponse baseResponse = null;
        try {
            // Reads the HTTP error body as a BaseResponse. A body that Gson cannot parse leaves
            // baseResponse null. errorBody must not be null here.
            baseResponse = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.hideLoader();
            // Every HTTP error code with a readable body, 404 included, ends in the same error
            // callback.
            if (baseResponse == null)
                return super.handleResponse(request, response);
            if (response.code() == 404)
                listener.favouriteOrderErrorResponse(baseResponse);
            else {
                listener.favouriteOrderErrorResponse(baseResponse);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        // A transport failure only hides the loader before the superclass runs; the view gets no
        // list or error callback.
        if (listener != null)
            listener.hideLoader();
        return super.handleFailure(request, e);
    }

    void getOrderFavourite() {
        // The connectivity check comes before showLoader, so when offline no loader is shown and
        // the no_network string goes to internetNotConnected instead.
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The customer id comes from the default preferences and the language from the
            // "Languages" preferences, and both are passed to the API as read. listener is used
            // here without a null check, so this must run before onDestroyListener.
            String customer_id = PrefUtils.getInstance(context).getString("Customer_ID");
            String language_id = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi().getFavoriteOrder(language_id, customer_id).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }

    }

    /**
     * Responses still in flight after this reach the handlers, but every view call inside them is
     * skipped.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }

}
