/*
 * Language chooser screen that logs analytics when opened. When the user picks English or
 * Indonesian, it logs the choice and then either switches the language and opens the home screen,
 * or first asks for permissions. A pick only moves on once fine location is granted. On Android 13
 * and later, the permission prompt also asks for notification permission. After a granted prompt
 * the same pick handler runs again, now finds location granted and continues. The presenter is
 * used only to hide the loader when network replies arrive, and it is detached in onDestroy.
 */
package com.renvovia.dominos.ui.language;

import android.os.Build;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.permissionutils.PermissionEnum;
import com.renvovia.dominos.utils.permissionutils.PermissionManager;
import com.renvovia.dominos.utils.permissionutils.PermissionUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LanguageActivity extends BaseActivity implements LanguageView {

    private LanguagePresenter mPresenter;
    Tracker tracker;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initIntent() {
        // The presenter gets this activity as both its context and its view.
        mPresenter = new LanguagePresenter(this, this);
        BranchEvent branchEvent = new BranchEvent("Choose Language");
        branchEvent.logEvent(this);

    }

    @Override
    protected void initAPI() {
    }

    @Override
    protected void initIds() {

        // The title is set from fixed strings, chosen by the language AppUtils currently reports.
        if (AppUtils.isEnglish()) {
            setText(R.id.title, "Please select language");
        } else {
            setText(R.id.title, "Silahkan pilih bahasa");
        }

        // Analytics calls are wrapped, so any failure in them only prints a stack trace and the
        // screen still loads. Such failures include the application not being a DominoApplication
        // or a null tracker.
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Language Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder builder = (new HitBuilders.EventBuilder()).setCategory("").setAction("").setLabel("");
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("language", "eng");
            AppGA.send(tracker, builder, "Choose Language at first", "", "", properties);
            DominoApplication dominoApplication = (DominoApplication) getApplicationContext();
            dominoApplication.firebaseAnalytics.logEvent("Choose_Language_at_first", null);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void hideStatusBar() {
    }

    /**
     * i selects the language to continue with: 1 means English and any other value means
     * Indonesian. Both permission states are read up front, but the notification state is used
     * only on Android 13 (TIRAMISU) and later.
     */
    private void getLocationPermission(int i) {
        boolean registerCheck = PermissionUtils.isGranted(this, PermissionEnum.ACCESS_FINE_LOCATION);
        boolean storage = PermissionUtils.isGranted(this, PermissionEnum.POST_NOTIFICATION);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (registerCheck && storage) {
                if (i == 1) {
                    clickOnEng();
                } else {
                    clickOnIndo();
                }
            } else {
                // Asks for both permissions under request key 101. The callback continues with the
                // chosen language only when they are granted, so a denial leaves the user on this
                // screen.
                PermissionManager.Builder()
                        .key(101)
                        .permission(PermissionEnum.ACCESS_FINE_LOCATION, PermissionEnum.POST_NOTIFICATION)
                        .askAgain(true)
                        .askAgainCallback(response -> CommonUtils.showDialog(this, response))
                        .callback(granted -> {
                            if (granted) {
                                if (i == 1) {
                                    clickOnEng();
                                } else {
                                    clickOnIndo();
                                }
                            }
                        })
                        .ask(this);
            }
        }else{
            // Before Android 13, only fine location is needed.
            if (registerCheck ) {
                if (i == 1) {
                    clickOnEng();
                } else {
                    clickOnIndo();
                }
            } else {
                PermissionManager.Builder()
                        .key(101)
                        .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                        .askAgain(true)
                        .askAgainCallback(response -> CommonUtils.showDialog(this, response))
                        .callback(granted -> {
                            if (granted) {
                                if (i == 1) {
                                    clickOnEng();
                                } else {
                                    clickOnIndo();
                                }
                            }
                        })
                        .ask(this);
            }
        }

    }

        @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results of the permission request made in getLocationPermission arrive here and are
        // passed on to PermissionManager.handleResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter first, so later network replies skip calling
        // hideLoader on this screen.
        mPresenter.onDestroyListener();
        super.onDestroy();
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
    public void networkError(String message) {
        ToastUtils.showError(this, message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(this, message);
    }

    /**
     * Takes a View, the signature a layout's onClick attribute requires, and only forwards to
     * clickOnEng.
     */
    public void clickEnglish(View view) {
        clickOnEng();
    }

    private void clickOnEng() {
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Language Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder builder = (new HitBuilders.EventBuilder()).setCategory("").setAction("").setLabel("");
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("language", "eng");
            AppGA.send(tracker, builder, "ChooseEnglish", "", "", properties);
            DominoApplication dominoApplication = (DominoApplication) getApplicationContext();
            dominoApplication.firebaseAnalytics.logEvent("ChooseEnglish", null);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Only fine location is checked here, on every Android version. Notification permission is
        // requested only when this check fails.
        boolean isGranted=PermissionUtils.isGranted(LanguageActivity.this,PermissionEnum.ACCESS_FINE_LOCATION);

        if(isGranted) {
            AppUtils.changeLanguage("eng", this);
            final Map<String, String> dataValue = new HashMap<>();
            dataValue.put("Language", "English");
            dataValue.put("Language Code", "EN");

            // The home screen opens only on this branch. The other branch waits for the permission
            // prompt and re-enters this method on a grant.
            NavigationUtils.startNextActivityAndClearBackStack(this, NewHomeActivity.class);
        }
        else{
            getLocationPermission(1);
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("language", "eng");
        // Runs on both branches, so it is sent on the first tap and again when the permission
        // callback re-enters this method.
        AppUtils.smartech.trackEvent("Choose language Pages", data);
    }

    public void clickIndonesian(View view) {
        clickOnIndo();
    }

    /**
     * Follows the same flow as clickOnEng, but with the "in" language code and Indonesian
     * analytics names. getLocationPermission(2) brings the user back here after a grant.
     */
    private void clickOnIndo() {
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Language Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder builder = (new HitBuilders.EventBuilder()).setCategory("").setAction("").setLabel("");
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("language", "in");
            AppGA.send(tracker, builder, "ChooseIndonesia", "", "", properties);
            DominoApplication dominoApplication = (DominoApplication) getApplicationContext();
            dominoApplication.firebaseAnalytics.logEvent("ChooseIndonesia", null);
        }catch (Exception e) {
            e.printStackTrace();
        }

        boolean isGranted=PermissionUtils.isGranted(LanguageActivity.this,PermissionEnum.ACCESS_FINE_LOCATION);

        if(isGranted) {
            AppUtils.changeLanguage("in", this);
            final Map<String, String> dataValue = new HashMap<>();
            dataValue.put("Language", "indonesian");
            dataValue.put("Language Code", "ID");
            NavigationUtils.startNextActivityAndClearBackStack(this, NewHomeActivity.class);
        }
        else{
            getLocationPermission(2);
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("language", "in");
        AppUtils.smartech.trackEvent("Choose language Pages", data);
    }

    /**
     * Display names of the two languages, English first and Indonesian second.
     */
    public ArrayList<String> getLangList() {
        ArrayList<String> langList = new ArrayList<>();
        langList.add("English");
        langList.add("Bahasa Indonesian");
        return langList;
    }
}
