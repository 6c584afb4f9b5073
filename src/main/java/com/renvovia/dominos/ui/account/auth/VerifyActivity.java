/*
 * Screen where a user enters an email and an activation code to activate a new account, or asks
 * for the code again. initIntent reads the routing value and the prefilled email from the intent
 * and creates the VerifyPresenter. The two button handlers validate input and call the presenter,
 * which answers through the VerifyView methods. On success the customer data is saved to
 * preferences and the user is sent on according to from_where, while onDestroy detaches the
 * activity from the presenter.
 */
package com.renvovia.dominos.ui.account.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.data.db.responses.ResendVerifyResponse;
import com.renvovia.dominos.data.db.responses.VerifyResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;
import java.util.Map;

public class VerifyActivity extends BaseActivity implements VerifyView {

    /**
     * Created in initIntent and detached in onDestroy.
     */
    private VerifyPresenter mPresenter;
    /**
     * Routing value from the intent. "from_cart", "from_menu" and "from_promo" are matched
     * ignoring case, and null sends the user home after activation.
     */
    private String from_where;
    private UserSignUp usd;
    /**
     * Email passed by the previous screen, used only to prefill the email field.
     */
    private String email;
    private Tracker tracker;
    @Override
    protected void hideStatusBar() {
    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getString(R.string.verify_account));
        Intent intent = getIntent();
        if (null != intent) {
            from_where = intent.getStringExtra("from_where");
            usd = intent.getParcelableExtra("user_login_status");
            email = intent.getStringExtra("pass_email");
        }
        mPresenter = new VerifyPresenter(this, this);
    }

    /**
     * No request is made when the screen opens; calls start only from the button handlers.
     */
    @Override
    protected void initAPI() {

    }

    @Override
    protected void initIds() {

        BranchEvent branchEvent = new BranchEvent("SignUp Verification Screen");
        branchEvent.logEvent(VerifyActivity.this);

        // Analytics errors are printed and swallowed here, so the email prefill and error clearing
        // below still run.
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("VerifyActivity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Category, action and label are left empty; the event name and a map holding the app
            // language go to AppGA.send instead.
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("").setAction("")
                    .setLabel("");

            HashMap<String, Object> map = new HashMap<>();
            map.put("language",AppUtils.getLanguage());

            AppGA.send(tracker, eventBuilder, "RegisterVerification", "", "", map);

            //FireBase
            DominoApplication app = (DominoApplication) getApplicationContext();
            DominoApplication.firebaseAnalytics.logEvent("RegisterVerification", null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The field is prefilled only when the intent carried an email.
        if (null != email) {
            setTextInput(R.id.tie_email, email);
        }

        clearError(R.id.til_email, R.id.til_activation);
    }


    /**
     * Checks run in order and stop at the first failure, which marks that field and sends nothing.
     * For example, a valid email with an empty code sets the error on til_activation only.
     */
    public void verifyAccount(View view) {
        String strEmail = getTextFromEditText(R.id.tie_email);
        String strActivation = getTextFromEditText(R.id.tie_activation);

        if (TextUtils.isEmpty(strEmail)) {
            setError(R.id.til_email, R.string.enter_email);
            return;
        }

        if (!CommonUtils.isEmailValid(strEmail)) {
            setError(R.id.til_email, R.string.email_valid);
            return;
        }

        if (TextUtils.isEmpty(strActivation)) {
            setError(R.id.til_activation, R.string.activation_code);
            return;
        }
        // Tracked only after every check has passed, with the email the user typed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("email",strEmail);
        AppUtils.smartech.trackEvent("Verify Account",map);

        KeyboardUtils.hideSoftInput(this);

        mPresenter.verifyUserWithCode(strEmail, strActivation);
    }

    /**
     * Same email checks as verifyAccount. The activation field is not read, since resending needs
     * only the email.
     */
    public void resendActivationCode(View view) {
        String strEmail = getTextFromEditText(R.id.tie_email);

        if (TextUtils.isEmpty(strEmail)) {
            setError(R.id.til_email, R.string.enter_email);
            return;
        }

        if (!CommonUtils.isEmailValid(strEmail)) {
            setError(R.id.til_email, R.string.email_valid);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("email",strEmail);
        AppUtils.smartech.trackEvent("Resend Activation Code",map);

        KeyboardUtils.hideSoftInput(this);

        mPresenter.resendVerifyCode(strEmail);
    }

    @Override
    public void showLoader() {
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    /**
     * VerifyPresenter forwards only success replies here, so on that path the dialog is shown and
     * navigation waits for the positive button.
     */
    @Override
    public void verifyResponse(final VerifyResponse response) {
        if (response.getStatus().equalsIgnoreCase("success")) {
            AppDialog.dialogSingle(this, getString(R.string.success), getString(R.string.account_activated),
                    getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            navigatorToHome(response);

                        }

                        @Override
                        public void onNegativeButtonClicked() {
                        }
                    });

        } else
            ToastUtils.showError(this, response.getMessage());
        //FireBase
        try {
            // The sign_up event is logged whatever the status, and this try block also absorbs a
            // reply that has no data.
            Bundle params = new Bundle();
            params.putString("method", response.getData().getEmail());
            DominoApplication.firebaseAnalytics.logEvent("sign_up", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the customer to preferences, marks the user as logged in, then routes. "from_cart" and
     * "from_promo" return to the caller, "from_menu" opens the cart with a cleared back stack, and
     * null opens home the same way.
     */
    public void navigatorToHome(VerifyResponse response) {

        // Stores the whole data object first, then copies of single fields under their own keys.
        PrefUtils.getInstance(this).put(response.getData());
        PrefUtils.getInstance(VerifyActivity.this).put("Customer_Email",
                response.getData().getEmail());
        PrefUtils.getInstance(VerifyActivity.this).put("Customer_ID",
                response.getData().getCustomer_id());
        PrefUtils.getInstance(VerifyActivity.this).put("customer_name",
                response.getData().getFirstname());
        PrefUtils.getInstance(VerifyActivity.this).put("Customer_Phone",
                response.getData().getContactNumber());
        PrefUtils.getInstance(VerifyActivity.this).putUserLogin(true);

        Map<String,Object> map = new HashMap<>();
        map.put("client_id",response.getData().getEmail());
        map.put("email",response.getData().getEmail());
        map.put("First Name",response.getData().getFirstname());
        map.put("Last Name",response.getData().getLastname());
        map.put("Mobile No",response.getData().getContactNumber());
        map.put("Name",response.getData().getFirstname()+" "+response.getData().getLastname());
        map.put("User Email",response.getData().getEmail());

        if (null != from_where) {

            if (from_where.equalsIgnoreCase("from_cart")) {

                // Finishing the static signup screen reference keeps it from staying behind this
                // one when the caller gets the result.
                if (SignUpActivity.signUpActivity != null) {
                    SignUpActivity.signUpActivity.finish();
                }

                Intent intent=new Intent();
                intent.putExtra("login_successful",true);
                // The caller must check for result code 444 and the login_successful extra.
                setResult(444,intent);
                finish();

            } else if (from_where.equalsIgnoreCase("from_menu")){
                NavigationUtils.startNextActivityAndClearBackStack(this, CartActivity
                        .class);
            }

            // A separate if rather than an else-if, but the values are distinct, so at most one
            // branch runs.
            if (from_where.equalsIgnoreCase("from_promo")) {

                if (SignUpActivity.signUpActivity != null) {
                    SignUpActivity.signUpActivity.finish();
                }

                Intent intent=new Intent();
                intent.putExtra("login_successful",true);
                setResult(444,intent);
                finish();

            }

        } else {
            NavigationUtils.startNextActivityAndClearBackStack(this, NewHomeActivity.class);
        }

    }

    @Override
    public void recentVerifyResponse(ResendVerifyResponse response) {
        AppDialog.dialogSingle(this, getString(R.string.success), response.getMessage(), true);
    }

    /**
     * The exception is ignored; the user sees one generic message.
     */
    @Override
    public void errorAPI(Exception exception) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.some_error), true);
    }

    /**
     * Shows the message parsed from the server's error body.
     */
    @Override
    public void verifyErrorResponse(BaseResponse response) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    @Override
    public void networkError(String errorMessage) {
        ToastUtils.showError(this, errorMessage);
    }

    @Override
    public void internetNotConnected(String errorMessage) {
        ToastUtils.showShortMessage(this, errorMessage);
    }

    @Override
    protected void onDestroy() {
        // Detaching first means replies that arrive later skip the view calls instead of touching
        // a finished activity.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
