/*
 * Runs the app's home screen. When it opens, it reads any launching URI, logs analytics and builds
 * three horizontal product rows plus a rotating banner. It then asks SplashPresenter for banners,
 * promotions, value deals, best sellers and the menu catalog, while HomePresenter fetches vouchers
 * and saved addresses. Each answer arrives through a HomeView or SplashView callback. The callback
 * stops that section's shimmer, fills an in-memory list behind an adapter and replaces the
 * matching local database table on the disk executor. initAPI reads fields set in initIntent and
 * initIds, so those two must run first. Configuration answers write static AppUtils flags, and a
 * Firebase listener compares the installed version with a remote record to decide on an update
 * dialog.
 */
package com.renvovia.dominos.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.BannerModel;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.data.db.model.DeliveryAddressDataModel;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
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
import com.renvovia.dominos.data.db.responses.PromotionListResponse;
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VersionResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse;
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
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.notificationinbox.NotificationInboxActivity;
import com.renvovia.dominos.ui.pickup.PickupActivity;
import com.renvovia.dominos.ui.settings.SettingActivity;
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

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Both HomePresenter and SplashPresenter are built with this activity as their view, so callbacks
 * from either presenter land here, including several that do nothing on this screen.
 */
public class HomeActivity extends BaseActivity implements HomeView, SplashView {
    /**
     * One shimmer placeholder per home section: 1 banner, 2 promotions, 3 value deals, 4 and 6
     * pizza and chicken, 5 and 7 sides and desserts, 8 beverages, 9 best sellers. All of them are
     * started in initAPI and hidden by the matching response callback.
     */
    private ShimmerFrameLayout shimmer_layout1, shimmer_layout2, shimmer_layout3, shimmer_layout4, shimmer_layout5, shimmer_layout6, shimmer_layout7, shimmer_layout8, shimmer_layout9;
    private RecyclerView rv_promotions, rv_paket_hemat, rvSelling;
    private ViewPager viewPager;
    private AppDatabase appDb;
    private HomePresenter homePresenter;
    private SplashPresenter mSplashPresenter;
    /**
     * Last code submitted in the coupon dialog. couponResponse copies it into AppUtils.couponCode
     * only when the server answer names a usable SKU.
     */
    private String couponCode;
    private HomePromoAdapter homePromoAdapter;
    private HomePaketAdapter homePaketAdapter;
    private BestSellingAdapter bestSellingAdapter;
    /**
     * Banner rotation state: currentPage is the next page the timer will show and bannerCount is
     * the adapter size. The rotation wraps to page 0 once the two are equal.
     */
    private int currentPage = 0;
    private int bannerCount = 0;
    /**
     * Saved delivery addresses filled by savedAddressResponse. navigateDelivery only checks
     * whether this list is empty, to choose between the address list and a new-address screen.
     */
    private final ArrayList<SaveAddressModel> samList = new ArrayList<>();
    /**
     * Path segments of the launching URI. They are set in the same branch as fromPayment, so
     * initAPI only reads them when fromPayment is non-empty.
     */
    private List<String> pathSegments;
    /**
     * Full text of the launching URI, or empty when the intent had no data. initAPI routes on this
     * value.
     */
    String fromPayment = "";
    /**
     * pmList, vmList and bsList hold exactly what the rows show after filtering, while pizzaList
     * holds the whole pizza catalog used to resolve best-seller taps. The lists are changed in
     * place and each change is followed by notifyDataSetChanged on the row's adapter.
     */
    private final ArrayList<PromotionsModel> pmList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmList = new ArrayList<>();
    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();
    private final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();
    private Tracker tracker;
    AppUpdateManager appUpdateManager;
    /**
     * Kept so the Firebase listener registered in updateLowerVersionApp can be removed before a
     * new one is added and again in onDestroy.
     */
    private DatabaseReference updateRef;
    private ValueEventListener updateListener;
    /**
     * Drives banner auto-scroll. It is cancelled before a replacement starts and in onDestroy.
     */
    private Timer swipeTimer;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_home;
    }

    @Override
    protected void hideStatusBar() {
    }

    @Override
    protected void initIntent() {
        // initIds and initAPI both call homePresenter, and the response callbacks write through
        // appDb, so this method has to run before them.
        appDb = AppDatabase.getInstance(getApplicationContext());
        homePresenter = new HomePresenter(this, this);

        // A launching URI is only recorded here, as text and path segments. The navigation it
        // causes happens later in initAPI.
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                List<String> path;
                String url = Objects.requireNonNull(uri).toString();
                this.fromPayment = url;
                path = uri.getPathSegments();
                this.pathSegments = path;

            }
        }
        // A Branch event is logged each time this screen is set up.
        BranchEvent eventBasic = new BranchEvent("Home Activity");
        eventBasic.logEvent(HomeActivity.this);

        // Obtain the shared Tracker instance.
        try {
            // The cast and tracker calls are wrapped in a try. Any failure, such as a null
            // tracker, only prints a stack trace and may leave tracker null when AppGA.send runs
            // below.
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Home");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The event builder has empty category, action and label. The current language goes to
        // AppGA.send as an extra field.
        final HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", AppUtils.getLanguage());
        AppGA.send(tracker, eventBuilder, "Home", "", "", map);
        // Chat on shows the chat icon and side header and hides the centered header; chat off does
        // the reverse. The flag is a static AppUtils value, so here it reflects the last
        // configuration or callHome toggle in this process, and configurationResponse reapplies
        // the same layout later.
        if (AppUtils.enableChat) {
            showVisibility(R.id.icon_chat);
            showVisibility(R.id.side_header);
            hideVisibility(R.id.center_header);
        } else {
            hideVisibility(R.id.icon_chat);
            hideVisibility(R.id.side_header);
            showVisibility(R.id.center_header);
        }

    }

    /**
     * The popup is anchored to the llPickUp view. Every selected item is passed to clickOnPopUp
     * and reported as handled by returning true.
     */
    public void showPickupAndDelivery() {
        LinearLayout ll = findViewById(R.id.llPickUp);
        PopupMenu popup = new PopupMenu(this, ll);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_home_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            int i = item.getItemId();
            clickOnPopUp(i);
            return true;
        });
        popup.show();
    }

    /**
     * Both items require a logged-in user and send anyone else to LoginActivity. Delivery passes
     * from_where "PromoSplash" to FreeDeliveryActivity, and pickup opens PickupActivity with no
     * extras. An id matching neither item does nothing.
     */
    private void clickOnPopUp(int id) {
        if (id == R.id.delivery) {
            if (PrefUtils.getInstance(HomeActivity.this).isUserLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("from_where", "PromoSplash");
                NavigationUtils.startNextActivity(HomeActivity.this, bundle, FreeDeliveryActivity.class);
            } else {
                NavigationUtils.startNextActivity(HomeActivity.this, LoginActivity.class);
            }
        }
        if (id == R.id.pickup)
            if (PrefUtils.getInstance(HomeActivity.this).isUserLogin()) {
                NavigationUtils.startNextActivity(HomeActivity.this, PickupActivity.class);
            } else {
                NavigationUtils.startNextActivity(HomeActivity.this, LoginActivity.class);
            }
    }

    /**
     * Has the View-parameter signature used by layout onClick handlers and only opens the popup.
     */
    public void clickOnPickUp(View view) {
        showPickupAndDelivery();
    }

    @Override
    protected void initIds() {
        // SplashPresenter is created here, so initIds must run before initAPI sends its nine
        // catalog requests through it.
        mSplashPresenter = new SplashPresenter(this, this);
        // Clears the stored "sku" and the stored NotificationProductDeliveryData every time the
        // home screen is set up.
        PrefUtils.getInstance(this).put("sku", "");
        PrefUtils.getInstance(this).put((NotificationProductDeliveryData) null);

        rv_promotions = findViewById(R.id.rv_promotions);
        rv_paket_hemat = findViewById(R.id.rv_paket_hemat);
        rvSelling = findViewById(R.id.rvSelling);

        shimmer_layout1 = findViewById(R.id.shimmer_layout1);
        shimmer_layout2 = findViewById(R.id.shimmer_layout2);
        shimmer_layout3 = findViewById(R.id.shimmer_layout3);
        shimmer_layout9 = findViewById(R.id.shimmer_layout9);
        shimmer_layout4 = findViewById(R.id.shimmer_layout4);
        shimmer_layout5 = findViewById(R.id.shimmer_layout5);
        shimmer_layout6 = findViewById(R.id.shimmer_layout6);
        shimmer_layout7 = findViewById(R.id.shimmer_layout7);
        shimmer_layout8 = findViewById(R.id.shimmer_layout8);
        viewPager = findViewById(R.id.viewPager);

        // Each row gets its own LinearLayoutManager because one layout manager instance cannot be
        // attached to more than one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_promotions.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_paket_hemat.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvSelling.setLayoutManager(layoutManager2);


        // Logged-in users are greeted with the stored customer_name; everyone else gets a fixed
        // generic greeting.
        if (PrefUtils.getInstance(HomeActivity.this).isUserLogin()) {
            setText(R.id.tvHomeWelcomeMessage, getString(R.string.hi)+", "+PrefUtils.getInstance(this).getString("customer_name"));
        } else {
            setText(R.id.tvHomeWelcomeMessage, getString(R.string.hi)+", "+"Dominos Lovers");
        }
        // Adapters must exist after the rows have layout managers and before any list response
        // calls notifyDataSetChanged on them.
        initAdapters();
        appUpdate();


        // enableDomCoupon holds whatever the static flag contains when the screen is built.
        // configurationResponse runs this same check again with fresh configuration, so the
        // voucher request with true can be sent twice.
        if (PrefUtils.getInstance(HomeActivity.this).isUserLogin() && AppUtils.enableDomCoupon) {
            showVisibility(R.id.rlNotification);
            homePresenter.getAllVoucher(true);
        }
    }

    private void initAdapters() {
        // A promotion tap opens PromoDetailActivity for the tapped SKU with from_where
        // "from_home". The edit callback is ignored.
        homePromoAdapter = new HomePromoAdapter(getApplicationContext(), pmList, new PromoDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void OnEdit(int position, PromotionsModel pm, String sizeID, String crustID) {
            }
        });
        rv_promotions.setAdapter(homePromoAdapter);

        // A value-deal tap follows the same PromoDetailActivity route as a promotion tap.
        homePaketAdapter = new HomePaketAdapter(getApplicationContext(), vmList, new PaketDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("from_where", "from_home");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

            @Override
            public void OnEdit(int position, ValueDealsModel pm, String sizeID) {

            }
        });
        rv_paket_hemat.setAdapter(homePaketAdapter);

        bestSellingAdapter = new BestSellingAdapter(getApplicationContext(), bsList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (bsList.get(position).isBestSellPizza()) {
                    // Find the pizza whose option matches the best-selling SKU and open its detail page
                    for (int i = 0; i < pizzaList.size(); i++) {
                        // The search walks category, then product, then option, and stops at the
                        // first option whose SKU matches the tapped SKU ignoring case. If
                        // pizzaList has not arrived yet or holds no match, the tap does nothing.
                        for (int j = 0; j < pizzaList.get(i).getProducts().size(); j++) {
                            Log.e(TAG, "SKU : " + pizzaList.get(i).getProducts().get(j).getSku() + " , SKU2 : " + bsList.get(position).getSku());
                            for (int k = 0; k < pizzaList.get(i).getProducts().get(j).getOptions().size(); k++) {
                                if (pizzaList.get(i).getProducts().get(j).getOptions().get(k).getSku().equalsIgnoreCase(bsList.get(position).getSku())) {
                                    Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                                    intent.putExtra("detail", pizzaList.get(i).getProducts().get(j));
                                    // The position extra is j, the product's index inside its
                                    // category, not k, the index of the matching option.
                                    intent.putExtra("position", j);
                                    intent.putExtra("from_where", "from_menu");
                                    startActivity(intent);
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                    intent.putExtra("sku", bsList.get(position).getSku());
                    intent.putExtra("from_where", "from_home");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteItem(int position) {

            }

        });
        rvSelling.setAdapter(bestSellingAdapter);
    }

    private void appUpdate() {
        // appUpdate only starts the Firebase version check.
        updateLowerVersionApp();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Vouchers are fetched again with false on every resume, while initIds and
        // configurationResponse pass true. What the flag changes is decided inside HomePresenter.
        homePresenter.getAllVoucher(false);
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                        || appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, HomeActivity.this, 10005);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    updateLowerVersionApp();
                }
            });
        }

    }


    private void updateLowerVersionApp() {
        // Reads the installed versionCode and versionName, which stay 0 and "" if the package
        // lookup fails. It then listens on the "update" child of DominosIndoAppUpdate. Firebase
        // calls onDataChange with the current value and again on every change, so a dialog can
        // appear at any time while this screen is alive.
        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("DominosIndoAppUpdate");
        String currentVersion = "";
        int appVersion = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionCode;
            currentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.e("appVersion101", appVersion + " " + currentVersion);

        // Copied into effectively final locals so the anonymous listener below can read them.
        int finalVersion_code = appVersion;
        String finalCurrentVersion = currentVersion;

        // Removing the previous listener first keeps at most one listener on the update node when
        // this method runs again.
        if (updateRef != null && updateListener != null) {
            updateRef.removeEventListener(updateListener);
        }
        updateRef = mDatabase.child("update");
        updateListener = updateRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A null or blank `all`, or an `all` of 11, leads to the numeric version-code
                // comparison; any other number leads to a version-name comparison. Example: empty
                // `all`, installed code 40, remote versioncode "42", updateType "force": 40 < 42,
                // so the dialog opens with (true, false). With "recommended" it opens with (false,
                // true), and any other type shows nothing.
                UpdateAppModel updateAppModel = dataSnapshot.getValue(UpdateAppModel.class);
                if (updateAppModel != null) {
                    int currentVersion = 11;
                    if (updateAppModel.all != null) {
                        if (!updateAppModel.all.trim().equalsIgnoreCase(""))
                            currentVersion = Integer.parseInt(updateAppModel.all);
                    }

                    if (currentVersion == 11) {
                        try {
                            // A non-numeric versioncode, or a null versioncode or updateType,
                            // throws inside the try and only prints a stack trace, so no dialog
                            // opens.
                            if (finalVersion_code < Long.parseLong(updateAppModel.versioncode.toLowerCase())) {
                                if (updateAppModel.updateType.equalsIgnoreCase("force")) {
                                    AppDialog.appUpdateDialog(HomeActivity.this, true, false);
                                } else if (updateAppModel.updateType.equalsIgnoreCase("recommended")) {
                                    AppDialog.appUpdateDialog(HomeActivity.this, false, true);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any difference between the installed versionName and
                        // current_update_version, ignoring case, triggers the dialog, whether the
                        // installed name is older or newer. Example: installed "2.1.0" against
                        // remote "2.2.0" differ, so updateType picks the dialog.
                        if (!finalCurrentVersion.equalsIgnoreCase(updateAppModel.current_update_version.toLowerCase())) {
                            if (updateAppModel.updateType.equalsIgnoreCase("force")) {
                                AppDialog.appUpdateDialog(HomeActivity.this, true, false);
                            } else if (updateAppModel.updateType.equalsIgnoreCase("recommended")) {
                                AppDialog.appUpdateDialog(HomeActivity.this, false, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Read failures are only logged; no dialog is shown.
                Log.e(TAG, "Failed to read updateApp", databaseError.toException());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10005 is examined, and a result other than RESULT_OK is only logged.
        if (requestCode == 10005) {
            if (resultCode != RESULT_OK) {
                Log.e(TAG, "Canceled to read updateApp");
            }
        }

    }


    @Override
    protected void initAPI() {
        // Saved addresses are requested here. Until savedAddressResponse fills samList,
        // navigateDelivery sees an empty list and opens FreeDeliveryActivity.
        homePresenter.getUserSavedAddress();

        // URI text containing "promotion" with at least one path segment opens PromoDetailActivity
        // with the first segment as the SKU; "promotion" with no segments does nothing. Any other
        // non-empty URI opens CartActivity with the whole URI text as selectedPaymentMethod.
        if (!TextUtils.isEmpty(fromPayment)) {
            if (fromPayment.contains("promotion")) {
                if (pathSegments.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                    intent.putExtra("sku", pathSegments.get(0));
                    intent.putExtra("from_where", "from_home");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("selectedPaymentMethod", fromPayment);
                NavigationUtils.startNextActivity(this, bundle, CartActivity.class);
            }
        }

        // Every section's placeholder starts shimmering before the requests go out. Each one is
        // stopped or hidden in its own section's response callback.
        shimmer_layout1.startShimmer();
        shimmer_layout2.startShimmer();
        shimmer_layout3.startShimmer();
        shimmer_layout9.startShimmer();
        shimmer_layout4.startShimmer();
        shimmer_layout5.startShimmer();
        shimmer_layout6.startShimmer();
        shimmer_layout7.startShimmer();
        shimmer_layout8.startShimmer();
        // Nine requests go out together, and each answer is handled by its own callback below,
        // independent of the others. The general best-sellers request is not among them;
        // bestSalesPizzaResponse sends it.
        mSplashPresenter.getBannerApi();
        mSplashPresenter.getPromotionsListApi();
        mSplashPresenter.getValueDealsListApi();
        mSplashPresenter.getPizzaListApi();
        mSplashPresenter.getSidesAndDessertsListApi();
        mSplashPresenter.getBeverageListApi();
        mSplashPresenter.getPizzaToppingsApi();
        mSplashPresenter.getConfigurationApi();
        mSplashPresenter.getBestSalesPizzaApi();
    }


    private void setBannerViewPager(ArrayList<BannerModel> blist) {
        // A new BannerAdapter is built on each call, and the tab layout is tied to the pager so
        // its indicator follows the current page.
        BannerAdapter adapter = new BannerAdapter(this, blist);
        viewPager.setAdapter(adapter);
        bannerCount = adapter.getCount();
        TabLayout tabLayout = this.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager, true);
        // Auto-scroll the banners, wrapping back to the first one
        final Handler handler = new Handler(Looper.getMainLooper());
        // Example with bannerCount 3: ticks show pages 0, 1 and 2; on the next tick currentPage
        // equals 3, resets to 0, and page 0 shows again.
        final Runnable Update = () -> {
            if (currentPage == bannerCount) {
                currentPage = 0;
            }
            viewPager.setCurrentItem(currentPage++, true);
        };

        // Cancelling the old timer stops a second banner response from leaving two timers
        // advancing the same pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        // The TimerTask runs on the timer's own background thread, so each tick posts the page
        // change to a main-looper handler, where view updates must happen. The first tick comes
        // after 1 s, then one every 3 s.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 1000, 3000);

    }

    @Override
    protected void onDestroy() {
        // Releases the presenters' listeners, the Firebase update listener and the banner timer
        // before super.onDestroy. Without the timer cancel, ticks would keep posting page changes
        // to this screen's pager after it is destroyed.
        homePresenter.onDestroyListener();
        mSplashPresenter.onDestroyListener();
        if (updateRef != null && updateListener != null) {
            updateRef.removeEventListener(updateListener);
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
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
        ToastUtils.showError(HomeActivity.this, message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(HomeActivity.this, message);
    }

    public void clickDelivery(View view) {
        // With fine location already granted, it navigates at once. Otherwise it asks through
        // PermissionManager under key 101, shows CommonUtils' dialog when the askAgain response
        // arrives, and navigates only when the callback reports a grant; a denial ends the flow.
        if (PermissionUtils.isGranted(this, PermissionEnum.ACCESS_FINE_LOCATION)) {
            navigateDelivery();
        } else {
            PermissionManager.Builder()
                    .key(101)
                    .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                    .askAgain(true)
                    .askAgainCallback(response -> {
                        CommonUtils.showDialog(HomeActivity.this, response);
                    })
                    .callback(isOk -> {
                        if (isOk) {
                            navigateDelivery();
                        }
                    })
                    .ask(this);
        }
    }

    private void navigateDelivery() {
        // No stored user data, or no first name, leads to SignUpActivity. Otherwise a non-empty
        // samList opens AddressListActivity and an empty one opens FreeDeliveryActivity, both with
        // from_where "from_home".
        if (PrefUtils.getInstance(HomeActivity.this).getUserData() != null) {
            if (PrefUtils.getInstance(HomeActivity.this).getUserData().getFirstname() != null) {
                if (samList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_where", "from_home");
                    NavigationUtils.startNextActivity(this, bundle, AddressListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_where", "from_home");
                    NavigationUtils.startNextActivity(this, bundle, FreeDeliveryActivity.class);
                }
            } else {
                NavigationUtils.startNextActivity(HomeActivity.this, SignUpActivity.class);
            }
        } else {
            NavigationUtils.startNextActivity(HomeActivity.this, SignUpActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Passes every permission result on to PermissionManager, the helper that made the
        // requests in clickDelivery and clickCarryOut.
        PermissionManager.handleResult(this, requestCode, permissions, results);
    }

    public void clickCarryOut(View view) {
        // Same permission flow as clickDelivery, but a grant leads to TakeAwayActivity through
        // clickCarry.
        if (PermissionUtils.isGranted(this, PermissionEnum.ACCESS_FINE_LOCATION)) {
            clickCarry();
        } else {
            PermissionManager.Builder()
                    .key(101)
                    .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                    .askAgain(true)
                    .askAgainCallback(response -> CommonUtils.showDialog(HomeActivity.this, response))
                    .callback(isOk -> {
                        if (isOk) {
                            clickCarry();
                        }
                    })
                    .ask(this);
        }
    }

    private void clickCarry() {
        Bundle bundle = new Bundle();
        bundle.putString("from_where", "from_home");
        NavigationUtils.startNextActivity(this, bundle, TakeAwayActivity.class);
    }

    private void couponDialog() {
        // The dialog has no title bar and a transparent window background, and it stays open on
        // outside touches. Only cancel or a successful submit closes it.
        Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_coupon);

        EditText et_code = dialog.findViewById(R.id.et_code);
        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView btn_yes = dialog.findViewById(R.id.btn_yes);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_yes.setOnClickListener(view -> {
            // The input is trimmed, so "   " counts as empty and leaves the dialog open with an
            // error on the field. A non-empty code is kept in couponCode, the keyboard is hidden
            // and the validity check is requested. Its answer arrives in couponResponse or
            // couponErrorResponse.
            couponCode = et_code.getText().toString().trim();
            if (couponCode.length() > 0) {
                KeyboardUtils.hideSoftInput(HomeActivity.this);
                homePresenter.checkValidCoupon(couponCode);
                dialog.dismiss();
            } else {
                et_code.setError(getResources().getString(R.string.pls_enter_coupon_code));
                et_code.requestFocus();
            }

        });
        dialog.show();
    }

    /**
     * This handler and the six below each pass an empty bundle and a fixed section key ("promo",
     * "paket", "pizza", "sides", "chicken", "dessert", "beverage") to
     * NavigationUtils.callMenuList.
     */
    public void SeeAllPromotion(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "promo", bundle);
    }

    public void SeeAllPaket(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "paket", bundle);
    }

    public void callDeliciousPizza(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "pizza", bundle);
    }

    public void callDeliciousSides(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "sides", bundle);
    }

    public void callTastyChicken(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "chicken", bundle);
    }

    public void callYummyDessert(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "dessert", bundle);
    }

    public void callBeverages(View view) {
        Bundle bundle = new Bundle();
        NavigationUtils.callMenuList(this, "beverage", bundle);
    }

    public void callUseCoupon(View view) {
        couponDialog();
    }

    public void bottomNearBy(View view) {
        // Opens TakeAwayActivity directly, without the location-permission check that
        // clickCarryOut performs.
        Bundle bundle = new Bundle();
        bundle.putString("from_where", "from_home");
        NavigationUtils.startNextActivity(this, bundle, TakeAwayActivity.class);
    }

    public void bottomTrack(View view) {
        // Order tracking needs a logged-in user; anyone else is sent to LoginActivity.
        if (PrefUtils.getInstance(HomeActivity.this).isUserLogin()) {
            NavigationUtils.startNextActivity(this, new Bundle(), TrackOrderActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    public void bottomSetting(View view) {
        NavigationUtils.startNextActivity(this, SettingActivity.class);
    }

    public void showMenuList(View view) {
        NavigationUtils.startNextActivity(this, new Bundle(), NewMenu1Activity.class);
    }

    @Override
    public void couponResponse(CouponResponse response) {
        // A SKU longer than two characters is treated as a usable coupon product: "ABC1" opens the
        // promo detail page, while "" or "0" shows the server message in a dialog. Only in the
        // success case is couponCode copied into the static AppUtils.couponCode.
        String productSKU = response.getData().getSku();
        if (productSKU.length() > 2) {
            AppUtils.couponCode = couponCode;
            Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
            intent.putExtra("sku", productSKU);
            intent.putExtra("position", 20);
            intent.putExtra("from_where", "from_home");
            startActivity(intent);
        } else {
            AppDialog.dialogSingle(this, getResources().getString(R.string.sorry), response.getMessage(), false);
        }
    }

    @Override
    public void couponErrorResponse(BaseResponse baseResponse, int uniqueId) {
        // The dialog appears only when a message exists and uniqueId is 2; every other id is
        // silent.
        if (baseResponse.getMessage() != null) {
            if (uniqueId == 2) {
                AppDialog.dialogSingle(this, getString(R.string.sorry), baseResponse.getMessage(), false);
            }
        }
    }

    @Override
    public void savedAddErrorResponse(BaseResponse baseResponse) {
    }

    @Override
    public void savedAddressResponse(DeliveryAddressResponse response) {
        // Only addresses with a latitude are kept. Each one is copied field by field into a
        // SaveAddressModel marked as not local and appended to samList.
        if (response.getData() != null && response.getData().size() > 0) {
            for (int i = 0; i < response.getData().size(); i++) {
                SaveAddressModel samodel = new SaveAddressModel();
                DeliveryAddressDataModel model = response.getData().get(i);

                if (model.getLatitude() != null) {
                    samodel.setAddress(model.getStreet());
                    samodel.setStoreID(model.getStore());
                    samodel.setOptionalUnit(model.getPlace());
                    samodel.setAddress_slug(model.getAddress_slug());
                    samodel.setLatitude(Double.valueOf(model.getLatitude()));
                    samodel.setLongitude(Double.valueOf(model.getLongitude()));
                    samodel.setCity(model.getCity());
                    samodel.setRegion(model.getRegion());
                    samodel.setPostcode(model.getPostcode());
                    samodel.setLocal(false);
                    samodel.setEntity_id(model.getEntity_id());
                    samList.add(samodel);
                }
            }
            // The disk task replaces the saved-address table with samList only when at least one
            // address was kept; otherwise the table keeps its earlier rows.
            AppExecutors.getInstance().diskIO().execute(() -> {
                if (samList.size() > 0) {
                    appDb.saveAddressDao().clearTable();
                    appDb.saveAddressDao().insertAll(samList);
                }
            });
        }
    }

    @Override
    public void storeResponseError(BaseResponse baseResponse) {
    }

    @Override
    public void orderStatusSuccess(PlaceOrderStatusResponse response) {
        // "success" empties the shared cart, zeroes sambleQty and opens ThankYouActivity.
        // "pending" asks for the status again at once, so repeated pending answers keep
        // re-requesting. Any other status shows the server message in a dialog.
        if (response.getOrder_status().equalsIgnoreCase("success")) {
            AppUtils.cartList.clear();
            AppUtils.sambleQty = 0;
            NavigationUtils.startNextActivity(HomeActivity.this, ThankYouActivity.class);
        } else if (response.getOrder_status().equalsIgnoreCase("pending")) {
            homePresenter.getOrderStatus();
        } else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
        }
    }

    @Override
    public void orderStatusError(BaseResponse response) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    public void clickChatBot(View view) {

        // Chat needs stored user data with a customer_id, and then opens enableChatURL, which
        // configurationResponse sets. Anyone else is sent to SignUpActivity.
        if (PrefUtils.getInstance(this).getUserData() != null
                && PrefUtils.getInstance(this).getUserData().getCustomer_id() != null) {
            NavigationUtils.openUrlInChrome(this, AppUtils.enableChatURL);
        } else {

            NavigationUtils.startNextActivity(HomeActivity.this, SignUpActivity.class);
        }
    }

    public void clickNotificationInbox(View view) {
        if (PrefUtils.getInstance(HomeActivity.this).isUserLogin()) {
            NavigationUtils.startNextActivity(HomeActivity.this, NotificationInboxActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    public void callHome(View view) {
        // Flips the static AppUtils.enableChat and swaps the header layout. Because the flag is
        // static, later initIntent runs in the same process see the toggled value until
        // configurationResponse overwrites it.
        if (AppUtils.enableChat) {
            AppUtils.enableChat = false;
            hideVisibility(R.id.icon_chat);
            hideVisibility(R.id.side_header);
            showVisibility(R.id.center_header);
        } else {
            AppUtils.enableChat = true;
            showVisibility(R.id.icon_chat);
            showVisibility(R.id.side_header);
            hideVisibility(R.id.center_header);
        }
    }

    @Override
    public void versionResponse(VersionResponse response) {

    }

    @Override
    public void voucherResponse(VouchersResponse response) {
        // A non-empty voucher list shows the offer row and notification bell and then updates the
        // badge. An empty list hides the offer row for logged-in users and always hides the badge.
        if (response.getData() != null && response.getData().size() > 0) {
            showVisibility(R.id.llOffer, R.id.rlNotification);
            countNotification(response);
        } else {
            if (PrefUtils.getInstance(this).isUserLogin()) {
                hideVisibility(R.id.llOffer);
            }
            hideVisibility(R.id.tvBadgeNotificationCount);
        }
    }

    private void countNotification(VouchersResponse response) {

        // Ids already seen are read from the "saveNotificationCount" set. If that set is empty,
        // the badge shows the total count: 5 vouchers show "5". Otherwise only unseen ids are
        // counted: stored {a, b} with vouchers a, b, c shows "1". With every id seen, the badge is
        // hidden but its text is still set to "0".
        Set<String> saveNotificationIdList = PrefUtils.getInstance(this).getHashSet("saveNotificationCount", new HashSet<>());
        int unreadCount = 0;
        if (saveNotificationIdList.size() == 0 && response.getData().size() > 0) {
            showVisibility(R.id.tvBadgeNotificationCount);
            setText(R.id.tvBadgeNotificationCount, String.valueOf(response.getData().size()));
            return;
        }

        for (VouchersModel vm : response.getData()) {
            if (!saveNotificationIdList.contains(vm.getId())) {
                unreadCount++;
            }
        }

        if (unreadCount > 0) {
            showVisibility(R.id.tvBadgeNotificationCount);
        } else {
            hideVisibility(R.id.tvBadgeNotificationCount);
        }
        setText(R.id.tvBadgeNotificationCount, String.valueOf(unreadCount));


    }

    @Override
    public void voucherErrorResponse(BaseResponse response) {
        ToastUtils.showError(this, response.getMessage());

    }

    @Override
    public void bannerResponse(NewBannerResponse response) {
        // The placeholder is hidden and the banner container shown even when the list is empty, in
        // which case no new pages are set.
        hideVisibility(R.id.pbBanner, R.id.shimmer_layout1);
        shimmer_layout1.stopShimmer();
        showVisibility(R.id.llBanner);
        if (response.getData() != null && response.getData().size() > 0) {
            setBannerViewPager(new ArrayList<>(response.getData()));
            // The banner table is cleared and refilled from the response; a failure only prints a
            // stack trace.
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

    @Override
    public void valueDealsResponse(ValueDealsResponse response) {
        hideVisibility(R.id.pbPaket, R.id.shimmer_layout3);
        shimmer_layout3.stopShimmer();
        showVisibility(R.id.rv_paket_hemat);
        if (response.getData() != null && response.getData().size() > 0) {
            try {
                // Sorts descending by the numeric sort field: "3", "10", "7" become 10, 7, 3. A
                // null or non-numeric sort value throws, is caught, and the list continues in
                // whatever order it is in.
                Collections.sort(response.getData(), (r1, r2) -> Integer.valueOf(r2.getSort().trim()).compareTo(Integer.valueOf(r1.getSort().trim())));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The category name is stored under "ValueCateName" and shown as the row title.
            PrefUtils.getInstance(this).put("ValueCateName", response.getCategoryName());
            setText(R.id.tvValueTitle, response.getCategoryName());

            // A deal is shown only if it has a non-empty thumbnail, hidden equals "0", and
            // period_day contains the current day text. The day test is a substring check, so the
            // day only needs to appear somewhere in period_day.
            for (ValueDealsModel item : response.getData()) {
                if (item.getThumbnail() != null && !item.getThumbnail().equals("")) {
                    if (item.getHidden().equals("0") && item.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                        vmList.add(item);
                    }
                }
            }
            homePaketAdapter.notifyDataSetChanged();
            // The database receives the full sorted list, including deals filtered out of the row.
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

    @Override
    public void pizzaListResponse(PizzaListResponse response) {
        // The pizza and chicken cards are revealed and the full catalog is kept in pizzaList,
        // which best-seller taps search to find the matching pizza product.
        hideVisibility(R.id.pbPizza, R.id.pbChiken, R.id.shimmer_layout4, R.id.shimmer_layout6);
        showVisibility(R.id.cvPizza, R.id.cvChiken);
        if (response.getData() != null && response.getData().size() > 0) {
            this.pizzaList.addAll(response.getData());
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.pizzaListDao().clearTable();
                    appDb.pizzaListDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void pizzaToppingResponse(PizzaToppingsResponse response) {
        // Toppings have no home section and are only written to the local database.
        if (response.getData() != null && response.getData().size() > 0) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.pizzaToppingDao().clearTable();
                    appDb.pizzaToppingDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void beverageListResponse(BeverageListResponse response) {
        // The beverage card is revealed and the list is only cached; no row here displays it.
        hideVisibility(R.id.pbBeverages, R.id.shimmer_layout8);
        showVisibility(R.id.cvBeverages);
        if (response.getData() != null && response.getData().size() > 0) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.beverageDao().clearTable();
                    appDb.beverageDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void sideAndDessertsListResponse(SidesAndDessertsListResponse response) {
        // The sides and dessert cards are revealed and the list is only cached.
        hideVisibility(R.id.pbSidesAndDesert, R.id.pbDesert, R.id.shimmer_layout5, R.id.shimmer_layout7);
        showVisibility(R.id.cvSides, R.id.cvDesert);
        if (response.getData() != null && response.getData().size() > 0) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.sideAndDessertDao().clearTable();
                    appDb.sideAndDessertDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void appExcusiveResponse(AppExclusiveListResponse response) {


    }

    @Override
    public void nearestStoreResponse(PickupStoreResponse response) {

    }

    @Override
    public void paketPartyResponse(PaketPartyResponse response) {

    }

    @Override
    public void paketPizzaResponse(PaketPizzaResponse response) {

    }

    @Override
    public void paymentResponse(PaymentResponse response) {

    }

    @Override
    public void areaResponse(AreaResponse response) {
    }

    @Override
    public void configurationResponse(ConfigurationResponse response) {

        // Area and payment lists are written in separate disk tasks. Each table is replaced only
        // when its list is non-empty, and a failing insert only prints a stack trace.
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (response.getData() != null && response.getData().getAreaData().getData().size() > 0) {
                appDb.areaDao().clearTable();
                try {
                    appDb.areaDao().clearTable();
                    appDb.areaDao().insertAll(response.getData().getAreaData().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (response.getData() != null && response.getData().getPaymentData().getData().size() > 0) {
                try {
                    appDb.paymentDao().clearTable();
                    appDb.paymentDao().insertAll(response.getData().getPaymentData().getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // These static AppUtils fields are shared across the process, so any code reading them
        // sees the values from the most recent configuration. A status counts as enabled only when
        // it equals "true", ignoring case.
        AppUtils.enableChat = response.getData().getWhatsappchatbot().getData().getStatus().equalsIgnoreCase("true");
        AppUtils.enableChatURL = response.getData().getWhatsappchatbot().getData().getUrl();
        AppUtils.enableDomCoupon = response.getData().getDomCouponResponse().getData().getStatus().equalsIgnoreCase("true");
        AppUtils.cod_limit = response.getData().getCod_limit().getData().getStatus().equalsIgnoreCase("true");
        AppUtils.cod_limit_amount = response.getData().getCod_limit().getData().getLimit();
        AppUtils.maxItemResponse = response.getData().getMax_item();
        AppUtils.otpOptionEnableResponse = response.getData().getOtp_option_enable();
        // The chat header layout and the logged-in voucher request are applied again with the
        // fresh flags.
        if (AppUtils.enableChat) {
            showVisibility(R.id.icon_chat);
            showVisibility(R.id.side_header);
            hideVisibility(R.id.center_header);
        } else {
            hideVisibility(R.id.icon_chat);
            hideVisibility(R.id.side_header);
            showVisibility(R.id.center_header);
        }

        if (PrefUtils.getInstance(HomeActivity.this).isUserLogin() && AppUtils.enableDomCoupon) {
            showVisibility(R.id.rlNotification);
            homePresenter.getAllVoucher(true);
        }

        // The free-product data is stored only when the outer status is "success" and the inner
        // status is "true"; otherwise the previous AppUtils.freeResponseData stays.
        if (response.getData().getFreeproduct() != null &&
                response.getData().getFreeproduct().getStatus().equalsIgnoreCase("success") &&
                response.getData().getFreeproduct().getData() != null &&
                response.getData().getFreeproduct().getData().getStatus().equalsIgnoreCase("true")) {
            AppUtils.freeResponseData = response.getData().getFreeproduct();
        }

        // The coupon SKU list is replaced whenever the coupon section reports success with data.
        // The quantity list is replaced only when quantities are present, so an answer without
        // them leaves the previous quantities in place.
        if (response.getData().getCouponResponse() != null &&
                response.getData().getCouponResponse().getStatus().equalsIgnoreCase("success") &&
                response.getData().getCouponResponse().getData() != null) {

            AppUtils.couponSkuList = response.getData().getCouponResponse().getData();
            if (response.getData().getCouponResponse().getQuantity() != null) {
                AppUtils.couponQtyList = response.getData().getCouponResponse().getQuantity();
            }
        }
    }

    @Override
    public void bestSalesResponse(BestSalesResponse response) {
        // General best sellers are appended without the pizza flag, so tapping them opens the
        // promo detail page. An empty answer hides the whole best-selling section.
        hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
        shimmer_layout9.stopShimmer();
        if (response.getData() != null && response.getData().size() > 0) {
            showVisibility(R.id.rvSelling);
            bsList.addAll(response.getData());
            bestSellingAdapter.notifyDataSetChanged();
        } else {
            hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
        }
    }


    @Override
    public void bestSalesPizzaResponse(BestSalesPizzaResponse response) {
        // This is the only place getBestSalesApi is requested. General best sellers therefore load
        // only after the pizza best-sellers answer arrives, whether or not it had data.
        mSplashPresenter.getBestSalesApi();
        hideVisibility(R.id.pbSelling, R.id.shimmer_layout9);
        shimmer_layout9.stopShimmer();
        if (response.getData() != null && response.getData().size() > 0) {
            showVisibility(R.id.rvSelling);
            // Each item is flagged as a pizza so the best-seller tap handler looks it up in
            // pizzaList instead of opening the promo page.
            for (BestSellingModel bestSellingModel : response.getData()) {
                bestSellingModel.setBestSellPizza(true);
            }
            bsList.addAll(response.getData());
            bestSellingAdapter.notifyDataSetChanged();
        } else {
            hideVisibility(R.id.flBestSelling, R.id.llBestSelling, R.id.viewBestSelling);
        }
    }

    @Override
    public void promotionListResponse(PromotionListResponse response) {
        hideVisibility(R.id.pbPromotion, R.id.shimmer_layout2);
        shimmer_layout2.stopShimmer();
        showVisibility(R.id.rv_promotions);
        if (response.getData() != null && response.getData().size() > 0) {
            try {
                // Uses the same descending numeric sort as value deals, with the same fallback
                // when a sort value cannot be parsed.
                Collections.sort(response.getData(), (r1, r2) -> Integer.valueOf(r2.getSort().trim()).compareTo(Integer.valueOf(r1.getSort().trim())));

            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefUtils.getInstance(this).put("PromoCateName", response.getCategoryName());
            setText(R.id.tvPromoTitle, response.getCategoryName());

            // Promotions pass the same thumbnail, hidden and day filters as value deals, plus
            // value_device_detect must contain "android".
            for (PromotionsModel item : response.getData()) {
                if (item.getThumbnail() != null && !item.getThumbnail().equals("")) {
                    if (item.getHidden().equals("0")) {
                        if (item.getPeriod_day().contains(AppUtils.getCurrentDay()) && item.getValue_device_detect().contains("android")) {
                            pmList.add(item);
                        }
                    }
                }
            }
            homePromoAdapter.notifyDataSetChanged();
            // The database receives the full sorted list, including promotions filtered out of the
            // row.
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    appDb.promotionsDao().clearTable();
                    appDb.promotionsDao().insertAll(response.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }

    @Override
    public void errorAPI(Exception ex) {
    }

}
