/*
 * Fetches the data a splash screen needs and routes each reply to a SplashView. Every getXxxApi
 * method checks connectivity, then queues one call from NetworkHandler.getApi() with this
 * presenter as the callback, or tells the view there is no network. Replies come back through
 * handleResponse, which hides the loader, picks a branch by the reply's runtime type, and either
 * hands a successful reply to the matching view method or shows its message as a toast. No request
 * method here depends on another having run first, and onDestroyListener detaches the view so that
 * late replies no longer reach it.
 */
package com.renvovia.dominos.ui.splash;

import android.content.Context;
import android.util.Log;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesResponse;
import com.renvovia.dominos.data.db.responses.BeverageListResponse;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.db.responses.PaketPartyResponse;
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse;
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

/**
 * Extends ResponseHandler so the base class still sees every reply and failure after this class's
 * own handling; both overrides end by delegating to it and return its result.
 */
public class SplashPresenter extends ResponseHandler {
    /**
     * View that receives results. onDestroyListener sets it to null, after which handleResponse
     * skips all dispatch. The offline path of every getXxxApi method calls it without a null
     * check, so those methods must only run while a view is attached.
     */
    private SplashView listener;
    /**
     * Used for the connectivity check, string resources and toasts.
     */
    private Context context;
    /**
     * Both arguments also go to the base constructor, and this class keeps its own references as
     * well. onDestroyListener clears only this class's field, so whatever the base class was given
     * is left as it is.
     */
    public SplashPresenter(Context context, SplashView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs for each reply to a queued call. The loader is hidden before any dispatch, whatever the
     * reply type, so if several calls are in flight it is hidden as soon as the first reply
     * arrives. Branches are tested in order and at most one runs. A reply that matches no branch,
     * or any reply that arrives while the view is detached, goes only to the base class.
     */
    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        if (listener != null) {
            listener.hideLoader();

            // Every branch has the same shape: cast, check status, log and forward on success,
            // otherwise toast. Supporting a new reply type takes both a branch here and a matching
            // method in SplashView.
            if (response instanceof NewBannerResponse) {
                NewBannerResponse bannerResponse = (NewBannerResponse) response;
                // getStatus() must be non-null here. The comparison ignores case, so "Success" and
                // "SUCCESS" also count. Any other value shows the server's message as a short
                // toast and does not call the view.
                if (bannerResponse.getStatus().equalsIgnoreCase("success")) {
                    // Debug trace of the reply's category name; it has no effect on dispatch.
                    Log.d("Mymsg", "alsResponse.getCatego: NewBannerResponse" + response.getCategoryName());
                    listener.bannerResponse(bannerResponse);
                } else {
                    ToastUtils.showShortMessage(context, bannerResponse.getMessage());
                }
            }
            else if (response instanceof ValueDealsResponse) {
                ValueDealsResponse valueDealsResponse = (ValueDealsResponse) response;
                if (valueDealsResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: ValueDealsResponse" + response.getCategoryName());
                    listener.valueDealsResponse(valueDealsResponse);
                } else {
                    ToastUtils.showShortMessage(context, valueDealsResponse.getMessage());
                }
            }
            else if (response instanceof PaketPartyResponse) {
                PaketPartyResponse paketPartyResponse = (PaketPartyResponse) response;
                if (paketPartyResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: PaketPartyResponse" + response.getCategoryName());
                    listener.paketPartyResponse(paketPartyResponse);
                } else {
                    ToastUtils.showShortMessage(context, paketPartyResponse.getMessage());
                }
            }
            else if (response instanceof PaketPizzaResponse) {
                PaketPizzaResponse paketPizzaResponse = (PaketPizzaResponse) response;
                if (paketPizzaResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: PaketPizzaResponse" + response.getCategoryName());
                    listener.paketPizzaResponse(paketPizzaResponse);
                } else {
                    ToastUtils.showShortMessage(context, paketPizzaResponse.getMessage());
                }
            }
            else if (response instanceof ConfigurationResponse) {
                // Logged at error level for every configuration reply, before the status check and
                // whatever its outcome.
                Log.e("123Configuration", "ConfigurationResponse");
                ConfigurationResponse configurationResponse = (ConfigurationResponse) response;
                if (configurationResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: ConfigurationResponse" + response.getCategoryName());
                    listener.configurationResponse(configurationResponse);
                } else {
                    ToastUtils.showShortMessage(context, configurationResponse.getMessage());
                }
            }
            else if (response instanceof PizzaListResponse) {
                PizzaListResponse pizzaListResponse = (PizzaListResponse) response;
                if (pizzaListResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: PizzaListResponse" + response.getCategoryName());
                    listener.pizzaListResponse(pizzaListResponse);
                } else {
                    ToastUtils.showShortMessage(context, pizzaListResponse.getMessage());
                }
            }
            else if (response instanceof PizzaToppingsResponse) {
                PizzaToppingsResponse pizzaToppingsResponse = (PizzaToppingsResponse) response;
                if (pizzaToppingsResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: PizzaToppingsResponse" + response.getCategoryName());
                    listener.pizzaToppingResponse(pizzaToppingsResponse);
                } else {
                    ToastUtils.showShortMessage(context, pizzaToppingsResponse.getMessage());
                }
            }
            else if (response instanceof BeverageListResponse) {
                BeverageListResponse beverageListResponse = (BeverageListResponse) response;
                if (beverageListResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: BeverageListResponse" + response.getCategoryName());
                    listener.beverageListResponse(beverageListResponse);
                } else {
                    ToastUtils.showShortMessage(context, beverageListResponse.getMessage());
                }
            }
            else if (response instanceof SidesAndDessertsListResponse) {
                SidesAndDessertsListResponse beverageListResponse = (SidesAndDessertsListResponse) response;
                if (beverageListResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: SidesAndDessertsListResponse" + response.getCategoryName());
                    listener.sideAndDessertsListResponse(beverageListResponse);
                } else {
                    ToastUtils.showShortMessage(context, beverageListResponse.getMessage());
                }
            }
            else if (response instanceof PromotionListResponse) {
                PromotionListResponse promotionListResponse = (PromotionListResponse) response;
                if (promotionListResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: PromotionListResponse" + response.getCategoryName());
                    listener.promotionListResponse(promotionListResponse);
                } else {
                    ToastUtils.showShortMessage(context, promotionListResponse.getMessage());
                }
            }
            else if(response instanceof VersionResponse)
            {
                VersionResponse versionResponse = (VersionResponse) response;
                if (versionResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: VersionResponse" + response.getCategoryName());
                    listener.versionResponse(versionResponse);
                } else {
                    ToastUtils.showShortMessage(context, versionResponse.getMessage());
                }
            }
            else if(response instanceof AreaResponse)
            {
                AreaResponse areaResponse = (AreaResponse) response;
                if (areaResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: AreaResponse" + response.getCategoryName());
                    listener.areaResponse(areaResponse);
                } else {
                    ToastUtils.showShortMessage(context, areaResponse.getMessage());
                }
            }
            else if(response instanceof PaymentResponse)
            {
                PaymentResponse paymentResponse = (PaymentResponse) response;
                if (paymentResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: PaymentResponse" + response.getCategoryName());
                    listener.paymentResponse(paymentResponse);
                } else {
                    ToastUtils.showShortMessage(context, paymentResponse.getMessage());
                }
            }
            else if(response instanceof BestSalesResponse)
            {
                BestSalesResponse bestSalesResponse = (BestSalesResponse) response;
                if (bestSalesResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: BestSalesResponse" + response.getCategoryName());
                    listener.bestSalesResponse(bestSalesResponse);
                } else {
                    ToastUtils.showShortMessage(context, bestSalesResponse.getMessage());
                }
            }

            else if(response instanceof BestSalesPizzaResponse)
            {
                BestSalesPizzaResponse bestSalesResponse = (BestSalesPizzaResponse) response;
                if (bestSalesResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: BestSalesPizzaResponse" + response.getCategoryName());
                    listener.bestSalesPizzaResponse(bestSalesResponse);
                } else {
                    ToastUtils.showShortMessage(context, bestSalesResponse.getMessage());
                }
            }

            else if(response instanceof AppExclusiveListResponse)
            {

                // Logged for every app-exclusive reply before the cast; the failure path logs a
                // second line before its toast.
                Log.d("Mymsg", "handleResponse 170: ");
                AppExclusiveListResponse bestSalesResponse = (AppExclusiveListResponse) response;
                if (bestSalesResponse.getStatus().equalsIgnoreCase("success")) {
                    Log.d("Mymsg", "alsResponse.getCatego: AppExclusiveListResponse" + response.getCategoryName());
                    listener.appExcusiveResponse(bestSalesResponse);
                } else {
                    Log.d("Mymsg", "handleResponse: 176");
                    ToastUtils.showShortMessage(context, bestSalesResponse.getMessage());
                }
            }
        }

        // Reached on every path, including a detached view, so the base class sees every reply
        // even when nothing was dispatched here; its return value becomes this method's result.
        return super.handleResponse(request, response);
    }

