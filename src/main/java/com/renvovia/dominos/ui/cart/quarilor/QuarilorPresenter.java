/*
 * Checks an order's status over the network and passes the outcome to a QuarilorView.
 * getOrderStatus shows the loader and enqueues the call with this presenter as its callback.
 * handleResponse then hides the loader and sends a parsed PlaceOrderStatusResponse to
 * orderStatusSuccess when its status equals "success" in any letter case, and to orderStatusError
 * otherwise. The error-body and failure overloads hand everything to ResponseHandler unchanged.
 */
package com.renvovia.dominos.ui.cart.quarilor;

import android.content.Context;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;

import java.io.Reader;

import okhttp3.Request;

/**
 * Fetches the order status and routes the result to QuarilorView. The loader is shown before each
 * request and hidden when a parsed response arrives.
 */
public class QuarilorPresenter extends ResponseHandler {
    QuarilorView listener;
    Context context;

    public QuarilorPresenter(Context context, QuarilorView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        // A null listener skips every view update, but the superclass still receives the response.
        if (listener != null) {
            listener.hideLoader();
            // Responses of any other type reach only the superclass.
            if (response instanceof PlaceOrderStatusResponse) {
                PlaceOrderStatusResponse orderResponse = (PlaceOrderStatusResponse) response;
                if (orderResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.orderStatusSuccess(orderResponse);
                } else {
                    listener.orderStatusError(response);
                }
            }
        }

        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader error) {
        return super.handleResponse(request, error);
    }

    @Override
    public boolean handleFailure(Request request, Exception error) {
        return super.handleFailure(request, error);
    }

    public void getOrderStatus(String order_id) {
        // With no connection no request is made and the loader is never shown, so no hideLoader
        // call is needed.
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String language = AppUtils.getLanguage();
            NetworkHandler.getApi().getOrderStatus(language, order_id).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
}
