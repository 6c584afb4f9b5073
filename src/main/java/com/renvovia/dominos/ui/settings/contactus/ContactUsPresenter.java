package com.renvovia.dominos.ui.settings.contactus;

import android.content.Context;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.CritiqueInboxResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

/**
 * Loads the stores for the contact form and posts the message (POST contact).
 */
public class ContactUsPresenter extends ResponseHandler {

    private Context context;
    private ContactUsView listener;

    public ContactUsPresenter(Context context, ContactUsView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Every store: no area and no name filter.
     */
    void getStoreList() {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().getStoreList(AppUtils.getLanguage(), "", "").enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    void sendMessage(String name, String email, String phone, String address, String store,
                     String subject, String message) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().addCritiqueInbox(AppUtils.getLanguage(), name, email, phone,
                    address, store, subject, message).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();
            if (response != null && !"success".equalsIgnoreCase(response.getStatus())) {
                ToastUtils.showShortMessage(context, response.getMessage());
            } else if (response instanceof StoreResponse) {
                listener.storeListResponse((StoreResponse) response);
            } else if (response instanceof CritiqueInboxResponse) {
                listener.contactResponse((CritiqueInboxResponse) response);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, e);
    }

    public void onDestroyListener() {
        listener = null;
    }
}
