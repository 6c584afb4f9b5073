/*
 * Gives screen fragments a shared lifecycle and shared helpers. onCreate turns the options menu
 * off and calls initBundle; onCreateView inflates getResourcesId into rootView, and onViewCreated
 * then passes that view to initIds. Between onAttach and onDetach the fragment holds its host when
 * the host is a BaseActivity, and forwards error, message, network, keyboard and token-expiry
 * calls to it. With no such host, those calls do nothing and isNetworkConnected returns false.
 * Only the loading dialog is handled here, and the view helpers search rootView, so they work only
 * after onCreateView.
 */
package com.renvovia.dominos.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.utils.CommonUtils;

public abstract class BaseFragment extends Fragment implements BaseView, View.OnClickListener {
    /**
     * Set only when the host is a BaseActivity; it stays null for other hosts and after onDetach.
     */
    private BaseActivity mActivity;
    private ProgressDialog mProgressDialog;
    private View rootView;
    protected String TAG = getClass().getSimpleName();

    /**
     * Created as a field initializer, during construction, before any lifecycle call.
     */
    protected final ActivityForResult<Intent, ActivityResult> activityLauncher = ActivityForResult.registerActivityForResult(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        initBundle();
    }

    protected abstract void initBundle();

    protected abstract int getResourcesId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that findViewById searches this layout; attachToRoot is false because the
        // fragment manager adds the view to the container itself.
        rootView = inflater.inflate(getResourcesId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIds(view);
    }

    protected abstract void initIds(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            // Tells the host through its Callback implementation that a fragment has attached.
            mActivity.onFragmentAttached();
        }
    }

    /**
     * Searches rootView rather than the activity, so only this fragment's views are found; before
     * onCreateView, rootView is null and the call throws NullPointerException.
     */
    protected <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    protected void setText(int id, String textValue) {
        ((TextView) findViewById(id)).setText(textValue);
    }

    /**
     * Every id gets this fragment as its listener, and the base onClick is empty, so a subclass
     * must override it.
     */
    protected void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDetach() {
        // Cleared so that forwarded calls stop reaching the host after detach.
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) {
            mActivity.openActivityOnTokenExpire();
        }
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is closed first, and then replaced; the dialog uses the fragment's
        // current context.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        // Cancels a showing dialog; the field keeps its reference until showLoading overwrites it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onError(int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        }
        // With no BaseActivity host, the network is reported as not connected.
        return false;
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    /**
     * Implemented by BaseActivity; onAttach calls onFragmentAttached on the host.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }


    protected void hideVisibility(int... id) {
        for (int anInt : id) {
            findViewById(anInt).setVisibility(View.GONE);
        }
    }

    protected void showVisibility(int... id) {
        for (int anInt : id) {
            findViewById(anInt).setVisibility(View.VISIBLE);
        }
    }

    protected String getTextFromTextInputEditText(int id) {
        // The id must be a TextInputEditText, and the result is trimmed; getTextFromEditText below
        // casts to a plain EditText instead.
        return ((TextInputEditText) findViewById(id)).getText().toString().trim();
    }

    protected String getTextFromEditText(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    protected void setCardBackgroundColor(int clrId, int... names) {
        for (int name : names) {
            ((CardView) findViewById(name)).setCardBackgroundColor(ContextCompat.getColor(getActivity(), clrId));
        }
    }

    protected void setLayoutBackgroundColor(int drawerId, int... names) {
        for (int name : names) {
            findViewById(name).setBackgroundResource(drawerId);
        }
    }

    protected void setTextColor(int clrId, int... names) {
        for (int name : names) {
            ((TextView) findViewById(name)).setTextColor(ContextCompat.getColor(getActivity(), clrId));
        }
    }
}
