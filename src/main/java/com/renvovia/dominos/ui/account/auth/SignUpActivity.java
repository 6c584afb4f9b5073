/*
 * Collects registration details, validates them and hands them to SignupPresenter, which answers
 * through the SignupView callbacks. Setup runs in the BaseActivity hooks. initIntent reads extras,
 * creates the presenter and schedules screen analytics 500 ms later. initIds wires the
 * date-of-birth picker, Facebook login and the form prefill. A Facebook login fills name and email
 * from the profile and switches registerType to "facebook", which is later reported with the
 * sign-up events. A successful sign-up leads through a dialog to VerifyActivity, getOTPResponse
 * forwards the typed fields to OtpVerificationActivity, and error callbacks show a dialog and may
 * log the failure to FirebaseDB.
 */
package com.renvovia.dominos.ui.account.auth;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.OTPResponse;
import com.renvovia.dominos.data.db.responses.SignUpResponse;
import com.renvovia.dominos.data.db.responses.SignupErrorResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.otpverify.OtpVerificationActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.FirebaseDB;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;


public class SignUpActivity extends BaseActivity implements SignupView, View.OnClickListener {

    /**
     * Static handle to the live instance, set at the end of initIntent and cleared in onDestroy
     * only while it still points at that instance.
     */
    public static SignUpActivity signUpActivity;

