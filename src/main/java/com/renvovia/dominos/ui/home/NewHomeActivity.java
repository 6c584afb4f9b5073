package com.renvovia.dominos.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.logrocket.core.Configuration;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.address.FreeDeliveryActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.pickup.PickupActivity;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderPresenter;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashPresenter;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.permissionutils.PermissionEnum;
import com.renvovia.dominos.utils.permissionutils.PermissionManager;
import com.renvovia.dominos.utils.permissionutils.PermissionUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.Branch;
import io.branch.referral.util.BranchEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Home screen. It acts as the view for the home, splash and previous-order presenters, and takes
 * callbacks from the delivery and disabled-store bottom sheets.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView,
        DeliveryBottomFragment.OnSendAddressData, PreviousOrderView,
        DisableStoreBottom.ChooseAnotherStore {

    private RecyclerView rv_promotions, rv_exclusive;
    private RecyclerView rv_paket_hemat;
    private RecyclerView rvPaketPizza, rvPaketParty;
    private RecyclerView rvSelling;
    private AppDatabase appDb;
    private HomePresenter homePresenter;
    private SplashPresenter mSplashPresenter;
    private Tracker tracker;

    private HomePromoAdapter homePromoAdapter;
    private HomeExclusiveAdapter homeExclusiveAdapter;
    private HomePaketAdapter homePaketAdapter;
    private HomePaketAdapter homePaketPizzaAdapter;
    private HomePaketAdapter homePaketPartyAdapter;
    private BestSellingAdapter bestSellingAdapter;

    private ShimmerFrameLayout shimmer_layout1, shimmer_layout2, shimmer_layout3, shimmer_layout4,
    shimmerPaketPizza, shimmerPaketParty, shimmer_layout5, shimmer_layout6, shimmer_layout7, shimmer_layout8, shimmer_layout9, shimmer_layout10;

    /**
     * Static, so the list is shared by every instance and outlives the activity.
     */
    public static ArrayList<StoreModel> results = new ArrayList<>();
    private SelectedAddress selectedAddress, selectedAddressNear;
    private ProgressDialog mProgressDialog;

    public static boolean isClickFreeDelivery = true;

    //viewpager
    private ViewPager viewPager;
    private int currentPage = 0;
    private int bannerCount = 0;
    private List<String> pathSegments;
    private String couponCode;
    private PreviousOrderPresenter mPresenter;

    public Handler handler;
    public Handler handler1;
    public Runnable runnable;
    public Runnable runnable1;

    private String storeCode = "23456";

    String fromPayment = "";

    AppUpdateManager appUpdateManager;

    private final ArrayList<SaveAddressModel> samList = new ArrayList<>();
    private final ArrayList<PromotionsModel> pmList = new ArrayList<>();
    private final ArrayList<PromotionsModel> promoResponseList = new ArrayList<>();

    private final ArrayList<PromotionsModel> appExclusiveResponseList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmListResponse = new ArrayList<>();

    private final ArrayList<ValueDealsModel> paketPartyList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyListResponse = new ArrayList<>();

    private final ArrayList<ValueDealsModel> paketPizzaList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPizzaListResponse = new ArrayList<>();

    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();

    public static final ArrayList<PromotionsModel> appExclusiveList = new ArrayList<>();
    public static final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();
    private String deliveryAddress = "Add new address...";
    private String deliveryAddress1 = "";
    private String carryStoreName = "Choose near store...";
    private String carryStoreAddress = "";
    public static boolean isVoucher = false;

    /**
     * These statics are set from the launch intent and keep their values across later launches
     * until overwritten.
     */
    public static LatLng latLng;
    public static String skuNotification;
    public static String fromNotification;
    public static String deepLinkValue;

    private String[] serviceMethod = null;

    private boolean isLoaderHideRun = false;
    private boolean isApiHandlerExecuted = false;
    private boolean isMenuBtnEnabled = false;

    private boolean isCarryOutClicked = false;
    private boolean isDeliveryClicked = false;
    private String storeCodeDelivery = "0";
    private String storeCodeTakeaway = "0";

    @Override
    protected void initIntent() {
        Log.d("Mymsg", "initIntent: appsflyer_id" + AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        appDb = AppDatabase.getInstance(getApplicationContext());
        homePresenter = new HomePresenter(this, this);
        mPresenter = new PreviousOrderPresenter(this, this);
        Intent intent = getIntent();
        // Only assigned when extras exist. A launch without extras keeps the previous launch's
        // notification and deeplink values.
        if (intent.getExtras() != null) {
            fromNotification = intent.getExtras().getString("from_where");
            skuNotification = intent.getExtras().getString("sku");
            // A missing key gives an empty link rather than null, so handleDeeplink still runs its
            // keyword checks.
            deepLinkValue = intent.getExtras().getString("Deeplink", "");
        }
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // The full URI string is kept, and its path segments are kept separately.
                fromPayment = Objects.requireNonNull(data).toString();
                pathSegments = data.getPathSegments();
            }
        }
        // Must run after the extras are read, because it reads the static deepLinkValue set just
        // above.
        handleDeeplink();
        new BranchEvent("Home Activity").logEvent(this);
        try {
            // Failures are only logged. When there is an error or a key is missing,
            // AppUtils.affillation keeps its previous value.
            Branch.getInstance().getLastAttributedTouchData((touchData, error) -> {
                if (error == null) {
                    try {
                        AppUtils.affillation = touchData.getJSONObject("last_attributed_touch_data")
                                .getJSONObject("data")
                                .getString("~channel");
                        Log.d(TAG, AppUtils.affillation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            tracker.setScreenName("Home");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            DominoApplication application = (DominoApplication) getApplicationContext();
            DominoApplication.firebaseAnalytics.logEvent("Home", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The builder and map are captured by the delayed runnable, so they must not be changed
        // after this point.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", AppUtils.getLanguage());
        map.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());
        // The no-argument Handler binds to the looper of the thread running initIntent. The GA and
        // AppsFlyer home events fire 3000 ms later.
        handler = new Handler();
        runnable = () -> {
            AppGA.send(tracker, builder, "Home", "", "", map);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_home", null);
        };
        handler.postDelayed(runnable, 3000L);
        if (AppUtils.enableChat) {
            showVisibility(R.id.icon_chat);
        } else {
            hideVisibility(R.id.icon_chat);
        }
        // Both callbacks build the same event. Only success adds public_ip. Each one replaces
        // handler1 and runnable1, so only the latest scheduled runnable stays referenced.
        AppUtils.getUserPublicIP(this, new AppUtils.PublicIpCallback() {
            @Override
            public void onSuccess(String publicIP) {
                HashMap<String, Object> homeScreenMap = new HashMap<>();
                homeScreenMap.put("login", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                homeScreenMap.put("language", AppUtils.getLanguage());
                homeScreenMap.put("platform", "Android");
                // The version sent here is a literal and changes only when edited here.
                homeScreenMap.put("app_versi", "6.0.44");
                homeScreenMap.put("os_version", Build.VERSION.SDK_INT);
                homeScreenMap.put("public_ip", publicIP);
                handler1 = new Handler();
                runnable1 = () -> AppUtils.smartech.trackEvent("Home Screen", homeScreenMap);
                handler1.postDelayed(runnable1, 3000L);
            }

            @Override
            public void onFailed() {
                HashMap<String, Object> homeScreenMap = new HashMap<>();
                homeScreenMap.put("login", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                homeScreenMap.put("language", AppUtils.getLanguage());
                homeScreenMap.put("platform", "Android");
                homeScreenMap.put("app_versi", "6.0.44");
                homeScreenMap.put("os_version", Build.VERSION.SDK_INT);
                handler1 = new Handler();
                runnable1 = () -> AppUtils.smartech.trackEvent("Home Screen", homeScreenMap);
                handler1.postDelayed(runnable1, 3000L);
            }
        });
        askLocationPermission();
        // An absent key counts as a fresh install. The flag is set to "false" right after sending,
        // so "App Installed" is tracked once per stored preferences.
        if (Objects.equals(PrefUtils.getInstance(this).getString("IsFreshInstall", "true"), "true")) {
            HashMap<String, Object> installMap = new HashMap<>();
            AppUtils.smartech.trackEvent("App Installed", installMap);
            PrefUtils.getInstance(this).put("IsFreshInstall", "false");
        }
        // Cleared on every home start, whatever path opened the activity.
        AppUtils.FROM_OUTSIDE = false;
    }

    // LogRocket SDK configuration
    private static void configureLogRocket(Configuration configuration) {
        configuration.setAppID("YOUR_LOGROCKET_APP_ID");
    }

    /**
     * The first keyword found anywhere in the link wins. For example, "x/menu/pizza" opens the
     * menu, not pizza detail. The last path piece is the id: "a/b/p1" gives "p1". Because
     * String.split drops trailing empty strings, "a/b/" gives "b".
     */
    private void handleDeeplink() {
        Log.d("Mymsg", "handleDeeplink: ");
        String link = NewHomeActivity.deepLinkValue;
        if (link != null) {
            String[] parts = link.split("/");
            String lastSegment = parts[parts.length - 1];
            if (link.contains("menu")) {
                startActivity(new Intent(this, NewMenu1Activity.class));
            } else if (link.contains("cart")) {
                NavigationUtils.startNextActivity(this, CartActivity.class);
            } else if (link.contains("promotion")) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", lastSegment);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (link.contains("pizza")) {
                Intent intent = new Intent(this, PizzaDetailActivity.class);
                intent.putExtra("detail", lastSegment);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Pushes the stored profile to Smartech for a logged-in user. The "updated1" flag is written
     * whether or not the user is logged in.
     */
    private void updateNetcoreExistingUser() {
        if (PrefUtils.getInstance(this).isUserLogin()) {
            String dob;
            try {
                // Drops the time part of the stored birth date. If the conversion throws, an empty
                // DOB is sent instead of skipping the update.
                dob = AppUtils.changeDateFormat(PrefUtils.getInstance(this).getUserData().getDob(),
                        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
                dob = "";
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("CUSTOMER_ID", PrefUtils.getInstance(this).getString("Customer_ID"));
            map.put("FIRST_NAME", PrefUtils.getInstance(this).getUserData().getFirstname());
            map.put("LAST_NAME", PrefUtils.getInstance(this).getUserData().getLastname());
            map.put("EMAIL", PrefUtils.getInstance(this).getUserData().getEmail());
            map.put("DOB", dob);
            // The same trimmed phone value is used for both the identity and the login call.
            AppUtils.smartech.setUserIdentity(PrefUtils.getInstance(this).getString("Customer_Phone").trim());
            AppUtils.smartech.login(PrefUtils.getInstance(this).getString("Customer_Phone").trim());
            AppUtils.smartech.trackEvent("client_register", map);
            AppUtils.smartech.updateUserProfile(map);
        }
        PrefUtils.getInstance(this).put("updated1", "true");
    }

    private void askLocationPermission() {
        Log.d("Mymsg", "askLocationPermission: ");
        // Asks only while fine location is not granted. The result callback ignores the outcome,
        // and 101 is the key passed to the permission builder.
        if (!PermissionUtils.isGranted(this, PermissionEnum.ACCESS_FINE_LOCATION)) {
            PermissionManager.Builder()
                    .key(101)
                    .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                    .askAgain(true)
                    .askAgainCallback(response -> CommonUtils.showDialog(this, response))
                    .callback(allPermissionsGranted -> {})
                    .ask(this);
        }
    }

    /**
     * The popup is anchored to the llPickUp row and delegates the chosen item to clickOnPopUp.
     */
    public void showPickupAndDelivery() {
        LinearLayout layout = findViewById(R.id.llPickUp);
        PopupMenu popupMenu = new PopupMenu(this, layout);
        popupMenu.getMenuInflater().inflate(R.menu.menu_home_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            clickOnPopUp(item.getItemId());
            return true;
        });
        popupMenu.show();
    }

    /**
     * Both delivery and pickup need a logged-in user. Otherwise the login screen opens instead.
     */
    private void clickOnPopUp(int itemId) {
        Log.d("Mymsg", "clickOnPopUp: ");
        if (itemId == R.id.delivery) {
            if (PrefUtils.getInstance(this).isUserLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("from_where", "PromoSplash");
                NavigationUtils.startNextActivity(this, bundle, FreeDeliveryActivity.class);
            } else {
                NavigationUtils.startNextActivity(this, LoginActivity.class);
            }
        }
        if (itemId == R.id.pickup) {
            if (PrefUtils.getInstance(this).isUserLogin()) {
                NavigationUtils.startNextActivity(this, PickupActivity.class);
            } else {
                NavigationUtils.startNextActivity(this, LoginActivity.class);
            }
        }
    }

    @Override
    protected void initIds() {
        Log.d("Mymsg", "initIds: 418");
        mSplashPresenter = new SplashPresenter(this, this);
        // With an empty cart, the saved sku, notification delivery data and promo sku are cleared
        // so stale selections don't carry over.
        if (AppUtils.cartList.size() <= 0) {
            PrefUtils.getInstance(this).put("sku", "");
            PrefUtils.getInstance(this).put((NotificationProductDeliveryData) null);
            PrefUtils.getInstance(this).put("SkuPromo", "");
        }
        // The install counter lives in a separate preference file from the main PrefUtils
        // instance.
        PrefUtils pref = PrefUtils.getInstance(this, "DomindoNotification");
        // The counter starts at "1" when absent. For a logged-out user, 1 sends NewInstall, stores
        // 2 and saves the install date. Then 2 sends NotRegister2T and stores 3. From 3 on,
        // nothing is sent here.
        int counterInstall = Integer.parseInt(pref.getString("new_install_count", "1"));
        if (!PrefUtils.getInstance(this).isUserLogin()) {
            try {
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");
                HashMap<String, Object> map = new HashMap<>();
                map.put("language", AppUtils.getLanguage());
                map.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());
                if (counterInstall == 1) {
                    AppGA.send(tracker, builder, "NewInstall_Android", "", "", map);
                    pref.put("new_install_count", String.valueOf(counterInstall + 1));
                    pref.put("currentInstallDate", AppUtils.getCurrentDate());
                } else if (counterInstall == 2) {
                    AppGA.send(tracker, builder, "NotRegister2T_Android", "", "", map);
                    pref.put("new_install_count", String.valueOf(counterInstall + 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The install date is saved only on the first counted visit, so it stays empty until then.
        String date = pref.getString("currentInstallDate", "");
        try {
            if (!TextUtils.isEmpty(date)) {
                // This pattern must match what AppUtils.getCurrentDate stores. A parse failure is
                // caught and skips the event.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date d1 = simpleDateFormat.parse(date);
                Date d2 = simpleDateFormat.parse(AppUtils.getCurrentDate());
                long totalMonth = AppUtils.monthsBetweenDates(d1, d2);
                // No flag is stored here, so Existing2M is sent on every initIds call while the
                // user stays logged out for two months or more after install.
                if (totalMonth >= 2 && !PrefUtils.getInstance(this).isUserLogin()) {
                    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                            .setCategory("")
                            .setAction("")
                            .setLabel("");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("language", AppUtils.getLanguage());
                    map.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());
                    AppGA.send(tracker, builder, "Existing2M_Android", "", "", map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rv_promotions = findViewById(R.id.rv_promotions);
        rv_exclusive = findViewById(R.id.rv_exclusive);
        rv_paket_hemat = findViewById(R.id.rv_paket_hemat);
        rvPaketPizza = findViewById(R.id.rvPaketPizza);
        rvPaketParty = findViewById(R.id.rvPaketParty);
        rvSelling = findViewById(R.id.rvSelling);

        //shimmer views
        shimmer_layout1 = findViewById(R.id.shimmer_layout1);
        shimmer_layout2 = findViewById(R.id.shimmer_layout2);
        shimmer_layout3 = findViewById(R.id.shimmer_layout3);
        shimmer_layout9 = findViewById(R.id.shimmer_layout9);
        shimmer_layout4 = findViewById(R.id.shimmer_layout4);
        shimmer_layout5 = findViewById(R.id.shimmer_layout5);
        shimmer_layout6 = findViewById(R.id.shimmer_layout6);
        shimmer_layout7 = findViewById(R.id.shimmer_layout7);
        shimmer_layout8 = findViewById(R.id.shimmer_layout8);
        shimmer_layout10 = findViewById(R.id.shimmer_layout10);
        shimmerPaketParty = findViewById(R.id.shimmerPaketParty);
        shimmerPaketPizza = findViewById(R.id.shimmerPaketPizza);

        viewPager = findViewById(R.id.viewPager);
        // With clipping off and side padding, the edges of the neighbouring banner pages show.
        // Padding and page margin are in pixels, not dp.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(30, 0, 30, 0);
        viewPager.setPageMargin(20);
        //promos
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_promotions.setLayoutManager(linearLayoutManager);
        //app exclusive
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_exclusive.setLayoutManager(linearLayoutManager1);
        //paket hemat
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_paket_hemat.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPaketPizza.setLayoutManager(linearLayoutManager3);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPaketParty.setLayoutManager(linearLayoutManager4);
        //best selling
        GridLayoutManager linearLayoutManager5 = new GridLayoutManager(getApplicationContext(), 2);
        rvSelling.setLayoutManager(linearLayoutManager5);

        updateUserLoginOnHome();
        initAdapters();
        appUpdate();
        // The notification area shows only for a logged-in user when dom coupons are enabled. It
        // is never hidden here.
        if (PrefUtils.getInstance(this).isUserLogin() && AppUtils.enableDomCoupon) {
            showVisibility(R.id.rlNotification);
        }
        initLocation();
        // false is passed so the screen opens in the mode changeDeliveryMethod sets for that
        // value.
        changeDeliveryMethod(false);
        findViewById(R.id.rlHomeDelivery).setOnClickListener(v -> clickOnHomeDelivery());
        checkLoginUser();
        setNetcoreCoupon();
    }

}
