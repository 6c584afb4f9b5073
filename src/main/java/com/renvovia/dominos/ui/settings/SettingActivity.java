/*
 * Builds the settings screen and logs a screen view to analytics when it opens. It shows account
 * rows according to the login state, switches the app language from a toggle, and starts the other
 * settings screens from public View-taking methods that serve as click handlers. A tracking event
 * is posted 500 ms after setup and is cancelled in onStop if it has not run yet. Changing the
 * language or logging out sends tracking events and then opens the home screen; only the language
 * change clears the back stack.
 */
package com.renvovia.dominos.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.account.profile.ManageActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.settings.companyhistroy.CompanyActivity;
import com.renvovia.dominos.ui.settings.contactus.ContactUsActivity;
import com.renvovia.dominos.ui.settings.newsandupdate.NewsAndUpdateActivity;
import com.renvovia.dominos.ui.settings.orderhistory.OrderHistoryActivity;
import com.renvovia.dominos.ui.settings.privacypolicy.PrivacyPolicyActivity;
import com.renvovia.dominos.ui.settings.termofuse.TermOfUseActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity{

    /**
     * Created in initIntent; onStop uses it to cancel the delayed event, so onStop depends on
     * initIntent having run.
     */
    private Handler handler;
    /**
     * Holds the delayed tracking task so onStop can remove the same instance from handler.
     */
    private Runnable runnable;
    /**
     * Set in initIntent and used again by callLogout, so logout relies on that setup having
     * succeeded.
     */
    private Tracker tracker;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_setting;
    }

    /**
     * The body is empty and has no super call, so whatever BaseActivity does here is skipped for
     * this screen.
     */
    @Override
    protected void hideStatusBar() {
    }

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getString(R.string.setting));


        // Analytics failures, such as an unexpected application class or a missing tracker, are
        // caught and printed so they do not stop the rest of setup.
        try {
            DominoApplication dominoApplication = ((DominoApplication) getApplication());
            tracker = dominoApplication.getDefaultTracker();

            //GA Screen
            tracker.setScreenName("Settings");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

            //GA Event
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            Map<String, Object> properties = new HashMap<>();
            properties.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, eventBuilder, "Settings","","",properties);

            DominoApplication application = (DominoApplication) getApplicationContext();
            Bundle bundle = null;
            DominoApplication.firebaseAnalytics.logEvent("Settings", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> smartechSprint = new HashMap<>();
        // The lambda captures an empty property map, so the event is sent without properties.
        Runnable runnable = () -> AppUtils.smartech.trackEvent("Setting Screen",smartechSprint);

        handler = new Handler();
        // The assignment inside the call stores the same Runnable in the field, which onStop needs
        // in order to cancel it; the local variable only shadows the field's name. new Handler()
        // binds to the looper of the calling thread.
        handler.postDelayed(this.runnable = runnable, 500);

    }

    @Override
    protected void initIds() {

        SwitchCompat mSwitch = findViewById(R.id.switch_language);
        // A checked switch stands for English and an unchecked one for Indonesian; the label
        // beside it names the current language.
        if (AppUtils.isEnglish()) {
            mSwitch.setChecked(true);
            setText(R.id.tv_choseLang, getString(R.string.english_small));
            Map<String, Object> properties = new HashMap<>();
            properties.put("Language", "English");
            properties.put("Language Code", "EN");
        }
        else {
            mSwitch.setChecked(false);
            setText(R.id.tv_choseLang, getString(R.string.indonesia_small));
            Map<String, Object> properties = new HashMap<>();
            properties.put("Language", "Bahasa Indonesian");
            properties.put("Language Code", "ID");
        }

        // The listener is attached only after the initial setChecked, so restoring the saved state
        // does not trigger a language change and restart.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // English uses "eng" both for the app setting and in the tracked event, while
                // Indonesian uses "in" for the setting and "id" in the event.
                AppUtils.changeLanguage("eng", this);
                Map<String, Object> properties = new HashMap<>();
                properties.put("Language", "English");
                properties.put("Language Code", "EN");
                Map<String, Object> smartechLanguageCode = new HashMap<>();
                smartechLanguageCode.put("language","eng");
                AppUtils.smartech.trackEvent("Choose language Pages",smartechLanguageCode);
            } else {
                AppUtils.changeLanguage("in", this);
                Map<String, Object> properties = new HashMap<>();
                properties.put("Language", "Bahasa Indonesian");
                properties.put("Language Code", "ID");
                Map<String, Object> smartechLanguageCode = new HashMap<>();
                smartechLanguageCode.put("language","id");
                AppUtils.smartech.trackEvent("Choose language Pages",smartechLanguageCode);
            }
            // Clearing the back stack means no screen built before the language change stays
            // reachable with Back.
            NavigationUtils.startNextActivityAndClearBackStack(this, NewHomeActivity.class);
        });


    }


    @Override
    protected void initAPI() {
        showView();
    }

    /**
     * Visibility changes only for a logged-in user; when logged out, every row keeps the
     * visibility set in the layout, the chat row included.
     */
    private void showView() {
        if (PrefUtils.getInstance(getApplicationContext()).isUserLogin()) {
            hideVisibility(R.id.ll_login);
            showVisibility(R.id.ll_manage_account, R.id.ll_order_history, R.id.ll_logout);
            if(!AppUtils.enableChat)
            hideVisibility(R.id.ll_chatbot);
        }
    }


    /**
     * Opens the store listing through ACTION_VIEW; if starting the activity throws, for example
     * because nothing can handle the intent, a toast is shown instead.
     */
    public void rateUs(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renvovia.dominos"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortMessage(this, R.string.unable_to_connect);
            e.printStackTrace();
        }
    }

    public void callManage(View view) {
        NavigationUtils.startNextActivity(this, ManageActivity.class);
    }

    public void callLogin(View view) {
        NavigationUtils.startNextActivity(this, LoginActivity.class);
    }

    public void callChatBot(View view) {
    }

    public void callContactUs(View view) {
        NavigationUtils.startNextActivity(this, ContactUsActivity.class);
    }

    public void callOrderHistory(View view) {
        NavigationUtils.startNextActivity(this, OrderHistoryActivity.class);
    }

    public void callCompanyHistory(View view) {
        NavigationUtils.startNextActivity(this,CompanyActivity.class);
    }

    public void callPrivacyPolicy(View view) {
        NavigationUtils.startNextActivity(this,PrivacyPolicyActivity.class);
    }

    public void callTnC(View view) {
        NavigationUtils.startNextActivity(this,TermOfUseActivity.class);
    }

    public void clickNewsAndUpdate(View view) { NavigationUtils.startNextActivity(this,NewsAndUpdateActivity.class);}

    /**
     * Sends the analytics events first, then clears the login flag and overwrites the stored user
     * with an empty UserSignUp. After that it clears the user identity in the event tracker before
     * logging the logout there. The home screen is started without clearing the back stack.
     */
    public void callLogout(View view) {
        //GA Screen
        tracker.setScreenName("Log Out");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        //GA Event
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");
        Map<String, Object> properties = new HashMap<>();
        properties.put("language", AppUtils.getLanguage());
        AppGA.send(tracker, eventBuilder, "Log_Out_Android","","",properties);

        DominoApplication application = (DominoApplication) getApplication();
        Bundle bundle = null;
        DominoApplication.firebaseAnalytics.logEvent("Log_Out_Android", bundle);

        PrefUtils.getInstance(getApplicationContext()).logOut();
        PrefUtils.getInstance(this).put(new UserSignUp());

        Map<String, Object> smartechLogoutSprint = new HashMap<>();
        AppUtils.smartech.logoutAndClearUserIdentity(true);
        AppUtils.smartech.trackEvent("User logout",smartechLogoutSprint);
        NavigationUtils.startNextActivity(this, NewHomeActivity.class);
    }
    @Override
    public void onStop() {
        // Removes the delayed event if the screen stops within 500 ms of setup; an event that has
        // already run is unaffected.
        handler.removeCallbacks(runnable);
        super.onStop();
    }
}
