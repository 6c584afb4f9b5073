/*
 * Sends the inbox network requests and routes their results to a NotificationView. getAllVoucher
 * and deleteNotification check connectivity, show the loader, read the language and customer
 * fields from preferences, and enqueue a Retrofit call with the presenter itself as the callback.
 * The handleResponse and handleFailure overrides hide the loader and dispatch by response type.
 * After onDestroyListener nulls the view reference, every override skips the view and only calls
 * the superclass.
 */
package com.renvovia.dominos.ui.notificationinbox;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.VoucherDeleteResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationPresenter extends ResponseHandler {
    private Context context;
    private NotificationView listener;

    NotificationPresenter(Context context, NotificationView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;

    }

    void getAllVoucher() {
        // When offline, no request is made and no loader is shown; the view only gets the
        // no_network message.
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The language comes from the separate "Languages" preference file, and the customer
            // fields come from the default one.
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            String email = PrefUtils.getInstance(context).getString("Customer_Email");
            String customer_id = PrefUtils.getInstance(context).getString("Customer_ID");
            String mobileNumber = PrefUtils.getInstance(context).getString("Customer_Phone");

            Log.d("Mymsg", "language: " + language);
            Log.d("Mymsg", "email: " + email);
            Log.d("Mymsg", "customer_id: " + customer_id);
            Log.d("Mymsg", "mobileNumber: " + mobileNumber);
            Call<VouchersResponse> call = NetworkHandler.getApi().getVoucherList(language,
                    email,
                    customer_id,
                    mobileNumber);
            call.enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void deleteNotification(String notificationId, String voucherId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            String email = PrefUtils.getInstance(context).getString("Customer_Email");
            String customer_id = PrefUtils.getInstance(context).getString("Customer_ID");

            // request signature keyed on the customer's email
            String auth = "<HMAC_KEY_PREFIX>" + email + "<HMAC_KEY_SUFFIX>";
            String signature = "";
            try {
                signature = AppUtils.hmacSha256(email, auth);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Call<VoucherDeleteResponse> call = NetworkHandler.getApi().deleteNotification(language,
                    email,
                    customer_id,
                    notificationId,
                    voucherId,
                    signature);
            call.enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();
            // Dispatch is by runtime type. Each status is compared with "success" ignoring case,
            // and anything else goes to the matching error callback.
            if (response instanceof CouponVerifyResponse) {
                CouponVerifyResponse voucherVerifyResponse = (CouponVerifyResponse) response;
                if (voucherVerifyResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.verifyCouponResponse(voucherVerifyResponse);
                } else {
                    listener.verifyCouponErrorResponse(response);
                }
            } else if (response instanceof VouchersResponse) {
                VouchersResponse voucherResponse = (VouchersResponse) response;
                if (voucherResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.voucherResponse(voucherResponse);
                } else {
                    listener.voucherErrorResponse(response);
                }
            } else if (response instanceof VoucherDeleteResponse) {
                VoucherDeleteResponse voucherResponse = (VoucherDeleteResponse) response;
                if (voucherResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.notificationDeleteResponse(voucherResponse);
                } else {
                    // Delete failures reuse voucherErrorResponse, so the view shows the server
                    // message the same way as for a failed list load.
                    listener.voucherErrorResponse(response);
                }
            }
        }
        // The superclass is called even when the listener is gone.
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            // For a non-success HTTP reply, the error body is parsed as a BaseResponse, and its
            // message is reported as a voucher error whichever request it came from.
            BaseResponse baseResponse = new Gson()
                    .fromJson(response.errorBody().charStream(),
                            BaseResponse.class);
            if (baseResponse != null) {
                Log.e("cartresponse13", String.valueOf(baseResponse.getMessage()));
                listener.voucherErrorResponse(baseResponse);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader reader) {
        return super.handleResponse(request, reader);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        // Network failures only hide the loader here; the view gets no error callback.
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, e);
    }

    /**
     * Called from the activity's onDestroy.
     */
    public void onDestroyListener() {
        if (listener != null) {
            listener = null;
        }
    }
}
