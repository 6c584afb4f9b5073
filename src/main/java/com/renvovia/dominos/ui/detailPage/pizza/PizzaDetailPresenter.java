/*
 * Fetches a pizza's details by SKU and routes the outcome to a PizzaDetailsView.
 * getPizzaDetailsDetail checks connectivity, shows the loader and enqueues a Retrofit call,
 * passing this presenter as the callback. The handle overrides each hide the loader, decide what
 * the view receives and then return the superclass's result. onDestroyListener clears the view
 * reference, so responses arriving afterwards skip the view.
 */
package com.renvovia.dominos.ui.detailPage.pizza;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.PizzaDetailResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;

public class PizzaDetailPresenter extends ResponseHandler {
    private Context context;
    /**
     * Set to null by onDestroyListener; each handle method checks it first, so a late response
     * does not touch a torn-down view.
     */
    private PizzaDetailsView listener;

    public PizzaDetailPresenter(Context context, PizzaDetailsView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse baseResponse) {
        if (listener != null) {
            listener.hideLoader();
            if (baseResponse instanceof PizzaDetailResponse) {
                PizzaDetailResponse response = (PizzaDetailResponse) baseResponse;
                // The status check ignores case, so "SUCCESS" and "success" both reach
                // pizzaDetailResponse; any other status only shows the server message as a short
                // toast.
                if (response.getStatus().equalsIgnoreCase("success")) {
                    listener.pizzaDetailResponse(response);
                } else {
                    ToastUtils.showShortMessage(context, response.getMessage());
                }
            }
            else {
                // Any other non-null response type goes to the error callback; a null one is
                // ignored here.
                if (baseResponse!=null) {
                    listener.pizzaDetailErrorResponse(baseResponse);
                }
            }
        }
        return super.handleResponse(request, baseResponse);
    }


    @Override
    public boolean handleResponse(Request request, Response response) {
        if (listener != null) {
            listener.hideLoader();
            Gson gson = new Gson();
            // The error body is parsed with Gson into a BaseResponse for the view; an empty or
            // unparsable body is left to the superclass.
            try {
                BaseResponse baseResponse = gson.fromJson(response.errorBody().charStream(), BaseResponse.class);
                if (baseResponse!=null) {
                    listener.pizzaDetailErrorResponse(baseResponse);
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return super.handleResponse(request, response);
    }



    @Override
    public boolean handleFailure(Request request, Exception exception) {
        // On a network or call failure the loader is hidden here and any reporting is left to the
        // superclass.
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, exception);
    }

    /**
     * Without connectivity the view gets the no_network string, and no loader or request follows.
     * Otherwise the language from the "Languages" preferences, the SKU and the selected store id
     * are sent together.
     */
    public void getPizzaDetailsDetail(String sku) {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            String language = PrefUtils.getInstance(context, "Languages").getString("language");
            Call<PizzaDetailResponse> call = NetworkHandler.getApi().getPizzaDetail(language,sku,AppUtils.getSelectedStoreId());
            // enqueue is asynchronous, so this returns at once and the loader stays up until a
            // handle method hides it.
            call.enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }


    /**
     * Called from the view's teardown; afterwards, results still reach the superclass handlers but
     * bypass the view.
     */
    public void onDestroyListener() {
        if (listener != null)
            listener = null;
    }


}
