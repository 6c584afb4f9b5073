package com.renvovia.dominos.ui.tracking;

import android.content.Context;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.TrackingResponse;
import com.renvovia.dominos.data.db.responses.UpdateVehicleInfoResponse;
import com.renvovia.dominos.data.db.responses.WhatsDriverDetailsResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;

import okhttp3.Request;

/**
 * Order tracking requests: the order search (orderTracker, by order id or phone number), the
 * curbside check-in (updateVehicleInfo) and the driver's WhatsApp details (getDriverInfo).
 * Every request enqueues this object as its callback.
 */
public class TrackingPresenter extends ResponseHandler {

    private Context context;
    private TrackingView listener;

    public TrackingPresenter(Context context, TrackingView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    public void searchOrder(String keyword) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().searchOrderTrack(AppUtils.getLanguage(), keyword).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void updateVehicleInfo(String orderId, String customerId, String mobile, String message,
                                  String qrText, String vehicleNo, String storeCode, String type) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().updateVehicleInfo(AppUtils.getLanguage(), orderId, customerId,
                    mobile, message, qrText, vehicleNo, storeCode, type).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void getWhatsAppDriverDetails(String orderId, String email, String phone) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().getWhatsAppDriverDetails(AppUtils.getLanguage(), orderId, email, phone)
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * A search answered with a status other than success goes to searchOrderErrorResponse; the
     * other replies reach the screen only when successful, else their message is shown.
     */
    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();
            boolean success = response != null && "success".equalsIgnoreCase(response.getStatus());
            if (response instanceof TrackingResponse) {
                if (success)
                    listener.searchOrderResponse((TrackingResponse) response);
                else
                    listener.searchOrderErrorResponse(response);
            } else if (!success && response != null) {
                listener.networkError(response.getMessage());
            } else if (response instanceof UpdateVehicleInfoResponse) {
                listener.updateVehicleInfoResponse((UpdateVehicleInfoResponse) response);
            } else if (response instanceof WhatsDriverDetailsResponse) {
                listener.whatsAppDriverResponse((WhatsDriverDetailsResponse) response);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) {
            listener.hideLoader();
            listener.errorAPI(e);
            // The screen has shown the failure; nothing more is shown.
            return false;
        }
        return super.handleFailure(request, e);
    }

    /**
     * Drops the view reference so that later callbacks skip all UI work. Call this from onDestroy.
     */
    public void onDestroyListener() {
        listener = null;
    }
}
