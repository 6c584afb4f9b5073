/*
 * Requests privacy-policy or terms-of-use text and routes the reply to a PolicyAndTnCView.
 * getPolicyApi and getTermOfUseApi check connectivity, show the loader and enqueue the call with
 * this presenter as callback, so results return through handleResponse or handleFailure, and both
 * of those hide the loader. A successful reply goes to both view callbacks, and each of the two
 * activities shown leaves one of them empty. onDestroyListener drops the view so that late replies
 * skip all view work.
 */
package com.renvovia.dominos.ui.settings.privacypolicy;

import android.content.Context;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.PolicyAndTnCResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ResponseHandler;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import okhttp3.Request;

public class PolicyAndTnCPresenter extends ResponseHandler {

    private Context context;
    private PolicyAndTnCView listener;

    public PolicyAndTnCPresenter(Context context, PolicyAndTnCView listener) {
        super(context,listener);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean handleResponse(Request request, BaseResponse response) {
        // The listener is null after onDestroyListener, so the whole view branch, including the
        // toast, is skipped, but the base handler below still runs.
        if (listener != null) {
            listener.hideLoader();
            if (response instanceof PolicyAndTnCResponse) {
                PolicyAndTnCResponse policyResponse = (PolicyAndTnCResponse) response;
                // The status is compared ignoring case, so "Success" or "SUCCESS" also count; any
                // other value shows the server's message as a toast.
                if (policyResponse.getStatus().equalsIgnoreCase("success")) {
                    listener.policyResponse(policyResponse);
                    // Both callbacks get the same reply whichever request produced it, and each
                    // screen picks the one it needs.
                    listener.termOfUse(policyResponse);
                } else {
                    ToastUtils.showShortMessage(context, policyResponse.getMessage());
                }
            }
        }
        return super.handleResponse(request, response);
    }

    public void getPolicyApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            // This presenter is the callback, so the reply arrives in handleResponse or
            // handleFailure.
            NetworkHandler.getApi().getPrivacyPolicy("").enqueue(this);
        } else {
            // No loader is shown on this path, so there is nothing to hide.
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    public void getTermOfUseApi() {
        if (NetworkUtils.isNetworkConnected(context)) {
            listener.showLoader();
            NetworkHandler.getApi().getTermOfUse("").enqueue(this);
        } else {
            listener.internetNotConnected(context.getString(R.string.no_network));
        }
    }

    @Override
    public boolean handleFailure(Request request, Exception e) {
        if (listener != null) {
            listener.hideLoader();
        }
        return super.handleFailure(request, e);
    }

    public void onDestroyListener() {
        if (listener != null) listener = null;
    }
}
