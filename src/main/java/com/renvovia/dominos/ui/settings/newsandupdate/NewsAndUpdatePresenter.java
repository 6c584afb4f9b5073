/*
 * Fetches the news list and reports back to its view. getNewsAndUpdate checks connectivity, shows
 * the loader and enqueues the request with this presenter as the Retrofit callback; handleResponse
 * and handleFailure hide the loader and, on a success status, pass the response to the view. Both
 * skip the view once onDestroyListener has cleared it.
 */
package com.renvovia.dominos.ui.settings.newsandupdate;

import android.content.Context;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.NewsAndUpdateResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;
import retrofit2.Call;

public class NewsAndUpdatePresenter extends ResponseHandler {

    private Context context;
    private NewsAndUpdateView listener;

    public NewsAndUpdatePresenter(Context context, NewsAndUpdateView listener) {
        super(context, listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse base) {

        if (listener != null) {

            listener.hideLoader();
            if (base instanceof NewsAndUpdateResponse) {
                NewsAndUpdateResponse response = (NewsAndUpdateResponse) base;
                // The status is compared ignoring case, so "SUCCESS" also counts; any other status
                // shows the server's message as a toast instead.
                if (response.getStatus().equalsIgnoreCase("success"))
                    listener.newsAndUpdateResponse(response);
                else
                    ToastUtils.showShortMessage(context, response.getMessage());
            }
        }

        // The base handler still runs after the view is updated, and its result is returned.
        return super.handleResponse(request, base);
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {

        if (listener != null)
            listener.hideLoader();
        return super.handleFailure(request, e);
    }

    public void onDestroyListener() {

        if (listener != null)
            listener = null;
    }

    void getNewsAndUpdate() {
        if (NetworkUtils.isNetworkConnected(context)) {

            listener.showLoader();
            // The request's language comes from the "Languages" preference file under the
            // "language" key.
            PrefUtils pref = PrefUtils.getInstance(context, "Languages");
            String lang = pref.getString("language");
            Call<NewsAndUpdateResponse> getStoreListCall = NetworkHandler.getApi().getNewsAndUpdate(lang);
            getStoreListCall.enqueue(this);

        } else
            listener.internetNotConnected(context.getString(R.string.no_network));
    }

}
