/*
 * Starts store lookups for the carry-out screen and routes their results back to a CarryOutView.
 * Each request method checks connectivity, shows the loader and enqueues a Retrofit call with this
 * presenter as the callback. When there is no connection, it reports the no_network string
 * instead. The handleResponse and handleFailure overloads hide the loader, pick a view callback by
 * response type and status, and then defer to ResponseHandler. All of them share the listener
 * field, so once onDestroyListener clears it, callbacks skip the view and only run the base
 * handler.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.NearestStoreResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;

import java.io.Reader;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class CarryOutPresenter extends ResponseHandler {

    /**
     * The view that receives loader and result callbacks; once set to null, every callback skips
     * the view updates.
     */
    private CarryOutView listener;
    private Context context;



    public CarryOutPresenter(Context context, CarryOutView listener){

        super(context,listener);

        this.context=context;
        this.listener=listener;

    }



    /**
     * Picks the view callback by the response's concrete type. A status equal to "success",
     * ignoring case, goes to the matching success callback, while any other status or an unknown
     * type goes to storeResponseError. The base handler still runs either way, and its result is
     * returned.
     */
    @Override
    public boolean handleResponse(Request request, BaseResponse response) {

        if(listener != null) {
            listener.hideLoader();

                if(response instanceof StoreResponse) {
                    if (((StoreResponse) response).getStatus().equalsIgnoreCase("success")) {
                        listener.storeResponse((StoreResponse) response);
                    }
                    else {
                        listener.storeResponseError(response);
                    }
                }

                else if(response instanceof NearestStoreResponse) {
                if (((NearestStoreResponse) response).getStatus().equalsIgnoreCase("success")){
                    listener.nearestStoreResponse((NearestStoreResponse) response);
                }

                else {
                    listener.storeResponseError(response);
                }
            }
            else if(response instanceof PickupStoreResponse){
                    if(((PickupStoreResponse) response).getStatus().equalsIgnoreCase("success")){
                        // The view tells nearest results and pickup results apart only by which
                        // nearestStoreResponse overload receives them.
                        listener.nearestStoreResponse((PickupStoreResponse) response);
                    }
                    else{
                        listener.storeResponseError(response);
                    }
            }
            else {
                 listener.storeResponseError(response);
            }

        }

        return super.handleResponse(request, response);
    }

    /**
     * Receives a raw response; its error body is parsed as a BaseResponse and passed to
     * storeResponseError. An empty or unparsable body is left to the base handler.
     */
    @Override
    public boolean handleResponse(Request request, Response response) {

        if(listener != null) {
            listener.hideLoader();
            Gson gson=new Gson();
            BaseResponse baseResponse=null;
            try {
                // Gson maps the error body JSON onto BaseResponse; a malformed body throws
                // JsonParseException, which leaves baseResponse null so no error callback fires.
                baseResponse=gson.fromJson(response.errorBody().charStream(),BaseResponse.class);
            } catch (JsonParseException e) {
                Log.d("Mymsg", "handleResponse: unreadable error body");
            }
            Log.d("Mymsg", "handleResponse: 72"+response.errorBody().toString());
            if(baseResponse!=null)
                listener.storeResponseError(baseResponse);
        }

        return super.handleResponse(request, response);
    }

    /**
     * Adds nothing of its own and passes the raw reader straight to ResponseHandler.
     */
    @Override
    public boolean handleResponse(Request request, Reader reader) {
        return super.handleResponse(request, reader);
    }

    /**
     * A transport failure only hides the loader here; any error reporting is left to
     * ResponseHandler.
     */
    @Override
    public boolean handleFailure(Request request, Exception e) {

        if(listener != null) {
            listener.hideLoader();
        }

        return super.handleFailure(request, e);
    }

    /**
     * Requests the store list for an area in the current app language, sending an empty string as
     * the third argument; a success arrives as a StoreResponse.
     */
    public void getStoreApi(String areaId){

        if(NetworkUtils.isNetworkConnected(context)){
            listener.showLoader();
            Log.d("Mymsg", "getStoreApi: areaId"+areaId);
            Log.d("Mymsg", "getStoreApi: AppUtils.getLanguage()"+AppUtils.getLanguage());
            Call<StoreResponse> storeResponseCall=NetworkHandler.getApi().getStoreList(AppUtils.getLanguage(),areaId,"");
            // The call runs asynchronously, so the loader stays visible until a handleResponse or
            // handleFailure callback hides it.
            storeResponseCall.enqueue(this);
        }

        else{
            listener.internetNotConnected(context.getString(R.string.no_network));
        }

    }


    /**
     * Passes the coordinates as strings; a success arrives as a NearestStoreResponse.
     */
    public void getNearestStoreApi(String lat,String longi){

        if(NetworkUtils.isNetworkConnected(context)){
            listener.showLoader();
            Call<NearestStoreResponse> nearestStoreResponseCall=NetworkHandler.getApi().getNearestStore(AppUtils.getLanguage(),lat,longi);
            nearestStoreResponseCall.enqueue(this);
        }

        else{
            listener.internetNotConnected(context.getString(R.string.no_network));
        }

    }

    /**
     * Follows the same flow against the pickup endpoint; a success arrives as a
     * PickupStoreResponse.
     */
    public void getNearest3StoreApi(String lat,String longi){

        if(NetworkUtils.isNetworkConnected(context)){
            listener.showLoader();
            Call<PickupStoreResponse> nearestStoreResponseCall=NetworkHandler.getApi().getNearestStorePickUp(AppUtils.getLanguage(),lat,longi);
            nearestStoreResponseCall.enqueue(this);
        }

        else{
            listener.internetNotConnected(context.getString(R.string.no_network));
        }

    }

    /**
     * Call this when the view goes away, so that callbacks arriving later do not touch it.
     */
    public void onDestroyListener(){
        if(listener!=null){
            listener = null;
        }
    }


}
