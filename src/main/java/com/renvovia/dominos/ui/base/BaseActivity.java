/*
 * Gives screen activities a shared start-up order and shared helpers. onCreate passes the launch
 * intent to a deep-link receiver, then calls the subclass hooks in a fixed order: hideStatusBar,
 * setContentView with getResourcesId, initIntent, initIds and initAPI, and finally it locks
 * portrait orientation. The class fulfils the BaseView contract with a single progress dialog
 * field, error toasts, and network and keyboard utilities, and fragments report attach and detach
 * to it. The other helpers find views by id and set their text, colours, visibility and input
 * errors.
 */
package com.renvovia.dominos.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.DeeplinkReceiver;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NetworkUtils;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, BaseFragment.Callback {
    private ProgressDialog mProgressDialog;
    /**
     * Holds the simple name of the runtime subclass, so each screen gets its own tag.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Created as a field initializer, so it exists during construction, before onCreate runs.
     */
    protected final ActivityForResult<Intent, ActivityResult> activityLauncher = ActivityForResult.registerActivityForResult(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        DeeplinkReceiver deeplinkReceiver = new DeeplinkReceiver();
        // Every create hands this activity and its launching intent to the receiver, before any
        // layout is set.
        deeplinkReceiver.onReceive(this, getIntent());
        // Runs before setContentView, so a subclass can call hideStatus here, because
        // requestWindowFeature has to come before content is set.
        hideStatusBar();
        setContentView(getResourcesId());
        // initIntent, initIds and initAPI run after the layout is set, so initIds can find views
        // and initAPI runs with them ready.
        initIntent();
        initIds();
        initAPI();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onUserLeaveHint() {
        // An empty attribute map is sent with the minimize event when the user leaves the screen,
        // for example by pressing Home.
        HashMap<String, Object> hashMap = new HashMap<>();
        AppUtils.smartech.trackEvent("App Minimize", hashMap);
        super.onUserLeaveHint();
    }

    public void setText(int id, String textValue) {
        ((TextView) findViewById(id)).setText(textValue);
    }

    /**
     * Each id must name a TextView in the current layout, or the cast or the null lookup fails;
     * clrId is resolved to a colour through ContextCompat.
     */
    protected void setTextColor(int clrId, int... names) {
        for (int name : names) {
            ((TextView) findViewById(name)).setTextColor(ContextCompat.getColor(this, clrId));
        }
    }

    protected void setCardBackgroundColor(int clrId, int... names) {
        for (int name : names) {
            ((CardView) findViewById(name)).setCardBackgroundColor(ContextCompat.getColor(this, clrId));
        }
    }

    /**
     * Takes a drawable resource and works on any view type, since it uses no cast.
     */
    protected void setLayoutBackgroundColor(int drawerId, int... names) {
        for (int name : names) {
            findViewById(name).setBackgroundResource(drawerId);
        }
    }

    protected void setImageResource(int drawerId, int... names) {
        for (int name : names) {
            ((ImageView) findViewById(name)).setImageResource(drawerId);
        }
    }

    protected void setTextViewBackgroundColor(int colorId, int... names) {
        for (int name : names) {
            ((TextView) findViewById(name)).setBackgroundResource(colorId);
        }
    }

    protected void setTextInput(int id, String textValue) {
        ((TextInputEditText) findViewById(id)).setText(textValue);
    }

    protected abstract int getResourcesId();

    protected abstract void hideStatusBar();

    protected abstract void initIntent();

    protected abstract void initIds();

    protected abstract void initAPI();

    @Override
    public void showLoading() {
        // Any earlier dialog is dismissed first, so its reference is not lost when the new one
        // replaces it.
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Errors from dismissal are swallowed, and the field is cleared in finally either way, so
        // the next showLoading starts fresh.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        } catch (Exception ignored) {
        } finally {
            mProgressDialog = null;
        }
    }

    @Override
    public void onError(int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the generic error string.
        if (message != null) {
            ToastUtils.showError(this, message);
        } else {
            ToastUtils.showError(this, getString(R.string.some_error));
        }
    }

    @Override
    public void showMessage(String message) {
        // Plain messages use the same error toast and the same null fallback as onError.
        if (message != null) {
            ToastUtils.showError(this, message);
        } else {
            ToastUtils.showError(this, getString(R.string.some_error));
        }
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Fragment attach and detach notices are ignored unless a subclass overrides these.
     */
    @Override
    public void onFragmentAttached() {
    }

    @Override
    public void onFragmentDetached(String tag) {
    }

    /**
     * requestWindowFeature must run before content is set, which holds when this is called from
     * hideStatusBar in onCreate.
     */
    protected void hideStatus() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * BaseFragment forwards its token-expiry calls here, so one subclass override handles both the
     * activity and its fragments.
     */
    @Override
    public void openActivityOnTokenExpire() {
    }

    protected void setError(int id, String errorMsg) {
        ((TextInputLayout) findViewById(id)).setError(errorMsg);
    }

    /**
     * Enables the error display, resolves the string id and focuses the field; requireNonNull
     * throws if the layout has no EditText.
     */
    protected void setError(int id, int errorMsg) {
        TextInputLayout inputLayout = findViewById(id);
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(getString(errorMsg));
        Objects.requireNonNull(inputLayout.getEditText()).requestFocus();
    }

    protected String getTextFromEditText(int id) {
        // Returns trimmed text, so "  abc " gives "abc".
        return ((TextInputEditText) findViewById(id)).getText().toString().trim();
    }

    protected void setTextOnEditText(int id, String value) {
        ((TextInputEditText) findViewById(id)).setText(value);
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


    /**
     * Being public and taking a View lets a layout's android:onClick name this method.
     */
    public void onBackArrowClick(View view) {
        finish();
    }

    /**
     * For each TextInputLayout id, a text watcher and a focus listener are attached to its
     * EditText, and both clear the error once the field holds text: after every edit, and when
     * focus leaves. Calling this twice for one id adds a second watcher and replaces the focus
     * listener.
     */
    protected void clearError(int... id) {

        for (int _id : id) {
            Objects.requireNonNull(((TextInputLayout) findViewById(_id)).getEditText()).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    validateEditText(editable, findViewById(_id));
                }
            });

            Objects.requireNonNull(((TextInputLayout) findViewById(_id)).getEditText()).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        validateEditText(((EditText) view).getText(), findViewById(_id));
                    }
                }
            });
        }
    }

    /**
     * Only non-empty text clears the error; null or empty text leaves it set.
     */
    private void validateEditText(Editable s, TextInputLayout layoutId) {
        if (!TextUtils.isEmpty(s)) {
            layoutId.setError(null);
        }
    }

}
