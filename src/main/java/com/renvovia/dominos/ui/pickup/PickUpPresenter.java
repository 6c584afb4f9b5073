/*
 * Runs three store-related requests for a pickup screen and passes their results to a PickUpView.
 * Each request method checks connectivity and then enqueues a call with this presenter as the
 * callback. Parsed successes come back through handleResponse(Request, BaseResponse), error bodies
 * through handleResponse(Request, Response), and failures through handleFailure. The handlers pick
 * the view method by the runtime type of the response, hide the loader, and then pass on to the
 * ResponseHandler superclass. Once onDestroyListener clears the listener, later callbacks reach
 * only the superclass.
 */
package com.renvovia.dominos.ui.pickup;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Response;

public class PickUpPresenter extends ResponseHandler {

    /**
     * Set to null by onDestroyListener, so each callback that touches the view checks it first.
     */
    private PickUpView listener;
    private Context context;

    public PickUpPresenter(Context context, PickUpView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {

        if (listener != null) {
            listener.hideLoader();
            // Branches are tried in order on the concrete response class; a response of any other
            // type reaches no view method but still goes to the superclass.
            if (response instanceof PickupStoreResponse) {
                PickupStoreResponse restServiceResponse = (PickupStoreResponse) response;
                listener.nearestStoreResponse(restServiceResponse);
            }
            else if (response instanceof StoreResponse) {
                StoreResponse restServiceResponse = (StoreResponse) response;
                listener.storeResponse(restServiceResponse);
            }else if (response instanceof ConfigurationResponse) {
                Log.e("123Configuration","ConfigurationResponse");
                ConfigurationResponse restServiceResponse = (ConfigurationResponse) response;
                // The match ignores case, so "SUCCESS" also passes; any other status shows the
                // server's message as a short toast instead of reaching the view.
                if (restServiceResponse.getStatus().equalsIgnoreCase("success"))
                    listener.configurationResponse(restServiceResponse);
                else
                    ToastUtils.showShortMessage(context, restServiceResponse.getMessage());
            }
        }
        // Runs after dispatch for every response, and its result is what this method returns.
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {

        if (listener != null) {
            listener.hideLoader();
            // The error body is parsed as a plain BaseResponse and always reported as a
            // nearest-store error, whichever of the three requests it came from. An unparsable body
            // is left to the superclass.
            try {
                BaseResponse restServiceResponse = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
                listener.nearestStoreResponseError(restServiceResponse);
            } catch (JsonParseException e) {
                Log.e("nearestStoreResponseError", "unparsable error body", e);
            }
        }
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Reader errorCharStream) {
        return super.handleResponse(request, errorCharStream);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        // Only the loader is reset here and no view error method is called, so anything further is
        // up to the superclass.
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, e);
    }

    /**
     * Takes the coordinates as strings and passes them on unchanged with the current language. It
     * uses listener without a null check, so it is meant to be called before onDestroyListener.
     */
    public void getNearestStoreApi(String lat, String lon) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().getNearestStorePickUp(AppUtils.getLanguage(), lat, lon).enqueue(this);
        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }

    public void getStoreApi(String areaId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().getStoreList(AppUtils.getLanguage(), areaId,"").enqueue(this);
        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }
    public void getConfigurationApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // No loader is shown for this request, though the response handlers still call
            // hideLoader when it returns.
            NetworkHandler.getApi().getConfiguration().enqueue(this);
        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }

    /**
     * Dropping the view reference lets pending callbacks finish without calling into a destroyed
     * screen.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;

    }

}
