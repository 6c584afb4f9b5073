/*
 * Runs the customer update request and turns each network outcome into a call on PersonalInfoView.
 * updateCustomerinfo checks connectivity, shows the loader and enqueues the call with this handler
 * as its callback; without a network it only reports the no-network message. Each response or
 * failure path hides the loader first, then hands a parsed CustomerUpdateResponse to
 * showPersonalResponse and any other reply to showErrorResponse, and finally returns the
 * superclass result. onDestroyListener clears the view so that later callbacks are skipped.
 */
package com.renvovia.dominos.ui.account.profile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.CustomerUpdateResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Response;

public class PersonalInfoPresenter extends ResponseHandler {
    private Context context;
    private PersonalInfoView listener;

    public PersonalInfoPresenter(Context context, PersonalInfoView view) {
        super(context, view);
        this.context = context;
        this.listener = view;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();
            if (response instanceof CustomerUpdateResponse) {
                CustomerUpdateResponse customerUpdateResponse = (CustomerUpdateResponse) response;
                listener.showPersonalResponse(customerUpdateResponse);
            } else if (response != null)
                listener.showErrorResponse(response);
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            // Parses the error body JSON as a BaseResponse so its message can be shown; an empty or
            // unparsable body is left to the superclass.
            try {
                BaseResponse baseResponse = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
                if (baseResponse != null)
                    listener.showErrorResponse(baseResponse);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader response) {
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null)
            listener.hideLoader();
        return super.handleFailure(request, e);
    }

    public void updateCustomerinfo(String customer_id, String prefix, String firstname, String lastname, String birth_date, String contact_ext, String contact_type, String contact_number, String old_password, String otp) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // The saved language is read from the "Languages" preference store and sent as the
            // first argument of the request.
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi().updateCustomer(language, customer_id, prefix, firstname, lastname, birth_date, contact_ext, contact_type, contact_number, old_password,otp).enqueue(this);
        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }

    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }
}
