/*
 * Sends a coupon check and an account deletion request and reports their outcomes to a
 * SettingView. Both requests enqueue this presenter as the callback. Parsed successes are split by
 * type: a CouponResponse goes to the coupon methods and any other response is treated as the
 * deletion result. Error bodies are parsed as a BaseResponse and passed to couponErrorResponse
 * together with errorKey, while transport failures go to errorAPI. Clearing the listener stops all
 * view callbacks.
 */
package com.renvovia.dominos.ui.settings;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Response;

public class SettingPresenter extends ResponseHandler {
    /**
     * Passed with every parsed error body to couponErrorResponse; it is 0 until checkValidCoupon
     * sets it to 2, and deleteAccountApi leaves it unchanged.
     */
    private int errorKey = 0;
    private SettingView listener;
    private Context context;

    SettingPresenter(Context context, SettingView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {

        if (listener != null) {
            // Any exception from hideLoader is printed and ignored so the response is still
            // dispatched.
            try {
                listener.hideLoader();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (response instanceof CouponResponse) {
                CouponResponse restServiceResponse = (CouponResponse) response;
                if (restServiceResponse.getStatus().equalsIgnoreCase("success"))
                    listener.couponResponse(restServiceResponse);
                else
                    ToastUtils.showShortMessage(context, restServiceResponse.getMessage());
            } else if (response instanceof BaseResponse) {
                // A status of "success" in any letter case counts as a completed deletion;
                // anything else goes to the failure method with the full response.
                if (response.getStatus().equalsIgnoreCase("success"))
                    listener.deleteAccountResponse(response);
                else
                    listener.deleteAccountResponseFailure(response);
            } else
                listener.couponErrorResponse(response, errorKey);
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {

        if (listener != null) {
            listener.hideLoader();
            BaseResponse restServiceResponse;
            try {
                restServiceResponse = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
                // Gson returns null for an empty body, so that case is turned into a parse error
                // and handled like unparsable JSON.
                if (restServiceResponse == null)
                    throw new JsonParseException("Empty error body");
            } catch (JsonParseException e) {
                listener.errorAPI(e);
                // Returns early so couponErrorResponse is not called without a parsed body.
                return super.handleResponse(request, response);
            }
            // Used for an error body from either request, the deletion included.
            listener.couponErrorResponse(restServiceResponse, errorKey);
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader errorCharStream) {
        return super.handleResponse(request, errorCharStream);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) {
            listener.hideLoader();
            listener.errorAPI(e);
        }
        return super.handleFailure(request, e);
    }

    void checkValidCoupon(String couponCode) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Set before enqueuing so an error body for this request is reported with key 2.
            this.errorKey = 2;
            listener.showLoader();
            NetworkHandler.getApi().getSKUByCoupon(AppUtils.getLanguage(), couponCode,"").enqueue(this);
        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }


    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }

    public void deleteAccountApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (listener != null)
            listener.showLoader();
            // Reads the language from a separate "Languages" preference store and the customer id
            // from the default store, rather than from AppUtils.getLanguage() as the coupon check
            // does.
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            String customerId = PrefUtils.getInstance(context).getString("Customer_ID");
            NetworkHandler.getApi().deleteAccount(language, customerId).enqueue(this);
        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }

}
