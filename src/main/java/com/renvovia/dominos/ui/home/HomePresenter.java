/*
 * Issues the home screen's API calls and routes their results to a HomeView. Each request method
 * checks connectivity, may show the loader, reads identifiers from preferences and enqueues a
 * Retrofit call with this object as the callback. The handleResponse and handleFailure overrides
 * then receive the outcome. Parsed bodies are dispatched by their runtime type, error bodies are
 * parsed into BaseResponse with Gson, and failures go to errorAPI; each path hides the loader
 * first. The errorKey field is shared across requests, holds the key of the last keyed request,
 * and is passed along with error responses.
 */
package com.renvovia.dominos.ui.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.data.db.responses.DeliveryAddressResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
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

public class HomePresenter extends ResponseHandler {

    private HomeView listener;
    private Context context;
    /**
     * Stays 0 until a keyed request runs: 1 for saved addresses, 2 for coupons, 3 for order
     * status; the other request methods leave it as it was.
     */
    private int errorKey = 0;

    HomePresenter(Context context, HomeView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse objects) {
        // The instanceof chain decides the callback; each branch except pickup stores compares the
        // status to "success" ignoring case.
        if (listener != null) {
            listener.hideLoader();
            if (objects instanceof CouponResponse) {
                CouponResponse mObj = (CouponResponse) objects;
                if (mObj.getStatus().equalsIgnoreCase("success")) {
                    listener.couponResponse(mObj);
                }else{
                    // A failed coupon or app-exclusive status shows the server message as a toast
                    // instead of calling an error callback.
                    ToastUtils.showShortMessage(context,mObj.getMessage());
                }
            } else if (objects instanceof DeliveryAddressResponse) {
                DeliveryAddressResponse mObj = (DeliveryAddressResponse) objects;
                if (mObj.getStatus().equalsIgnoreCase("success")) {
                    listener.savedAddressResponse(mObj);
                } else {
                    listener.savedAddErrorResponse(objects);
                }
            } else if (objects instanceof PlaceOrderStatusResponse) {
                PlaceOrderStatusResponse mObj = (PlaceOrderStatusResponse) objects;
                if (mObj.getStatus().equalsIgnoreCase("success")) {
                    listener.orderStatusSuccess(mObj);
                } else {
                    listener.orderStatusError(objects);
                }
            } else if (objects instanceof VouchersResponse) {
                VouchersResponse mObj = (VouchersResponse) objects;
                if (mObj.getStatus().equalsIgnoreCase("success")) {
                    listener.voucherResponse(mObj);
                } else {
                    listener.voucherErrorResponse(objects);
                }
            } else if (objects instanceof PickupStoreResponse) {
                PickupStoreResponse mObj = (PickupStoreResponse) objects;
                // Passed on without a status check.
                listener.nearestStoreResponse(mObj);
            } else if (objects instanceof AppExclusiveListResponse) {
                AppExclusiveListResponse mObj = (AppExclusiveListResponse) objects;
                if (mObj.getStatus().equalsIgnoreCase("success")) {
                    listener.appExcusiveResponse(mObj);
                }else{
                    ToastUtils.showShortMessage(context,mObj.getMessage());
                }
            } else {
                // Any other response type is reported with the current errorKey, for example 2
                // after checkValidCoupon.
                listener.couponErrorResponse(objects, errorKey);
            }
        }
        // The base handler runs in every case, even after the listener is cleared, and its result
        // is returned.
        return super.handleResponse(request, objects);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            Reader reader = response.errorBody().charStream();
            try {
                BaseResponse objects = new Gson().fromJson(reader, BaseResponse.class);
                // Gson returns null for an empty body; throwing here sends that case to errorAPI
                // along with malformed JSON.
                if (objects == null)
                    throw new JsonParseException("Empty error body");
                // The key tells the view which request type the error belongs to.
                listener.couponErrorResponse(objects, errorKey);
            } catch (JsonParseException e) {
                listener.errorAPI(e);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader reader) {
        return super.handleResponse(request, reader);
    }

    @Override
    public boolean handleFailure(Request request, Exception exception) {
        if (listener != null) {
            listener.hideLoader();
            listener.errorAPI(exception);
        }
        return super.handleFailure(request, exception);
    }

    /**
     * Later callbacks skip every view update but still reach the base handler; the request methods
     * call the listener directly, so they are meant for use before this.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }

    void getUserSavedAddress() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Set before enqueueing so an error returning for this call carries key 1, unless
            // another keyed request starts first.
            errorKey = 1;
            listener.showLoader();
            String customerID = PrefUtils.getInstance(context).getString("Customer_ID");
            // The language comes from the separate Languages preferences, the customer ID from the
            // default ones.
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi().getUserAddressNew(language,customerID).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getOrderStatus() {
        if (NetworkUtils.isNetworkConnected(context)) {
            errorKey = 3;
            listener.showLoader();
            String order_id = PrefUtils.getInstance(context).getString("order_id");
            NetworkHandler.getApi().getOrderStatus(AppUtils.getLanguage(),order_id).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void getAppExclusiveApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // No loader and no errorKey change; the result arrives as an AppExclusiveListResponse,
            // requested for the selected store ID.
            NetworkHandler.getApi().getAppExclusiveList("",AppUtils.getSelectedStoreId()).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void checkValidCoupon(String mCouponStr) {
        if (NetworkUtils.isNetworkConnected(context)) {
            errorKey = 2;
            listener.showLoader();
            NetworkHandler.getApi().getSKUByCoupon(AppUtils.getLanguage(),mCouponStr,"").enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void getAllVoucher(boolean showLoader) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Callers can refresh silently; the response path still calls hideLoader either way.
            if (showLoader)
                listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            String getEmail = PrefUtils.getInstance(context).getString("Customer_Email");
            String customerId = PrefUtils.getInstance(context).getString("Customer_ID");
            String mobileNumber = PrefUtils.getInstance(context).getString("Customer_Phone");
            // Language, email, customer ID and phone all come from stored preferences and are sent
            // as read.
            NetworkHandler.getApi().getVoucherList(language,getEmail,customerId,mobileNumber).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void getNearestStoreApi(String lat, String lon) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Coordinates are passed as strings unchanged; the reply is handled as a
            // PickupStoreResponse.
            NetworkHandler.getApi().getNearestStorePickUp(AppUtils.getLanguage(),lat,lon).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
}
