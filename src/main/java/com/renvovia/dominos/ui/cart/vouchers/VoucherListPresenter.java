/*
 * Runs the voucher-list and coupon-validation requests for a VoucherListView and turns their
 * outcomes into view callbacks. Both requests enqueue this presenter as the callback, so every
 * reply passes through the handleResponse overloads here. Parsed bodies are routed by their
 * response type, while error bodies are routed by comparing the request path with couponPath,
 * which validateCoupon records before sending. Each handler hides the loader first and then still
 * calls the superclass. onDestroyListener drops the view so that later replies skip the view
 * calls.
 */
package com.renvovia.dominos.ui.cart.vouchers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class VoucherListPresenter extends ResponseHandler {

    private Context context;
    private VoucherListView listener;
    /**
     * Encoded URL path of the last coupon-validation request; it is null until validateCoupon runs
     * and is kept afterwards.
     */
    private String couponPath;

    VoucherListPresenter(Context context, VoucherListView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        // Each branch checks the status case-insensitively, so "SUCCESS" and "success" both count
        // as success.
        if (null != listener) {
            listener.hideLoader();
            if (response instanceof CouponVerifyResponse) {
                CouponVerifyResponse couponVerifyResponse = (CouponVerifyResponse) response;
                if (couponVerifyResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.verifyCouponResponse(couponVerifyResponse);
                } else {
                    listener.verifyCouponErrorResponse(response);
                }
            } else if (response instanceof VouchersResponse) {
                VouchersResponse vouchersResponse = (VouchersResponse) response;
                if (vouchersResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.voucherResponse(vouchersResponse);
                } else {
                    listener.voucherErrorResponse(response);
                }
            }
        }

        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (null != listener) {
            listener.hideLoader();
            // Error bodies are parsed as a plain BaseResponse; those from validateCoupon go to
            // verifyCouponErrorResponse, all others to voucherErrorResponse. An empty or
            // unparsable body is left to the superclass.
            BaseResponse responseBase = null;
            try {
                // errorBody().charStream() is read only once here, because the body stream cannot
                // be read again after Gson consumes it.
                responseBase = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
            } catch (JsonParseException e) {
                Log.e("cartresponse13", "unparsable error body", e);
            }
            if (responseBase == null)
                return super.handleResponse(request, response);
            Log.e("cartresponse13", String.valueOf(responseBase.getMessage()));
            // For example, a failed validateCoupon call whose path matches couponPath shows as a
            // coupon error, while a failed getAllVoucher call, which has another path, shows as a
            // voucher error.
            if (couponPath != null && request != null && couponPath.equals(request.url().encodedPath())) {
                listener.verifyCouponErrorResponse(responseBase);
            } else {
                listener.voucherErrorResponse(responseBase);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader response) {
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception response) {
        // Network failures only hide the loader here; the view gets no voucher or coupon callback
        // from this presenter.
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, response);
    }

    /*hit api for apply coupon*/
    void validateCoupon(String coupon_code, Integer net_total, String store_code) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The language comes from the separate "Languages" preference store, and the phone
            // number from the default store.
            String language = PrefUtils.getInstance(context, "Languages")
                    .getString("language");
            String phone = PrefUtils.getInstance(context).getString("Customer_Phone");
            Call call = NetworkHandler.getApi().validateCoupon(language, coupon_code, net_total, "olo", phone, store_code);
            // The path is read from the built request before enqueueing, so it is in place before
            // any reply can arrive.
            couponPath = call.request().url().encodedPath();
            call.enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }


    void getAllVoucher() {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages")
                    .getString("language");
            String customerEmail = PrefUtils.getInstance(context).getString("Customer_Email");
            String userId = PrefUtils.getInstance(context).getString("Customer_ID");
            String customerPhone = PrefUtils.getInstance(context).getString("Customer_Phone");
            // The language, email, customer ID and phone are all read from preferences at call
            // time and sent with the list request.
            NetworkHandler.getApi().getVoucherList(language, customerEmail, userId, customerPhone).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void onDestroyListener() {
        // After this, every handler above skips its view calls, because each one checks listener
        // for null first.
        if (listener != null)
            listener = null;
    }
}
