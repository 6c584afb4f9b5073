package com.renvovia.dominos.data.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.base.BaseResponseListener;

import java.io.Reader;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that presenters pass to enqueue. It sorts each result into one of the handle methods,
 * which presenters override and then call through to here:
 * a 2xx reply goes to handleResponse(Request, BaseResponse) with its parsed body (null when the
 * body is empty or not a BaseResponse); any other HTTP code goes to handleResponse(Request,
 * Response); a transport failure goes to handleFailure. What no presenter dealt with ends here:
 * an error body still unread, or a failure, hides the loader and is shown through networkError.
 * Nothing is shown once the screen is finishing.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ResponseHandler implements Callback {
    private static final String TAG = "ResponseHandler";
    private final Context context;
    private final BaseResponseListener listener;

    public ResponseHandler(Context context, BaseResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Request request = call.request();
        if (response.isSuccessful()) {
            Object body = response.body();
            handleResponse(request, body instanceof BaseResponse ? (BaseResponse) body : null);
        } else {
            handleResponse(request, response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        handleFailure(call.request(), t instanceof Exception ? (Exception) t : new Exception(t));
    }

    /**
     * A parsed 2xx body. Returns whether there was one.
     */
    public boolean handleResponse(Request request, BaseResponse response) {
        return response != null;
    }

    /**
     * A reply with an HTTP error code; its error body goes on to handleResponse(Request, Reader).
     * A presenter that already read the body leaves it empty, so it is not shown twice.
     */
    public boolean handleResponse(Request request, Response response) {
        ResponseBody errorBody = response.errorBody();
        Log.d(TAG, "HTTP " + response.code() + " for " + request.url());
        return errorBody != null && handleResponse(request, errorBody.charStream());
    }

    /**
     * An error body: parsed as a BaseResponse and its message shown. Returns false when it held
     * nothing readable.
     */
    public boolean handleResponse(Request request, Reader reader) {
        BaseResponse error;
        try {
            error = new Gson().fromJson(reader, BaseResponse.class);
        } catch (RuntimeException e) {
            Log.d(TAG, "Unreadable error body for " + request.url(), e);
            error = null;
        }
        if (error == null || error.getMessage() == null) {
            return false;
        }
        if (isShowing()) {
            listener.hideLoader();
            listener.networkError(error.getMessage());
        }
        return true;
    }

    /**
     * No reply at all (no connection, timeout, unparsable body).
     */
    public boolean handleFailure(Request request, Exception exception) {
        Log.d(TAG, "Request failed: " + request.url(), exception);
        if (isShowing()) {
            listener.hideLoader();
            listener.networkError(exception.getMessage());
        }
        return false;
    }

    private boolean isShowing() {
        if (listener == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