    private SignupPresenter mPresenter;
    private AppDialog appDialog;
    /**
     * The "" defaults are overwritten by getStringExtra in initIntent, which yields null for a
     * missing extra, so these can be null afterwards; callLogin and the success dialog check
     * from_where for null.
     */
    private String from_where = "", email = "", firstName = "", lastName = "";
    private CallbackManager callbackManager;
    /**
     * Filled by actionSignUp from the form and read again by getOTPResponse, so the OTP screen
     * gets the values from the last submit.
     */
    private String fName = "", lName = "", mobile = "", pass = "", conPass = "", dob = "";
    /**
     * Stays "app" unless a Facebook login succeeds; sent as the method or type in the sign-up,
     * register and login analytics events.
     */
    private String registerType = "app";
    private Tracker tracker;
    /**
     * Holds the delayed analytics task posted in initIntent so that onStop can remove it.
     */
    private Handler handler;
    private Runnable runnable;
    private SimpleDateFormat dateFormat;
    private Date date;
    /**
     * First ten characters of the date of birth returned after sign-up, reused in two analytics
     * payloads.
     */
    private String dateOfBirth;

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getResources().getString(R.string.signup));
        mPresenter = new SignupPresenter(this, this);
        appDialog = new AppDialog();
        Intent intent = getIntent();
        // Each getStringExtra replaces its default, so a missing extra leaves null, and initIds
        // then prefills the form with that value.
        if (intent != null) {
            from_where = intent.getStringExtra("from_where");
            email = intent.getStringExtra("pass_email");
            firstName = intent.getStringExtra("first_name");
            lastName = intent.getStringExtra("last_name");
        }

        new BranchEvent("SignUp Screen").logEvent(getApplicationContext());

        // Any failure getting or sending through the tracker is printed and ignored so screen
        // setup continues.
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Register");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Category, action and label are left empty; AppGA.send receives the event name
        // separately.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");


        HashMap<String, Object> GA_prop = new HashMap<>();
        GA_prop.put("language", AppUtils.getLanguage());

        HashMap<String, Object> trackSmartechEvent = new HashMap<>();
        handler = new Handler();
        // Bundles the screen-view events for AppGA, Firebase Analytics and smartech. It is posted
        // 500 ms later; if onStop runs before then it is removed and none of them is sent.
        runnable = () -> {
            AppGA.send(tracker, eventBuilder, "Register", "", "", GA_prop);
            DominoApplication applicationContext = (DominoApplication) getApplicationContext();
            DominoApplication.firebaseAnalytics.logEvent("Register", null);
            AppUtils.smartech.trackEvent("Sign Up Screen", trackSmartechEvent);
        };
        handler.postDelayed(runnable, 500);
        signUpActivity = SignUpActivity.this;
    }


    @Override
    protected int getResourcesId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIds() {
        // facebookCallback creates callbackManager, which onActivityResult dereferences, so it has
        // to run before any login result comes back.
        setKeyAlisFacebook();
        facebookCallback();
        ((TextInputEditText) findViewById(R.id.tie_dob)).setOnClickListener(this);
        clearError(R.id.til_first_name, R.id.til_last_name, R.id.til_number, R.id.til_email, R.id.til_password, R.id.til_con_pass, R.id.til_dob);
        // Prefills the form with the extras read in initIntent.
        setText(R.id.tie_email, email);
        setText(R.id.tie_last_name, lastName);
        setText(R.id.tie_first_name, firstName);

    }

    @Override
    protected void initAPI() {

    }

    // Logs the signing key hash used to register the app with Facebook login
    private void setKeyAlisFacebook() {
        // Hashes each signing certificate of the package with the SHA MessageDigest and logs it
        // Base64-encoded; a missing package is ignored silently.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.renvovia.dominos",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void facebookCallback() {
        // Shared with onActivityResult, which forwards login results into it so the callback below
        // fires.
        callbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = findViewById(R.id.facebook_button);
        // Forces the web login dialog. The email permission is requested so the profile request
        // can return an email.
        loginButton.setLoginBehavior(LoginBehavior.WEB_ONLY);
        loginButton.setPermissions(Arrays.asList("public_profile", "email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // Only a present, unexpired current token triggers the profile request; otherwise
                // the form stays as it was.
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                if (isLoggedIn) {
                    // The profile comes back asynchronously. When it arrives, the form is filled
                    // and the SDK session is logged out at once, so only the form fields keep the
                    // data.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            (object, response) -> {
                                if (object != null) {
                                    setProfile(object);
                                    LoginManager.getInstance().logOut();
                                } else
                                    ToastUtils.showError(SignUpActivity.this, response.toString());
                            });
                    Bundle parameters = new Bundle();
                    // setProfile reads first_name, last_name and email from these fields; id is
                    // requested but not read there.
                    parameters.putString("fields", "first_name,last_name,email,id");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
                // Set on every successful login callback, even when no profile request was made.
                registerType = "facebook";
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {
                ToastUtils.showError(SignUpActivity.this, "Error to Login Facebook");
            }
        });
    }


    private void setProfile(JSONObject object) {
        try {
            // A field missing from the profile clears that input instead of keeping earlier text;
            // a profile without email empties tie_email.
            if (object.has("email")) {
                setText(R.id.tie_email, object.getString("email"));
            } else {
                setText(R.id.tie_email, "");
            }
            if (object.has("first_name")) {
                setText(R.id.tie_first_name, object.getString("first_name"));
            } else {
                setText(R.id.tie_first_name, "");
            }
            if (object.has("last_name")) {
                setText(R.id.tie_last_name, object.getString("last_name"));
            } else {
                setText(R.id.tie_last_name, "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the Facebook SDK first so the callback registered in
        // facebookCallback runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void actionSignUp(View view) {

        // Values go into fields rather than locals because getOTPResponse reads them later.
        fName = getTextFromEditText(R.id.tie_first_name);
        lName = getTextFromEditText(R.id.tie_last_name);
        mobile = getTextFromEditText(R.id.tie_number);
        email = getTextFromEditText(R.id.tie_email);
        pass = getTextFromEditText(R.id.tie_password);
        conPass = getTextFromEditText(R.id.tie_con_pass);
        dob = getTextFromEditText(R.id.tie_dob);

        // Checks run top to bottom and stop at the first failure, so only one error shows per
        // submit.
        if (TextUtils.isEmpty(fName)) {
            setError(R.id.til_first_name, R.string.field_cannot_empty);
            return;
        }
        if (TextUtils.isEmpty(lName)) {
            setError(R.id.til_last_name, R.string.field_cannot_empty);
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            setError(R.id.til_number, R.string.field_cannot_empty);
            return;
        }
        // Only a minimum length is checked: "12345678" (8 characters) is rejected and 9 or more
        // characters pass; there is no upper limit here.
        if (mobile.length() < 9) {
            setError(R.id.til_number, R.string.mobile_valid);
            return;
        }

        if (TextUtils.isEmpty(email)) {
            setError(R.id.til_email, R.string.enter_email);
            return;
        } else if (!CommonUtils.isEmailValid(email)) {
            setError(R.id.til_email, R.string.email_valid);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            setError(R.id.til_password, R.string.field_cannot_be_empty);
            return;
        }
        if (TextUtils.isEmpty(conPass)) {
            setError(R.id.til_con_pass, R.string.field_cannot_be_empty);
            return;
        }

        // Exact, case-sensitive comparison, so "Abc1" and "abc1" count as a mismatch.
        if (!pass.equals(conPass)) {
            setError(R.id.til_con_pass, R.string.confirm_password_mismatch);
            return;
        }

        // The date field is filled only through the picker opened in selectDob.
        if (TextUtils.isEmpty(dob)) {
            setError(R.id.til_dob, R.string.field_cannot_empty);
            return;
        }

        KeyboardUtils.hideSoftInput(this);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");
        HashMap<String, Object> GA_prop = new HashMap<>();
        GA_prop.put("language", AppUtils.getLanguage());
        AppGA.send(tracker, eventBuilder, "Register_android", "", "", GA_prop);

        // pass is sent for both password arguments and equals conPass after the check above. The
        // literal "No", "" and "m" arguments are the same for every sign-up. The notification
        // token comes from the "DomindoNotification" preferences and defaults to "" when none is
        // stored.
        mPresenter.signUpApi(email, fName, lName, mobile, "No",
                "No", "",
                pass, pass, "m", dob, PrefUtils.getInstance(this,
                        "DomindoNotification")
                        .getString("notificationTokenId", ""),
                CommonUtils.getDeviceId(getApplicationContext()));

    }

    /**
     * Opens LoginActivity and finishes this screen so it is not left beneath it. When from_where
     * is "from_cart" (any case), FLAG_ACTIVITY_FORWARD_RESULT passes the login result through to
     * whoever started this activity.
     */
    public void callLogin(View view) {
        Intent returnIntent = new Intent(this, LoginActivity.class);
        if (from_where != null) {
            returnIntent.putExtra("from_where", from_where);

            if (from_where.equalsIgnoreCase("from_cart")) {
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

            }
        }
        startActivity(returnIntent);
        finish();
    }

    /**
     * These four SignupView callbacks map presenter states onto BaseActivity's loader and
     * ToastUtils.
     */
    @Override
    public void showLoader() {
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public void networkError(String msg) {
        ToastUtils.showError(this, msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Notifies the presenter first, while this view is still alive.
        mPresenter.onDestroyListener();
        // Only cleared if it still refers to this instance, so a newer SignUpActivity that
        // assigned itself in its own initIntent is not wiped.
        if (signUpActivity == this) {
            signUpActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Cancels the analytics runnable if it has not run yet. It is posted only in initIntent,
        // so returning to the screen does not post it again.
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    public void selectDob() {
        final Calendar cldr = Calendar.getInstance();
        // Moves the calendar back 13 years, and that moment is both the initial selection and the
        // latest allowed date. If today is day D of month M in year Y, the picker opens on
        // D/M/(Y-13) and later days cannot be picked.
        cldr.add(Calendar.YEAR, -13);
        int day = cldr.get(Calendar.DATE);
        final int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);


        DatePickerDialog pickerDialog = new DatePickerDialog(SignUpActivity.this, (view, year1, month1, dayOfMonth) -> {
            // DatePicker months are zero-based, hence the +1. Nothing is zero-padded, so day 5 in
            // month index 0 is written as "5/1/" followed by the year.
            setTextInput(R.id.tie_dob, (dayOfMonth + "/" + (month1 + 1) + "/" + year1));
        }, year, month, day);
        pickerDialog.setTitle("");
        pickerDialog.getDatePicker().setMaxDate(cldr.getTimeInMillis());
        pickerDialog.show();

    }


    @Override
    public void signUpResponse(SignUpResponse response) {


        // The tracking and the dialog run only when status is "success" (any case) and a message
        // is present; the Firebase sign_up event below is logged in every case.
        if (response.getStatus().equalsIgnoreCase("success")) {
            if (response.getMessage() != null) {

                Map<String, Object> client_data = new HashMap<>();
                client_data.put("client_id", response.getData().getCustomer_id());
                client_data.put("email", response.getData().getEmail());
                client_data.put("User Email", response.getData().getEmail());
                client_data.put("First Name", response.getData().getFirstname());
                client_data.put("Last Name", response.getData().getLastname());
                client_data.put("Mobile No", response.getData().getContactNumber());
                client_data.put("Name", response.getData().getFirstname());
                client_data.put("success", response.getStatus());

                // Requires getDob() to have at least ten characters and keeps just the first ten.
                dateOfBirth = response.getData().getDob().substring(0, 10);

                HashMap<String, Object> trackUserEvent = new HashMap<>();
                trackUserEvent.put("CUSTOMER_ID", response.getData().getCustomer_id());
                trackUserEvent.put("FIRST_NAME", response.getData().getFirstname());
                trackUserEvent.put("LAST_NAME", response.getData().getLastname());
                trackUserEvent.put("EMAIL", response.getData().getEmail());
                trackUserEvent.put("DOB", dateOfBirth);

                // The smartech identity and login are keyed by the returned contact number, and
                // then the profile map is sent.
                AppUtils.smartech.setUserIdentity(response.getData().getContactNumber());
                AppUtils.smartech.login(response.getData().getContactNumber());
                AppUtils.smartech.updateUserProfile(trackUserEvent);

                // The same map is cleared and refilled for each of the next two events.
                trackUserEvent.clear();
                trackUserEvent.put("email", response.getData().getEmail());
                trackUserEvent.put("name", response.getData().getFirstname());
                trackUserEvent.put("register_date", AppUtils.getCurrentDate());
                trackUserEvent.put("DOB", dateOfBirth);
                trackUserEvent.put("phone_number", response.getData().getContactNumber());
                trackUserEvent.put("register_type", registerType);
                AppUtils.smartech.trackEvent("Register New", trackUserEvent);

                trackUserEvent.clear();
                trackUserEvent.put("email", response.getData().getEmail());
                trackUserEvent.put("login_date", AppUtils.getCurrentDate());
                trackUserEvent.put("login_type", registerType);
                trackUserEvent.put("is_new_customer", "yes");
                AppUtils.smartech.trackEvent("Login New", trackUserEvent);

                // Wrapped so an AppsFlyer failure cannot stop the verification dialog below.
                try {
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_register", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // OK opens VerifyActivity with the returned user data and email; this screen is
                // not finished. from_where is forwarded, and for "from_cart" or "from_promo"
                // FORWARD_RESULT passes the eventual result back to the caller of this activity.
                appDialog.dialogSingleforNextActivity(this, getString(R.string.thank_you_for_registration),
                        getString(R.string.email_activation_code), false, new AppDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                Intent returnIntent = new Intent(SignUpActivity.this, VerifyActivity.class);
                                returnIntent.putExtra("user_login_status", response.getData());
                                returnIntent.putExtra("pass_email", response.getData().getEmail());
                                if (from_where != null) {
                                    returnIntent.putExtra("from_where", from_where);

                                    if (from_where.equalsIgnoreCase("from_cart")) {
                                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                    }
                                    if (from_where.equalsIgnoreCase("from_promo")) {
                                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                    }
                                }
                                startActivity(returnIntent);
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
            }
        }
        // Runs even when status is not success, with registerType as the method.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("method", registerType);
            DominoApplication.firebaseAnalytics.logEvent("sign_up", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void signUpErrorResponse(SignupErrorResponse response) {
        // Branch order matters. A "success" status arriving here still shows its message as an
        // error. Otherwise the first password error from data takes precedence over message. Only
        // when none of these apply is the response logged to FirebaseDB and the generic text
        // shown.
        if (response.getStatus().equalsIgnoreCase("success")) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
        } else if ((response.getData() != null && response.getData().getPassword() != null)) {
            // An empty password list shows no dialog at all.
            if (response.getData().getPassword().size() > 0) {
                AppDialog.dialogSingle(this, getString(R.string.sorry), (String) response.getData().getPassword().get(0), true);
            }
        } else if (response.getMessage() != null) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
        } else {
            FirebaseDB.insertIntoDatabase("ExceptionSignUp1", email, "", response.toString());
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.some_error), true);
        }
    }

    @Override
    public void signUpErrorAPI(Exception response, Request request) {
        // Logs the exception with the email typed now and the request body, then shows the generic
        // error.
        FirebaseDB.insertIntoDatabase("ExceptionSignUp", getTextFromEditText(R.id.tie_email), String.valueOf(request.body()), response.toString());
        AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.some_error), true);
    }

    @Override
    public void getOTPResponse(OTPResponse response) {
        // The OTP response itself is not read; the bundle is built from the fields actionSignUp
        // stored, including both passwords.
        Bundle bundle = new Bundle();
        bundle.putString("mobile_number", mobile);
        bundle.putString("pass_email", email);
        bundle.putString("first_name", fName);
        bundle.putString("last_name", lName);
        bundle.putString("password", pass);
        bundle.putString("cpassword", conPass);
        bundle.putString("dob", dob);
        bundle.putString("from_where", from_where);
        NavigationUtils.startNextActivity(this, bundle, OtpVerificationActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only the date field is registered with this listener, in initIds.
        switch (v.getId()) {
            case R.id.tie_dob:
                selectDob();
                break;
        }
    }
}
