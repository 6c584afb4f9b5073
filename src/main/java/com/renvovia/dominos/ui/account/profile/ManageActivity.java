/*
 * Account screen that hosts the login-info and personal-info fragments in a tabbed ViewPager.
 * initIntent schedules a delayed "Manage Account Screen" event with both change flags set to "No",
 * and onStop cancels it if it is still pending. initIds reuses any fragments restored with the
 * activity, logs analytics and then calls setPagers, whose adapter returns the two held fragment
 * instances by tab position. onActivityResult forwards the OTP from request 1012 to the
 * personal-info fragment.
 */
package com.renvovia.dominos.ui.account.profile;

import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;

public class ManageActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    private LoginInfoFragment loginInfo;
    private PersonalInfoFragment personalInfo;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_manage;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIntent() {
        final HashMap<String, Object> customerDetailsUpdate = new HashMap<>();
        customerDetailsUpdate.put("change_password", "No");
        customerDetailsUpdate.put("change_phone_number", "No");
        runnable = () -> AppUtils.smartech.trackEvent("Manage Account Screen", customerDetailsUpdate);
        handler = new Handler();
        // The event runs 500 ms after setup; if the activity stops sooner, onStop removes it and
        // it is never sent.
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void initAPI() {

    }

    @Override
    protected void initIds() {
        setText(R.id.tv_header, getString(R.string.account));
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);
        loginInfo = new LoginInfoFragment();
        personalInfo = new PersonalInfoFragment();
        // After recreation the pager shows the fragments restored with the activity, not these.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Matching is by type, so if several restored fragments share a type the last one in
            // the list is kept.
            if (fragment instanceof PersonalInfoFragment) {
                personalInfo = (PersonalInfoFragment) fragment;
            } else if (fragment instanceof LoginInfoFragment) {
                loginInfo = (LoginInfoFragment) fragment;
            }
        }


        BranchEvent event = new BranchEvent("Manage Activity");
        event .logEvent(getApplicationContext());

        // Analytics failures are caught and printed so setPagers below still runs.
        try {
            DominoApplication application = (DominoApplication) getApplication();
            Tracker mTracker = application.getDefaultTracker();
            mTracker.setScreenName("Manage Activity");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            HashMap<String, Object> platform = new HashMap<>();
            platform.put("language", AppUtils.getLanguage());
            AppGA.send(mTracker, eventBuilder,"ManageActivity","","",platform);
            DominoApplication app = (DominoApplication) getApplicationContext();
            app.firebaseAnalytics.logEvent("ManageActivity", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the fragment fields are settled, because the adapter's getItem returns those
        // fields directly.
        setPagers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1012 with a non-null result intent is handled, and its "otp" extra is
        // passed to the personal-info fragment's update call.
        if (requestCode == 1012) {
            if (data != null) {
                String otp = data.getStringExtra("otp");
                String mobile_number = data.getStringExtra("mobile_number");
                personalInfo.callUpdateApi(otp);
            }
        }
    }

    private void setPagers() {
        // Tab order must match getItem: position 0 is login info and position 1 is personal info,
        // which gives the adapter a count of 2.
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.login_info)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.personal_info)));
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        ManageAccountPager account_pager = new ManageAccountPager(getSupportFragmentManager(), tab_layout.getTabCount());
        view_pager.setAdapter(account_pager);
        // Swipes update the selected tab here, and the tab listener below moves the pager, keeping
        // both in step in either direction.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public class ManageAccountPager extends FragmentStatePagerAdapter {
        int tabCount;

        ManageAccountPager(FragmentManager fm, int tabCount) {
            // With this behaviour only the page on screen reaches the resumed state; the other
            // page's fragment stays at most started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabCount = tabCount;
        }

        //Overriding method getItem
        @Override
        public Fragment getItem(int position) {
            //Returning the current tabs
            switch (position) {
                case 0:
                    return loginInfo;
                case 1:
                    return personalInfo;
                // Any position other than 0 or 1 falls back to the login-info fragment.
                default:
                    return loginInfo;
            }
        }

        //Overriden method getCount to get the number of tabs
        @Override
        public int getCount() {
            return tabCount;
        }
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(runnable);
        super.onStop();
    }
}
