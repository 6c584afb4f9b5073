/*
 * Runs the ordering home screen. It fills the promotion, exclusive, value-deal, paket, pizza and
 * best-seller sections from one combined home request, plus separate banner and configuration
 * calls. It keeps a delivery selection and a carry-out selection side by side, and the static
 * isClickFreeDelivery flag picks which one is handed to the application before any menu or detail
 * screen opens. Presenter callbacks arrive here as view methods: most list replies stop their
 * placeholder, refilter a raw list into the list an adapter shows, and rewrite a cached table on
 * the disk executor. Several lists, flags and notification values are static, so they are shared
 * with other screens and survive recreation of this activity.
 */
package com.renvovia.dominos.ui.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.logrocket.core.Configuration;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.BannerModel;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.data.db.model.GetAppExclusiveModel;
import com.renvovia.dominos.data.db.model.GetBestSellingPromotionsValueDealsModel;
import com.renvovia.dominos.data.db.model.GetCompiledBestSellingPizzaModel;
import com.renvovia.dominos.data.db.model.GetListPaketPartyModel;
import com.renvovia.dominos.data.db.model.GetListPaketPizzaModel;
import com.renvovia.dominos.data.db.model.GetListPromotionModel;
import com.renvovia.dominos.data.db.model.GetListValueDealModel;
import com.renvovia.dominos.data.db.model.GetNewListPizzaModel;
import com.renvovia.dominos.data.db.model.NetcoreHomeDataModel;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.StoreDetailModel;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.data.db.model.UpdateAppModel;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.db.model.VouchersModel;
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse;
import com.renvovia.dominos.data.db.responses.BestSalesResponse;
import com.renvovia.dominos.data.db.responses.BeverageListResponse;
import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.data.db.responses.DeliveryAddressResponse;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.db.responses.PaketPartyResponse;
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.PizzaListResponse;
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.PreviousOrderResponse;
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.StoreDetailResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.account.auth.SignUpActivity;
import com.renvovia.dominos.ui.address.FreeDeliveryActivity;
import com.renvovia.dominos.ui.address.TakeAwayActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.notificationinbox.NotificationInboxActivity;
import com.renvovia.dominos.ui.pickup.PickupActivity;
import com.renvovia.dominos.ui.settings.NewSettingActivity;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderPresenter;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashPresenter;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.ui.thankyou.ThankYouActivity;
import com.renvovia.dominos.ui.tracking.trackorder.TrackOrderActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.PaketDetailInterface;
import com.renvovia.dominos.utils.PromoDetailInterface;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.permissionutils.PermissionEnum;
import com.renvovia.dominos.utils.permissionutils.PermissionManager;
import com.renvovia.dominos.utils.permissionutils.PermissionUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.Branch;
import io.branch.referral.util.BranchEvent;
import io.hansel.actions.configs.HanselConfigs;
import io.hansel.hanselsdk.Hansel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen. It acts as the view for the home, splash and previous-order presenters, and takes
 * callbacks from the delivery and disabled-store bottom sheets.
 * <p>
 * Home screen that switches between delivery and takeaway modes; the mode is read from
 * isClickFreeDelivery and from the order button's label.
 * <p>
 * The home screen that lists promotions, exclusives, value packages and best sellers. It switches
 * each list between delivery and carry-out mode and checks for app updates on resume.
 * <p>
 * The home screen. It shows promotions, value deals, paket lists, pizzas and best sellers from one
 * combined request, and routes deep links and payment returns to the right screen.
 * <p>
 * Home screen that loads every home section from one combined API call, fills the section lists
 * and shimmer placeholders, rotates the banner pager and starts the delivery flow.
 * <p>
 * Home screen that toggles between delivery and takeaway. Each mode keeps its own address and
 * checks its store before the screen switches.
 * <p>
 * Home screen. It receives banners, deals, exclusive offers, vouchers, saved addresses and nearest
 * stores from the presenter. It keeps one delivery selection and one carry-out selection, and
 * handles the bottom-bar taps.
 * <p>
 * Home screen that receives every catalog and configuration callback from the presenters. Each
 * list reply ends its own loading shimmer, fills a filtered list for an adapter, and replaces the
 * matching cached table in AppDatabase on the disk executor.
 * <p>
 * Home screen that restores the last delivery address and carry-out store from the order history,
 * checks whether the chosen store can serve the chosen method, and sends new-user analytics when
 * there is no history.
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

    /**
     * Three HomePaketAdapter instances share one class, but each is bound to its own filtered list
     * (vmList, paketPizzaList, paketPartyList). Notifying one adapter does not refresh the other
     * two, which is why updateListExclusiveAndPromo and nearestStoreResponse notify all of them.
     */
    private HomePromoAdapter homePromoAdapter;
    private HomeExclusiveAdapter homeExclusiveAdapter;
    private HomePaketAdapter homePaketAdapter;
    private HomePaketAdapter homePaketPizzaAdapter;
    private HomePaketAdapter homePaketPartyAdapter;
    private BestSellingAdapter bestSellingAdapter;

    /**
     * callAllApi starts all twelve placeholders. removeShimmerForDisabledApi hides
     * shimmer_layout5, 7 and 8 at once, and each of the others is hidden when its section's reply
     * arrives.
     */
    private ShimmerFrameLayout shimmer_layout1, shimmer_layout2, shimmer_layout3, shimmer_layout4,
    shimmerPaketPizza, shimmerPaketParty, shimmer_layout5, shimmer_layout6, shimmer_layout7, shimmer_layout8, shimmer_layout9, shimmer_layout10;

    /**
     * Static, so the list is shared by every instance and outlives the activity.
     * Static list of nearest stores, cleared and refilled on each nearest-store response and
     * padded with nulls.
     */
    public static ArrayList<StoreModel> results = new ArrayList<>();
    /**
     * selectedAddress holds the delivery choice and selectedAddressNear holds the carry-out store.
     * The one that matches isClickFreeDelivery is pushed to the application before another screen
     * opens. Either may be null, which clickOnMenu treats as no selection, opening the menu
     * without reloading home data.
     */
    private SelectedAddress selectedAddress, selectedAddressNear;
    /**
     * Assigned by the store-check paths and by callGetStoreDetailApi, and dismissed through
     * hideProgressBar, which tolerates null and a dialog that is no longer showing.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Static, so the chosen mode outlives this activity instance; true means delivery, false means
     * takeaway.
     * Static, so the chosen mode is shared by every instance and outlives recreation of this
     * activity while the process lives.
     * Static, so the chosen mode is shared by every instance of this screen in the process. true
     * means delivery.
     * isClickFreeDelivery is true after a delivery address is chosen and false after a carry-out
     * store is chosen.
     * Static, so every instance shares it; true means delivery mode and false means carry-out mode
     * when a store selection is cleared.
     * true is delivery, false is carry out
     */
    public static boolean isClickFreeDelivery = true;

    //viewpager
    private ViewPager viewPager;
    /**
     * Index of the next banner for auto-scroll. The timer task advances it and wraps it to 0 once
     * it equals bannerCount.
     */
    private int currentPage = 0;
    private int bannerCount = 0;
    /**
     * Background timer behind the banner auto-scroll. It is cancelled and replaced on each new
     * banner list, and cancelled in onDestroy, so at most one schedule drives the pager from this
     * instance.
     */
    private Timer swipeTimer;
    /**
     * Kept together so updateLowerVersionApp can detach the previous realtime listener before it
     * adds a new one, and so onDestroy can detach the last one.
     */
    private DatabaseReference updateRef;
    private ValueEventListener updateListener;
    /**
     * Path segments of the launching intent's data URI. They are set together with fromPayment, so
     * whenever fromPayment is non-empty this list is non-null for initAPI's product lookup.
     */
    private List<String> pathSegments;
    /**
     * Last code typed in the coupon dialog. It is kept in a field so couponResponse can copy it
     * into AppUtils.couponCode once the server replies with a valid sku.
     */
    private String couponCode;
    private PreviousOrderPresenter mPresenter;

    /**
     * handler and runnable carry the delayed home analytics posted in initIntent. handler1 and
     * runnable1 carry the delayed tracking event built after the public-IP lookup. onStop removes
     * both pending runnables, so leaving within 3000 ms drops those events.
     */
    public Handler handler;
    public Handler handler1;
    public Runnable runnable;
    public Runnable runnable1;

    /**
     * These defaults stay on screen until orderResponse replaces them from a previous order.
     * dummy StoreCode pass at the time of loading
     */
    private String storeCode = "23456";

    /**
     * Full text of the launching intent's data URI. initAPI routes on the words it contains, and
     * an empty value means no routing at all.
     */
    String fromPayment = "";

    AppUpdateManager appUpdateManager;

    /**
     * Saved addresses converted in savedAddressResponse. navigateDelivery checks its size to
     * choose between the address list and the new-address screen, and the disk executor mirrors it
     * into the saveAddress table.
     */
    private final ArrayList<SaveAddressModel> samList = new ArrayList<>();
    /**
     * Every section keeps a raw list from the server and a filtered list bound to its adapter.
     * pmList is the filtered promotion list that the adapter shows; promoResponseList is the raw
     * reply that addPromoResponse filters from.
     */
    private final ArrayList<PromotionsModel> pmList = new ArrayList<>();
    private final ArrayList<PromotionsModel> promoResponseList = new ArrayList<>();

    /**
     * Raw exclusive deals in server order after sorting. addExclusiveResponse filters them into
     * the static appExclusiveList that the exclusive adapter shows.
     */
    private final ArrayList<PromotionsModel> appExclusiveResponseList = new ArrayList<>();
    /**
     * vmList is the filtered value-deal list shown by homePaketAdapter; vmListResponse is the raw
     * reply that addVMListResponse filters from.
     */
    private final ArrayList<ValueDealsModel> vmList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmListResponse = new ArrayList<>();

    /**
     * Filtered paket-party list shown by homePaketPartyAdapter, and its raw reply.
     */
    private final ArrayList<ValueDealsModel> paketPartyList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyListResponse = new ArrayList<>();

    /**
     * Filtered paket-pizza list shown by homePaketPizzaAdapter, and its raw reply.
     */
    private final ArrayList<ValueDealsModel> paketPizzaList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPizzaListResponse = new ArrayList<>();

    /**
     * Best sellers from two sources, appended without clearing. The bestSellPizza flag on each
     * entry tells callBestSelling whether to search pizzaList for a pizza detail or to open the
     * promo detail.
     */
    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();

    /**
     * Static and shared with other classes. The exclusive adapter shows this same list instance,
     * so changes elsewhere must be followed by a notify on that adapter.
     * Static, so the filtered offers stay reachable outside this activity. Each exclusive response
     * clears and refills it.
     */
    public static final ArrayList<PromotionsModel> appExclusiveList = new ArrayList<>();
    /**
     * Static category list that callBestSelling searches. If it is empty, pizza best sellers open
     * nothing.
     * Static and shared by every instance. The home API replaces its contents on each load.
     */
    public static final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();
    /**
     * Placeholder texts shown to a logged-in user until a real address or store replaces them.
     * These placeholder texts stay until updateAddress stores a real selection.
     * The store name keeps its placeholder text until a nearest-store response with an open first
     * store arrives.
     */
    private String deliveryAddress = "Add new address...";
    private String deliveryAddress1 = "";
    private String carryStoreName = "Choose near store...";
    private String carryStoreAddress = "";
    /**
     * Set true when the voucher reply has at least one entry. Nothing in this class sets it back
     * to false.
     */
    public static boolean isVoucher = false;

    /**
     * Last known device position from initLocation. It stays null while no fix has been obtained.
     */
    public static LatLng latLng;

    /**
     * Filled from the launching intent's extras in initIntent. When fromNotification equals
     * FromNotification, each pizza-list reply looks up skuNotification and opens that pizza's
     * detail screen.
     */
    public static String skuNotification;
    public static String fromNotification;
    /**
     * Deep-link text read in initIntent and acted on by handleDeeplink. When the extras lack the
     * key it becomes an empty string, which matches no route.
     */
    public static String deepLinkValue;

    /**
     * Service methods of the last tapped card, split on a comma followed by a space, so "Delivery,
     * Carry-Out" becomes two entries that the mode checks look up by exact text.
     */
    private String[] serviceMethod = null;

    /**
     * Set by orderResponse and previousOrderErrorResponse. Until then hideLoader keeps the loader
     * showing for a logged-in user.
     */
    private boolean isLoaderHideRun = false;
    /**
     * Becomes true once the carry-out store restored from order history has been applied after its
     * 1000 ms delay. While it is false, callGetStoreDetailApi delays its clearing by 3500 ms.
     */
    private boolean isApiHandlerExecuted = false;
    /**
     * clickOnMenu does nothing while this is false. Only the delayed runnables in orderResponse
     * set it, so the order button stays inert until a delivery or carry-out order from history has
     * been restored.
     */
    private boolean isMenuBtnEnabled = false;

    /**
     * Each is set the first time the user taps the matching mode button and is never cleared.
     * changeDeliveryMethod reloads home data for the selected store only when the flag for the
     * mode it switches to is set.
     */
    private boolean isCarryOutClicked = false;
    private boolean isDeliveryClicked = false;
    /**
     * "0" means no delivery store code is held; clickDelivery skips the store check in that case.
     * "0" means no previous order of this method has been seen yet.
     */
    private String storeCodeDelivery = "0";
    /**
     * Store code of the first carry-out order in the history. "0" makes clickCarryOut skip the
     * store check and switch at once.
     */
    private String storeCodeTakeaway = "0";

    @Override
    protected void initIntent() {
        Log.d("Mymsg", "initIntent: appsflyer_id" + AppsFlyerLib.getInstance().getAppsFlyerUID(this));
        // Later methods call these presenters without null checks, so they are created here,
        // before initIds and initAPI reach them.
        appDb = AppDatabase.getInstance(getApplicationContext());
        homePresenter = new HomePresenter(this, this);
        mPresenter = new PreviousOrderPresenter(this, this);
        Intent intent = getIntent();
        // Notification and deep-link extras go into static fields, so other code can read them
        // after this instance is gone. Without extras, the values from an earlier launch in the
        // same process remain.
        if (intent.getExtras() != null) {
            fromNotification = intent.getExtras().getString("from_where");
            skuNotification = intent.getExtras().getString("sku");
            deepLinkValue = intent.getExtras().getString("Deeplink", "");
        }
        // getData is the URI the screen was opened with, such as a payment return. Its full text
        // drives initAPI's routing and its path segments supply a product code.
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                fromPayment = Objects.requireNonNull(data).toString();
                pathSegments = data.getPathSegments();
            }
        }
        // Runs before any section loads, so a deep link opens its target screen on top of home
        // right away.
        handleDeeplink();
        new BranchEvent("Home Activity").logEvent(this);
        try {
            // Reads the channel of the last attributed touch into AppUtils.affillation. A missing
            // key anywhere in the nested JSON throws, the exception is only printed, and the
            // previous value stays.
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
            // tracker is used by most later analytics calls. If the cast or the lookup fails, it
            // stays null and the exception is only printed.
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            tracker.setScreenName("Home");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            DominoApplication application = (DominoApplication) getApplicationContext();
            DominoApplication.firebaseAnalytics.logEvent("Home", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The builder and map are captured by runnable, which sends them 3000 ms later unless
        // onStop removes it first.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", AppUtils.getLanguage());
        map.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());
        handler = new Handler();
        runnable = () -> {
            AppGA.send(tracker, builder, "Home", "", "", map);
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_home", null);
        };
        handler.postDelayed(runnable, 3000L);
        // AppUtils.enableChat may still hold a value from an earlier configuration reply;
        // configurationResponse sets the icon again once fresh configuration arrives.
        if (AppUtils.enableChat) {
            showVisibility(R.id.icon_chat);
        } else {
            hideVisibility(R.id.icon_chat);
        }
        // Both outcomes post the same home-screen event after 3000 ms; only the success path adds
        // the public_ip entry. handler1 is assigned inside these callbacks, so it can still be
        // null when onStop runs.
        AppUtils.getUserPublicIP(this, new AppUtils.PublicIpCallback() {
            @Override
            public void onSuccess(String publicIP) {
                HashMap<String, Object> homeScreenMap = new HashMap<>();
                homeScreenMap.put("login", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                homeScreenMap.put("language", AppUtils.getLanguage());
                homeScreenMap.put("platform", "Android");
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
        // The preference is absent on first launch, so the default true sends App Installed once;
        // writing false stops it from firing again.
        if (Objects.equals(PrefUtils.getInstance(this).getString("IsFreshInstall", "true"), "true")) {
            HashMap<String, Object> installMap = new HashMap<>();
            AppUtils.smartech.trackEvent("App Installed", installMap);
            PrefUtils.getInstance(this).put("IsFreshInstall", "false");
        }
        // Marks that the app is running inside home; onDestroy sets it back to true.
        AppUtils.FROM_OUTSIDE = false;
    }

    // LogRocket SDK configuration
    private static void configureLogRocket(Configuration configuration) {
        configuration.setAppID("YOUR_LOGROCKET_APP_ID");
    }

    /**
     * Routes on the first word found, in the order menu, cart, promotion, pizza, so a link holding
     * both menu and pizza opens the menu. For a link ending in /promotion/ABC the last segment ABC
     * becomes the sku extra. A null link does nothing.
     */
    private void handleDeeplink() {
        Log.d("Mymsg", "handleDeeplink: ");
        String link = NewHomeActivity.deepLinkValue;
        if (link != null) {
            String[] parts = link.split("/");
            // The text after the last slash is the product or promotion code. A link that ends in
            // a slash yields the segment before it, because split drops trailing empty strings.
            String lastSegment = parts[parts.length - 1];
            if (link.contains("menu")) {
                startActivity(new Intent(this, NewMenu1Activity.class));
            } else if (link.contains("cart")) {
                NavigationUtils.startNextActivity(this, CartActivity.class);
            } else if (link.contains("promotion")) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", lastSegment);
                intent.putExtra("from_where", "from_home");
                // The intent is built on the application context, and starting an activity from a
                // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (link.contains("pizza")) {
                Intent intent = new Intent(this, PizzaDetailActivity.class);
                intent.putExtra("PizzaSku", lastSegment);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * For a logged-in user, converts the stored birth date from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd,
     * or sends an empty string when that fails. It then sets the trimmed phone as the identity,
     * logs in, and sends the profile both as an event and as a profile update. The updated1 flag
     * is written for every user, logged in or not.
     */
    private void updateNetcoreExistingUser() {
        if (PrefUtils.getInstance(this).isUserLogin()) {
            String dob;
            try {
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
            // The stored phone is trimmed, so surrounding spaces never become part of the
            // identity.
            AppUtils.smartech.setUserIdentity(PrefUtils.getInstance(this).getString("Customer_Phone").trim());
            AppUtils.smartech.login(PrefUtils.getInstance(this).getString("Customer_Phone").trim());
            AppUtils.smartech.trackEvent("client_register", map);
            AppUtils.smartech.updateUserProfile(map);
        }
        PrefUtils.getInstance(this).put("updated1", "true");
    }

    /**
     * Asks for fine location only when it is not already granted. Request key 101 lets
     * PermissionManager match the result forwarded from onRequestPermissionsResult. The result
     * callback does nothing, so location use rests on initLocation finding a cached fix.
     */
    private void askLocationPermission() {
        Log.d("Mymsg", "askLocationPermission: ");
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
     * Anchors the popup to the pick-up row and sends the chosen item id to clickOnPopUp.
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
     * Both choices send a logged-out user to login first. Delivery opens the delivery screen
     * tagged PromoSplash; pickup opens the pickup screen.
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
        // With an empty cart, product and promo skus stored for a notification flow are cleared,
        // so no later screen picks up a stale choice.
        if (AppUtils.cartList.size() <= 0) {
            PrefUtils.getInstance(this).put("sku", "");
            PrefUtils.getInstance(this).put((NotificationProductDeliveryData) null);
            PrefUtils.getInstance(this).put("SkuPromo", "");
        }
        // Install counters live in a separate DomindoNotification preferences file.
        // new_install_count goes from 1 to 2 with NewInstall_Android and the install date, then
        // from 2 to 3 with NotRegister2T_Android; from 3 on no event fires. Counting only happens
        // while logged out.
        PrefUtils pref = PrefUtils.getInstance(this, "DomindoNotification");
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
        // With a stored install date at least two months old and no login, Existing2M_Android is
        // sent on every launch. Both dates are parsed with the same pattern, so a stored date in
        // another format throws and is only printed.
        String date = pref.getString("currentInstallDate", "");
        try {
            if (!TextUtils.isEmpty(date)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date d1 = simpleDateFormat.parse(date);
                Date d2 = simpleDateFormat.parse(AppUtils.getCurrentDate());
                long totalMonth = AppUtils.monthsBetweenDates(d1, d2);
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

        // Side padding of 30 px with clipToPadding off lets neighbouring banners show at the
        // edges, and the 20 px page margin separates them.
        viewPager = findViewById(R.id.viewPager);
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

        // initAdapters must run before changeDeliveryMethod, which refilters lists and notifies
        // every adapter.
        updateUserLoginOnHome();
        initAdapters();
        // Starts the realtime version check; onResume does not repeat it unless a Play update
        // manager is present.
        appUpdate();
        if (PrefUtils.getInstance(this).isUserLogin() && AppUtils.enableDomCoupon) {
            showVisibility(R.id.rlNotification);
        }
        // Location is requested here, so a nearest-store reply can fill the carry-out fields
        // before the user picks a store.
        initLocation();
        // Home opens in carry-out styling. onResume's updateSelectedAddress and orderResponse may
        // then switch it to delivery. No reload happens here, because no mode button has been
        // tapped yet.
        changeDeliveryMethod(false);
        findViewById(R.id.rlHomeDelivery).setOnClickListener(v -> clickOnHomeDelivery());
        checkLoginUser();
        setNetcoreCoupon();
    }


    // set coupon with netcore
    private void setNetcoreCoupon() {
        // Reads three remote payloads, Home1 to Home3, each feeding its own image and clickable
        // container. A payload needs a data object with url, sku and type; when that object is
        // missing or malformed, the exception hides that container. A click opens the promo detail
        // when type equals promo in any case, and the pizza detail otherwise.
        Log.d("Mymsg", "setNetcoreCoupon: ");

        //Simply search by key in payload
        JSONObject payloadData = HanselConfigs.getJSONObject("Home1", new JSONObject());
        Log.e("Home1", payloadData.toString());
        Log.d("Mymsg", "setNetcoreCoupon: 596"+payloadData);
        if (payloadData != null) {
            Log.d("Mymsg", "setNetcoreCoupon: 598");

            try {
                NetcoreHomeDataModel homeNetcoreData = new Gson().fromJson(payloadData.getJSONObject("data").toString(), NetcoreHomeDataModel.class);
                Log.d("Mymsg", "setNetcoreCoupon: 610"+homeNetcoreData.getUrl());
                AppUtils.loadImage(this,  findViewById(R.id.ivNetcoreHome),homeNetcoreData.getUrl());
                showVisibility(R.id.llNetcoreHome);
                String netcoresku =homeNetcoreData.getSku();
                Log.d("Mymsg", "netcoreData: 614"+homeNetcoreData.getSku()+"type--"+homeNetcoreData.getType()+"url--"+homeNetcoreData.getUrl());
                findViewById(R.id.llNetcoreHome).setOnClickListener(view -> {

                    Log.d("Mymsg", "setNetcoreCoupon: 606" + homeNetcoreData.getType());
                    if(homeNetcoreData.getType().equalsIgnoreCase("promo")){
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku",netcoresku );
                        intent.putExtra("from_where","from_home" );
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                        intent.putExtra("PizzaSku", netcoresku);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);


                    }

                });

            } catch (Exception e) {
                hideVisibility(R.id.llNetcoreHome);
                e.printStackTrace();
                Log.d("Mymsg", "setNetcoreCoupon: exception"+e.getMessage());
            }
        }

        // Same steps for the second payload, bound to the second image and container.
        payloadData = HanselConfigs.getJSONObject("Home2", new JSONObject());
        Log.e("Home2", payloadData.toString());
        Log.d("Mymsg", "setNetcoreCoupon: 631"+payloadData.toString());
        if (payloadData != null) {
            Log.d("Mymsg", "setNetcoreCoupon: 631");
            try {
                NetcoreHomeDataModel homeNetcoreData = new Gson().fromJson(payloadData.getJSONObject("data").toString(), NetcoreHomeDataModel.class);
                AppUtils.loadImage(this,  findViewById(R.id.ivNetcoreHome1),homeNetcoreData.getUrl());
                showVisibility(R.id.llNetcoreHome1);
                String netcoresku =homeNetcoreData.getSku();

                findViewById(R.id.llNetcoreHome1).setOnClickListener(view -> {

                    if(homeNetcoreData.getType().equalsIgnoreCase("promo")){
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku",netcoresku );
                        intent.putExtra("from_where","from_home" );
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                        intent.putExtra("PizzaSku", netcoresku);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);



                    }
                });

            } catch (Exception e) {
                hideVisibility(R.id.llNetcoreHome1);
                e.printStackTrace();
            }
        }
        // Same steps for the third payload, bound to the third image and container.
        payloadData = HanselConfigs.getJSONObject("Home3", new JSONObject());
        Log.e("Home3", payloadData.toString());
        Log.d("Mymsg", "setNetcoreCoupon: 664"+payloadData.toString());
        if (payloadData != null) {
            Log.d("Mymsg", "setNetcoreCoupon: 663");
            try {
                NetcoreHomeDataModel homeNetcoreData = new Gson().fromJson(payloadData.getJSONObject("data").toString(), NetcoreHomeDataModel.class);
                AppUtils.loadImage(this,  findViewById(R.id.ivNetcoreHome2),homeNetcoreData.getUrl());
                showVisibility(R.id.llNetcoreHome2);
                String netcoresku =homeNetcoreData.getSku();

                findViewById(R.id.llNetcoreHome2).setOnClickListener(view -> {

                    if(homeNetcoreData.getType().equalsIgnoreCase("promo")){
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku",netcoresku );
                        intent.putExtra("from_where","from_home" );
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                        intent.putExtra("PizzaSku", netcoresku);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);




                    }
                });

            } catch (Exception e) {
                hideVisibility(R.id.llNetcoreHome2);
                e.printStackTrace();
            }
        }
    }

    // update user login details on top side
    private void updateUserLoginOnHome() {
        // Logged in: greets with the stored name, first letter upper case and the rest lower case,
        // so aBC becomes Abc; an empty name is shown as is and a null name leaves the greeting
        // unchanged. Logged out: a generic greeting, and the store-name line is hidden.
        Log.d("Mymsg", "updateUserLoginOnHome: 619");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            String customer_name = PrefUtils.getInstance(this).getString("customer_name");
            if(customer_name!=null)
            {
                try {
                    if (!customer_name.isEmpty()) {
                        customer_name = customer_name.substring(0, 1).toUpperCase() + customer_name.substring(1).toLowerCase();
                    }
                    setText(R.id.tvHomeWelcomeMessage, getString(R.string.hi) + ", " + customer_name);
                    setText(R.id.tv_header, getString(R.string.hi) + ", " + customer_name);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            setText(R.id.tvHomeStoreName, "Welcome Back!");
            showVisibility(R.id.tvHomeStoreName);
        } else {
            setText(R.id.tvHomeWelcomeMessage, getString(R.string.hi) + ", Dominos Lovers");
            setText(R.id.tv_header, "Welcome, Dominos Lovers");
            hideVisibility(R.id.tvHomeStoreName);
        }
    }

    // update Store data if User Login Yes else update first Store data
    private void checkLoginUser() {
        // Writes the location header for the current mode. Logged in: delivery shows
        // deliveryAddress and hides the second line when deliveryAddress1 is empty, while
        // carry-out shows carryStoreName and hides the second line when its address is null or
        // empty. Logged out: shows a prompt and clears the current mode's selection, so nothing
        // old is pushed to the menu.
        Log.d("Mymsg", "checkLoginUser: "+isClickFreeDelivery);
        try {
            if (PrefUtils.getInstance(this).isUserLogin()) {

                if (isClickFreeDelivery) {
                    Log.d("Mymsg", "deliveryAddress: " + deliveryAddress);
                    Log.d("Mymsg", "deliveryAddress1: " + deliveryAddress1);
                    setText(R.id.tvStoreNameHome, deliveryAddress);
                    setText(R.id.tvStoreAddressHome, deliveryAddress1);
                    if (deliveryAddress1.isEmpty()) {
                        hideVisibility(R.id.tvStoreAddressHome);
                    } else {
                        showVisibility(R.id.tvStoreAddressHome);
                    }
                } else {
                    Log.d("Mymsg", "checkLoginUser: --------------takeaway");
                    setText(R.id.tvStoreNameHome, carryStoreName);
                    if (carryStoreAddress != null && !carryStoreAddress.isEmpty()) {
                        showVisibility(R.id.tvStoreAddressHome);
                    } else {
                        hideVisibility(R.id.tvStoreAddressHome);
                    }
                    setText(R.id.tvStoreAddressHome, carryStoreAddress);
                }
            } else {
                if (isClickFreeDelivery) {
                    setText(R.id.tvStoreNameHome, "Deliver to...");
                    selectedAddress = null;
                } else {
                    setText(R.id.tvStoreNameHome, "Find nearest store...");
                    selectedAddressNear = null;
                }
                hideVisibility(R.id.tvStoreAddressHome);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get user current location
    @SuppressLint("MissingPermission")
    private void initLocation() {
        // Uses only the cached last fix. A null location, when none is cached or permission is not
        // yet granted, skips the nearest-store request, and carry-out keeps its placeholder until
        // a store is chosen.
        Log.d("Mymsg", "initLocation: ");
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Coordinates are sent as decimal strings; the reply arrives in
                // nearestStoreResponse.
                homePresenter.getNearestStoreApi(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
            }
        }).addOnFailureListener(this, Throwable::printStackTrace);
    }


    public void clickOnDeliveryAgain(View view) {
        clickOnMenu();
    }

    // click of menu button
    private void clickOnMenu() {
        // The mode is read from the tvOrder label that changeDeliveryMethod writes, not from
        // isClickFreeDelivery, so the two must change together. When the mode has a selection,
        // home data is fetched again for AppUtils.storeCode and the menu opens only after that
        // succeeds; without one, the menu opens at once.
        Log.d("Mymsg", "clickOnMenu: ");
        TextView btntext = findViewById(R.id.tvOrder);
        Bundle bundle = new Bundle();
        bundle.putString("OpenFree", "Promo");
        if (btntext.getText().toString().equalsIgnoreCase("Order Delivery")) {
            if (isMenuBtnEnabled) {

                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");

                HashMap<String, Object> eventValue = new HashMap<>();
                eventValue.put("language", AppUtils.getLanguage());
                eventValue.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());

                AppGA.send(tracker, builder, "OrderDelivery", "", "", eventValue);

                try {
                    // delivery button click event logging
                    DominoApplication appState = ((DominoApplication) getApplicationContext());
                    FirebaseAnalytics firebaseAnalytics = appState.firebaseAnalytics;
                    firebaseAnalytics.logEvent("OrderDelivery", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //code to call home api for widget
                DominoApplication.getInstance().setSelectedAddress(selectedAddress);

                if (selectedAddress != null) {
                    Log.d("Mymsg", "isFromNewHomeActivity delivery run: ");
                    // Set before the reload so the menu screen can tell it was opened from here.
                    AppUtils.isFromNewHomeActivity = true;
                    callHomeApiWithCallback(AppUtils.storeCode, new AppUtils.HomeApiCallback() {
                        @Override
                        public void onSuccess() {
                            // Call menu list only after home API success
                            NavigationUtils.callMenuList(NewHomeActivity.this, "promo", bundle);
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                            Log.d("Mymsg", "onFailed: HomeAPI response issue");
                        }
                    });
                } else {
                    NavigationUtils.callMenuList(NewHomeActivity.this, "promo", bundle);
                }
            }
        } else { //takeaway
            if (isMenuBtnEnabled) {
                Log.d("Mymsg", "order takeaway clicked: ");

                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");

                HashMap<String, Object> eventValue = new HashMap<>();
                eventValue.put("language", AppUtils.getLanguage());
                eventValue.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());

                AppGA.send(tracker, builder, "OrderTakeAway", "", "", eventValue);

                try {
                    // takeaway button click event logging
                    DominoApplication appState = ((DominoApplication) getApplicationContext());
                    FirebaseAnalytics firebaseAnalytics = appState.firebaseAnalytics;
                    firebaseAnalytics.logEvent("OrderTakeAway", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //code to call home api for widget
                DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);

                if (selectedAddressNear != null) {
                    Log.d("Mymsg", "isFromNewHomeActivity takeaway run: "+AppUtils.storeCode);
                    AppUtils.isFromNewHomeActivity = true;

                    callHomeApiWithCallback(AppUtils.storeCode, new AppUtils.HomeApiCallback() {
                        @Override
                        public void onSuccess() {
                            // Call menu list only after home API success
                            NavigationUtils.callMenuList(NewHomeActivity.this, "promo", bundle);
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                            Log.d("Mymsg", "onFailed: HomeAPI response issue");
                        }
                    });
                } else {
                    NavigationUtils.callMenuList(NewHomeActivity.this, "promo", bundle);
                }
            }
        }
    }

    /**
     * Each adapter holds one filtered list by reference, so clearing, refilling and notifying
     * refreshes it without building new adapters. Every tap first pushes the current mode's
     * selection to the application, so the detail screen sees the right address or store.
     */
    private void initAdapters() {
        Log.d("Mymsg", "initAdapters: ");
        homePromoAdapter = new HomePromoAdapter(getApplicationContext(), pmList, new PromoDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                if (isClickFreeDelivery) {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }

                // The last entry whose sku matches decides. service_method must separate entries
                // with a comma and a space: "Delivery, Carry-Out" splits into two, while
                // "Delivery,Carry-Out" stays one string and matches neither check below.
                for (PromotionsModel pm : pmList) {
                    if (pm.getSku().equals(sku)) {
                        serviceMethod = pm.getService_method().split(", ");
                    }
                }

                //condition in delivery or carryout
                if (isClickFreeDelivery) {
                    // In delivery mode, an item without Delivery among its methods shows a dialog
                    // and stops; a null serviceMethod skips the check and the item opens.
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Delivery"))
                    {
                        AppDialog.dialogSingle(NewHomeActivity.this, "DELIVERY ONLY", NewHomeActivity.this.getString(R.string.str_only_delivery), false);
                        return;

                    }
                } else  {
                    // In carry-out mode the same check runs for Carry-Out, and the refusal is also
                    // tracked as an event.
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Carry-Out"))
                    {
                        AppDialog.dialogSingle(NewHomeActivity.this, "TAKE AWAY ONLY", NewHomeActivity.this.getString(R.string.str_only_takeaway), false);
                        HashMap<String, Object> HMS = new HashMap<>();
                        AppUtils.smartech.trackEvent("Only take away error notification", HMS);
                        return;
                    }

                }

                HashMap<String, Object> UI = new HashMap<>();
                UI.put("promotion_code", sku);
                AppUtils.smartech.trackEvent("Everyday Special Moment Deals", UI);
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void OnEdit(int position, PromotionsModel pm, String size, String crust) {

            }
        });
        rv_promotions.setAdapter(homePromoAdapter);
        homeExclusiveAdapter = new HomeExclusiveAdapter(getApplicationContext(), appExclusiveList, new PromoDetailInterface() {

            @Override
            public void OnDetail(int position, String sku) {

                HitBuilders.EventBuilder UI = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");
                HashMap<String, Object> HMS = new HashMap<>();
                //for google analytic
                HMS.put("language", AppUtils.getLanguage());
                HMS.put("IfUserLogin", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                AppGA.send(tracker, UI, "AppExclusive", "", "", HMS);
                //for firebase
                try {
                    DominoApplication application = (DominoApplication) getApplicationContext();
                    DominoApplication.firebaseAnalytics.logEvent("AppExclusive", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                //condition data delivery or carry out
                if (isClickFreeDelivery) {

                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }

                // In delivery mode, skus listed in AppUtils.carrySkuList from
                // configurationResponse are refused before the service-method check runs.
                if (isClickFreeDelivery && AppUtils.carrySkuList.contains(sku)) {
                    AppDialog.dialogSingle(NewHomeActivity.this, NewHomeActivity.this.getString(R.string.sorry), NewHomeActivity.this.getString(R.string.valid_8to11), true);
                    return;
                }
                for (PromotionsModel pm : appExclusiveList) {
                    if (pm.getSku().equals(sku)) {
                        serviceMethod = pm.getService_method().split(", ");
                    }
                }
                //condition in delivery or carryout
                if (isClickFreeDelivery) {
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Delivery")) {
                        AppDialog.dialogSingle(NewHomeActivity.this, "DELIVERY ONLY", NewHomeActivity.this.getString(R.string.str_only_delivery), false);
                        return;
                    }

                } else {
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Carry-Out")) {
                        AppDialog.dialogSingle(NewHomeActivity.this, "TAKE AWAY ONLY", NewHomeActivity.this.getString(R.string.str_only_takeaway), false);
                        HashMap<String, Object> HM = new HashMap<>();
                        AppUtils.smartech.trackEvent("Only take away error notification", HM);
                        return;
                    }
                }

                HashMap<String, Object> HM = new HashMap<>();
                HM.put("promotion_code", sku);
                AppUtils.smartech.trackEvent("App Exclusive Promo", HM);
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void OnEdit(int position, PromotionsModel pm, String size, String crust) {

            }
        });
        rv_exclusive.setAdapter(homeExclusiveAdapter);

        homePaketAdapter = new HomePaketAdapter(getApplicationContext(), vmList, new PaketDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                // Value deals follow the same pattern as promotions: push the selection, check the
                // service method against the mode, then open the promo detail.
                if (isClickFreeDelivery) {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }
                for (ValueDealsModel pm : vmList) {
                    if (pm.getSku().equals(sku)) {

                        serviceMethod = pm.getService_method().split(", ");

                    }
                }
                if (isClickFreeDelivery) {
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Delivery")) {
                        AppDialog.dialogSingle(NewHomeActivity.this, "DELIVERY ONLY", NewHomeActivity.this.getString(R.string.str_only_delivery), false);
                        return;
                    }


                } else {
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Carry-Out")) {
                        AppDialog.dialogSingle(NewHomeActivity.this, "TAKE AWAY ONLY", NewHomeActivity.this.getString(R.string.str_only_takeaway), false);
                        HashMap<String, Object> HM = new HashMap<>();
                        AppUtils.smartech.trackEvent("Only take away error notification", HM);
                        return;
                    }
                }
                HashMap<String, Object> UI = new HashMap<>();
                UI.put("promotion_code", sku);
                AppUtils.smartech.trackEvent("Paket Hemat", UI);
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void OnEdit(int position, ValueDealsModel pm, String sku) {

            }
        });
        // Paket-party taps push the selection and open the detail with no service-method check.
        homePaketPartyAdapter = new HomePaketAdapter(getApplicationContext(), paketPartyList, new PaketDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                if (isClickFreeDelivery) {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }
                HashMap<String, Object> UI = new HashMap<>();
                UI.put("promotion_code", sku);
                AppUtils.smartech.trackEvent("Paket party", UI);
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }

            @Override
            public void OnEdit(int position, ValueDealsModel pm, String sku) {

            }
        });
        Log.d("Mymsg", "paketPizzaList: " + paketPizzaList.size());
        // Paket-pizza taps, like paket party, skip the service-method check.
        homePaketPizzaAdapter = new HomePaketAdapter(getApplicationContext(), paketPizzaList, new PaketDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                if (isClickFreeDelivery) {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }

                HashMap<String, Object> UI = new HashMap<>();
                UI.put("promotion_code", sku);
                AppUtils.smartech.trackEvent("Paket pizza", UI);
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void OnEdit(int position, ValueDealsModel pm, String sku) {

            }
        });

        rv_paket_hemat.setAdapter(homePaketAdapter);
        rvPaketPizza.setAdapter(homePaketPizzaAdapter);
        rvPaketParty.setAdapter(homePaketPartyAdapter);

        bestSellingAdapter = new BestSellingAdapter(getApplicationContext(), bsList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isClickFreeDelivery) {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }


                // The tapped position indexes bsList directly, which is the list this adapter
                // shows.
                callBestSelling(position);
            }

            @Override
            public void onDeleteItem(int position) {

            }
        });
        rvSelling.setAdapter(bestSellingAdapter);
    }

    /**
     * A pizza best seller is matched by option sku, ignoring case, across every product of every
     * category in pizzaList. The first match opens the pizza detail with that product and its
     * index j within its category. If pizzaList is empty or nothing matches, no screen opens. Any
     * other best seller opens the promo detail tagged BestSelling.
     */
    private void callBestSelling(int position) {
        Log.d("Mymsg", "callBestSelling: ");


        if (bsList.get(position).isBestSellPizza()) {
            for (int i = 0; i < pizzaList.size(); i++) {

                for (int j = 0, pizzaListSize = pizzaList.get(i).getProducts().size(); j < pizzaListSize; j++) {

                    Log.e(TAG, "SKU : " + pizzaList.get(i).getProducts().get(j).getSku() + " , SKU2 : " + bsList.get(position).getSku());
                    for (int j1 = 0, pizzaListProductsSize = pizzaList.get(i).getProducts().get(j).getOptions().size(); j1 < pizzaListProductsSize; j1++) {
                        if (pizzaList.get(i).getProducts().get(j).getOptions().get(j1).getSku().equalsIgnoreCase(bsList.get(position).getSku())) {
                            HashMap<String, Object> UI = new HashMap<>();
                            UI.put("product_code", bsList.get(position).getSku());
                            UI.put("promotion_code", "N/A");
                            AppUtils.smartech.trackEvent("BestSelling", UI);

                            Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                            // The cast picks the Parcelable overload of putExtra for the product.
                            intent.putExtra("detail", (Parcelable) pizzaList.get(i).getProducts().get(j));
                            intent.putExtra("position", j);
                            startActivity(intent);
                            // Stops at the first match, so a sku repeated in later products or
                            // categories is never reached.
                            return;
                        }
                    }
                }

            }
        } else {
            Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
            intent.putExtra("sku", bsList.get(position).getSku());
            intent.putExtra("from_where", "BestSelling");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void appUpdate() {
        updateLowerVersionApp();

    }

    @Override
    protected void onResume() {
        // Other screens may have changed the application's selected address while this one was
        // hidden, so the greeting and selection are refreshed first and vouchers are fetched
        // again.
        Log.d("Mymsg", "onResume: ");

        updateUserLoginOnHome();
        updateSelectedAddress();
        homePresenter.getAllVoucher(false);


        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                        || appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10005);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    updateLowerVersionApp();
                }
            });
        }
        // Stale skus are cleared on every return while the cart is empty, the same rule initIds
        // applies.
        clearVoucher();

        super.onResume();
    }

    /**
     * With an empty cart, removes the stored product sku, the notification product data and the
     * promo sku, so a later checkout does not reuse them.
     */
    private void clearVoucher() {
        Log.d("Mymsg", "clearVoucher: ");
        if (AppUtils.cartList.size() <= 0) {
            PrefUtils.getInstance(NewHomeActivity.this).put("sku", "");
            PrefUtils.getInstance(this).put((NotificationProductDeliveryData) null);
            PrefUtils.getInstance(this).put("SkuPromo", "");
        }
    }

    //change data once delivery or carryout click
    private void updateSelectedAddress() {


        // Adopts a selection made on another screen. A delivery_delivery selection fills the
        // delivery fields and switches to delivery. Any other method with storeStatus 1 fills the
        // carry-out fields and switches to carry-out. Other selections change nothing. With no
        // selection, the current mode's selection is cleared and its prompt shown.
        Log.d("Mymsg", "updateSelectedAddress: ");
        SelectedAddress obj = DominoApplication.getInstance().getSeletedAddress();
        Log.d("Mymsg", "obj: " + DominoApplication.getInstance().getSeletedAddress());


        if (obj != null) {
            if (obj.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
                deliveryAddress = obj.getAddressType();
                deliveryAddress1 = obj.getAddress();
                setText(R.id.tvStoreNameHome, deliveryAddress);
                setText(R.id.tvStoreAddressHome, deliveryAddress1);
                selectedAddress = obj;
                isClickFreeDelivery = true;

            } else if (obj.getStoreStatus() == 1) {
                carryStoreName = obj.getAddressType();
                carryStoreAddress = obj.getAddress();
                // For a logged-in user, checkLoginUser inside changeDeliveryMethod below rewrites
                // this label with carryStoreName.
                setText(R.id.tvStoreNameHome, "Choose near store...");
                selectedAddressNear = obj;
                isClickFreeDelivery = false;

            }
        }else if(isClickFreeDelivery){
            setText(R.id.tvStoreNameHome, "Add new address...");
            hideVisibility(R.id.tvStoreAddressHome);
            selectedAddress = obj;
        }
        else {
            setText(R.id.tvStoreNameHome, "Choose near store...");
            hideVisibility(R.id.tvStoreAddressHome);
            selectedAddressNear = obj;
        }


        // update the top banner for the current delivery method
        changeDeliveryMethod(isClickFreeDelivery);
        // update promo product delivery and carryout
        updateListExclusiveAndPromo();

    }

    // compares the installed version with the update settings in Firebase and shows the update dialog
    private void updateLowerVersionApp() {
        // Compares the installed build with the update node of the realtime database. When all is
        // 11, or blank and so taken as 11, the numeric versioncode decides: installed 120 against
        // remote 125 shows the dialog, blocking for force and optional for recommended. Any other
        // value of all compares version names instead and prompts whenever they differ.
        Log.d("Mymsg", "updateLowerVersionApp: ");
        DatabaseReference indofoodRef = FirebaseDatabase.getInstance().getReference().child("DominosIndoAppUpdate");
        String currentVersion = "";
        int appVersion = 0;
        try {
            // If the package lookup fails, the code stays 0 and the name empty, so any positive
            // remote versioncode then triggers the dialog.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionCode;
            currentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.e("appVersion101", appVersion +" "+currentVersion);

        final String finalCurrentVersion = currentVersion;
        final int finalVersion_code = appVersion;
        // addValueEventListener stays attached and fires again on every later change of the
        // "update" node. The listener of an earlier call is removed first.
        if (updateRef != null && updateListener != null) {
            // The earlier listener is detached before a new one is added, so one change does not
            // open the dialog twice.
            updateRef.removeEventListener(updateListener);
        }
        updateRef = indofoodRef.child("update");
        updateListener = updateRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UpdateAppModel appModel = dataSnapshot.getValue(UpdateAppModel.class);
                if (appModel != null) {
                    int all = (appModel.all == null || appModel.all.trim().equalsIgnoreCase("")) ? 11 : Integer.parseInt(appModel.all);
                    if (all == 11) {
                        try {
                            // versioncode is parsed as a long; a non-numeric value throws, is
                            // printed, and no dialog appears.
                            if (finalVersion_code < Long.parseLong(appModel.versioncode.toLowerCase())) {
                                if (appModel.updateType.equalsIgnoreCase("force")) {
                                    AppDialog.appUpdateDialog(NewHomeActivity.this, true, false);
                                } else if (appModel.updateType.equalsIgnoreCase("recommended")) {
                                    AppDialog.appUpdateDialog(NewHomeActivity.this, false, true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!finalCurrentVersion.equalsIgnoreCase(appModel.current_update_version.toLowerCase())) {
                            if (appModel.updateType.equalsIgnoreCase("force")) {
                                AppDialog.appUpdateDialog(NewHomeActivity.this, true, false);
                            } else if (appModel.updateType.equalsIgnoreCase("recommended")) {
                                AppDialog.appUpdateDialog(NewHomeActivity.this, false, true);

                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.e(TAG, "Failed to read updateApp", error.toException());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Mymsg", "onActivityResult: ");
        // Request code 10005 matches the one passed to startUpdateFlowForResult in onResume.
        super.onActivityResult(requestCode, resultCode, data);
        //for auto update
        if (requestCode == 10005 && resultCode != RESULT_OK) {
            Log.e(TAG, "Canceled to read updateApp");
        }
    }

    @Override
    protected void initAPI() {
        Log.d("Mymsg", "initAPI: ");
        // The first-run store or address picked before home (pickup list, delivery map).
        if (getIntent().getBooleanExtra("ShowSplashPromo", false)) {
            DominoApplication.getInstance().setSelectedAddress(PrefUtils.getInstance(this).getSelectedStoreAddress());
        }
        // Saved addresses are fetched for every user, but previous orders only when logged in; so
        // orderResponse, and with it the order-button enable, only happens for logged-in users.
        homePresenter.getUserSavedAddress();
        if (PrefUtils.getInstance(this).isUserLogin()) {
            mPresenter.getOrderPrevious();
        }

        // Checked in order: promotion or the ordering host opens the promo detail; home or open
        // stays here; menu opens the menu with the carry-out selection; anything else is taken as
        // a payment method and opens the cart. For the path /promotion/ABC the segments are
        // promotion and ABC, so segment 1, ABC, is the sku; a one-segment path uses segment 0.
        if (!TextUtils.isEmpty(fromPayment)) {
            if (fromPayment.contains("promotion") || fromPayment.contains("www.pizzaorder.example")) {
                if (pathSegments.size() > 0) {
                    if (pathSegments.size() >= 2) {
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku", pathSegments.get(1));
                        intent.putExtra("from_where", "from_home");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku", pathSegments.get(0));
                        intent.putExtra("from_where", "from_home");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            } else if (fromPayment.contains("home") || fromPayment.contains("open")) {
                Log.e(TAG, "Home");
            } else if (fromPayment.toLowerCase(Locale.ROOT).contains("menu")) {
                DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                startActivity(new Intent(this, NewMenu1Activity.class));
            } else {
                Bundle args = new Bundle();
                args.putString("selectedPaymentMethod", fromPayment);
                NavigationUtils.startNextActivity(this, args, CartActivity.class);
            }
        }

        // Lists load after any routing above has started its screen, so home fills in underneath.
        callAllApi();
    }

    /**
     * call all save data api which are depends on current selected store or updated banner;
     */
    private void callAllApi() {
        Log.d("Mymsg", "callAllApi: ");
        shimmer_layout1.startShimmer();
        shimmer_layout2.startShimmer();
        shimmer_layout3.startShimmer();
        shimmer_layout9.startShimmer();
        shimmer_layout4.startShimmer();
        shimmer_layout5.startShimmer();
        shimmer_layout6.startShimmer();
        shimmer_layout7.startShimmer();
        shimmer_layout8.startShimmer();
        shimmer_layout10.startShimmer();
        shimmerPaketParty.startShimmer();
        shimmerPaketPizza.startShimmer();
        // Banner and configuration come from the splash presenter and arrive in bannerResponse and
        // configurationResponse.
        mSplashPresenter.getBannerApi();
        mSplashPresenter.getConfigurationApi();
        // Beverage, sides and dessert sections have no request here, so their placeholders are
        // removed at once.
        removeShimmerForDisabledApi();
        // storeCode still holds the field's starting value here; store-specific reloads in
        // changeDeliveryMethod and orderResponse pass a selection's store instead.
        callHomeApi(storeCode);
    }

    private void removeShimmerForDisabledApi() {
        // Hides the loaders and placeholders of the three category cards that no request fills,
        // and shows the cards in their place.
        hideVisibility(R.id.pbBeverages, R.id.shimmer_layout8);
        showVisibility(R.id.cvBeverages);
        hideVisibility(R.id.pbSidesAndDesert, R.id.pbDesert, R.id.shimmer_layout5, R.id.shimmer_layout7);
        showVisibility(R.id.cvSides, R.id.cvDesert);
    }

    /**
     * Requests every section in one call for the given store and walks the keys of data. Each
     * known key fills its section and unknown keys are ignored. A null body shows a toast and
     * leaves every placeholder running. Several sections also keep their raw JSON in AppUtils
     * statics.
     */
    private void callHomeApi(String storeCode) {
        Log.d("Mymsg", "callHomeApi: ");
        Gson gson = new Gson();
        NetworkHandler.getApi().getHomeApisData("true", storeCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                if (jsonObject != null) {
                    // Sections are handled in the reply's key order. That order matters for the
                    // two best-seller keys, because an empty one hides the whole best-seller
                    // section.
                    Set<String> parentSet = jsonObject.getAsJsonObject("data").keySet();
                    for (String str : parentSet) {
                        Log.d("Mymsg", "zzzzzzzzz" + str);

                        if (str.equals("getListPromotion")) {

                            JsonObject promotionElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListPromotion");
                            GetListPromotionModel getListPromotionModel = gson.fromJson(promotionElement, GetListPromotionModel.class);
                            AppUtils.getListPromotionObject = promotionElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListPromotionModel.getCategoryname());

                            // The promotions reply clears both the promotion and the exclusive
                            // placeholders.
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout2, R.id.shimmer_layout10);
                            shimmer_layout2.stopShimmer();
                            shimmer_layout10.stopShimmer();
                            showVisibility(R.id.rv_promotions, R.id.rv_exclusive);
                            if (getListPromotionModel.getData() != null && getListPromotionModel.getData().size() > 0) {
                                try {
                                    // Sorts by the numeric sort field, largest first: sort values
                                    // 3, 10 and 1 come out as 10, 3, 1. A null or non-numeric
                                    // value throws; the exception is only printed and the list
                                    // keeps whatever order it has then.
                                    Collections.sort(getListPromotionModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The category name is kept in preferences as well as shown as the
                                // section title.
                                PrefUtils.getInstance(NewHomeActivity.this).put("PromoCateName", getListPromotionModel.getCategoryname());
                                Log.d("Mymsg", "2432: " + getListPromotionModel.getCategoryname());
                                setText(R.id.tvPromoTitle, getListPromotionModel.getCategoryname());

                                // Replacing the raw list and refiltering keeps the shown list to
                                // today's visible Android entries.
                                promoResponseList.clear();
                                promoResponseList.addAll(getListPromotionModel.getData());
                                addPromoResponse();

                                final GetListPromotionModel finalGetListPromotionModel = getListPromotionModel;
                                // Table writes run on the disk executor, off the main thread. The
                                // cached table is emptied and refilled with this reply's sorted
                                // items.
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.promotionsDao().clearTable();
                                        appDb.promotionsDao().insertAll(finalGetListPromotionModel.getData());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (str.equals("getListValueDeal")) {

                            JsonObject valueDealElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListValueDeal");
                            GetListValueDealModel getListValueDealModel = gson.fromJson(valueDealElement, GetListValueDealModel.class);
                            AppUtils.getListValueDealObject = valueDealElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListValueDealModel.getCategoryname());

                            // The value-deal reply also clears the paket-party and paket-pizza
                            // placeholders, so those rows appear even if their own keys never
                            // come.
                            hideVisibility(R.id.pbPaket, R.id.shimmer_layout3, R.id.shimmerPaketParty, R.id.shimmerPaketPizza);
                            shimmer_layout3.stopShimmer();
                            shimmerPaketParty.stopShimmer();
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rv_paket_hemat, R.id.rvPaketPizza, R.id.rvPaketParty);
                            if (getListValueDealModel.getData() != null && getListValueDealModel.getData().size() > 0) {

                                try {
                                    Collections.sort(getListValueDealModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                PrefUtils.getInstance(NewHomeActivity.this).put("ValueCateName", getListValueDealModel.getCategoryname());
                                Log.d("Mymsg", "valueDealsResponse: " + getListValueDealModel.getCategoryname());
                                setText(R.id.tvValueTitle, getListValueDealModel.getCategoryname());

                                vmListResponse.clear();
                                vmListResponse.addAll(getListValueDealModel.getData());
                                addVMListResponse();

                                final GetListValueDealModel finalgetListValueDealModel = getListValueDealModel;
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.valueDealsDao().clearBannerTable();
                                        appDb.valueDealsDao().insertAll(finalgetListValueDealModel.getData());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });

                            }

                        } else if (str.equals("getAppExclusiveDeals")) {
                            JsonObject exclusiveElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getAppExclusiveDeals");
                            GetAppExclusiveModel getAppExclusiveModel = gson.fromJson(exclusiveElement, GetAppExclusiveModel.class);
                            AppUtils.getAppExclusiveDealsObject = exclusiveElement;

                            Log.d("Mymsg", "yyyyyyy: " + getAppExclusiveModel.getCategoryname());

                            // The title is set even for an empty list, and unlike promotions these
                            // deals are not cached in the database.
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout10);
                            showVisibility(R.id.rv_exclusive);
                            setText(R.id.tvExclusiveTitle, getAppExclusiveModel.getCategoryname());
                            if (getAppExclusiveModel.getData() != null && getAppExclusiveModel.getData().size() > 0) {

                                try {
                                    Collections.sort(getAppExclusiveModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                appExclusiveResponseList.clear();
                                appExclusiveResponseList.addAll(getAppExclusiveModel.getData());
                                addExclusiveResponse();

                            }

                        } else if (str.equals("getListPaketPizza")) {

                            JsonObject paketPizzaElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListPaketPizza");
                            GetListPaketPizzaModel getListPaketPizzaModel = gson.fromJson(paketPizzaElement, GetListPaketPizzaModel.class);
                            AppUtils.getListPaketPizzaObject = paketPizzaElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPizzaModel.getCategoryname());

                            // Paket-pizza items are shown but not cached; paket party below is
                            // handled the same way.
                            hideVisibility(R.id.shimmerPaketPizza);
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rvPaketPizza);
                            if (getListPaketPizzaModel.getData() != null && getListPaketPizzaModel.getData().size() > 0) {

                                try {
                                    Collections.sort(getListPaketPizzaModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                setText(R.id.tvPaketPizzaTitle, getListPaketPizzaModel.getCategoryname());

                                paketPizzaListResponse.clear();
                                paketPizzaListResponse.addAll(getListPaketPizzaModel.getData());
                                addPaketPizzaListResponse();

                            }

                        } else if (str.equals("getListPaketParty")) {

                            JsonObject paketPartyElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListPaketParty");
                            GetListPaketPartyModel getListPaketPartyModel = gson.fromJson(paketPartyElement, GetListPaketPartyModel.class);
                            AppUtils.getListPaketPartyObject = paketPartyElement;

                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPartyModel.getCategoryname());

                            hideVisibility(R.id.shimmerPaketParty);
                            shimmerPaketParty.stopShimmer();
                            showVisibility(R.id.rvPaketParty);
                            if (getListPaketPartyModel.getData() != null && getListPaketPartyModel.getData().size() > 0) {
                                try {
                                    Collections.sort(getListPaketPartyModel.getData(), (c1, c2) -> Integer.valueOf(c2.getSort().trim()).compareTo(Integer.valueOf(c1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setText(R.id.tvPaketPartyTitle, getListPaketPartyModel.getCategoryname());

                                paketPartyListResponse.clear();
                                paketPartyListResponse.addAll(getListPaketPartyModel.getData());
                                addPaketPartyListResponse();
                            }
                        } else if (str.equals("getNewListPizza")) {

                            JsonObject pizzaElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getNewListPizza");
                            GetNewListPizzaModel getNewListPizzaModel = gson.fromJson(pizzaElement, GetNewListPizzaModel.class);
                            AppUtils.getNewListPizzaObject = pizzaElement;

                            Log.d("Mymsg", "yyyyyyy: " + getNewListPizzaModel.getCategoryname());

                            // These two cards only open menu categories, so their placeholders are
                            // hidden and the cards shown whether or not pizzas arrived.
                            hideVisibility(R.id.pbPizza, R.id.pbChiken, R.id.shimmer_layout4, R.id.shimmer_layout6);
                            showVisibility(R.id.cvPizza, R.id.cvChiken);
                            if (getNewListPizzaModel.getData() != null && getNewListPizzaModel.getData().size() > 0) {
                                // pizzaList is static and shared by every instance of this
                                // activity. It is cleared first, so only this response's entries
                                // stay in it.
                                pizzaList.clear();
                                pizzaList.addAll(getNewListPizzaModel.getData());

                                // Every product in every category is scanned and the last sku
                                // match wins. No match shows an error toast instead of opening a
                                // screen.
                                if (Objects.equals(fromNotification, "FromNotification")) {
                                    PizzaModel pizzaModel = null;
                                    for (PizzaCategoryModel category : pizzaList) {
                                        for (PizzaModel pizza : category.getProducts()) {
                                            if (Objects.equals(skuNotification, pizza.getSku())) {
                                                pizzaModel = pizza;
                                            }
                                        }
                                    }
                                    if (pizzaModel != null) {
                                        Intent intent = new Intent(NewHomeActivity.this, PizzaDetailActivity.class);
                                        intent.putExtra("detail", pizzaModel);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showError(NewHomeActivity.this, "Sorry, Some error occurred");
                                    }
                                }

                                final GetNewListPizzaModel finalgetNewListPizzaModel = getNewListPizzaModel;
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.pizzaListDao().clearTable();
                                        appDb.pizzaListDao().insertAll(finalgetNewListPizzaModel.getData());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (str.equals("bestsellingPromotionsValueDeals")) {

                            JsonObject bestsellingElement = jsonObject.getAsJsonObject("data").getAsJsonObject("bestsellingPromotionsValueDeals");
                            GetBestSellingPromotionsValueDealsModel getBestSellingPromotionsValueDealsModel = gson.fromJson(bestsellingElement, GetBestSellingPromotionsValueDealsModel.class);

                            Log.d("Mymsg", "yyyyyyy: " + getBestSellingPromotionsValueDealsModel.getCategoryname());

                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (getBestSellingPromotionsValueDealsModel.getData() != null && getBestSellingPromotionsValueDealsModel.getData().size() > 0) {
                                showVisibility(R.id.rvSelling);

                                // Promotion and value-deal best sellers are marked false, so
                                // callBestSelling opens them in the promo detail. bsList is
                                // appended to, skipping entries it already contains by equals.
                                for (BestSellingModel pizza : getBestSellingPromotionsValueDealsModel.getData()) {
                                    pizza.setBestSellPizza(false);
                                    if (!bsList.contains(pizza)) {
                                        bsList.add(pizza);
                                    }
                                }
                                bestSellingAdapter.notifyDataSetChanged();

                            } else {
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }

                        } else if (str.equals("getCompiledBestSellingPizza")) {

                            JsonObject bestSellingPizzaElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getCompiledBestSellingPizza");
                            GetCompiledBestSellingPizzaModel getCompiledBestSellingPizzaModel = gson.fromJson(bestSellingPizzaElement, GetCompiledBestSellingPizzaModel.class);

                            Log.d("Mymsg", "yyyyyyy: " + getCompiledBestSellingPizzaModel.getCategoryname());

                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (getCompiledBestSellingPizzaModel.getData() != null && getCompiledBestSellingPizzaModel.getData().size() > 0) {

                                showVisibility(R.id.rvSelling);

                                for (BestSellingModel pizza : getCompiledBestSellingPizzaModel.getData()) {
                                    // Compiled pizza best sellers are marked true, so
                                    // callBestSelling searches pizzaList for their option sku.
                                    pizza.setBestSellPizza(true);
                                    if (!bsList.contains(pizza)) {
                                        bsList.add(pizza);
                                    }
                                }
                                bestSellingAdapter.notifyDataSetChanged();

                            } else {
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }


                        } else if (str.equals("getListBeverages")) {

                            JsonObject beveragesElement = jsonObject.getAsJsonObject("data").getAsJsonObject("getListBeverages");
                            // Beverages only keep their raw JSON; no view on this screen changes.
                            AppUtils.getListBeveragesObject = beveragesElement;

                        }
                    }
                } else {
                    // A reply without a body shows a toast, and every placeholder keeps running.
                    Toast.makeText(NewHomeActivity.this, "getHomeApisData: data not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Mymsg", "onFailure: " + t.getMessage());
                // On a network failure only a toast shows; the lists keep whatever they held.
                Toast.makeText(NewHomeActivity.this, "Something went wrong on Home Api!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Handles each section the same way as callHomeApi, then reports to the callback: onSuccess
     * after every key of a non-null body has been handled, onFailed on a null body or a network
     * failure. clickOnMenu opens the menu only from onSuccess.
     */
    private void callHomeApiWithCallback(String storeCode, final AppUtils.HomeApiCallback callback) {
        Log.d("Mymsg", "callHomeApi: ");
        Gson gson = new Gson();
        NetworkHandler.getApi().getHomeApisData("true", storeCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject getHomeApisObj = response.body();
                if (getHomeApisObj != null) {
                    // Each key of data is matched against the same section names as in
                    // callHomeApi; unknown keys are skipped.
                    for (String key : getHomeApisObj.getAsJsonObject("data").keySet()) {
                        Log.d("Mymsg", "zzzzzzzzz" + key);
                        if (key.equals("getListPromotion")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListPromotion");
                            GetListPromotionModel getListPromotionResponse = gson.fromJson(jsonObject, GetListPromotionModel.class);
                            AppUtils.getListPromotionObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getListPromotionResponse.getCategoryname());
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout2, R.id.shimmer_layout10);
                            shimmer_layout2.stopShimmer();
                            shimmer_layout10.stopShimmer();
                            showVisibility(R.id.rv_promotions, R.id.rv_exclusive);
                            if (getListPromotionResponse.getData() != null && getListPromotionResponse.getData().size() > 0) {
                                try {
                                    Collections.sort(getListPromotionResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrefUtils.getInstance(NewHomeActivity.this).put("PromoCateName", getListPromotionResponse.getCategoryname());
                                Log.d("Mymsg", "2432: " + getListPromotionResponse.getCategoryname());
                                setText(R.id.tvPromoTitle, getListPromotionResponse.getCategoryname());
                                promoResponseList.clear();
                                promoResponseList.addAll(getListPromotionResponse.getData());
                                addPromoResponse();

                                //add promotion response to local database
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.promotionsDao().clearTable();
                                        appDb.promotionsDao().insertAll(getListPromotionResponse.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (key.equals("getListValueDeal")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListValueDeal");
                            GetListValueDealModel valueDealsModel = gson.fromJson(jsonObject, GetListValueDealModel.class);
                            AppUtils.getListValueDealObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + valueDealsModel.getCategoryname());
                            hideVisibility(R.id.pbPaket, R.id.shimmer_layout3, R.id.shimmerPaketParty, R.id.shimmerPaketPizza);
                            shimmer_layout3.stopShimmer();
                            shimmerPaketParty.stopShimmer();
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rv_paket_hemat, R.id.rvPaketPizza, R.id.rvPaketParty);
                            if (valueDealsModel.getData() != null && valueDealsModel.getData().size() > 0) {
                                // sorting data
                                try {
                                    Collections.sort(valueDealsModel.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PrefUtils.getInstance(NewHomeActivity.this).put("ValueCateName", valueDealsModel.getCategoryname());
                                Log.d("Mymsg", "valueDealsResponse: " + valueDealsModel.getCategoryname());
                                setText(R.id.tvValueTitle, valueDealsModel.getCategoryname());
                                vmListResponse.clear();
                                vmListResponse.addAll(valueDealsModel.getData());
                                addVMListResponse();
                                //add value deals response to local database
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.valueDealsDao().clearBannerTable();
                                        appDb.valueDealsDao().insertAll(valueDealsModel.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (key.equals("getAppExclusiveDeals")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getAppExclusiveDeals");
                            GetAppExclusiveModel getAppExclusiveResponse = gson.fromJson(jsonObject, GetAppExclusiveModel.class);
                            AppUtils.getAppExclusiveDealsObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getAppExclusiveResponse.getCategoryname());
                            hideVisibility(R.id.pbPromotion, R.id.shimmer_layout10);
                            showVisibility(R.id.rv_exclusive);
                            setText(R.id.tvExclusiveTitle, getAppExclusiveResponse.getCategoryname());
                            if (getAppExclusiveResponse.getData() != null && getAppExclusiveResponse.getData().size() > 0) {
                                try {
                                    Collections.sort(getAppExclusiveResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                appExclusiveResponseList.clear();
                                appExclusiveResponseList.addAll(getAppExclusiveResponse.getData());
                                addExclusiveResponse();
                            }
                        } else if (key.equals("getListPaketPizza")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListPaketPizza");
                            GetListPaketPizzaModel getListPaketPizzaResponse = gson.fromJson(jsonObject, GetListPaketPizzaModel.class);
                            AppUtils.getListPaketPizzaObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPizzaResponse.getCategoryname());
                            hideVisibility(R.id.shimmerPaketPizza);
                            shimmerPaketPizza.stopShimmer();
                            showVisibility(R.id.rvPaketPizza);
                            if (getListPaketPizzaResponse.getData() != null && getListPaketPizzaResponse.getData().size() > 0) {
                                // sorting data
                                try {
                                    Collections.sort(getListPaketPizzaResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setText(R.id.tvPaketPizzaTitle, getListPaketPizzaResponse.getCategoryname());
                                paketPizzaListResponse.clear();
                                paketPizzaListResponse.addAll(getListPaketPizzaResponse.getData());
                                addPaketPizzaListResponse();
                            }
                        } else if (key.equals("getListPaketParty")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListPaketParty");
                            GetListPaketPartyModel getListPaketPartyResponse = gson.fromJson(jsonObject, GetListPaketPartyModel.class);
                            AppUtils.getListPaketPartyObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getListPaketPartyResponse.getCategoryname());
                            hideVisibility(R.id.shimmerPaketParty);
                            shimmerPaketParty.stopShimmer();
                            showVisibility(R.id.rvPaketParty);
                            if (getListPaketPartyResponse.getData() != null && getListPaketPartyResponse.getData().size() > 0) {
                                // sorting data
                                try {
                                    Collections.sort(getListPaketPartyResponse.getData()
                                            , (model1, model2) -> Integer.valueOf(model2.getSort().trim()).compareTo(Integer.valueOf(model1.getSort().trim())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                setText(R.id.tvPaketPartyTitle, getListPaketPartyResponse.getCategoryname());
                                paketPartyListResponse.clear();
                                paketPartyListResponse.addAll(getListPaketPartyResponse.getData());
                                addPaketPartyListResponse();
                            }
                        } else if (key.equals("getNewListPizza")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getNewListPizza");
                            GetNewListPizzaModel getNewListPizzaResponse = gson.fromJson(jsonObject, GetNewListPizzaModel.class);
                            AppUtils.getNewListPizzaObject = jsonObject;
                            Log.d("Mymsg", "yyyyyyy: " + getNewListPizzaResponse.getCategoryname());
                            hideVisibility(R.id.pbPizza, R.id.pbChiken, R.id.shimmer_layout4, R.id.shimmer_layout6);
                            showVisibility(R.id.cvPizza, R.id.cvChiken);
                            if (getNewListPizzaResponse.getData() != null && getNewListPizzaResponse.getData().size() > 0) {
                                // Cleared first, so a second load replaces the categories instead
                                // of adding them again.
                                pizzaList.clear();
                                pizzaList.addAll(getNewListPizzaResponse.getData());
                                // passing to detail page
                                if (Objects.equals(fromNotification, "FromNotification")) {
                                    PizzaModel model = null;
                                    for (PizzaCategoryModel catModel : pizzaList) {
                                        for (PizzaModel pizza : catModel.getProducts()) {
                                            if (Objects.equals(skuNotification, pizza.getSku())) {
                                                model = pizza;
                                            }
                                        }
                                    }
                                    if (model != null) {
                                        Intent intent = new Intent(NewHomeActivity.this, PizzaDetailActivity.class);
                                        intent.putExtra("detail", model);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showError(NewHomeActivity.this, "Sorry, Some error occurred");
                                    }
                                }
                                // add getnewlistpizza response to local database
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    try {
                                        appDb.pizzaListDao().clearTable();
                                        appDb.pizzaListDao().insertAll(getNewListPizzaResponse.getData());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } else if (key.equals("bestsellingPromotionsValueDeals")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("bestsellingPromotionsValueDeals");
                            GetBestSellingPromotionsValueDealsModel bestSellingResponse = gson.fromJson(jsonObject, GetBestSellingPromotionsValueDealsModel.class);
                            Log.d("Mymsg", "yyyyyyy: " + bestSellingResponse.getCategoryname());
                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (bestSellingResponse.getData() != null && bestSellingResponse.getData().size() > 0) {
                                showVisibility(R.id.rvSelling);
                                for (BestSellingModel bsModel : bestSellingResponse.getData()) {
                                    bsModel.setBestSellPizza(false);
                                    if (!bsList.contains(bsModel))
                                        bsList.add(bsModel);
                                }
                                bestSellingAdapter.notifyDataSetChanged();
                            } else {
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }
                        } else if (key.equals("getCompiledBestSellingPizza")) {
                            JsonObject jsonObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getCompiledBestSellingPizza");
                            GetCompiledBestSellingPizzaModel bestSellingResponse = gson.fromJson(jsonObject, GetCompiledBestSellingPizzaModel.class);
                            Log.d("Mymsg", "yyyyyyy: " + bestSellingResponse.getCategoryname());
                            hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
                            shimmer_layout9.stopShimmer();
                            if (bestSellingResponse.getData() != null && bestSellingResponse.getData().size() > 0) {
                                showVisibility(R.id.rvSelling);
                                for (BestSellingModel bsModel : bestSellingResponse.getData()) {
                                    bsModel.setBestSellPizza(true);
                                    if (!bsList.contains(bsModel))
                                        bsList.add(bsModel);
                                }
                                bestSellingAdapter.notifyDataSetChanged();
                            } else {
                                hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
                            }
                        } else if (key.equals("getListBeverages")) {
                            AppUtils.getListBeveragesObject = getHomeApisObj.getAsJsonObject("data").getAsJsonObject("getListBeverages");
                        }
                    }
                    // Called after the loop, so the menu opens only once every section from this
                    // reply is in place.
                    callback.onSuccess();
                } else {
                    Toast.makeText(NewHomeActivity.this, "getHomeApisData: data not found", Toast.LENGTH_SHORT).show();
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Mymsg", "onFailure: " + t.getMessage());
                Toast.makeText(NewHomeActivity.this, "Something went wrong on Home Api!!!", Toast.LENGTH_SHORT).show();
                callback.onFailed();
            }
        });
    }

    /*---- Banner ----*/
    private void setBannerViewPager(ArrayList<BannerModel> blist) {
        // A fresh adapter replaces the old one and the tab dots follow the pager. The timer fires
        // after 1000 ms and then every 3000 ms on its own thread, and posts to the main looper
        // because views may only change there. With 3 banners, currentPage runs 0, 1, 2, then
        // equals bannerCount and wraps to 0.
        Log.d("Mymsg", "setBannerViewPager: ");
        BannerAdapter bannerAdapter = new BannerAdapter(NewHomeActivity.this, blist);
        viewPager.setAdapter(bannerAdapter);
        bannerCount = bannerAdapter.getCount();
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager, true);
        // Auto start of viewpager
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable Update = () -> {
            if (currentPage == bannerCount) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };
        // Cancelling the previous timer keeps a second banner reply from running two schedules on
        // the same pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000L, 3000L);
    }

    @Override
    protected void onDestroy() {
        Log.d("Mymsg", "onDestroy: ");
        // Presenter listeners are released first, so no late reply reaches this destroyed screen
        // through them.
        homePresenter.onDestroyListener();
        mSplashPresenter.onDestroyListener();
        AppUtils.FROM_OUTSIDE = true;
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        // The realtime listener would otherwise keep firing update dialogs against this finished
        // activity.
        if (updateRef != null && updateListener != null) {
            updateRef.removeEventListener(updateListener);
        }
        super.onDestroy();
    }

    @Override
    public void showLoader() {
        Log.d("Mymsg", "showLoader: ");
        showLoading();
    }

    @Override
    public void hideLoader() {
        // For a logged-in user the loader stays until isLoaderHideRun is set by the previous-order
        // reply or its error; for a logged-out user it hides on the first call.
        Log.d("Mymsg", "hideLoader  1223: ");
        if (PrefUtils.getInstance(NewHomeActivity.this).isUserLogin()) {
            if (isLoaderHideRun) {
                Log.d("Mymsg", "hideLoader: ");
                hideLoading();
            }
        } else {
            Log.d("Mymsg", "hideLoader: else");
            hideLoading();
        }
    }

    @Override
    public void networkError(String string) {
        Log.d("Mymsg", "networkError: ");
        // Presenter network errors show their message as an error toast; no section changes state.
        ToastUtils.showError(this, string);
    }

    @Override
    public void internetNotConnected(String string) {
        Log.d("Mymsg", "internetNotConnected: ");
        // Lost connectivity shows a short message; the screen keeps whatever it already shows.
        ToastUtils.showShortMessage(this, string);
    }

    /*------------------------------Location and view work---------------------*/
    public void clickDelivery(View view) {
        // With a store code from a previous delivery order, the store is checked first behind a
        // loading dialog; otherwise the switch happens at once. The flag lets changeDeliveryMethod
        // reload home data for the selected store.
        isDeliveryClicked = true;
        Log.d("Mymsg", "clickDelivery: ");
        if (!storeCodeDelivery.equals("0")) {
            mProgressDialog = CommonUtils.showLoadingDialog(NewHomeActivity.this);
            checkDeliveryStoreEnabled(storeCodeDelivery);
        } else {
            handleClickDelivery();
        }
    }

    /**
     * Fetches the store detail. storeStatus 0 shows the store message, and OK clears the current
     * mode's selection. A store that offers only take away shows the message, and OK clears the
     * delivery selection.
     */
    private void checkDeliveryStoreEnabled(String storeCodeDelivery) {
        Log.d("Mymsg", "checkDeliveryStoreEnabled: ");
        Call<StoreDetailResponse> call = NetworkHandler.getApi().getStoreDetail(storeCodeDelivery);
        call.enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                // The loading dialog is dismissed first, so it is gone on every reply path,
                // including a missing body.
                hideProgressBar();
                if (response.body() == null) {
                    Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                StoreDetailModel storeDetailModel = response.body().getData();
                if (storeDetailModel.getStoreStatus().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(storeDetailModel.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (isClickFreeDelivery)
                            {
                                setText(R.id.tvStoreNameHome, "Deliver to...");
                                selectedAddress = null;
                            }
                            else {
                                setText(R.id.tvStoreNameHome, "Find nearest store...");
                                selectedAddressNear = null;
                            }
                            hideVisibility(R.id.tvStoreAddressHome);
                        }
                    });
                    builder.create().show();
                } else if (storeDetailModel.getServiceMethodAvailable().equals("take away")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(storeDetailModel.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            setText(R.id.tvStoreNameHome, "Deliver to...");
                            selectedAddress = null;
                            hideVisibility(R.id.tvStoreAddressHome);
                        }
                    });
                    builder.create().show();
                }
                handleClickDelivery();
            }

            @Override
            public void onFailure(Call<StoreDetailResponse> call, Throwable t) {
                Log.d("Mymsg", "StoreDetailModel  onFailure: " + t.getLocalizedMessage());
                Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                // On failure the dialog is dismissed and no mode switch happens.
                hideProgressBar();
            }
        });
    }

    /**
     * A non-empty cart asks for confirmation, because switching empties the cart: Yes clears the
     * cart and sambleQty and then switches, No leaves everything as it was.
     */
    private void handleClickDelivery() {
        Log.d("Mymsg", "handleClickDelivery: ");
        if (AppUtils.cartList.size() > 0) {
            AppDialog.dialogForOption(this, "Alert", "Are you sure you want to change address? Because when you will change the address, cart/voucher will be empty.", "Yes", "No", true, new AppDialog.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    AppUtils.cartList.clear();
                    AppUtils.sambleQty = 0;
                    deliveryClicked();
                }

                @Override
                public void onNegativeButtonClicked() {
                }
            });
        } else {
            deliveryClicked();
        }
    }

    /**
     * Sends the method event, then a button event with the address and city. With no delivery
     * selection, getAddress throws and the catch sends N/A for both fields.
     */
    private void deliveryClicked() {
        Log.d("Mymsg", "deliveryClicked: ");
        HashMap<String, Object> params1 = new HashMap<>();
        AppUtils.smartech.trackEvent("Delivery Method", params1);
        try {
            params1.put("address", selectedAddress.getAddress());
            params1.put("city", selectedAddress.getCity());
            AppUtils.smartech.trackEvent("FreeDelivery Button", params1);
        }catch (Exception e){
            params1.put("address", "N/A");
            params1.put("city", "N/A");
            AppUtils.smartech.trackEvent("FreeDelivery Button", params1);
        }
        changeDeliveryMethod(true);
    }

    /**
     * Central mode switch: stores the flag, refilters three lists, rewrites the header, restyles
     * the toggle, sets the order label that clickOnMenu reads, and pushes the mode's selection to
     * the application. After a user tap it also reloads home data for that selection's store and
     * records the store in AppUtils.storeCode.
     */
    private void changeDeliveryMethod(boolean isClick) {
        Log.d("Mymsg", "changeDeliveryMethod: ");
        isClickFreeDelivery = isClick;
        // The filters depend on the day, visibility and device, not on the mode; this step mainly
        // refreshes the adapters. Paket pizza and party are only notified at the end.
        addExclusiveResponse();
        addPromoResponse();
        addVMListResponse();
        checkLoginUser();
        if (isClickFreeDelivery) {
            try {
                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");

                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("language", AppUtils.getLanguage());
                params1.put("IfUserLogin", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                AppGA.send(tracker, event, "ChooseFreeDelivery", "", "", params1);
                DominoApplication applicationContext = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("ChooseFreeDelivery",null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setCardBackgroundColor(R.color.color_home_card1, R.id.cvDelivery);
            setLayoutBackgroundColor(R.drawable.button_green_selector, new int[]{R.id.ll_delivery, R.id.llOrderDel});
            setLayoutBackgroundColor(R.drawable.button_white_selector, new int[]{R.id.ll_carryout});
            setImageResource(R.drawable.deliver_white, R.id.iv1);
            setImageResource(R.drawable.collect_black, R.id.iv3);
            setTextColor(R.color.white, new int[]{R.id.delivery_title, R.id.delivery_title1});
            setTextColor(R.color.color_text_header, new int[]{R.id.carry_out_title, R.id.carry_out_title1});
            setImageResource(R.drawable.ic_arrow_green, R.id.iv2);
            // clickOnMenu compares against this exact text to pick delivery, so the two must
            // change together.
            setText(R.id.tvOrder, "Order Delivery");
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            // Skipped until the user has tapped delivery at least once, so programmatic switches
            // from initIds or onResume do not reload home data.
            if (isDeliveryClicked && selectedAddress != null) {
                Log.d("Mymsg", "changeDeliveryMethod: selectedAddress---" + selectedAddress);
                AppUtils.storeCode = selectedAddress.getStoreID();
                callHomeApi(selectedAddress.getStoreID());
            }
        } else {
            try {
                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");

                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("language", AppUtils.getLanguage());
                params1.put("IfUserLogin", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                AppGA.send(tracker, event, "ChooseTakeAwayDelivery", "", "", params1);
                DominoApplication applicationContext = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("ChooseTakeAwayDelivery",null);
                // Registered on every switch to carry-out; the action restarts this screen with a
                // cleared back stack.
                Hansel.registerHanselActionListener("TakeawayNugesClickAction", s -> {
                    NavigationUtils.startNextActivityAndClearBackStack(NewHomeActivity.this, NewHomeActivity.class);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            setCardBackgroundColor(R.color.color_home_card2, R.id.cvDelivery);
            setLayoutBackgroundColor(R.drawable.button_white_selector, new int[]{R.id.ll_delivery});
            setLayoutBackgroundColor(R.drawable.button_blue_selector, new int[]{R.id.ll_carryout, R.id.llOrderDel});
            setImageResource(R.drawable.deliver_black, R.id.iv1);
            setImageResource(R.drawable.collect_white, R.id.iv3);
            setTextColor(R.color.color_text_header, new int[]{R.id.delivery_title, R.id.delivery_title1});
            setTextColor(R.color.white, new int[]{R.id.carry_out_title, R.id.carry_out_title1});
            setImageResource(R.drawable.ic_arrow_blue, R.id.iv2);
            // Any label other than the delivery text sends clickOnMenu down the takeaway path.
            setText(R.id.tvOrder, "Order Takeaway");
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            // Same rule for carry-out: a reload needs a prior carry-out tap and a known store.
            if (isCarryOutClicked && selectedAddressNear != null) {
                Log.d("Mymsg", "changeDeliveryMethod: selectedAddressNear--" + selectedAddressNear);
                AppUtils.storeCode = selectedAddressNear.getStoreID();
                callHomeApi(selectedAddressNear.getStoreID());
            }
        }
        updateListExclusiveAndPromo();
    }

    /**
     * Missing user data or a missing first name sends the user to sign up. Otherwise, saved
     * addresses open the address list, and none opens the new-address screen, both tagged
     * from_home.
     */
    private void navigateDelivery() {
        if (PrefUtils.getInstance(NewHomeActivity.this).getUserData() != null) {
            if (PrefUtils.getInstance(NewHomeActivity.this).getUserData().getFirstname() != null) {
                if (samList.size() > 0) {
                    Bundle b = new Bundle();
                    b.putString("from_where", "from_home");
                    NavigationUtils.startNextActivity(NewHomeActivity.this, b, AddressListActivity.class);
                } else {
                    Bundle b = new Bundle();
                    b.putString("from_where", "from_home");
                    NavigationUtils.startNextActivity(NewHomeActivity.this, b, FreeDeliveryActivity.class);
                }
            } else {
                NavigationUtils.startNextActivity(NewHomeActivity.this, SignUpActivity.class);
            }
        } else {
            NavigationUtils.startNextActivity(NewHomeActivity.this, SignUpActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.d("Mymsg", "onRequestPermissionsResult: ");
        // PermissionManager matches the request code to the builder from askLocationPermission and
        // runs its callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Mirrors clickDelivery: a known carry-out store from history is checked first behind a
     * loading dialog, otherwise the switch happens at once.
     */
    public void clickCarryOut(View view) {
        isCarryOutClicked = true;
        Log.d("Mymsg", "clickCarryOut: ");
        if (!storeCodeTakeaway.equals("0")) {
            mProgressDialog = CommonUtils.showLoadingDialog(this);
            checkTakeawayStoreEnabled(storeCodeTakeaway);
        } else {
            handleClickCarryOut();
        }
    }

    /**
     * storeStatus 0 shows the store message and OK clears the current mode's selection; a store
     * offering only delivery shows the message and OK clears the carry-out selection.
     */
    private void checkTakeawayStoreEnabled(String storeCodeTakeaway) {
        Log.d("Mymsg", "checkTakeawayStoreEnabled: ");
        Call<StoreDetailResponse> call = NetworkHandler.getApi().getStoreDetail(storeCodeTakeaway);
        call.enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                // Dismissed before any branch, so the loading dialog never outlives the reply.
                hideProgressBar();
                if (response.body() == null) {
                    Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                StoreDetailModel storeDetailModel = response.body().getData();
                if (storeDetailModel.getStoreStatus().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(storeDetailModel.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            if (isClickFreeDelivery)
                            {
                                setText(R.id.tvStoreNameHome, "Deliver to...");
                                selectedAddress = null;
                            }
                            else {
                                setText(R.id.tvStoreNameHome, "Find nearest store...");
                                selectedAddressNear = null;
                            }
                            hideVisibility(R.id.tvStoreAddressHome);
                        }
                    });
                    builder.create().show();
                } else if (storeDetailModel.getServiceMethodAvailable().equals("delivery")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(storeDetailModel.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            setText(R.id.tvStoreNameHome, "Find nearest store...");
                            selectedAddressNear = null;
                            hideVisibility(R.id.tvStoreAddressHome);
                        }
                    });
                    builder.create().show();
                }
                handleClickCarryOut();
            }

            @Override
            public void onFailure(Call<StoreDetailResponse> call, Throwable t) {
                Log.d("Mymsg", "StoreDetailModel  onFailure: " + t.getLocalizedMessage());
                Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    /**
     * Same cart confirmation as delivery. Yes empties the cart, tracks the takeaway method and
     * switches to carry-out; No changes nothing.
     */
    private void handleClickCarryOut() {
        Log.d("Mymsg", "handleClickCarryOut: ");
        if (AppUtils.cartList.size() > 0) {
            AppDialog.dialogForOption(this, "Alert", "Are you sure you want to change address? Because when you will change the address, cart/voucher will be empty.", "Yes", "No", true, new AppDialog.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    AppUtils.cartList.clear();
                    AppUtils.sambleQty = 0;
                    HashMap<String, Object> params1 = new HashMap<>();
                    AppUtils.smartech.trackEvent("Takeaway Method", params1);
                    changeDeliveryMethod(false);
                }

                @Override
                public void onNegativeButtonClicked() {
                }
            });
        } else {
            HashMap<String, Object> params1 = new HashMap<>();
            AppUtils.smartech.trackEvent("Takeaway Method", params1);
            changeDeliveryMethod(false);
        }
    }

    /**
     * Logs which address control was tapped for the current mode. A logged-in user then gets the
     * delivery bottom sheet for that mode; a logged-out user goes to login.
     */
    public void clickOnHomeDelivery() {
        Log.d("Mymsg", "clickOnHomeDelivery: ");
        if (isClickFreeDelivery) {
            try {

                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");

                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("language", AppUtils.getLanguage());
                params1.put("IfUserLogin", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                AppGA.send(tracker, event, "ClickOnNewAddress", "", "", params1);
                DominoApplication applicationContext = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("ClickOnNewAddress",null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                        .setCategory("")
                        .setAction("")
                        .setLabel("");

                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("language", AppUtils.getLanguage());
                params1.put("IfUserLogin", PrefUtils.getInstance(NewHomeActivity.this).isUserLogin());
                AppGA.send(tracker, event, "ClickTakeAwayStore", "", "", params1);
                DominoApplication applicationContext = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("ClickTakeAwayStore",null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (PrefUtils.getInstance(NewHomeActivity.this).isUserLogin()) {
            // The sheet is opened for the current mode, so it offers addresses in delivery and
            // stores in carry-out.
            DeliveryBottomFragment deliveryBottomFragment = DeliveryBottomFragment.newInstance(isClickFreeDelivery);
            deliveryBottomFragment.show(getSupportFragmentManager(), "DeliveryBottomSheet");
        } else {
            NavigationUtils.startNextActivity(NewHomeActivity.this, LoginActivity.class);
        }
    }

    /**
     * Opens the take-away screen tagged from_home; no login check happens here.
     */
    private void clickCarry() {
        Bundle b = new Bundle();
        b.putString("from_where", "from_home");
        NavigationUtils.startNextActivity(NewHomeActivity.this, b, TakeAwayActivity.class);
    }

    /**
     * The typed code is trimmed. An empty one marks the field with an error and keeps the dialog
     * open. Otherwise the keyboard is hidden, the code is sent to the presenter for checking, and
     * the reply lands in couponResponse or couponErrorResponse.
     */
    private void couponDialog() {
        Log.d("Mymsg", "couponDialog: ");
        final Dialog dialog = new Dialog(NewHomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_coupon);
        final EditText etReason = dialog.findViewById(R.id.et_code);
        final TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        final TextView btn_yes = dialog.findViewById(R.id.btn_yes);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_yes.setOnClickListener(view -> {
            couponCode = etReason.getText().toString().trim();
            if (couponCode.length() > 0) {
                KeyboardUtils.hideSoftInput(this);
                homePresenter.checkValidCoupon(couponCode);
                dialog.dismiss();
            } else {
                etReason.setError(getResources().getString(R.string.pls_enter_coupon_code));
                etReason.requestFocus();
            }
        });
        dialog.show();
    }

    /**
     * Each section link follows the same pattern: push the current mode's selection, then open the
     * menu at a section tag.
     */
    public void SeeAllPromotion(View view) {
        Log.d("Mymsg", "SeeAllPromotion: ");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "promo", new Bundle());
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "promo", new Bundle());
        }
    }

    /**
     * Also passes OpenFree with ValueDeals, so the menu starts on the value-deal tab.
     */
    public void SeeAllPaket(View view) {
        Log.d("Mymsg", "SeeAllPaket: ");
        Bundle b = new Bundle();
        b.putString("OpenFree", "ValueDeals");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "paket", b);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "paket", b);
        }
    }

    /**
     * Opens the pizza section with the Pizza tab.
     */
    public void callDeliciousPizza(View view) {
        Log.d("Mymsg", "callDeliciousPizza: ");
        Bundle b = new Bundle();
        b.putString("OpenFree", "Pizza");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "pizza", b);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "pizza", b);
        }
    }

    /**
     * The sides link passes OpenFree Pasta, and the chicken link below passes Sides, so tag and
     * tab names differ per section.
     */
    public void callDeliciousSides(View view) {
        Log.d("Mymsg", "callDeliciousSides: ");
        Bundle b = new Bundle();
        b.putString("OpenFree", "Pasta");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "sides", b);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "sides", b);
        }
    }

    public void callTastyChicken(View view) {
        Log.d("Mymsg", "callTastyChicken: ");
        Bundle b = new Bundle();
        b.putString("OpenFree", "Sides");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "chicken", b);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "chicken", b);
        }
    }

    /**
     * Opens the dessert section with the Dessert tab.
     */
    public void callYummyDessert(View view) {
        Log.d("Mymsg", "callYummyDessert: ");
        Bundle b = new Bundle();
        b.putString("OpenFree", "Dessert");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "dessert", b);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "dessert", b);
        }
    }

    /**
     * Opens the beverage section with the Beverages tab.
     */
    public void callBeverages(View view) {
        Log.d("Mymsg", "callBeverages: ");
        Bundle bundle = new Bundle();
        bundle.putString("OpenFree", "Beverages");
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "beverage", bundle);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "beverage", bundle);
        }
    }

    /**
     * Tracks the tap, then opens the coupon entry dialog.
     */
    public void callUseCoupon(View view) {
        Log.d("Mymsg", "callUseCoupon: ");
        HashMap<String, Object> map = new HashMap<>();
        AppUtils.smartech.trackEvent("Use Coupon", map);
        couponDialog();
    }

    /**
     * Opens the take-away store screen without a login check, unlike tracking and the inbox.
     */
    public void bottomNearBy(View view) {
        Log.d("Mymsg", "bottomNearBy: ");
        Bundle bundle = new Bundle();
        bundle.putString("from_where", "from_home");
        NavigationUtils.startNextActivity(this, bundle, TakeAwayActivity.class);
    }

    /**
     * Order tracking needs a login; a logged-out user is sent to login instead.
     */
    public void bottomTrack(View view) {
        Log.d("Mymsg", "bottomTrack: ");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            NavigationUtils.startNextActivity(this, new Bundle(), TrackOrderActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    /**
     * The inbox also needs a login; a logged-out user goes to login.
     */
    public void bottomInbox(View view) {
        Log.d("Mymsg", "bottomInbox: ");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            NavigationUtils.startNextActivity(this, new Bundle(), NotificationInboxActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    /**
     * Settings open for every user, logged in or not.
     */
    public void bottomSetting(View view) {
        NavigationUtils.startNextActivity(this, NewSettingActivity.class);
    }

    /**
     * Same action as the order button: clickOnMenu decides the mode from its label.
     */
    public void showMenuList(View view) {
        clickOnMenu();
    }

    /**
     * A sku longer than two characters counts as a valid coupon: the typed code goes to
     * AppUtils.couponCode and the promo detail opens with position 20. A shorter sku shows the
     * server message instead.
     */
    @Override
    public void couponResponse(CouponResponse response) {
        Log.d("Mymsg", "couponResponse: ");
        String sku = response.getData().getSku();

        if (sku.length() > 2) {
            AppUtils.couponCode = couponCode;
            Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
            intent.putExtra("sku", sku);
            intent.putExtra("position", 20);
            intent.putExtra("from_where", "from_home");
            startActivity(intent);
        } else {
            AppDialog.dialogSingle(this, getResources().getString(R.string.sorry), response.getMessage(),
                    false);
        }
    }

    @Override
    public void couponErrorResponse(BaseResponse response, int errorTag) {
        Log.d("Mymsg", "couponErrorResponse: ");
        hideLoading();
        if (response.getMessage() != null) {
            switch (errorTag) {
                case 2:
                    AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(),
                            false);
                    break;
            }
        }
    }

    /**
     * Reverses the server order, so the last saved address comes first, then converts every entry
     * with a latitude into samList. selectedAddress is built from entry 0 of the reversed list and
     * labelled delivery_delivery. The cached table is replaced only when samList has entries.
     */
    @Override
    public void savedAddressResponse(DeliveryAddressResponse response) {
        Log.d("Mymsg", "savedAddressResponse: ");
        if (response.getData() != null && response.getData().size() > 0) {
            Collections.reverse(response.getData());
            Log.d("Mymsg", "savedAddressResponse: " + deliveryAddress1);
            checkLoginUser();

            for (int i = 0; i < response.getData().size(); i++) {
                SaveAddressModel sam = new SaveAddressModel();
                if (response.getData().get(i).getLatitude() != null) {
                    sam.setAddress(response.getData().get(i).getStreet());
                    sam.setStoreID(response.getData().get(i).getStore());
                    sam.setOptionalUnit(response.getData().get(i).getPlace());
                    sam.setAddress_slug(response.getData().get(i).getAddress_slug());
                    // Coordinates arrive as strings and are parsed to doubles here.
                    sam.setLatitude(Double.valueOf(response.getData().get(i).getLatitude()));
                    sam.setLongitude(Double.valueOf(response.getData().get(i).getLongitude()));
                    sam.setCity(response.getData().get(i).getCity());
                    sam.setRegion(response.getData().get(i).getRegion());
                    sam.setPostcode(response.getData().get(i).getPostcode());
                    sam.setLocal(false);
                    sam.setEntity_id(response.getData().get(i).getEntity_id());
                    samList.add(sam);

                    // The first address of the list becomes the selected delivery address
                    SelectedAddress sm = new SelectedAddress();
                    sm.setStoreID(response.getData().get(0).getStore());
                    sm.setOptionalUnit(response.getData().get(0).getPlace());
                    sm.setAddress(response.getData().get(0).getStreet());
                    sm.setAddressType(response.getData().get(0).getAddress_slug());
                    sm.setLatitude(Double.valueOf(response.getData().get(0).getLatitude()));
                    sm.setLongitude(Double.valueOf(response.getData().get(0).getLongitude()));
                    sm.setCity(response.getData().get(0).getCity());
                    sm.setRegion(response.getData().get(0).getRegion());
                    sm.setPostcode(response.getData().get(0).getPostcode());
                    sm.setServiceMethod("delivery_delivery");
                    sm.setAddressID(response.getData().get(0).getEntity_id());
                    selectedAddress = sm;
                }
            }

            AppExecutors.getInstance().diskIO().execute(() -> {
                if (samList.size() > 0) {
                    appDb.saveAddressDao().clearTable();
                    appDb.saveAddressDao().insertAll(samList);
                }
            });

        }
    }

    @Override
    public void savedAddErrorResponse(BaseResponse response) {
        hideLoading();
    }

    @Override
    public void voucherErrorResponse(BaseResponse response) {
        hideLoading();
        ToastUtils.showError(this, response.getMessage());
    }

    @Override
    public void voucherResponse(VouchersResponse response) {
        Log.d("Mymsg", "voucherResponse: ");
        // A non-empty voucher list shows the offer row and the notification bell, then sets the
        // badge count.
        if (response.getData() != null && response.getData().size() > 0) {
            isVoucher = true;
            showVisibility(R.id.llOffer, R.id.rlNotification);
            countNotification(response);
        } else {
            // The offer row is hidden only for a logged-in user; the badge is hidden for everyone.
            if (PrefUtils.getInstance(this).isUserLogin()) {
                hideVisibility(R.id.llOffer);
            }
            hideVisibility(R.id.tvBadgeNotificationCount);
        }
    }

    /**
     * With nothing stored as seen, the badge shows the full voucher count. Otherwise it counts
     * vouchers whose id is not in the stored set: seen ids A and B with vouchers A, B and C gives
     * 1. A count of 0 hides the badge.
     */
    private void countNotification(VouchersResponse response) {
        Log.d("Mymsg", "countNotification: ");
        Set<String> notiCount = PrefUtils.getInstance(this).getHashSet("saveNotificationCount", new HashSet<>());
        int countNotification = 0;
        if (notiCount.size() == 0 && response.getData().size() > 0) {
            showVisibility(R.id.tvBadgeNotificationCount);
            setText(R.id.tvBadgeNotificationCount, String.valueOf(response.getData().size()));
        } else {
            for (VouchersModel offer : response.getData()) {
                if (!(notiCount.contains(offer.getId()))) {
                    countNotification++;
                }
            }

            if (countNotification > 0) {
                showVisibility(R.id.tvBadgeNotificationCount);
            } else {
                hideVisibility(R.id.tvBadgeNotificationCount);
            }
            setText(R.id.tvBadgeNotificationCount, String.valueOf(countNotification));
        }
    }

    @Override
    public void errorAPI(Exception err) {
        // Presenter errors are only logged; the screen does not change.
        Log.d("Mymsg", "errorAPI: " + err.getMessage());
    }

    @Override
    public void orderStatusSuccess(PlaceOrderStatusResponse placeOrderResponse) {
        Log.d("Mymsg", "orderStatusSuccess: ");
        // success empties the cart and opens the thank-you screen; pending asks for the status
        // again, so polling continues until the order settles; any other status shows the server
        // message.
        if (placeOrderResponse.getOrder_status().equalsIgnoreCase("success")) {
            AppUtils.cartList.clear();
            AppUtils.sambleQty = 0;
            NavigationUtils.startNextActivity(this, ThankYouActivity.class);
        } else if (placeOrderResponse.getOrder_status().equalsIgnoreCase("pending")) {
            homePresenter.getOrderStatus();
        } else
            AppDialog.dialogSingle(this, getString(R.string.sorry), placeOrderResponse.getMessage(), true);
    }

    @Override
    public void orderStatusError(BaseResponse response) {
        // A failed status check shows the server message in a dialog.
        Log.d("Mymsg", "orderStatusError: ");
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    /**
     * Clears the shared store list, then, when the nearest store has storeStatus 1, makes it the
     * carry-out selection. Each field prefers its English or mapped value and falls back to a
     * plain one, writing the fallback back into the model. Stores are then copied into results and
     * padded.
     */
    @Override
    public void nearestStoreResponse(PickupStoreResponse response) {
        Log.d("Mymsg", "nearestStoreResponse: ");
        results.clear();
        if (response.getData().size() > 0) {
            if (response.getData().get(0).storeStatus == 1) {

                SelectedAddress sm = new SelectedAddress();
                if (response.getData().get(0).getStoreTitleEn() != null) {
                    carryStoreName = response.getData().get(0).getStoreTitleEn();
                    sm.setAddressType(response.getData().get(0).getStoreTitleEn());
                } else {
                    carryStoreName = response.getData().get(0).getStoreName();
                    sm.setAddressType(response.getData().get(0).getStoreName());
                    // Writing the fallback into the model means later readers of results find the
                    // English title filled.
                    response.getData().get(0).setStoreTitleEn(response.getData().get(0).getStoreName());
                }

                if (response.getData().get(0).getStoreAddressEn() != null) {
                    carryStoreAddress = response.getData().get(0).getStoreAddressEn();
                    sm.setAddress(response.getData().get(0).getStoreAddressEn());
                } else {
                    carryStoreAddress = response.getData().get(0).getAddressLine1();
                    sm.setAddress(response.getData().get(0).getAddressLine1());
                    response.getData().get(0).setStoreAddressEn(response.getData().get(0).getAddressLine1());
                }

                if (response.getData().get(0).getStoreMappingCode() != null) {
                    sm.setStoreID(response.getData().get(0).getStoreMappingCode());
                } else {
                    sm.setStoreID(response.getData().get(0).getStoreNo());
                    response.getData().get(0).setStoreMappingCode(response.getData().get(0).getStoreNo());
                }

                if (response.getData().get(0).getStoreLocationLat() != null) {
                    sm.setLatitude(Double.valueOf(response.getData().get(0).getStoreLocationLat()));
                } else {
                    sm.setLatitude(Double.valueOf(response.getData().get(0).getLatitude()));
                    response.getData().get(0).setStoreLocationLat(response.getData().get(0).getLatitude());
                }

                if (response.getData().get(0).getStoreLocationLong() != null) {
                    sm.setLongitude(Double.valueOf(response.getData().get(0).getStoreLocationLong()));
                } else {
                    sm.setLongitude(Double.valueOf(response.getData().get(0).getLongitude()));
                    response.getData().get(0).setStoreLocationLong(response.getData().get(0).getLongitude());
                }

                if (response.getData().get(0).getStoreZipcode() != null) {
                    sm.setPostcode(response.getData().get(0).getStoreZipcode());
                } else {
                    sm.setPostcode(response.getData().get(0).getPostcode());
                    response.getData().get(0).setStoreZipcode(response.getData().get(0).getPostcode());
                }

                // The carryout_carryout method is what updateSelectedAddress and the mode checks
                // expect for a store.
                sm.setServiceMethod("carryout_carryout");
                selectedAddressNear = sm;
                DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);


                // The lists hold no store data, so notifying only redraws rows for the new
                // selection.
                homeExclusiveAdapter.notifyDataSetChanged();
                homePromoAdapter.notifyDataSetChanged();
                homePaketAdapter.notifyDataSetChanged();
                homePaketPartyAdapter.notifyDataSetChanged();
                homePaketPizzaAdapter.notifyDataSetChanged();
            }
        }

        // Runs whether or not a store was adopted, so the header always matches the current mode.
        checkLoginUser();
        results.addAll(response.getData());

        // Pad the store list to at least three entries
        if (results.size() == 2) {
            results.add(null);
        }
        if (results.size() == 1) {
            results.add(null);
            results.add(null);
        }
    }

    @Override
    public void storeResponseError(BaseResponse response) {
        Log.d("Mymsg", "storeResponseError: ");
    }

    /**
     * Same handling as the exclusive key of the home reply: title first, then sort, store raw,
     * filter. Nothing is cached.
     */
    @Override
    public void appExcusiveResponse(AppExclusiveListResponse response) {
        Log.d("Mymsg", "appExcusiveResponse: ");
        hideVisibility(R.id.pbPromotion, R.id.shimmer_layout10);
        showVisibility(R.id.rv_exclusive);
        setText(R.id.tvExclusiveTitle, response.getCategoryName());
        if (response.getData() != null && response.getData().size() > 0) {
            try {
                Collections.sort(response.getData(), (first, second) -> Integer.valueOf(second.getSort().trim()).compareTo(Integer.valueOf(first.getSort().trim())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            appExclusiveResponseList.clear();
            appExclusiveResponseList.addAll(response.getData());
            addExclusiveResponse();
        }
    }

    /**
     * Keeps entries with a non-empty thumbnail, hidden equal to 0, today's AppUtils.getCurrentDay
     * value within period_day, and android within value_device_detect. An entry whose period_day
     * lists only other days is dropped until one of those days.
     */
    private void addExclusiveResponse() {
        Log.d("Mymsg", "addExclusiveResponse: ");
        appExclusiveList.clear();
        for (PromotionsModel promotionsModel : appExclusiveResponseList) {
            if ((promotionsModel.getThumbnail() != null && !promotionsModel.getThumbnail().equals("")) && (promotionsModel.getHidden().equals("0") && promotionsModel.getPeriod_day().contains(AppUtils.getCurrentDay()) && promotionsModel.getValue_device_detect().contains("android")))
                appExclusiveList.add(promotionsModel);
        }
        homeExclusiveAdapter.notifyDataSetChanged();
    }

    /**
     * Needs stored user data with a customer id; otherwise sign-up opens. The chat opens in the
     * browser at the URL from configuration.
     */
    public void clickChatBot(View view) {
        Log.d("Mymsg", "clickChatBot: ");
        if (PrefUtils.getInstance(this).getUserData() != null && PrefUtils.getInstance(this).getUserData().getCustomer_id() != null) {
            HashMap<String, Object> map = new HashMap<>();
            AppUtils.smartech.trackEvent("Chatbot", map);
            NavigationUtils.openUrlInChrome(this, AppUtils.enableChatURL);
        } else {
            NavigationUtils.startNextActivity(this, SignUpActivity.class);
        }
    }

    /**
     * Tracks the reward tap, then follows the inbox path.
     */
    public void clickExclusiveOffer(View view) {
        Log.d("Mymsg", "clickExclusiveOffer: ");
        HashMap<String, Object> map = new HashMap<>();
        AppUtils.smartech.trackEvent("Exclusive Dominos Reward", map);
        clickNotificationInbox(view);
    }

    /**
     * Opens the inbox, or login for a logged-out user, then logs a Home screen view and a
     * notification-click event in both analytics.
     */
    public void clickNotificationInbox(View view) {
        Log.d("Mymsg", "clickNotificationInbox: ");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            NavigationUtils.startNextActivity(this, new Bundle(), NotificationInboxActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }

        /*GA & Firebase events*/
        tracker.setScreenName("Home");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");
        HashMap<String, Object> etParams = new HashMap<>();
        etParams.put("language", AppUtils.getLanguage());
        AppGA.send(tracker, eventBuilder, "Click_Notification_Android", "", "", etParams);
        DominoApplication applicationContext = (DominoApplication) this.getApplicationContext();
        Bundle ctParams = null;
        DominoApplication.firebaseAnalytics.logEvent("Click_Notification_Android", ctParams);
    }

    /**
     * Toggles the shared chat flag and the chat icon together.
     */
    public void callHome(View view) {
        Log.d("Mymsg", "callHome: ");
        if (AppUtils.enableChat) {
            AppUtils.enableChat = false;
            hideVisibility(R.id.icon_chat);
        } else {
            AppUtils.enableChat = true;
            showVisibility(R.id.icon_chat);
        }
    }

    /**
     * Placeholders are removed even for an empty reply. A non-empty list starts the pager and
     * auto-scroll, and replaces the cached banner table.
     */
    @Override
    public void bannerResponse(NewBannerResponse response) {
        Log.d("Mymsg", "bannerResponse: ");
        hideVisibility(R.id.pbBanner, R.id.shimmer_layout1);
        shimmer_layout1.stopShimmer();
        showVisibility(R.id.llBanner);
        if (response.getData() != null && response.getData().size() > 0) {
            // The copy gives setBannerViewPager the ArrayList it expects.
            setBannerViewPager(new ArrayList<>(response.getData()));

            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.bannerDao().clearBannerTable();
                    appDb.bannerDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Same steps as the value-deal key of the home reply: stop placeholders, sort, store the
     * category name, refilter, cache.
     */
    @Override
    public void valueDealsResponse(ValueDealsResponse response) {
        Log.d("Mymsg", "valueDealsResponse: ");
        hideVisibility(R.id.pbPaket, R.id.shimmer_layout3, R.id.shimmerPaketParty, R.id.shimmerPaketPizza);
        shimmer_layout3.stopShimmer();
        shimmerPaketParty.stopShimmer();
        shimmerPaketPizza.stopShimmer();
        showVisibility(R.id.rv_paket_hemat, R.id.rvPaketPizza, R.id.rvPaketParty);
        if (response.getData() != null && response.getData().size() > 0) {
            try {
                Collections.sort(response.getData(), (first, second) -> Integer.valueOf(second.getSort().trim()).compareTo(Integer.valueOf(first.getSort().trim())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefUtils.getInstance(this).put("ValueCateName", response.getCategoryName());
            Log.d("Mymsg", "valueDealsResponse: " + response.getCategoryName());
            setText(R.id.tvValueTitle, response.getCategoryName());
            vmListResponse.clear();
            vmListResponse.addAll(response.getData());
            addVMListResponse();

            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.valueDealsDao().clearBannerTable();
                    appDb.valueDealsDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Placeholders stop first, so an empty reply leaves an empty row instead of a running shimmer.
     * Nothing is cached.
     */
    @Override
    public void paketPartyResponse(PaketPartyResponse paketPartyResponse) {
        Log.d("Mymsg", "paketPartyResponse: ");
        hideVisibility(R.id.shimmerPaketParty);
        shimmerPaketParty.stopShimmer();
        showVisibility(R.id.rvPaketParty);
        if (!(paketPartyResponse.getData() != null && paketPartyResponse.getData().size() > 0))
            return;
        try {
            Collections.sort(paketPartyResponse.getData(), (categoryModel, t1) -> (Integer.valueOf(t1.getSort().trim()).compareTo(Integer.valueOf(categoryModel.getSort().trim()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(R.id.tvPaketPartyTitle, paketPartyResponse.getCategoryName());
        paketPartyListResponse.clear();
        paketPartyListResponse.addAll(paketPartyResponse.getData());
        addPaketPartyListResponse();
    }

    /**
     * Same handling as paket party, for the paket-pizza row.
     */
    @Override
    public void paketPizzaResponse(PaketPizzaResponse paketPizzaResponse) {
        Log.d("Mymsg", "paketPizzaResponse: ");
        hideVisibility(R.id.shimmerPaketPizza);
        shimmerPaketPizza.stopShimmer();
        showVisibility(R.id.rvPaketPizza);
        if (!(paketPizzaResponse.getData() != null && paketPizzaResponse.getData().size() > 0))
            return;
        try {
            Collections.sort(paketPizzaResponse.getData(), (categoryModel, t1) -> (Integer.valueOf(t1.getSort().trim()).compareTo(Integer.valueOf(categoryModel.getSort().trim()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(R.id.tvPaketPizzaTitle, paketPizzaResponse.getCategoryName());
        paketPizzaListResponse.clear();
        paketPizzaListResponse.addAll(paketPizzaResponse.getData());
        addPaketPizzaListResponse();
    }

    /**
     * Same rule as promotions minus the device check: non-empty thumbnail, hidden 0, today in
     * period_day.
     */
    private void addVMListResponse() {
        Log.d("Mymsg", "addVMListResponse: ");
        vmList.clear();
        for (ValueDealsModel vd : vmListResponse) {
            if (vd.getThumbnail() != null && !vd.getThumbnail().equals("") && vd.getHidden().equals("0") && vd.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                vmList.add(vd);
            }
        }
        homePaketAdapter.notifyDataSetChanged();
    }

    /**
     * Same filter as value deals for the party row.
     */
    private void addPaketPartyListResponse() {
        Log.d("Mymsg", "addPaketPartyListResponse: ");
        paketPartyList.clear();
        for (ValueDealsModel vd : paketPartyListResponse) {
            vd.getService_method().split(", ");
            if (vd.getThumbnail() != null && !vd.getThumbnail().equals("") && vd.getHidden().equals("0") && vd.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                paketPartyList.add(vd);
            }
        }
        homePaketPartyAdapter.notifyDataSetChanged();
    }

    /**
     * Same filter as value deals for the pizza row.
     */
    private void addPaketPizzaListResponse() {
        Log.d("Mymsg", "addPaketPizzaListResponse: ");
        paketPizzaList.clear();
        for (ValueDealsModel vd : paketPizzaListResponse) {
            vd.getService_method().split(", ");
            if (vd.getThumbnail() != null && !vd.getThumbnail().equals("") && vd.getHidden().equals("0") && vd.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                paketPizzaList.add(vd);
                Log.d("Mymsg", "addPaketPizzaListResponse: paketPizzaList--" + paketPizzaList.size());
            }
        }
        homePaketPizzaAdapter.notifyDataSetChanged();
    }

    /**
     * Same handling as the pizza key of the home reply: the placeholders go, the static list is
     * replaced, a notification sku is resolved, and the table is cached.
     */
    @Override
    public void pizzaListResponse(PizzaListResponse pizzaListResponse) {
        Log.d("Mymsg", "pizzaListResponse: ");
        hideVisibility(R.id.pbPizza);
        hideVisibility(R.id.pbChiken);
        hideVisibility(R.id.shimmer_layout4);
        hideVisibility(R.id.shimmer_layout6);
        showVisibility(R.id.cvPizza);
        showVisibility(R.id.cvChiken);
        if (!(pizzaListResponse.getData() != null && pizzaListResponse.getData().size() > 0))
            return;

        // pizzaList is static and shared by every instance of this screen. It is cleared first, so
        // only this response's entries stay in it.
        pizzaList.clear();
        pizzaList.addAll(pizzaListResponse.getData());
        if (fromNotification != null && Objects.equals(fromNotification, "FromNotification")) {
            PizzaModel pizzaModel = null;
            for (PizzaCategoryModel model : pizzaList) {
                for (PizzaModel pz : model.getProducts()) {
                    if (Objects.equals(skuNotification, pz.getSku())) {
                        pizzaModel = pz;
                    }
                }
            }
            if (pizzaModel != null) {
                Intent intent = new Intent(this, PizzaDetailActivity.class);
                intent.putExtra("detail", pizzaModel);
                startActivity(intent);
            } else {
                ToastUtils.showError(this, "Sorry, Some error occurred");
            }
        }

        // insert pizza list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.pizzaListDao().clearTable();
                appDb.pizzaListDao().insertAll(pizzaListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void pizzaToppingResponse(PizzaToppingsResponse pizzaToppingsResponse) {
        Log.d("Mymsg", "pizzaToppingResponse: ");
        if (!(pizzaToppingsResponse.getData() != null && pizzaToppingsResponse.getData().size() > 0))
            return;

        // insert pizza Topping in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.pizzaToppingDao().clearTable();
                appDb.pizzaToppingDao().insertAll(pizzaToppingsResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void beverageListResponse(BeverageListResponse beverageListResponse) {
        Log.d("Mymsg", "beverageListResponse: 2388");
        hideVisibility(R.id.pbBeverages, R.id.shimmer_layout8);
        showVisibility(R.id.cvBeverages);
        if (!(beverageListResponse.getData() != null && beverageListResponse.getData().size() > 0))
            return;

        // insert beverage list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.beverageDao().clearTable();
                appDb.beverageDao().insertAll(beverageListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void sideAndDessertsListResponse(SidesAndDessertsListResponse sidesAndDessertsListResponse) {
        Log.d("Mymsg", "sideAndDessertsListResponse: ");
        hideVisibility(R.id.pbSidesAndDesert, R.id.pbDesert, R.id.shimmer_layout5, R.id.shimmer_layout7);
        showVisibility(R.id.cvSides, R.id.cvDesert);
        if (!(sidesAndDessertsListResponse.getData() != null && sidesAndDessertsListResponse.getData().size() > 0))
            return;

        // insert SidesAndDesserts list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.sideAndDessertDao().clearTable();
                appDb.sideAndDessertDao().insertAll(sidesAndDessertsListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void promotionListResponse(PromotionListResponse promotionListResponse) {
        Log.d("Mymsg", "promotionListResponse: ");
        hideVisibility(R.id.pbPromotion);
        hideVisibility(R.id.shimmer_layout2);
        hideVisibility(R.id.shimmer_layout10);
        shimmer_layout2.stopShimmer();
        shimmer_layout10.stopShimmer();
        showVisibility(R.id.rv_promotions);
        showVisibility(R.id.rv_exclusive);
        if (!(promotionListResponse.getData() != null && promotionListResponse.getData().size() > 0))
            return;
        try {
            Collections.sort(promotionListResponse.getData(), (categoryModel, t1) -> (Integer.valueOf(t1.getSort().trim()).compareTo(Integer.valueOf(categoryModel.getSort().trim()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefUtils.getInstance(this).put("PromoCateName", promotionListResponse.getCategoryName());
        Log.d("Mymsg", "2432: "+promotionListResponse.getCategoryName());
        setText(R.id.tvPromoTitle, promotionListResponse.getCategoryName());
        promoResponseList.clear();
        promoResponseList.addAll(promotionListResponse.getData());
        addPromoResponse();

        // insert promo list data in database
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                appDb.promotionsDao().clearTable();
                appDb.promotionsDao().insertAll(promotionListResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same filter as exclusives, applied to promotions. It also notifies the exclusive adapter,
     * because changeDeliveryMethod relies on this for both rows.
     */
    private void addPromoResponse() {
        Log.d("Mymsg", "addPromoResponse: ");
        pmList.clear();
        for (PromotionsModel pm : promoResponseList) {
            if (pm.getThumbnail() != null && !pm.getThumbnail().equals("") && pm.getHidden().equals("0") && pm.getPeriod_day().contains(AppUtils.getCurrentDay()) && pm.getValue_device_detect().contains("android")) {
                pmList.add(pm);
            }
        }
        homePromoAdapter.notifyDataSetChanged();
        homeExclusiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void versionResponse(VersionResponse versionResponse) {
        Log.d("Mymsg", "versionResponse: ");
    }

    /**
     * Writes area and payment lists to their tables on the disk executor, then copies chat, sauce,
     * coupon, COD-limit, item-limit, OTP, flash, carry-out, free-product and max-quantity settings
     * into AppUtils statics. Most getters are chained without null checks, so a missing block ends
     * this method at that point.
     */
    @Override
    public void configurationResponse(ConfigurationResponse configurationResponse) {
        Log.d("Mymsg", "configurationResponse: ");
        AppExecutors.getInstance().diskIO().execute(() -> {
            // Both table writes check for data first and run off the main thread; an empty area
            // list leaves the cached table as it was.
            if (configurationResponse.getData() != null && configurationResponse.getData().getAreaData().getData().size() > 0) {
                appDb.areaDao().clearTable();

                // insert Area list in database
                try {
                    appDb.areaDao().clearTable();
                    appDb.areaDao().insertAll(configurationResponse.getData().getAreaData().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AppExecutors.getInstance().diskIO().execute(() -> {
            if (configurationResponse.getData() != null && configurationResponse.getData().getPaymentData().getData().size() > 0) {
                try {
                    appDb.paymentDao().clearTable();
                    appDb.paymentDao().insertAll(configurationResponse.getData().getPaymentData().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AppUtils.enableChat = configurationResponse.getData().getWhatsappchatbot().getData().getStatus().equalsIgnoreCase("true");
        if (configurationResponse.getData().getSambal() != null) {
            AppUtils.enableSambleSauce = configurationResponse.getData().getSambal().getData().getStatus().equalsIgnoreCase("true");
        }
        AppUtils.enableChatURL = configurationResponse.getData().getWhatsappchatbot().getData().getUrl();

        AppUtils.enableDomCoupon = configurationResponse.getData().getDomCouponResponse().getData().getStatus().equalsIgnoreCase("true");

        AppUtils.cod_limit = configurationResponse.getData().getCod_limit().getData().getStatus().equalsIgnoreCase("true");
        AppUtils.cod_limit_amount = configurationResponse.getData().getCod_limit().getData().getLimit();

        AppUtils.maxItemResponse = configurationResponse.getData().getMax_item();
        AppUtils.otpOptionEnableResponse = configurationResponse.getData().getOtp_option_enable();

        // Dinner flash-sale values are copied only when the coupon block reports success.
        if (configurationResponse.getData().getCouponResponse() != null && configurationResponse.getData().getCouponResponse().getStatus().equalsIgnoreCase("success")) {
            AppUtils.flashSkuList = configurationResponse.getData().getDinner().getSku();
            AppUtils.flashDaysList = configurationResponse.getData().getDinner().getDays();
            AppUtils.flashEndDate = configurationResponse.getData().getDinner().getEndDate();
            AppUtils.flashTimings = configurationResponse.getData().getDinner().getTimings();

            Log.d("Mymsg", "flashSkuList: " + AppUtils.flashSkuList.size());
            Log.d("Mymsg", "flashDaysList: " + AppUtils.flashDaysList.size());
            Log.d("Mymsg", "flashEndDate: " + AppUtils.flashEndDate);
            Log.d("Mymsg", "flashTimings start: " + AppUtils.flashTimings.getStart());

            Log.d("Mymsg", "currentTimeMillis: " + AppUtils.getCurrentDay().toUpperCase());
        }
        // Exclusive taps in delivery mode refuse the skus listed here.
        AppUtils.carrySkuList = configurationResponse.getData().getCarryout().getSku();
        if (AppUtils.enableChat) {
            showVisibility(R.id.icon_chat);
        } else hideVisibility(R.id.icon_chat);
        // Shows the bell for a logged-in user once configuration enables coupons; it is never
        // hidden here.
        if (PrefUtils.getInstance(this).isUserLogin() && AppUtils.enableDomCoupon) {
            showVisibility(R.id.rlNotification);
        }

        if (configurationResponse.getData().getFreeproduct() != null) {
            if (configurationResponse.getData().getFreeproduct().getStatus().equalsIgnoreCase("success") && configurationResponse.getData().getFreeproduct().getData() != null && configurationResponse.getData().getFreeproduct().getData().getStatus().equalsIgnoreCase("true")) {
                AppUtils.freeResponseData = configurationResponse.getData().getFreeproduct();
            }
        }

        if (configurationResponse.getData().getCouponResponse() != null) {
            if (configurationResponse.getData().getCouponResponse().getStatus().equalsIgnoreCase("success") && configurationResponse.getData().getCouponResponse().getData() != null) {
                AppUtils.couponSkuList = configurationResponse.getData().getCouponResponse().getData();
                if (configurationResponse.getData().getCouponResponse().getQuantity() != null) {
                    AppUtils.couponQtyList = configurationResponse.getData().getCouponResponse().getQuantity();
                }
            }
        }

        // Rebuilt on each reply: msg_en at index 0 and msg_idn at index 1.
        AppUtils.maxQuantityMsg.clear();
        AppUtils.maxQuantityMsg.add(configurationResponse.getData().getMaxQuantityMsg().getData().getMsg_en());
        AppUtils.maxQuantityMsg.add(configurationResponse.getData().getMaxQuantityMsg().getData().getMsg_idn());
    }

    /**
     * Same merge as the home reply: entries are flagged false and appended unless already present.
     * An empty reply hides the whole section.
     */
    @Override
    public void bestSalesResponse(BestSalesResponse bestSalesResponse) {
        Log.d("Mymsg", "bestSalesResponse: ");
        hideVisibility(R.id.pbSelling);
        hideVisibility(R.id.shimmer_layout9);
        shimmer_layout9.stopShimmer();
        if (!(bestSalesResponse.getData() != null && bestSalesResponse.getData().size() > 0)) {
            hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
            return;
        }
        showVisibility(R.id.rvSelling);
        for (BestSellingModel bs : bestSalesResponse.getData()) {
            bs.setBestSellPizza(false);
            if (!bsList.contains(bs))
                bsList.add(bs);
        }
        bestSellingAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the non-pizza best sellers next, so that list always follows this one. Pizza
     * entries are flagged true and appended; an empty reply hides the section.
     */
    @Override
    public void bestSalesPizzaResponse(BestSalesPizzaResponse bestSalesPizzaResponse) {
        Log.d("Mymsg", "bestSalesPizzaResponse: " + (bestSalesPizzaResponse.getData() != null ? bestSalesPizzaResponse.getData().size() : 0));
        mSplashPresenter.getBestSalesApi();

        hideVisibility(R.id.pbSelling);
        hideVisibility(R.id.shimmer_layout9);
        shimmer_layout9.stopShimmer();
        if (!(bestSalesPizzaResponse.getData() != null && bestSalesPizzaResponse.getData().size() > 0)) {
            hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
            return;
        }
        showVisibility(R.id.rvSelling);
        for (BestSellingModel bs : bestSalesPizzaResponse.getData()) {
            bs.setBestSellPizza(true);
            if (!bsList.contains(bs))
                bsList.add(bs);
        }
        bestSellingAdapter.notifyDataSetChanged();
    }


    /**
     * Pushes the chosen address or store to the application, fills the matching fields and mode,
     * and shows a dialog when CommonUtils.removeStoreNotAvailablePromo reports true. Either way
     * the menu then opens.
     */
    @Override
    public void updateAddress(SelectedAddress selectedArea) {
        Log.d("Mymsg", "updateAddress: ");
        // current selected area
        DominoApplication.getInstance().setSelectedAddress(selectedArea);

        if (selectedArea.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
            deliveryAddress = selectedArea.getAddressType();
            deliveryAddress1 = selectedArea.getAddress();
            setText(R.id.tvStoreNameHome, deliveryAddress);
            setText(R.id.tvStoreAddressHome, deliveryAddress1);
            selectedAddress = selectedArea;
            isClickFreeDelivery = true;
            if (CommonUtils.removeStoreNotAvailablePromo()) {
                AppDialog.dialogSingle(NewHomeActivity.this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
            }
            startActivity(new Intent(NewHomeActivity.this, NewMenu1Activity.class));
        } else {
            carryStoreName = selectedArea.getAddressType();
            carryStoreAddress = selectedArea.getAddress();
            setText(R.id.tvStoreNameHome, carryStoreName);
            setText(R.id.tvStoreAddressHome, carryStoreAddress);
            selectedAddressNear = selectedArea;
            isClickFreeDelivery = false;
            if (CommonUtils.removeStoreNotAvailablePromo()) {
                AppDialog.dialogSingle(NewHomeActivity.this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
            }
            startActivity(new Intent(NewHomeActivity.this, NewMenu1Activity.class));
        }
        updateListExclusiveAndPromo();
    }

    /**
     * Only redraws all five adapters; it does not refilter any list.
     */
    private void updateListExclusiveAndPromo() {
        Log.d("Mymsg", "updateListExclusiveAndPromo: ");
        homeExclusiveAdapter.notifyDataSetChanged();
        homePromoAdapter.notifyDataSetChanged();
        homePaketAdapter.notifyDataSetChanged();
        homePaketPartyAdapter.notifyDataSetChanged();
        Log.d("Mymsg", "paketPizzaList 3041: " + paketPizzaList.size());
        homePaketPizzaAdapter.notifyDataSetChanged();
    }

    /**
     * Scans the history in reply order. The first delivery order restores the delivery address and
     * its store code; the first carry-out order fetches its store and restores it. The first entry
     * overall then picks the mode, and an empty history counts as a new user.
     */
    @Override
    public void orderResponse(PreviousOrderResponse previousOrderResponse) {
        Log.d("Mymsg", "orderResponse: running size---" + previousOrderResponse.getData().size());

        // Only the most recent delivery order and the most recent carry-out order are used
        boolean isCheckDelivery = true;
        boolean isCheckTakeaway = true;
        for (int i = 0; i < previousOrderResponse.getData().size(); i++) {
            Log.d("Mymsg", "for loop: " + previousOrderResponse.getData().get(i).getShippingMethod());
            if (previousOrderResponse.getData().get(i).getShippingMethod().equals("delivery_delivery") && isCheckDelivery) {
                isCheckDelivery = false;
                deliveryAddress = previousOrderResponse.getData().get(i).getLastAddressModel().getAddressSlug();
                deliveryAddress1 = previousOrderResponse.getData().get(i).getLastAddressModel().getStreet();
                Log.d("Mymsg", "address_slug: " + previousOrderResponse.getData().get(i).getLastAddressModel().getFirstName());
                // The order's store code drives the delivery store check, while the selection's
                // store comes from the last address model.
                storeCodeDelivery = previousOrderResponse.getData().get(i).getStoreCode();

                SelectedAddress addressModel = new SelectedAddress();
                addressModel.setStoreID(previousOrderResponse.getData().get(i).getLastAddressModel().getStoreCode());
                addressModel.setOptionalUnit(previousOrderResponse.getData().get(i).getLastAddressModel().getAddressSlug());
                addressModel.setAddress(previousOrderResponse.getData().get(i).getLastAddressModel().getStreet());
                addressModel.setAddressType(previousOrderResponse.getData().get(i).getLastAddressModel().getAddressSlug());
                addressModel.setLatitude(Double.valueOf(previousOrderResponse.getData().get(i).getLastAddressModel().getLatitude()));
                addressModel.setLongitude(Double.valueOf(previousOrderResponse.getData().get(i).getLastAddressModel().getLongitude()));
                addressModel.setCity(previousOrderResponse.getData().get(i).getLastAddressModel().getCity());
                addressModel.setRegion(previousOrderResponse.getData().get(i).getLastAddressModel().getRegion());
                addressModel.setPostcode(previousOrderResponse.getData().get(i).getLastAddressModel().getPostCode());
                addressModel.setServiceMethod("delivery_delivery");
                addressModel.setAddressID(previousOrderResponse.getData().get(i).getLastAddressModel().getEntityId());

                selectedAddress = addressModel;
                // The header refresh and the order-button enable wait 1000 ms on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLoginUser();
                        isMenuBtnEnabled = true;
                    }
                }, 1000);
            } else if (previousOrderResponse.getData().get(i).getShippingMethod().equals("carryout_carryout") && isCheckTakeaway) {
                isCheckTakeaway = false;
                String storeCode = previousOrderResponse.getData().get(i).getStoreCode();
                Log.d("Mymsg", i + "-----storecode: " + storeCode);
                storeCodeTakeaway = storeCode;
                // The store detail arrives later; a reply without a body returns silently, so this
                // path then enables nothing.
                NetworkHandler.getApi().getStoreDetail(storeCode).enqueue(new Callback<StoreDetailResponse>() {
                    @Override
                    public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                        if (response.body() == null) {
                            return;
                        }
                        StoreDetailModel data = response.body().getData();
                        carryStoreName = data.getStoreTitleEn();
                        carryStoreAddress = data.getStoreAddressEn();
                        Log.d("Mymsg", "StoreDetailModel: " + carryStoreName);
                        Log.d("Mymsg", "StoreDetailModel: " + carryStoreAddress);

                        SelectedAddress addressModel = new SelectedAddress();
                        addressModel.setStoreID(data.getStoreMappingCode());
                        addressModel.setOptionalUnit(data.getStoreTitleEn());
                        addressModel.setAddress(data.getStoreAddressEn());
                        addressModel.setAddressType(data.getStoreTitleEn());
                        addressModel.setLatitude(Double.valueOf(data.getStoreLat()));
                        addressModel.setLongitude(Double.valueOf(data.getStoreLong()));
                        addressModel.setPostcode(data.getStoreZipcode());
                        addressModel.setServiceMethod("carryout_carryout");
                        selectedAddressNear = addressModel;


                        // After 1000 ms the header is refreshed, and both the restore flag and the
                        // order button are turned on.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkLoginUser();
                                isApiHandlerExecuted = true;
                                isMenuBtnEnabled = true;
                            }
                        }, 1000);

                    }

                    @Override
                    public void onFailure(Call<StoreDetailResponse> call, Throwable t) {
                        Log.d("Mymsg", "StoreDetailModel  onFailure: " + t.getLocalizedMessage());
                    }
                });
            }
        }

        // The first entry decides: history of carry-out at store A, then delivery to X, opens
        // carry-out with store A's data loaded, while delivery to X stays restored for a later
        // switch.
        if (previousOrderResponse.getData().size() > 0) {

            String storeCode = previousOrderResponse.getData().get(0).getStoreCode();
            String address = previousOrderResponse.getData().get(0).getShippingAddress();

            Log.d("Mymsg", "orderResponse: " + address);
            if (previousOrderResponse.getData().get(0).getShippingMethod().equalsIgnoreCase("carryout_carryout")) {
                // The carry-out selection may still be the nearest store here, since the history
                // store's details are still on their way.
                handleClickCarryOut();
                callGetStoreDetailApi(storeCode, "carryout_carryout");
                callHomeApi(storeCode);
            } else if (previousOrderResponse.getData().get(0).getShippingMethod().equalsIgnoreCase("delivery_delivery")) {
                handleClickDelivery();
                callGetStoreDetailApi(storeCode, "delivery_delivery");
                callHomeApi(storeCode);
            }

        } else {

            // An empty history sends the new-user event to both analytics and advances the
            // registered-open counter.
            HitBuilders.EventBuilder eventBuilder = new HitBuilders
                    .EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            HashMap<String, Object> map = new HashMap<>();
            map.put("IsNewUser", "Yes");
            map.put("language", AppUtils.getLanguage());
            map.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());
            AppGA.send(tracker, eventBuilder, "newuser", "", "", map);
            hitEvent(eventBuilder, map);
            try {
                DominoApplication.firebaseAnalytics.logEvent("newuser", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Setting the flag allows every later hideLoader call to hide the loader for this
        // logged-in user.
        hideLoading();
        isLoaderHideRun = true;
        Log.d("Mymsg", "isLoaderHideRun=true: ");
    }

    /**
     * Checks the restored store. A closed store, or one lacking the restored method, shows its
     * message. OK clears the affected selection: at once when the restore has run, otherwise after
     * 3500 ms behind a loading dialog, giving the delayed restore time to run first.
     */
    private void callGetStoreDetailApi(String storeCode, final String serviceMethod) {
        Log.d("Mymsg", "callGetStoreDetailApi: ");
        NetworkHandler.getApi().getStoreDetail(storeCode).enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                StoreDetailModel data = response.body().getData();
                if (data.getStoreStatus().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(data.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // When the restore has already run, the selection and label are
                            // cleared as soon as OK is tapped.
                            if (isApiHandlerExecuted) {
                                dialog.dismiss();
                                if (isClickFreeDelivery) {
                                    setText(R.id.tvStoreNameHome, "Deliver to...");
                                    selectedAddress = null;
                                } else {
                                    setText(R.id.tvStoreNameHome, "Find nearest store...");
                                    selectedAddressNear = null;
                                }
                                hideVisibility(R.id.tvStoreAddressHome);
                            } else {
                                mProgressDialog = CommonUtils.showLoadingDialog(NewHomeActivity.this);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        if (isClickFreeDelivery) {
                                            setText(R.id.tvStoreNameHome, "Deliver to...");
                                            selectedAddress = null;
                                        } else {
                                            setText(R.id.tvStoreNameHome, "Find nearest store...");
                                            selectedAddressNear = null;
                                        }
                                        hideVisibility(R.id.tvStoreAddressHome);
                                        hideProgressBar();
                                    }
                                }, 3500);
                            }
                        }
                    });
                    builder.create().show();
                } else {
                    // Only the mismatched method triggers a dialog: carry-out at a delivery-only
                    // store, or delivery at a take-away-only store.
                    if (serviceMethod.equals("carryout_carryout")) {
                        if (data.getServiceMethodAvailable().equals("delivery")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                            builder.setTitle("Sorry").setMessage(data.getStoreMessage()).setCancelable(false);
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    if (isApiHandlerExecuted) {
                                        dialog.dismiss();
                                        setText(R.id.tvStoreNameHome, "Find nearest store...");
                                        selectedAddressNear = null;
                                        hideVisibility(R.id.tvStoreAddressHome);
                                    } else {
                                        mProgressDialog = CommonUtils.showLoadingDialog(NewHomeActivity.this);
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                setText(R.id.tvStoreNameHome, "Find nearest store...");
                                                selectedAddressNear = null;
                                                hideVisibility(R.id.tvStoreAddressHome);
                                                hideProgressBar();
                                            }
                                        }, 3500);
                                    }
                                }
                            });
                            builder.create().show();
                        }
                    } else {
                        if (serviceMethod.equals("delivery_delivery")) {
                            if (data.getServiceMethodAvailable().equals("take away")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                                builder.setTitle("Sorry").setMessage(data.getStoreMessage()).setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (isApiHandlerExecuted) {
                                            dialog.dismiss();
                                            setText(R.id.tvStoreNameHome, "Deliver to...");
                                            selectedAddress = null;
                                            hideVisibility(R.id.tvStoreAddressHome);
                                        } else {
                                            mProgressDialog = CommonUtils.showLoadingDialog(NewHomeActivity.this);
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                    setText(R.id.tvStoreNameHome, "Deliver to...");
                                                    selectedAddress = null;
                                                    hideVisibility(R.id.tvStoreAddressHome);
                                                    hideProgressBar();
                                                }
                                            }, 3500);
                                        }
                                    }
                                });
                                builder.create().show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StoreDetailResponse> call, Throwable t) {
                Log.d("Mymsg", "StoreDetailModel  onFailure: " + t.getLocalizedMessage());
                Toast.makeText(NewHomeActivity.this, "Something went wrong!!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Counts registered opens in DomindoNotification: 1 becomes 2 with no event, 2 becomes 3 and
     * sends Register2T_Android, and 3 or more does nothing.
     */
    private void hitEvent(HitBuilders.EventBuilder eventBuilder, HashMap<String, Object> map) {
        Log.d("Mymsg", "hitEvent: ");
        int count = PrefUtils.getInstance(this, "DomindoNotification").getInt("countUserOpenAppRegistered", 1);
        if (count == 1) {
            PrefUtils.getInstance(this, "DomindoNotification").put("countUserOpenAppRegistered", count + 1);
        } else if (count == 2) {
            PrefUtils.getInstance(this, "DomindoNotification").put("countUserOpenAppRegistered", count + 1);
            AppGA.send(tracker, eventBuilder, "Register2T_Android", "", "", map);

        }
    }

    /**
     * An error getting the history is treated like an empty one: the loader may hide, and new-user
     * analytics are sent.
     */
    @Override
    public void previousOrderErrorResponse(BaseResponse baseResponse) {
        Log.d("Mymsg", "previousOrderErrorResponse: ");
        isLoaderHideRun = true;
        Log.d("Mymsg", "previousOrderErrorResponse: " + baseResponse.getMessage());

        HitBuilders.EventBuilder eventBuilder = new HitBuilders
                .EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");

        HashMap<String, Object> map = new HashMap<>();
        map.put("IsNewUser", "Yes");
        map.put("language", AppUtils.getLanguage());
        map.put("IfUserLogin", PrefUtils.getInstance(this).isUserLogin());
        AppGA.send(tracker, eventBuilder, "newuser", "", "", map);
        hitEvent(eventBuilder, map);
        try {
            DominoApplication.firebaseAnalytics.logEvent("newuser", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void areaResponse(AreaResponse areaResponse) {

    }

    @Override
    public void paymentResponse(PaymentResponse paymentResponse) {

    }

    @Override
    public void finishActivity(boolean isFinish) {
        Log.d("Mymsg", "finishActivity: ");
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_new_home;
    }

    /**
     * handler must be non-null by the time onStop runs; handler1 may still be null. Only their two runnables are
     * removed; the delayed runnables posted on fresh main-looper handlers in this class still run.
     */
    @Override
    public void onStop() {
        Log.d("Mymsg", "onStop: ");
        handler.removeCallbacks(runnable);
        if (handler1 != null) {
            handler1.removeCallbacks(runnable1);
        }
        super.onStop();
    }

    /**
     * Reopens the delivery bottom sheet for the current mode when the disabled-store sheet asks
     * for another choice.
     */
    @Override
    public void clickChooseAnother() {
        Log.d("Mymsg", "clickChooseAnother: ");
        DeliveryBottomFragment.newInstance(isClickFreeDelivery).show(getSupportFragmentManager(), "DeliveryBottomSheet");
    }


    /**
     * Safe to call with no dialog, or with one already dismissed.
     */
    private void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
