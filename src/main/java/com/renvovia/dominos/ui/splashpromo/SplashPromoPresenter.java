/*
 * Presenter for the splash promo screen that sends the configuration request and handles its
 * outcome. getConfigurationApi checks connectivity first. It then either enqueues the call with
 * this presenter as its callback or tells the view there is no network. When a response or failure
 * arrives, the view's loader is hidden. A NewBannerResponse whose status is not "success" in any
 * letter case also shows its message as a short toast. onDestroyListener detaches the view, and
 * after that the callbacks skip all view work.
 */
package com.renvovia.dominos.ui.splashpromo;

import android.content.Context;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

public class SplashPromoPresenter extends ResponseHandler{

    private Context context;
    private SplashPromoView listener;
    public SplashPromoPresenter(Context context, SplashPromoView myInterface) {
        super(context, myInterface);
        this.context = context;
        this.listener = myInterface;
    }
    @Override
    public boolean handleResponse(Request request, BaseResponse baseResponse) {
        // Callbacks can arrive after onDestroyListener has cleared the view, so every view step,
        // the toast included, sits behind this check.
        if (listener != null) {
            listener.hideLoader();
            if (baseResponse instanceof NewBannerResponse) {
                NewBannerResponse response = (NewBannerResponse) baseResponse;
                if (!response.getStatus().equalsIgnoreCase("success")) {
                    ToastUtils.showShortMessage(context, response.getMessage());
                }
            }
        }
        return super.handleResponse(request, baseResponse);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) listener.hideLoader();
        return super.handleFailure(request, e);
    }
    public void getConfigurationApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            NetworkHandler.getApi().getConfiguration().enqueue(this);
        } else listener.internetNotConnected(context.getString(R.string.no_network));
    }



    public void onDestroyListener(){
        if(listener != null)
            listener = null;
    }
}
