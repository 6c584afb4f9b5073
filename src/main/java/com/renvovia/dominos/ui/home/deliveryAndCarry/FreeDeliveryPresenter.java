/*
 * Sends address requests to the server and passes each result back to a FreeDeliveryView:
 * validating a map coordinate, adding a delivery address, and updating or deleting a saved one.
 * Each request method checks connectivity, shows the loader and enqueues the call with this
 * presenter as the callback. The overridden ResponseHandler methods then hide the loader, pick the
 * view callback by response type or status, and always finish by calling the superclass. The isMap
 * field carries the caller's flag from getValidateApi to whichever validate response arrives.
 * onDestroyListener detaches the view so later responses skip it.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse;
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

public class FreeDeliveryPresenter extends ResponseHandler {
    private Context context;
    private FreeDeliveryView listener;
    /**
     * Written only by getValidateApi and read when a response arrives; being one field, two
     * validate calls in flight both report the flag of the later call.
     */
    private boolean isMap;

    public FreeDeliveryPresenter(Context con, FreeDeliveryView listener) {
        super(con, listener);
        this.context = con;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();

            // The type of the parsed body decides the path: ZipperAddressResponse comes from
            // getGoogleZipper and AddZipperAddressResponse from addDeliveryAddressNew; status is
            // compared case-insensitively with "success".
            if (response instanceof ZipperAddressResponse) {
                ZipperAddressResponse addressResponse = (ZipperAddressResponse) response;
                if (addressResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "ZipperAddressResponse: ");
                    listener.validateAddressResponse(addressResponse, isMap);
                } else {
                    ToastUtils.showShortMessage(context, addressResponse.getMessage());
                }
            } else if (response instanceof AddZipperAddressResponse) {
                AddZipperAddressResponse addressResponse = (AddZipperAddressResponse) response;
                if (addressResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "AddZipperAddressResponse: ");
                    listener.zipperAddressResponse(addressResponse);
                } else {
                    listener.zipperAddressErrorResponse(response);
                }
            } else {
                // Any other response type goes to errorAddressResponse whatever its status, so the
                // view must tell these cases apart itself.
                listener.errorAddressResponse(response);
            }
        }

        // Runs even when the listener was detached, so the superclass still sees every response.
        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            Gson gson = new Gson();
            // The error body is parsed as ZipperAddressResponse whichever call failed. The OkHttp
            // body is a one-shot stream, so it cannot be read again after this. An empty or
            // unparsable body is left to the superclass.
            try {
                ZipperAddressResponse response1 = gson.fromJson(response.errorBody().charStream(), ZipperAddressResponse.class);
                if (response1 != null)
                    listener.failureAddressResponse(response1, isMap);
            } catch (JsonParseException e) {
                Log.e("failureAddressResponse", "unparsable error body", e);
            }
        }

        return super.handleResponse(request, response);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        // The listener may already be null after onDestroyListener; the catch absorbs that
        // exception so super.handleFailure is still reached.
        try {
            listener.hideLoader();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return super.handleFailure(request, e);
    }

    @Override
    public boolean handleResponse(Request request, Reader response) {
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleResponse(request, response);
    }

    /**
     * Coordinates go out as decimal strings, e.g. latitude 24.7136 becomes "24.7136", with
     * AppUtils.uniqueID as the third argument; offline, isMap keeps its previous value and no
     * request is made.
     */
    public void getValidateApi(LatLng latLng, Boolean b) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            isMap = b;
            NetworkHandler.getApi().getGoogleZipper(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), AppUtils.uniqueID).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }


    /**
     * Unlike update and delete, the customer ID comes from the caller instead of preferences; the
     * language is read from the "Languages" preference store.
     */
    public void addZipperDeliveryAddress(SelectedAddress selectedAddress, String customerID_) {

        if (NetworkUtils.isNetworkConnected(context)) {
            String customerID = customerID_;
            listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            // A missing latitude or longitude is replaced with 0.0 on the caller's own
            // SelectedAddress object, so the caller sees the change after this returns.
            if (selectedAddress.getLatitude() == null) {
                selectedAddress.setLatitude(0.0);
            }
            if (selectedAddress.getLongitude() == null) {
                selectedAddress.setLongitude(0.0);
            }
            // getAddress() is passed twice, as the sixth and ninth arguments.
            NetworkHandler.getApi().addDeliveryAddressNew(language,
                    customerID,
                    selectedAddress.getOptionalUnit(),
                    selectedAddress.getRegion(),
                    selectedAddress.getPostcode(),
                    selectedAddress.getAddress(),
                    selectedAddress.getCity(),
                    selectedAddress.getAddressType(),
                    selectedAddress.getAddress(),
                    selectedAddress.getLongitude(),
                    selectedAddress.getLatitude()
            ).enqueue(this);

        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }


    public void updateDeliveryAddress(String savePlaceName, String type, String addressID) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // Customer ID is read from the default preference store, the language from the
            // "Languages" store.
            String customerID = PrefUtils.getInstance(context).getString("Customer_ID");
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi().updateDeliveryAddressNew(language, customerID, savePlaceName,
                    type, addressID).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }


    public void deleteDeliveryAddress(String addressID) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();

            String customerID = PrefUtils.getInstance(context).getString("Customer_ID");
            String language = PrefUtils.getInstance(context, "Languages").getString("language");


            // Same credential lookup as the update call; the result arrives through the
            // handleResponse overloads like every other request.
            NetworkHandler.getApi().deleteDeliveryAddressNew(language, customerID, addressID).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * After this the response handlers skip every view callback but still pass results to the
     * superclass.
     */
    public void onDestroyListener() {
        if (listener != null) {
            listener = null;
        }
    }
}