    /**
     * Called for calls that fail rather than return a reply. It hides the loader only if a view is
     * attached, and the base class handles everything else.
     */
    @Override
    public boolean handleFailure(Request request, Exception exception) {
        if (listener != null) listener.hideLoader();

        return super.handleFailure(request, exception);
    }


    /**
     * Each getXxxApi method follows this pattern. It checks connectivity, then queues exactly one
     * call with this presenter as the callback, or reports the no_network string without queuing
     * anything. The store id is read each time the method runs, so a store change affects later
     * calls only.
     */
    public void getBannerApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().banner(AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            // Nothing is queued on this path, so no reply or failure callback follows for this
            // request.
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Unlike most of the list requests, this one sends no store id.
     */
    public void getAreaListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getAreaList("")
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void getValueDealsListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getValueDealsList("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Like the other list requests, this one passes the selected store id as its last argument,
     * after the same leading argument.
     */
    public void getPaketPizzaListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getPaketPizzaList("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
    public void getPaketPartyListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getPaketPartyList("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
    public void getPizzaListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getPizzaList("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
    public void getPizzaToppingsApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getPizzaToppings("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * The extra boolean argument is always true for calls made from here.
     */
    public void getBeverageListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getBeverageList("",
                    true,
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Passes two leading arguments before the store id, one more than most of the list requests.
     */
    public void getSidesAndDessertsListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getSidesAndDessertsList("","",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
    public void getPromotionsListApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getPromotionsList("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Sends no store id or any other argument.
     */
    public void getVersionApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().version()
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Passes one argument and no store id.
     */
    public void getPaymentApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getPayment("")
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }
    /**
     * Sends no store id or any other argument, like the version request.
     */
    public void getConfigurationApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getConfiguration()
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * The best-sales requests send only the store id.
     */
    public void getBestSalesApi() {

        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getBestSales(AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void getBestSalesPizzaApi() {

        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getBestSalesPizza(AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * No handleResponse branch names a rice-option type. The reply to this request is forwarded to
     * the view only if its type matches one of those branches, and it always reaches the base
     * class.
     */
    public void getRiceOptionListApi() {

        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getRiceOptionList("","")
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * Passes the same leading argument as the other list requests, then the selected store id.
     */
    public void getAppExclusiveApi() {

        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getAppExclusiveList("",
                    AppUtils.getSelectedStoreId())
                    .enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    /**
     * After this call, replies still in flight skip dispatch and reach only the base class. The
     * null check makes repeated calls harmless.
     */
    public void onDestroyListener() {
        if (listener != null) {
            listener = null;
        }
    }

}
