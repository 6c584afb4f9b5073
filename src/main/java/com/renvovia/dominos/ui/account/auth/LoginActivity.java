/*
 * Signs a user in by email and password, by Google or by Facebook, and every path ends in
 * LoginPresenter.loginUserApi; the social paths send an empty password with the social flag set.
 * The presenter answers through the LoginView methods. loginResponse stores the customer profile,
 * reports analytics and routes by the from_where extra. loginErrorResponse sends an unknown social
 * customer to SignUpActivity. The fields email, firstName, lastName and loginType are shared
 * state: the Google and Facebook handlers write them before the call, and they are read when the
 * reply arrives.
 */
package com.renvovia.dominos.ui.account.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.responses.LoginResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.FirebaseDB;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginView, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code shared by startActivityForResult in googleSignIn and by the check in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 1;
    private SimpleDateFormat dateFormat;
    private Date date;
    private Handler handler;
    private Runnable runnable;
    Tracker tracker;
    private GoogleSignInClient googleApiClient;
    private CallbackManager callbackManager;
    private LoginPresenter mPresenter;
    /**
     * Read from the launching intent; null means a plain launch, which goes home after success.
     */
    private String from_where;
    /**
     * Only the Google and Facebook paths fill these three, for a possible sign-up redirect;
     * password login uses its own local email and leaves them as they were.
     */
    private String email = "";
    private String firstName = "";
    private String lastName = "";
    private String dob;
    private String notificationToken = "";
    /**
     * Reported as the login method on success; the social paths overwrite it and nothing sets it
     * back to app.
     */
    private String loginType = "app";

    @Override
    protected int getResourcesId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getResources().getString(R.string.login_small));
        // The activity is both Context and LoginView for the presenter, which must exist before
        // any login button is used.
        mPresenter = new LoginPresenter(this, this);
        Intent intent = getIntent();
        if (intent != null) {
            from_where = intent.getStringExtra("from_where");
        }
    }

    @Override
    protected void initIds() {
        SignInButton signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        // Relabels the Google button by treating its first child as a TextView.
        TextView textView = (TextView) signInButton.getChildAt(0);
        textView.setText(getString(R.string.sign_in_with_google));
        textView.setTextSize(16);

        //Branch
        new BranchEvent("SignIn Screen")
                .logEvent(this);


        // obtain default tracker from Application class
        try {
            // A failure here only prints a stack trace, so tracker can stay null when the delayed
            // runnable later uses it.
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            // set screen name
            tracker.setScreenName("Login");
            // send screen view event
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");

        HashMap<String, Object> simpleParams = new HashMap<>();
        simpleParams.put("language", AppUtils.getLanguage());

        HashMap<String, Object> simpleParams2 = new HashMap<>();

        handler = new Handler();
        // Screen analytics wait 500 ms; onStop removes this runnable, so leaving sooner sends none
        // of these events.
        runnable= (() -> {
            AppGA.send(tracker, eventBuilder,"SignIn Screen", "", "",simpleParams );

            //Firebase Analytics
            DominoApplication app = (DominoApplication) getApplicationContext();
            Bundle bundle = null;
            DominoApplication.firebaseAnalytics.logEvent("SignInScreen", bundle);

            // Smartech
            AppUtils.smartech.trackEvent( "SignIn Screen",simpleParams2);

        });
        handler.postDelayed(runnable, 500);

        clearError(R.id.til_email, R.id.til_password);
        // facebookCallback creates callbackManager, which onActivityResult uses for every result,
        // so it must run before any result arrives.
        initGoogleSignIn();
        facebookCallback();
        signInButton.setOnClickListener(this::googleSignIn);
        // The token comes from the DomindoNotification prefs and is empty if none was saved.
        notificationToken = PrefUtils.getInstance(this, "DomindoNotification").getString("notificationTokenId", "");
    }

    /**
     * Requests the user's email, which becomes the login identity sent to the presenter.
     */
    private void initGoogleSignIn() {
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleApiClient = GoogleSignIn.getClient(this, googleSignInOptions);
    }

    /**
     * A cached, unexpired Google account logs in at once. An expired or absent account opens
     * Google's sign-in screen, and its result returns through onActivityResult.
     */
    private void googleSignIn(View view) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            if (account.isExpired()) {
                Intent signInIntent = googleApiClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            } else {
                email = account.getEmail();
                firstName = account.getDisplayName();
                lastName = account.getGivenName();
                mPresenter.loginUserApi(email, "", true, notificationToken, CommonUtils.getDeviceId(getApplicationContext()));
            }
            loginType = "google";
        } else {
            Intent signInIntent = googleApiClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    @Override
    protected void hideStatusBar() {

    }

    public void callForgotPassword(View view) {
        ForgotPassFragment fragment = new ForgotPassFragment();
        fragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Closes this screen after opening sign-up; for a cart launch, FLAG_ACTIVITY_FORWARD_RESULT
     * makes SignUpActivity's result go to whoever started this activity for a result.
     */
    public void callSignUp(View view) {
        Intent signUP = new Intent(LoginActivity.this, SignUpActivity.class);
        if (from_where != null) {
            if (from_where.equalsIgnoreCase("from_cart")) {
                signUP.putExtra("from_where", from_where);
                signUP.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            }
        }
        startActivity(signUP);
        this.finish();
    }


    public void actionLogin(View view) {
        // Checks stop at the first failure, so only one error shows; e.g. an empty email reports
        // enter_email even if the password is also empty.
        String email = getTextFromEditText(R.id.tie_email),
                password = getTextFromEditText(R.id.tie_password);
        if (TextUtils.isEmpty(email)) {
            setError(R.id.til_email, R.string.enter_email);
        } else if (!CommonUtils.isEmailValid(email)) {
            setError(R.id.til_email, R.string.email_valid);
        } else if (TextUtils.isEmpty(password)) {
            setError(R.id.til_password, R.string.enter_password);
        } else {
            KeyboardUtils.hideSoftInput(this);
            // Password login sends the typed password with the social flag false.
            mPresenter.loginUserApi(email, password, false, notificationToken, CommonUtils.getDeviceId(getApplicationContext()));
        }

    }

    @Override
    public void showLoader() {
        showLoading();
    }


    @Override
    public void hideLoader() {
        hideLoading();

    }


    @Override
    public void networkError(String value) {
        ToastUtils.showError(this, value);
    }


    @Override
    public void internetNotConnected(String value) {
        ToastUtils.showShortMessage(this, value);
    }

    @Override
    public void onStop() {
        // Cancels the pending analytics runnable if it has not run yet.
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing the presenter's view makes late network callbacks skip the UI, because each
        // handler checks for a null listener.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    @Override
    public void loginResponse(LoginResponse response) {
        Log.e("userID101", response.getData().getCustomer_id());

        // Stores the data object and selected fields under fixed keys and marks the user logged
        // in, all before navigating away.
        PrefUtils.getInstance(LoginActivity.this).put(response.getData());
        PrefUtils.getInstance(LoginActivity.this).put("Customer_ID", response.getData().getCustomer_id());
        PrefUtils.getInstance(LoginActivity.this).put("isRegisteredOnQuarilor", false);
        PrefUtils.getInstance(LoginActivity.this).put("Customer_Email", response.getData().getEmail());
        PrefUtils.getInstance(LoginActivity.this).put("customer_name", response.getData().getFirstname());
        PrefUtils.getInstance(LoginActivity.this).put("Customer_Phone", response.getData().getContactNumber());
        PrefUtils.getInstance(this).putUserLogin(true);

        AppUtils.smartech.setUserIdentity(response.getData().getContactNumber());
        AppUtils.smartech.login(response.getData().getContactNumber());

        // Keeps the first 10 characters of the birth date; a shorter value throws, which is caught
        // and leaves dob at its previous value.
        if(response.getData().getDob() != null) {
            try {
                dob = response.getData().getDob().substring(0, 10);
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            dob = "";
        }

        HashMap<String, Object> profileInfo = new HashMap<>();
        profileInfo.put("CUSTOMER_ID", response.getData().getCustomer_id());
        profileInfo.put("FIRST_NAME", response.getData().getFirstname());
        profileInfo.put("LAST_NAME", response.getData().getLastname());
        profileInfo.put("EMAIL", response.getData().getEmail());
        profileInfo.put("DOB", dob);
        AppUtils.smartech.updateUserProfile(profileInfo);

        // signInParam is the same map object as profileInfo, so clear() empties it before it is
        // refilled with the login event fields.
        HashMap<String, Object> signInParam = profileInfo;
        signInParam.clear();
        signInParam.put("email", response.getData().getEmail());
        signInParam.put("login_date",AppUtils.getCurrentDate());
        signInParam.put("login_type", loginType);
        signInParam.put("is_new_customer", "no");
        AppUtils.smartech.trackEvent("Login New", signInParam);

        // Guarded so a Firebase failure cannot stop the routing below.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("method", loginType);
            DominoApplication.firebaseAnalytics.logEvent("login", bundle);
        }catch (Exception e){
            e.printStackTrace();
        }

        // from_cart and from_promo return result code 444 with login_successful; from_menu clears
        // the stack into CartActivity; no extra goes to NewHomeActivity; any other value matches
        // no branch and the screen stays open.
        if (from_where != null) {
            if (from_where.equalsIgnoreCase("from_cart")) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("login_successful", true);
                setResult(444, resultIntent);
                finish();
            } else if (from_where.equalsIgnoreCase("from_menu")) {
                NavigationUtils.startNextActivityAndClearBackStack(this, CartActivity.class);
            } else if (from_where.equalsIgnoreCase("from_promo")) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("login_successful", true);
                setResult(444, resultIntent);
                finish();
            }
        } else {
            NavigationUtils.startNextActivityAndClearBackStack(this, NewHomeActivity.class);
        }
    }

    @Override
    public void loginErrorResponse(BaseResponse baseResponse) {
        // A case-insensitive match on this server message opens sign-up with the stored social
        // identity; any other message is shown in a dialog.
        if(baseResponse.getMessage().equalsIgnoreCase("customer doesnt exists")){
            socialNavigate(email, firstName, lastName);
        }else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), baseResponse.getMessage(), true);
        }
    }

    @Override
    public void errorAPI(Exception value) {
        // Records the exception with whatever is in the email box, then shows a generic error.
        FirebaseDB.insertIntoDatabase("ExceptionLogin",getTextFromEditText(R.id.tie_email),"",value.toString());
        AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.some_error), true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the Facebook SDK first; only RC_SIGN_IN is then read as a Google
        // sign-in, and a failed task only prints its stack trace.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            task.addOnSuccessListener(this::handleSignInResult)
                    .addOnFailureListener(Throwable::printStackTrace);
        }
    }

    /**
     * Stores the account's email and names for a possible sign-up redirect, then logs in socially
     * with an empty password.
     */
    private void handleSignInResult(GoogleSignInAccount acct) {
        email = acct.getEmail();
        firstName = acct.getDisplayName();
        lastName = acct.getGivenName();
        mPresenter.loginUserApi(email, "", true, notificationToken, CommonUtils.getDeviceId(getApplicationContext()));
    }

    /**
     * Registers the Facebook button with the email and public_profile permissions; on success it
     * fetches the profile and logs in with it.
     */
    private void facebookCallback() {
        callbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = findViewById(R.id.facebook_button);
        loginButton.setPermissions(Arrays.asList("public_profile", "email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                // A missing or expired token ends the flow without any message.
                if (accessToken == null || accessToken.isExpired()) {
                    return;
                }
                // The profile request runs asynchronously, and its callback makes the login call.
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if (object != null) {
                        if (!object.toString().isEmpty()) {
                            try {
                                loginType = "facebook";
                                // getString throws if the profile lacks a field; the login call is
                                // then skipped, but logOut below still runs.
                                email = object.getString("email");
                                firstName = object.getString("first_name");
                                lastName = object.getString("last_name");
                                mPresenter.loginUserApi(email, "", true, notificationToken, CommonUtils.getDeviceId(getApplicationContext()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clears the Facebook session after each non-empty profile reply.
                            LoginManager.getInstance().logOut();
                        }
                    } else {
                        ToastUtils.showError(LoginActivity.this, response.toString());
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putString("public_profile", "email");
                graphRequest.setParameters(bundle);
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                ToastUtils.showError(LoginActivity.this, "Error to Login Facebook");
            }
        });
    }

    /**
     * Hands from_where and the captured identity to SignUpActivity and closes this screen.
     */
    private void socialNavigate(String email, String firstName, String lastName) {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("from_where", from_where);
        intent.putExtra("pass_email", email);
        intent.putExtra("first_name", firstName);
        intent.putExtra("last_name", lastName);
        startActivity(intent);
        finish();
    }


    @Override
    protected void initAPI() {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
