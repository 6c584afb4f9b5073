/*
 * Fetches promo details and promo prices through Retrofit and routes each outcome to a PromoView.
 * The request methods check connectivity, show the loader and enqueue the call with this object as
 * its callback. The handleResponse and handleFailure overrides then hide the loader and defer to
 * the ResponseHandler superclass. Parsed bodies are sent on by type and status, and raw error
 * bodies are parsed into a BaseResponse first. onDestroyListener clears the view, so later
 * callbacks skip every view call.
 */
package com.renvovia.dominos.ui.detailPage.promo;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.PromoPriceResponse;
import com.renvovia.dominos.data.db.responses.PromoResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

import retrofit2.Response;

public class PromoPresenter extends ResponseHandler {

    private PromoView listener;
    private Context context;

    public PromoPresenter(Context context, PromoView listener)
    {
        super( context,listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean  handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();
            if (response instanceof PromoResponse) {
                if (((PromoResponse) response).getStatus().equalsIgnoreCase("success")) {
                    listener.promoResponse(((PromoResponse) response));
                } else {
                    ToastUtils.showShortMessage(context, ((PromoResponse) response).getMessage());
                }
            }
            else if(response instanceof PromoPriceResponse){
                if (((PromoPriceResponse) response).getStatus().equalsIgnoreCase("success")) {
                    listener.promoPriceResponse(((PromoPriceResponse) response));
                } else {
                    listener.promoPriceError(response);
                }
            }
            else {
                if(response != null){
                    listener.promoErrorResponse(response);
                }
            }
        }
        return super.handleResponse(request,response);
    }

    @Override
    public boolean  handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            Gson gson = new Gson();
            BaseResponse baseResponse = null;
            try {
                baseResponse = gson.fromJson(response.errorBody().charStream(), BaseResponse.class);
            } catch (JsonParseException e) {
                Log.e("promoErrorResponse", "unparsable error body", e);
            }
            if (baseResponse != null) {
                listener.promoErrorResponse(baseResponse);
            }

        }
        return super.handleResponse(request,response);
    }


@Override
public boolean  handleFailure(Request request, Exception exception) {
    if (listener != null) {
        listener.hideLoader();
    }
    return super.handleFailure(request,exception);
}

    public void getPromoDetail(String sku) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            NetworkHandler.getApi().getPromoDetail(language, sku,AppUtils.getSelectedStoreId()).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Quantity "1", tax flag 1 and quote id 0 are fixed in the request, as the log line labels
     * them, so each call prices exactly one item.
     */
    void getPromoPrice(String option, String sku, String customerId) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            Log.e("promoPriceRequest","language:"+language+"options:"+option+"qty:"+"1"+"sku:"+sku+"withtax:"+"1"+"customer_id:"+customerId+"quote_id:"+"0");
            NetworkHandler.getApi().getPromoPrice(language, option, "1",sku,1,customerId,0, AppUtils.getSelectedStoreId()).enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Once this runs, the handlers skip all view calls, but the request methods use listener
     * without a check, so call them only before this point.
     */
    public void onDestroyListener(){
        if (listener != null) {
            listener = null;
        }
    }
}
