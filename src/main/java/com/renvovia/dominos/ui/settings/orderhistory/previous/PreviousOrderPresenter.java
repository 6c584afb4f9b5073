/*
 * Fetches the customer's previous orders and routes each outcome back to the view.
 * getOrderPrevious reads the customer and language ids from preferences and queues the call with
 * this object as its callback, and the handle methods below receive the outcome. Each handler
 * hides the loader first, then passes success data or an error body to the view, and finally
 * defers to the superclass. onDestroyListener clears the listener, and each handler checks it for
 * null before any view call.
 */
package com.renvovia.dominos.ui.settings.orderhistory.previous;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.PreviousOrderResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

public class PreviousOrderPresenter extends ResponseHandler {
    private PreviousOrderView listener;
    private Context context;

    public PreviousOrderPresenter(Context context, PreviousOrderView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        Log.d("Mymsg", "handleResponse: 32");
        // A null listener means the view is gone, and then only the superclass handling runs.
        if (listener != null) {
            Log.d("Mymsg", "handleResponse: 34");

            listener.hideLoader();
            if (response instanceof PreviousOrderResponse) {
                Log.d("Mymsg", "handleResponse: 37");
                PreviousOrderResponse res = (PreviousOrderResponse) response;
                // The status is compared without regard to case. Any status other than success
                // shows the message as a short toast and leaves the list unchanged. getStatus must
                // not return null.
                if (res.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "40---handleResponse: success");
                    listener.orderResponse(res);
                } else {
                    Log.d("Mymsg", "43---handleResponse: ");
                    ToastUtils.showShortMessage(context, res.getMessage());

                }

            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, retrofit2.Response response) {
        Log.d("Mymsg", "handleResponse: 53");
        BaseResponse baseResponse = null;
        try {
            // Reads the HTTP error body as a BaseResponse. If Gson cannot parse it, baseResponse
            // stays null and only the loader is hidden. errorBody must not be null here.
            baseResponse = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
        } catch (JsonParseException e) {
            Log.d("Mymsg", "handleResponse: unreadable error body");
        }
        if (listener != null) {
            Log.d("Mymsg", "handleResponse: 57");

            listener.hideLoader();
            // Every HTTP error code with a readable body reaches this one error callback.
            if (baseResponse != null)
                listener.previousOrderErrorResponse(baseResponse);
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        // Concatenation writes "null" to the log when the exception has no message.
        Log.d("Mymsg", "handleFailure: 66" + e.getMessage());
        // A transport failure only hides the loader before the superclass runs; the view gets no
        // list or error callback.
        if (listener != null)
            listener.hideLoader();
        return super.handleFailure(request, e);
    }

    public void getOrderPrevious() {
        // The connectivity check comes before showLoader, so when offline no loader is shown and
        // the no_network string goes to internetNotConnected instead.
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The customer id comes from the default preferences and the language from the
            // "Languages" preferences. listener is used here without a null check, so this must
            // run before onDestroyListener.
            String customer_id = PrefUtils.getInstance(context).getString("Customer_ID");
            String language_id = PrefUtils.getInstance(context, "Languages").getString("language");
            Log.d("Mymsg", "customer_id: "+customer_id);

            NetworkHandler.getApi().getPreviousOrder(language_id, customer_id).enqueue(this);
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
