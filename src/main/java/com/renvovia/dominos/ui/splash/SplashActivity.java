/*
 * Launch screen that refreshes locally stored catalog data through a chain of API calls while a
 * progress counter climbs, then opens the home screen or the language picker. Each list callback,
 * from banners to promotions, clears and refills one database table on the disk-IO executor,
 * requests the next API and raises the progress target: banners 30, value deals 40, pizzas 52,
 * toppings 64, beverages 71, sides 82, promotions 91. The configuration reply fills the area and
 * payment tables, sets feature flags and sets the target to 100. Navigation starts when the
 * counter reaches 100 or when a 2000 ms timer from initAPI fires, and navigationStarted lets only
 * the first of these open a screen. An AppsFlyer deep link caught meanwhile is passed on to the
 * home screen.
 */
package com.renvovia.dominos.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesResponse;
import com.renvovia.dominos.data.db.responses.BeverageListResponse;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.db.responses.PaketPartyResponse;
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse;
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.language.LanguageActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;

import io.branch.referral.util.BranchEvent;
import io.hansel.hanselsdk.Hansel;

import java.util.UUID;

public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter mPresenter;
    /**
     * Pacing threads read this counter, and only UI-thread runnables increment it; it never
     * decreases.
     */
    private int progressStatus = 0;
    /**
     * Created in initIds; changeActivity posts every navigation check through it, so initIds must
     * run before the first changeActivity.
     */
    private Handler handler;
    String progrss_percentage;
    private AppDatabase mDb;
    /**
     * Stays null until AppsFlyer reports a deep link, and a link that arrives after navigation has
     * started is not forwarded.
     */
    private DeepLink deepLinkObject;
    /**
     * Set by whichever navigation path runs first; both paths check and set it inside posted
     * handler runnables.
     */
    private boolean navigationStarted = false;


    /**
     * Every onStart makes new random values for AppUtils.uniqueID and uniqueToken and registers a
     * fresh deep-link subscription, so returning to this screen replaces both IDs.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppUtils.uniqueID = UUID.randomUUID().toString();
        AppUtils.uniqueToken = UUID.randomUUID().toString();

        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_apps_open", null);

        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListener() {
            @Override
            public void onDeepLinking(@NonNull DeepLinkResult deepLinkResult) {


                // The link in the result can be null; it is stored as is and checked before use.
                deepLinkObject = deepLinkResult.getDeepLink();
                Log.e("AppsFlyer Deeplink", "The DeepLink is: "
                        + (deepLinkObject != null ? deepLinkObject.getDeepLinkValue() : null));
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest intent, not the
        // launch one.
        setIntent(intent);
    }

    @Override
    protected void initIntent() {
        mDb = AppDatabase.getInstance(getApplicationContext());
        // getDataString returns null when the launching intent carries no data URI.
        Hansel.pairTestDevice(getIntent().getDataString());

        // logOut runs only when no user data is stored; stored user data is left untouched.
        if (PrefUtils.getInstance(this).getUserData() == null) {
            PrefUtils.getInstance(this).logOut();
        }
    }

    @Override
    protected void initIds() {
        mPresenter = new SplashPresenter(this, this);
        // Firebase is initialised here, before FirebaseMessaging is used below.
        FirebaseApp.initializeApp(this);
        handler = new Handler();
        BranchEvent branch = new BranchEvent("splash Activity");
        branch.logEvent(this);


        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure the error is only logged, and any previously saved token is
                        // kept.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        Log.d(TAG, "FCM registration token received");


                        // Each successful fetch overwrites notificationTokenId in the
                        // "DomindoNotification" preferences.
                        PrefUtils.getInstance(SplashActivity.this, "DomindoNotification").put("notificationTokenId", task.getResult());

                    }
                });


    }


    @Override
    protected int getResourcesId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initAPI() {

        // This runs after 2000 ms no matter how far the request chain has got, unless the chain
        // has already started navigation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The progress path has already opened a screen, so this timer does nothing.
                if (navigationStarted) {
                    return;
                }
                navigationStarted = true;


                // getString falls back to "", so a non-empty value means a language was saved
                // earlier and leads to the home screen; otherwise the language picker opens.
                if (PrefUtils.getInstance(getApplicationContext(), "Languages").getString("language", "") != null &&
                        PrefUtils.getInstance(getApplicationContext(), "Languages").getString("language", "").length() > 0) {


                    // Reapplies the saved choice: "eng" for English, "in" for anything else.
                    if (AppUtils.isEnglish()) {
                        AppUtils.changeLanguage("eng", SplashActivity.this);

                    } else {

                        AppUtils.changeLanguage("in", SplashActivity.this);
                    }


                    Bundle deeplinkBundle = new Bundle();
                    // A deep link is forwarded only when its value is non-blank. For example, "  "
                    // trims to "" and is dropped, which leaves the bundle empty.
                    if (deepLinkObject != null && deepLinkObject.getDeepLinkValue() != null &&
                            !deepLinkObject.getDeepLinkValue().toString().trim().equalsIgnoreCase("")) {
                        deeplinkBundle.putString("Deeplink", deepLinkObject.getDeepLinkValue());
                    }


                    // Clears the back stack so Back does not return to the splash screen.
                    NavigationUtils.startNextActivityAndClearBackStack(SplashActivity.this, deeplinkBundle, NewHomeActivity.class);
                } else {
                    NavigationUtils.startNextActivityAndClearBackStack(SplashActivity.this, LanguageActivity.class);
                }

            }
        }, 2000);
    }

    @Override
    public void bannerResponse(final NewBannerResponse response) {
        // The table write runs on the disk-IO executor, and the next request and progress step
        // below start at once without waiting for it.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // A null or empty list leaves the stored rows as they are, so the previous cache
                // survives; an exception during the write is only printed.
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.bannerDao().clearBannerTable();
                        mDb.bannerDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Within this activity the next request is made only here. If a reply never comes, the
        // counter stalls below 100 and only the 2000 ms timer navigates.
        mPresenter.getValueDealsListApi();
        // Target 30; starting from 0 that is 30 steps of about 100 ms each.
        changeActivity(30);

    }

    /**
     * Empty here because this screen fills the area table from configurationResponse.
     */
    @Override
    public void areaResponse(final AreaResponse response) {

    }

    /**
     * Empty here because this screen fills the payment table from configurationResponse.
     */
    @Override
    public void paymentResponse(final PaymentResponse response) {

    }


    @Override
    public void appExcusiveResponse(AppExclusiveListResponse response) {

    }

    @Override
    public void valueDealsResponse(final ValueDealsResponse response) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.valueDealsDao().clearBannerTable();
                        mDb.valueDealsDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mPresenter.getPizzaListApi();
        changeActivity(40);

    }

    @Override
    public void pizzaListResponse(final PizzaListResponse response) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.pizzaListDao().clearTable();
                        mDb.pizzaListDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mPresenter.getPizzaToppingsApi();
        changeActivity(52);
    }

    @Override
    public void pizzaToppingResponse(final PizzaToppingsResponse response) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.pizzaToppingDao().clearTable();
                        mDb.pizzaToppingDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mPresenter.getBeverageListApi();
        changeActivity(64);
    }

    @Override
    public void beverageListResponse(final BeverageListResponse response) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.beverageDao().clearTable();
                        mDb.beverageDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mPresenter.getSidesAndDessertsListApi();
        changeActivity(71);
    }

    @Override
    public void sideAndDessertsListResponse(final SidesAndDessertsListResponse response) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.sideAndDessertDao().clearTable();
                        mDb.sideAndDessertDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mPresenter.getPromotionsListApi();
        changeActivity(82);
    }

    @Override
    public void promotionListResponse(final PromotionListResponse response) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().size() > 0) {
                    try {
                        mDb.promotionsDao().clearTable();
                        mDb.promotionsDao().insertAll(response.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The configuration request is the last link in the chain.
        mPresenter.getConfigurationApi();
        changeActivity(91);
    }

    @Override
    public void configurationResponse(ConfigurationResponse response) {

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The area and payment tables are filled by two separate tasks on the same
                // executor, and each task checks only its own list.
                if (response.getData() != null && response.getData().getAreaData().getData().size() > 0) {
                    mDb.areaDao().clearTable();
                    try {
                        mDb.areaDao().clearTable();
                        mDb.areaDao().insertAll(response.getData().getAreaData().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null && response.getData().getPaymentData().getData().size() > 0) {
                    try {
                        mDb.paymentDao().clearTable();
                        mDb.paymentDao().insertAll(response.getData().getPaymentData().getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (response.getData() != null) {
            // Only the status "true", in any letter case, enables chat or the coupon flag; any
            // other status turns the flag off.
            AppUtils.enableChat = response.getData().getChatResponse().getData().getStatus().equalsIgnoreCase("true");
            AppUtils.enableDomCoupon = response.getData().getDomCouponResponse().getData().getStatus().equalsIgnoreCase("true");
            // The coupon SKU list is replaced only on a "success" status with non-null data;
            // otherwise the earlier AppUtils.couponSkuList stays.
            if (response.getData().getCouponResponse() != null && response.getData().getCouponResponse().getStatus().equalsIgnoreCase("success")) {
                if (response.getData().getCouponResponse().getData() != null) {
                    AppUtils.couponSkuList = response.getData().getCouponResponse().getData();
                }
            }
        }

        // Final target: no further request follows, and navigation starts once the counter reaches
        // 100.
        changeActivity(100);
    }

    @Override
    public void bestSalesResponse(BestSalesResponse response) {

    }

    @Override
    public void bestSalesPizzaResponse(BestSalesPizzaResponse response) {

    }

    @Override
    public void paketPizzaResponse(PaketPizzaResponse response) {

    }

    @Override
    public void paketPartyResponse(PaketPartyResponse response) {

    }

    // Advances progressStatus step by step up to newProgress; once it reaches 100 the next screen is opened.
    private void changeActivity(final int newProgress) {
        // Each call starts a new thread while threads from earlier calls may still run, so when
        // two loops are below their targets both post increments and the count rises faster. At
        // one step per 100 ms, a single thread needs about 10 s to go from 0 to 100, which is
        // longer than the 2000 ms timer in initAPI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop reads progressStatus while the increments land later on the UI thread,
                // so a step may be posted before the previous one has been applied.
                while (progressStatus < newProgress) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressStatus += 1;
                            // The navigation check is posted through handler, so it runs after
                            // this increment.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The first posted check that sees 100 or more starts navigation.
                                    if (progressStatus >= 100 && !navigationStarted) {
                                        navigationStarted = true;
                                        // Start the next activity
                                        if (PrefUtils.getInstance(getApplicationContext(), "Languages").getString("language", "") != null &&
                                                PrefUtils.getInstance(getApplicationContext(), "Languages").getString("language", "").length() > 0) {


                                            // Same language check and navigation as the timer in
                                            // initAPI; keep the two in step when changing either.
                                            if (AppUtils.isEnglish()) {
                                                AppUtils.changeLanguage("eng", SplashActivity.this);

                                            } else {

                                                AppUtils.changeLanguage("in", SplashActivity.this);
                                            }


                                            Bundle deeplinkBundle = new Bundle();

                                            if (deepLinkObject != null && deepLinkObject.getDeepLinkValue() != null &&
                                                    !deepLinkObject.getDeepLinkValue().toString().trim().equalsIgnoreCase("")) {
                                                deeplinkBundle.putString("Deeplink", deepLinkObject.getDeepLinkValue());
                                            }


                                            NavigationUtils.startNextActivityAndClearBackStack(SplashActivity.this, deeplinkBundle, NewHomeActivity.class);
                                        } else {
                                            NavigationUtils.startNextActivityAndClearBackStack(SplashActivity.this, LanguageActivity.class);
                                        }
                                    }
                                }
                            });
                        }
                    });

                    try {
                        // Sleep for 100 milliseconds.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed, and the loop goes on.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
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
    public void networkError(String msg) {
        ToastUtils.showError(this, msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(this, msg);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    private void openApplication(int position) {

    }

    @Override
    public void versionResponse(final VersionResponse response) {

    }
}
