/*
 * Shows a tabbed food menu built from local database observers: promotions, app-exclusive promos,
 * value deals, pizza categories, sides (split into chicken, rice, dessert and other categories)
 * and beverages, each in its own RecyclerView with an adapter bound to a list field that is filled
 * in place. Plus and minus buttons on the items edit the shared static AppUtils.cartList directly,
 * and setBottomPrice then sums price times quantity into a footer sheet that is expanded whenever
 * the cart has lines. initIntent reads the launch extras and creates mDb, which initIds and
 * initAPI need, so it has to run first. initIds builds every adapter before loading the section
 * named by openType, because each loader's observer notifies those adapters and then calls
 * handleResultActivity to open the matching tab. Detail screens are started through
 * activityLauncher, and their results refresh the affected rows; onResume and updateAddress
 * recompute the service-method header and refresh all adapters.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.BeverageCategoryModel;
import com.renvovia.dominos.data.db.model.BeverageModel;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel;
import com.renvovia.dominos.data.db.model.SideAndDessertModel;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.account.auth.SignUpActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartCateSelection;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.PaketDetailInterface;
import com.renvovia.dominos.utils.PizzaDetailInterface;
import com.renvovia.dominos.utils.PromoDetailInterface;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DeliveryBottomFragment.OnSendAddressData so the address picker opened from the header
 * can hand back a new address through updateAddress and close this screen through finishActivity.
 */
public class MenuActivity extends BaseActivity implements View.OnTouchListener, DeliveryBottomFragment.OnSendAddressData {
    /**
     * Static, so its value outlives this instance and is shared by every MenuActivity; it is read
     * from the "apply_voucher_product" extra and forwarded unchanged to CartActivity by initIntent
     * and goToCart.
     */
    public static boolean voucherApplyProduct;
    private ShimmerFrameLayout shimmer;
    private LinearLayout llAllProduct, ll_promo, ll_paket, ll_side, ll_pizza, ll_beverage;
    private TextView ll_rice, ll_chicken, ll_desert;
    private RecyclerView rv_chicken, rv_desert, rv_rice;
    /**
     * Footer sheet with the item count and total; peek height 0 makes the collapsed state
     * invisible, so setBottomPrice shows or hides the footer by expanding or collapsing it.
     */
    private BottomSheetBehavior priceSheet;
    /**
     * Filled only by the promotions observer in initAPI, which appends to it and does not clear it
     * first.
     */
    private final ArrayList<PromotionsModel> resultsPromo = new ArrayList<>();
    /**
     * Snapshot of NewHomeActivity.appExclusiveList taken in initRecyclerview; later changes to
     * that list show up here only if initRecyclerview runs again.
     */
    private final ArrayList<PromotionsModel> resultExcusiveList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> resultsPaket = new ArrayList<>();
    /**
     * Accumulates every pizza category emitted by the database; the pizza chips in onClickSubMenus
     * index into it directly at positions 0 to 3.
     */
    private final ArrayList<PizzaCategoryModel> resultsPizza = new ArrayList<>();
    /**
     * Holds the one pizza category currently on screen, so outerIndex in the pizza callbacks is an
     * index into this list and updatePizzaDataAfterBack refreshes row 0.
     */
    private final ArrayList<PizzaCategoryModel> resultsPizzaNew = new ArrayList<>();
    /**
     * Products of the sides category whose id is "11", loaded by getSides and shown in the
     * two-column grid rv_chicken.
     */
    private final ArrayList<SideAndDessertModel> resultChicken = new ArrayList<>();
    private final ArrayList<SideAndDessertModel> resultDesert = new ArrayList<>();
    private final ArrayList<SideAndDessertModel> resultRice = new ArrayList<>();
    /**
     * Every sides category that is not routed to the chicken, rice or dessert lists, in the order
     * the database returns them; the sub-tabs pick entries 0 to 3 by position.
     */
    private final ArrayList<SideAndDessertCategoryModel> categorySides = new ArrayList<>();
    /**
     * The single sides category shown in rvSides; each sub-tab clears it and inserts one entry
     * from categorySides, then notifies mSidesAdapter.
     */
    private final ArrayList<SideAndDessertCategoryModel> categorySidesNew = new ArrayList<>();
    private final ArrayList<BeverageModel> resultsBeverage = new ArrayList<>();
    /**
     * Scratch flags shared by the add handlers; each handler sets them before its loop, so their
     * values do not carry meaning between taps.
     */
    boolean isNewItem = false, isItemInserted = false;
    /**
     * Stays true unless a stored user exists and has a first name; passed to
     * AppDialog.resultRemoveOrEdit for the multiple-customisation dialogs.
     */
    private boolean isGuest = true;
    private boolean isVoucherApply = false;
    /**
     * Voucher state from the launch extras; goToCart copies these four fields into the
     * CartActivity extras.
     */
    private String couponCode = "";
    private AppDatabase mDb;
    private String sku = "", description = "";
    private String fromWhere = "";
    /**
     * orderType and addressType are the header labels computed by setServiceMethod or
     * updateAddress; openType names the section to open and is rewritten as tabs change.
     */
    private String orderType = "", addressType = "", openType = "";
    private Tracker tracker;
    private SelectedAddress selectedAddress;
    private TextView tvMenuAddress, tvMenuDelivery;
    private ImageView ivMenuDelivery;
    private LinearLayout llMenuSwipe;
    private GestureDetector gestureDetector;
    /**
     * When set, handleResultActivity moves to the next section in its cycle instead of reopening
     * the current one, then clears it.
     */
    private boolean isScroll = false;
    /**
     * Set as soon as getDeals registers its observer, so openPacketHemat does not register a
     * second observer on a later tap.
     */
    private boolean isDealsObserved = false;
    private int countScroll = 1;
    private int swipeThreshold = 100;
    /**
     * Section key from the "position" extra; setSetMenuList scrolls to the section named by it,
     * such as "pizza" or "dessert".
     */
    private String setMenuList;
    private int swipeVelocityThreshold = 100;
    private AppDialog appDialog;
    private NestedScrollView nsv_menu;
    BottomSheetDialog dialog;
    private RecyclerView rvAppExclusive, rvPromo, rvPizza, rvSides;
    private PizzaCateAdapter mPizzaAdapter;
    private PromoAdapter mExclusiveAdapter;
    private PromoAdapter mPromoAdapter;
    private PaketAdapter mPaketAdapter;
    private BeverageAdapter mBeverageAdapter;
    private SidesCateAdapter mSidesAdapter;
    private SidesAdapter mDesertAdapter, chickenAdapter;
    private RiceAdapter riceAdapter;


    /**
     * Runs before view binding: it creates the database handle that the loaders need, reads the
     * section and voucher extras, logs screen analytics, and may send the user straight on to the
     * cart.
     */
    @Override
    protected void initIntent() {
        appDialog = new AppDialog();
        mDb = AppDatabase.getInstance(getApplicationContext());
        if (getIntent().getExtras() != null) {
            // openType can be null when the extra is absent; handleResults and
            // handleResultActivity both check for null before comparing it.
            openType = getIntent().getExtras().getString("OpenFree");
            if (getIntent().getStringExtra("position") != null) {
                setMenuList = getIntent().getStringExtra("position");
            }
        }
        // Computed here so updateServiceMethod in initIds already has labels to show; onResume
        // computes them again.
        setServiceMethod();
        BranchEvent taAdd = new BranchEvent("Menu activity");
        taAdd.logEvent(this);

        // All analytics calls sit in one try block, so a failure in any of them is only printed
        // and the screen still opens.
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Menu Screen");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Category, action and label are all empty; AppGA.send gets the screen name plus a map
            // holding the current language.
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("");
            Map map = new HashMap();
            map.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, eventBuilder, "Menu Screen", "", "", map);

            // Casts the application context to DominoApplication to reach its analytics instance;
            // a failed cast lands in the catch below.
            DominoApplication app = (DominoApplication) getApplicationContext();
            app.firebaseAnalytics.logEvent("MenuScreen", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Absent string extras come back as null here, so couponCode, sku, description and
        // fromWhere may be null after this block even though they start as "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isVoucherApply = bundle.getBoolean("apply_voucher", false);
            voucherApplyProduct = bundle.getBoolean("apply_voucher_product", false);
            couponCode = bundle.getString("voucher_data");
            sku = bundle.getString("sku");
            description = bundle.getString("VoucherDescription");
            String promo_name = bundle.getString("title");
            fromWhere = bundle.getString("from_where");

            // A voucher with a non-empty cart goes straight to CartActivity with the incoming
            // extras bundle; with an empty cart a dialog is shown instead, built from the "title"
            // extra and the voucher message.
            if (isVoucherApply) {
                if (AppUtils.cartList.size() > 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("apply_voucher", isVoucherApply);
                    bundle1.putBoolean("apply_voucher_product", voucherApplyProduct);
                    bundle1.putString("voucher_data", couponCode);
                    bundle1.putString("VoucherDescription", description);
                    NavigationUtils.startNextActivity(this, bundle, CartActivity.class);
                } else {

                    // Both button handlers are empty, so tapping the button just closes the dialog
                    // and leaves the user on the menu.
                    AppDialog.dialogSingle(MenuActivity.this, "", promo_name + " " + MenuActivity.this.getString(R.string.voucher_message),
                            this.getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                }
                            });
                }

            }
        }
    }

    /**
     * Fills orderType and addressType from the address stored on the application, falling back to
     * placeholder text when none is stored. Example: a carry-out address 2345 m from
     * NewHomeActivity.latLng gives 2345 / 1000 = 2.345, which "##.#" formats as "2.3", so
     * orderType becomes "Takeaway 2.3KM".
     */
    private void setServiceMethod() {
        selectedAddress = ((DominoApplication) DominoApplication.getInstance()).getSeletedAddress();
        if (selectedAddress == null) {
            // With no stored address, the static NewHomeActivity.isClickFreeDelivery flag picks
            // between the takeaway and delivery placeholders; updateAddress sets that flag
            // whenever the user chooses an address.
            if (!NewHomeActivity.isClickFreeDelivery) {
                orderType = "Takeaway";
                addressType = "Find nearest store...";
            } else {
                orderType = "Delivery";
                addressType = "Deliver to...";
            }
        } else {
            // Compared case-insensitively; every service method other than "carryout_carryout" is
            // treated as delivery here.
            if (selectedAddress.getServiceMethod().equalsIgnoreCase("carryout_carryout")) {
                // When no current location is known, orderType keeps whatever it held before,
                // which is "" on the first call, so the header then shows no order type.
                if (NewHomeActivity.latLng != null) {
                    DecimalFormat df = new DecimalFormat("##.#");
                    double distanceTotal = AppUtils.calculateDistance(NewHomeActivity.latLng.latitude, NewHomeActivity.latLng.longitude, selectedAddress.getLatitude(), selectedAddress.getLongitude());
                    orderType = "Takeaway " + df.format(distanceTotal / 1000) + "KM";
                }
                addressType = selectedAddress.getAddressType();
            } else {
                orderType = "Delivery";
                addressType = selectedAddress.getAddressType();
            }
        }
    }
    /**
     * Binds views, sets up the two bottom sheets, works out guest status, and then runs the setup
     * steps in an order that matters: adapters must exist before handleResults starts a loader,
     * because each loader's observer notifies them.
     */
    @Override
    protected void initIds() {
        ImageView ivBack = findViewById(R.id.iv_back);
        tvMenuDelivery = findViewById(R.id.tvMenuDelivery);
        tvMenuAddress = findViewById(R.id.tvMenuAddress);
        ivMenuDelivery = findViewById(R.id.ivMenuDelivery);
        LinearLayout llMenuSheet = findViewById(R.id.ll_menu_sheet);
        RelativeLayout footerPrice = findViewById(R.id.footer_price);
        ll_promo = findViewById(R.id.ll_promo);
        ll_paket = findViewById(R.id.ll_paket);
        ll_pizza = findViewById(R.id.ll_pizza);
        ll_rice = findViewById(R.id.ll_rice);
        ll_chicken = findViewById(R.id.ll_chicken);
        ll_desert = findViewById(R.id.ll_desert);
        ll_beverage = findViewById(R.id.ll_beverage);
        ll_side = findViewById(R.id.ll_side);
        llMenuSwipe = findViewById(R.id.llMenuSwipe);
        llAllProduct = findViewById(R.id.llAllProduct);
        nsv_menu = findViewById(R.id.nsv_menu);
        findViewById(R.id.llMenuHeader).setOnClickListener(v -> {
            clickOnHomeDelivery();
        });
        // The menu sheet cannot be hidden and has a zero peek height, so in its collapsed state
        // nothing of it shows.
        BottomSheetBehavior<View> view = BottomSheetBehavior.from(llMenuSheet);
        view.setHideable(false);
        view.setPeekHeight(0);

        // Same setup as the menu sheet; setBottomPrice switches this one between collapsed
        // (invisible) and expanded.
        priceSheet = BottomSheetBehavior.from(footerPrice);
        priceSheet.setHideable(false);
        priceSheet.setPeekHeight(0);
        // A stored user without a first name still counts as a guest.
        if (PrefUtils.getInstance(this).getUserData() != null) {
            isGuest = PrefUtils.getInstance(this).getUserData().getFirstname() == null;
        } else {
            isGuest = true;
        }

        ivBack.setOnClickListener(v -> onBackPressed());
        shimmer = findViewById(R.id.shimmer);
        // Starts the 1.5 second placeholder; the product area and footer are made visible only
        // when it ends.
        startShimmer();
        initRecyclerview();
        setListHeaderData();
        updateServiceMethod();
        handleResults();
        // When the helper reports that it removed items, the user is told with a dialog; what it
        // removes is decided inside CommonUtils.
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
        }

        // A delivery address drops the SKUs listed in AppUtils.carrySkuList from the cart; the
        // boolean result is not used here.
        if (selectedAddress != null) {
            if (selectedAddress.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
                removeCarryoutProduct();
            }
        }
    }

    /**
     * Loads only the section named by openType when the screen opens; Pasta and Dessert share the
     * sides loader, and any other value, including "Promo", starts no loader here because initAPI
     * loads promotions separately.
     */
    private void handleResults() {
        if (openType != null) {
            if (openType.equalsIgnoreCase("Pizza")) {
                getPizza();
            } else if (openType.equalsIgnoreCase("Sides") || openType.equalsIgnoreCase("Pasta") || openType.equalsIgnoreCase("Dessert")) {
                getSides();
            } else if (openType.equalsIgnoreCase("Beverages")) {
                getBeverage();
            } else if (openType.equalsIgnoreCase("ValueDeals")) {
                getDeals();
            }
        }
    }

    /**
     * Writes the header labels and picks the icon: only an orderType equal to "Delivery" (ignoring
     * case) gets the delivery icon, so "Takeaway 2.3KM" or an empty label gets the takeaway icon.
     */
    private void updateServiceMethod() {
        tvMenuDelivery.setText("" + orderType);
        tvMenuAddress.setText("" + addressType);
        if (orderType != null) {
            if (orderType.equalsIgnoreCase("Delivery")) {
                ivMenuDelivery.setImageResource(R.drawable.ic_delivery);
            } else {
                ivMenuDelivery.setImageResource(R.drawable.ic_takeaway);
            }
        }
    }

    /**
     * A logged-in user gets the address bottom sheet, opened on the delivery option when the
     * current orderType is "Delivery"; the chosen address comes back through updateAddress. Anyone
     * else is sent to LoginActivity.
     */
    public void clickOnHomeDelivery() {
        if (PrefUtils.getInstance(this).isUserLogin()) {
            DeliveryBottomFragment deliveryBottomFragment = DeliveryBottomFragment.newInstance(orderType.equalsIgnoreCase("Delivery"));
            deliveryBottomFragment.show(getSupportFragmentManager(), "DeliveryBottomSheet");
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    /**
     * Shows the shimmer placeholder for a fixed 1500 ms on the main thread's Handler, then stops
     * it and reveals the footer and product container, whether or not any data has loaded by then.
     */
    private void startShimmer() {
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        new Handler().postDelayed(() -> {
            shimmer.stopShimmer();
           showVisibility(R.id.footer_price, R.id.llAllProduct);
            shimmer.setVisibility(View.GONE);
        }, 1500);
    }

    /**
     * Creates all nine adapters over the list fields declared above. Because those lists are later
     * changed in place, a notify call is enough to show new data. Every cart callback edits
     * AppUtils.cartList directly and ends with setBottomPrice to refresh the footer.
     */
    private void initRecyclerview() {
        resultExcusiveList.clear();
        resultExcusiveList.addAll(NewHomeActivity.appExclusiveList);
        rvAppExclusive = findViewById(R.id.rvAppExclusive);
        rvAppExclusive.setLayoutManager(new LinearLayoutManager(this));
        rvAppExclusive.setItemAnimator(new DefaultItemAnimator());
        mExclusiveAdapter = new PromoAdapter(this, resultExcusiveList, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                // Ignores taps whose position is past the end of the list, which can happen if the
                // list changed after the row was bound.
                if (position < resultExcusiveList.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        // A cart line counts as the same product when type, SKU and English name
                        // all match, ignoring case; count is the number of such lines and j is the
                        // index of the last one.
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        // Only an unambiguous match is incremented in place. With zero or several
                        // matching lines (for example the same SKU added twice with different
                        // customisations, giving count 2), the user is offered the cart instead,
                        // and no new line is added from this list.
                        if (count == 1) {
                            int mQty = AppUtils.cartList.get(j).getQty();
                            AppUtils.cartList.get(j).setQty(mQty + 1);
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Add Item", "This Item has multiple customizations. Proceed to cart to add item?", false, cartModel.getSku());

                        }
                        mExclusiveAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultExcusiveList.size()) {
                    if (cartModel != null) {
                        int mPosition = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                mPosition = i;
                            }
                        }
                        int mQty = AppUtils.cartList.get(mPosition).getQty();
                        if (mQty <= 1) {
                            AppUtils.cartList.remove(mPosition);
                        } else {
                            AppUtils.cartList.get(mPosition).setQty(mQty - 1);
                        }
                        mExclusiveAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {
                if (position < resultExcusiveList.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        if (count == 1) {
                            CartModel cartItem = AppUtils.cartList.get(j);
                            Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                            intent.putExtra("to_edit", true);
                            intent.putExtra("from_where", "from_menu");
                            intent.putExtra("position", position);
                            intent.putExtra("sku", cartModel.getSku());
                            intent.putExtra("cartposition", j);
                            intent.putExtra("cart_data", cartItem);
                            activityLauncher.launch(intent, result -> {
                                updateDataAfterBack(result);
                            });
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Edit Item", "This Item has multiple customizations. Proceed to cart to edit item?", false);

                        }
                    }
                }
            }
        }, new PromoDetailInterface() {
            @Override
            public void OnEdit(int position, PromotionsModel promotionsModel, String name, String sku) {
            }

            // Opens the promo detail screen with isPromo 22; on return, updateDataAfterBack
            // decides what to refresh from the isPromo value in the result intent, not from this
            // request.
            @Override
            public void OnDetail(int position, String sku) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("position", position);
                intent.putExtra("from_where", "from_menu");
                intent.putExtra("isPromo", 22);
                activityLauncher.launch(intent, result -> {
                    updateDataAfterBack(result);
                });
            }
        });
        rvAppExclusive.setAdapter(mExclusiveAdapter);

        rvPromo = findViewById(R.id.rvPromo);
        rvPromo.setLayoutManager(new LinearLayoutManager(this));
        rvPromo.setItemAnimator(new DefaultItemAnimator());
        // Same add, reduce and edit rules as the app-exclusive adapter, applied to resultsPromo
        // and refreshing mPromoAdapter.
        mPromoAdapter = new PromoAdapter(this, resultsPromo, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                if (position < resultsPromo.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        if (count == 1) {
                            int mQty = AppUtils.cartList.get(j).getQty();
                            AppUtils.cartList.get(j).setQty(mQty + 1);
                        } else {
                            appDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Add Item", "This Item has multiple customizations. Proceed to cart to add item?", false, cartModel.getSku());

                        }
                        mPromoAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultsPromo.size()) {
                    if (cartModel != null) {
                        int mPosition = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                mPosition = i;
                            }
                        }
                        int mQty = AppUtils.cartList.get(mPosition).getQty();
                        if (mQty <= 1) {
                            AppUtils.cartList.remove(mPosition);
                        } else {
                            AppUtils.cartList.get(mPosition).setQty(mQty - 1);
                        }
                        mPromoAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {
                if (position < resultsPromo.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        if (count == 1) {
                            CartModel cartItem = AppUtils.cartList.get(j);
                            Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                            intent.putExtra("to_edit", true);
                            intent.putExtra("from_where", "from_menu");
                            intent.putExtra("position", position);
                            intent.putExtra("sku", cartModel.getSku());
                            intent.putExtra("cartposition", j);
                            intent.putExtra("cart_data", cartItem);
                            activityLauncher.launch(intent, result -> {
                                updateDataAfterBack(result);
                            });
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Edit Item", "This Item has multiple customizations. Proceed to cart to edit item?", false);

                        }
                    }
                }
            }
        }, new PromoDetailInterface() {
            @Override
            public void OnEdit(int position, PromotionsModel promotionsModel, String name, String sku) {

            }

            @Override
            public void OnDetail(int position, String sku) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("position", position);
                intent.putExtra("from_where", "from_menu");
                intent.putExtra("isPromo", 22);
                activityLauncher.launch(intent, result -> {
                    updateDataAfterBack(result);
                });
            }
        });
        rvPromo.setAdapter(mPromoAdapter);

        RecyclerView rvPaket = findViewById(R.id.rvPaket);
        rvPaket.setLayoutManager(new LinearLayoutManager(this));
        rvPaket.setItemAnimator(new DefaultItemAnimator());
        // Value-deal callbacks use the same type, SKU and name match; unlike the promo lists,
        // reducing also needs exactly one matching line, and several matches send the user to the
        // cart.
        mPaketAdapter = new PaketAdapter(this, resultsPaket, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                if (position < resultsPaket.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        if (count == 1) {
                            int mQty = AppUtils.cartList.get(j).getQty();
                            AppUtils.cartList.get(j).setQty(mQty + 1);
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Add Item", "This Item has multiple customizations. Proceed to cart to add item?", false);

                        }
                        mPaketAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultsPaket.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        // Example: one matching line with quantity 2 drops to 1; at quantity 1 the
                        // line is removed.
                        if (count == 1) {
                            int mQty = AppUtils.cartList.get(j).getQty();
                            if (mQty <= 1) {
                                AppUtils.cartList.remove(j);
                            } else {
                                AppUtils.cartList.get(j).setQty(mQty - 1);
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Remove Item", "This Item has multiple customizations. Proceed to cart to remove item?", false);

                        }
                        mPaketAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {
                if (position < resultsPaket.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType()) && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                count = count + 1;
                                j = i;
                            }
                        }
                        if (count == 1) {
                            CartModel cartItem = AppUtils.cartList.get(j);
                            Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                            intent.putExtra("to_edit", true);
                            intent.putExtra("from_where", "from_menu");
                            intent.putExtra("position", position);
                            intent.putExtra("sku", cartModel.getSku());
                            intent.putExtra("cartposition", j);
                            intent.putExtra("cart_data", cartItem);
                            activityLauncher.launch(intent, result -> {
                                updateDataAfterBack(result);
                            });
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Edit Item", "This Item has multiple customizations. Proceed to cart to edit item?", false);

                        }
                    }
                }
            }
        }, new PaketDetailInterface() {
            @Override
            public void OnEdit(int position, ValueDealsModel valueDealsModel, String sku) {

            }

            @Override
            public void OnDetail(int position, String sku) {
                Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                intent.putExtra("sku", sku);
                intent.putExtra("position", position);
                intent.putExtra("from_where", "from_menu");
                // Tagged 11 so that updateDataAfterBack refreshes just this row in mPaketAdapter
                // when the result echoes that value back.
                intent.putExtra("isPromo", 11);
                activityLauncher.launch(intent, result -> {
                    updateDataAfterBack(result);
                });
            }
        });
        rvPaket.setAdapter(mPaketAdapter);

        rvPizza = findViewById(R.id.rvPizza);
        rvPizza.setLayoutManager(new LinearLayoutManager(this));
        rvPizza.setItemAnimator(new DefaultItemAnimator());
        // Pizza rows are grouped by category: outerIndex selects the category in resultsPizzaNew
        // and position the product inside it, and size and crust take part in deciding whether two
        // cart lines are the same pizza.
        mPizzaAdapter = new PizzaCateAdapter(this, resultsPizzaNew, new CartCateSelection() {
            @Override
            public void OnAddProduct(int outerIndex, int position, CartModel cartModel) {
                if (position < resultsPizzaNew.get(outerIndex).getProducts().size()) {
                    if (cartModel != null) {
                        // A pizza already in the cart with the same type, parent SKU, English
                        // name, size and crust gets its quantity raised; any difference, for
                        // example the same pizza with another crust, appends cartModel as a new
                        // line.
                        if (AppUtils.cartList.size() != 0) {
                            isNewItem = false;
                            isItemInserted = false;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType())) {
                                    int mQty;
                                    if (cartModel.getParentSku().equalsIgnoreCase(AppUtils.cartList.get(i).getParentSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                        if (cartModel.getSize().equalsIgnoreCase(AppUtils.cartList.get(i).getSize()) && cartModel.getCrust().equalsIgnoreCase(AppUtils.cartList.get(i).getCrust())) {
                                            mQty = AppUtils.cartList.get(i).getQty();
                                            AppUtils.cartList.get(i).setQty(mQty + 1);
                                            isItemInserted = true;
                                            isNewItem = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!isItemInserted) {
                                AppUtils.cartList.add(cartModel);
                                addItemWebEngage(cartModel);
                            }
                            // Notifies the whole category row at outerIndex, because the product
                            // rows sit inside it.
                            mPizzaAdapter.notifyItemChanged(outerIndex);
                        } else {
                            AppUtils.cartList.add(cartModel);
                            addItemWebEngage(cartModel);
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int outerIndex, int position, CartModel cartModel) {
                if (position < resultsPizzaNew.get(outerIndex).getProducts().size()) {
                    if (cartModel != null) {
                        // With an empty cart there is nothing to reduce, so the handler returns
                        // before touching the adapter or the footer.
                        if (AppUtils.cartList.size() == 0) {
                            return;
                        }
                        int count = 0;
                        int j = 0;
                        CartModel mCartModel = new CartModel();
                        // count counts every line of this pizza regardless of size and crust,
                        // while mCartModel and j are replaced only by a line that also matches
                        // size and crust. Example: the same pizza in two sizes gives count 2, so
                        // the dialog is shown even though one line matches exactly.
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (cartModel.getType().equalsIgnoreCase(AppUtils.cartList.get(i).getType())) {
                                if (cartModel.getParentSku().equalsIgnoreCase(AppUtils.cartList.get(i).getParentSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    count = count + 1;
                                    if (cartModel.getSize().equalsIgnoreCase(AppUtils.cartList.get(i).getSize()) && cartModel.getCrust().equalsIgnoreCase(AppUtils.cartList.get(i).getCrust())) {
                                        mCartModel = AppUtils.cartList.get(i);
                                        j = i;
                                    }
                                }
                            }
                        }
                        if (count == 1) {
                            if (mCartModel != null && mCartModel.getCrust() != null) {
                                int mQty = mCartModel.getQty();
                                if (mQty <= 1) {
                                    // Removes by object, using CartModel equality, rather than by
                                    // index j.
                                    AppUtils.cartList.remove(mCartModel);
                                } else {
                                    AppUtils.cartList.get(j).setQty(mQty - 1);
                                }
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Remove Item", "This Item has multiple customizations. Proceed to cart to remove item?", false);

                        }
                        mPizzaAdapter.notifyItemChanged(outerIndex);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int outerIndex, int position, CartModel cartModel) {
            }
        }, new PizzaDetailInterface() {
            @Override
            public void OnEdit(int position, PizzaModel pizzaModel, String mSizeSelected, String mCrustSelected) {
                    if (AppUtils.cartList.size() > 0) {
                        CartModel cartModel = null;
                        int count = 0;
                        int j = 0;
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase("pizza")) {
                                if (pizzaModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getParentSku())) {
                                    count = count + 1;
                                    cartModel = AppUtils.cartList.get(i);
                                    j = i;
                                }
                            }
                        }
                        if (count == 1) {
                            if (cartModel != null) {
                                Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                                intent.putExtra("to_edit", true);
                                intent.putExtra("from_where", "from_menu");
                                intent.putExtra("position", position);
                                intent.putExtra("cartposition", j);
                                intent.putExtra("cart_data", cartModel);
                                activityLauncher.launch(intent, result -> {
                                    updatePizzaDataAfterBack(result);
                                });
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Edit Item", "This Item has multiple customizations. Proceed to cart to edit item?", false);

                        }
                    }
            }

            @Override
            public void OnDetail(int position, PizzaModel pizzaModel) {
                Intent intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                intent.putExtra("detail", pizzaModel);
                intent.putExtra("position", position);
                intent.putExtra("from_where", "from_menu");
                activityLauncher.launch(intent, result -> {
                    updatePizzaDataAfterBack(result);
                });


            }
        });
        rvPizza.setAdapter(mPizzaAdapter);


        rvSides = findViewById(R.id.rvSides);
        rvSides.setLayoutManager(new LinearLayoutManager(this));
        rvSides.setItemAnimator(new DefaultItemAnimator());
        // Sides callbacks match cart lines on SKU and English name alone, whatever their type, and
        // they do not check for multiple customisations.
        mSidesAdapter = new SidesCateAdapter(this, categorySidesNew, new CartCateSelection() {
            @Override
            public void OnAddProduct(int outerIndex, int position, CartModel cartModel) {
                if (position < categorySidesNew.get(outerIndex).getProducts().size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() != 0) {
                            // isNewItem starts true and is cleared by the first matching line,
                            // which gets its quantity raised before the loop breaks; with no match
                            // cartModel is appended as a new line.
                            isNewItem = true;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    int mQty = AppUtils.cartList.get(i).getQty();
                                    AppUtils.cartList.get(i).setQty(mQty + 1);
                                    isNewItem = false;
                                    break;
                                }
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel);
                                addItemWebEngage(cartModel);
                            }
                        } else {
                            AppUtils.cartList.add(cartModel);
                            addItemWebEngage(cartModel);
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int outerIndex, int position, CartModel cartModel) {
                if (position < categorySidesNew.get(outerIndex).getProducts().size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() > 0) {
                            int mPosition = 0;
                            // Stops at the first matching line; mPosition stays 0 when nothing
                            // matches, so the line at index 0 is the one that gets reduced.
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    mPosition = i;
                                    break;
                                }
                            }
                            int mQty;
                            mQty = AppUtils.cartList.get(mPosition).getQty();
                            if (mQty <= 1) {
                                AppUtils.cartList.remove(mPosition);
                            } else {
                                AppUtils.cartList.get(mPosition).setQty(mQty - 1);
                            }
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int outerIndex, int position, CartModel cartModel) {

            }
        });
        rvSides.setAdapter(mSidesAdapter);

        rv_chicken = findViewById(R.id.rv_chicken);
        // Two-column grid; the chicken add and reduce rules are the same as for the sides list,
        // except that reduce picks the last matching line because its loop has no break.
        rv_chicken.setLayoutManager(new GridLayoutManager(this, 2));
        rv_chicken.setItemAnimator(new DefaultItemAnimator());
        chickenAdapter = new SidesAdapter(this, resultChicken, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                if (position < resultChicken.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() != 0) {
                            isNewItem = true;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    int mQty = AppUtils.cartList.get(i).getQty();
                                    AppUtils.cartList.get(i).setQty(mQty + 1);
                                    isNewItem = false;
                                    break;
                                }
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel);
                                addItemWebEngage(cartModel);
                            }
                        } else {
                            AppUtils.cartList.add(cartModel);
                            addItemWebEngage(cartModel);
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultChicken.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() > 0) {
                            int mPosition = 0;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    mPosition = i;
                                }
                            }
                            int mQty = AppUtils.cartList.get(mPosition).getQty();
                            if (mQty <= 1) {
                                AppUtils.cartList.remove(mPosition);
                            } else {
                                AppUtils.cartList.get(mPosition).setQty(mQty - 1);
                            }
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {

            }
        });
        rv_chicken.setAdapter(chickenAdapter);

        rv_desert = findViewById(R.id.rv_desert);
        // Dessert grid with the same two-column layout and cart rules as the chicken grid, over
        // resultDesert.
        rv_desert.setLayoutManager(new GridLayoutManager(this, 2));
        rv_desert.setItemAnimator(new DefaultItemAnimator());
        mDesertAdapter = new SidesAdapter(this, resultDesert, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                if (position < resultDesert.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() != 0) {
                            isNewItem = true;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    int mQty = AppUtils.cartList.get(i).getQty();
                                    AppUtils.cartList.get(i).setQty(mQty + 1);
                                    isNewItem = false;
                                    break;
                                }
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel);
                                addItemWebEngage(cartModel);
                            }
                        } else {
                            AppUtils.cartList.add(cartModel);
                            addItemWebEngage(cartModel);
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultDesert.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() > 0) {
                            int mPosition = 0;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    mPosition = i;
                                }
                            }
                            int mQty = AppUtils.cartList.get(mPosition).getQty();
                            if (mQty <= 1) {
                                AppUtils.cartList.remove(mPosition);
                            } else {
                                AppUtils.cartList.get(mPosition).setQty(mQty - 1);
                            }
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {

            }
        });
        rv_desert.setAdapter(mDesertAdapter);

        rv_rice = findViewById(R.id.rv_rice);
        rv_rice.setLayoutManager(new LinearLayoutManager(this));
        rv_rice.setItemAnimator(new DefaultItemAnimator());
        riceAdapter = new RiceAdapter(this, resultRice, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                if (position < resultRice.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() != 0) {
                            isItemInserted = false;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                // Rice lines match on type, parent SKU and SKU; a match raises
                                // that line's quantity, otherwise cartModel is appended.
                                if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType())
                                        && cartModel.getParentSku().equalsIgnoreCase(AppUtils.cartList.get(i).getParentSku())
                                        && cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku())) {
                                    int mQty = AppUtils.cartList.get(i).getQty();
                                    AppUtils.cartList.get(i).setQty(mQty + 1);
                                    isItemInserted = true;
                                    break;
                                }
                            }
                            if (!isItemInserted) {
                                AppUtils.cartList.add(cartModel);
                                addItemWebEngage(cartModel);
                            }
                        } else {
                            AppUtils.cartList.add(cartModel);
                            addItemWebEngage(cartModel);
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultRice.size()) {
                    if (cartModel != null) {
                        int count = 0;
                        int j = 0;
                        // count counts lines sharing the type and parent SKU, while j is the last
                        // one whose SKU also matches. Example: two variants of the same parent in
                        // the cart give count 2, so the dialog is shown instead of a change.
                        for (int i = 0; i < AppUtils.cartList.size(); i++) {
                            if (AppUtils.cartList.get(i).getType().equalsIgnoreCase(cartModel.getType())) {
                                if (cartModel.getParentSku().equalsIgnoreCase(AppUtils.cartList.get(i).getParentSku())) {
                                    count = count + 1;
                                    if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku())) {
                                        j = i;
                                    }
                                }
                            }
                        }
                        if (count == 1) {
                            int mQty = AppUtils.cartList.get(j).getQty();
                            if (mQty <= 1) {
                                AppUtils.cartList.remove(j);
                            } else {
                                AppUtils.cartList.get(j).setQty(mQty - 1);
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(MenuActivity.this, isGuest, "Remove Item", "This Item has multiple customizations. Proceed to cart to remove item?", false);

                        }
                        riceAdapter.notifyItemChanged(position);
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {

            }
        });
        rv_rice.setAdapter(riceAdapter);

        RecyclerView rvBeverages = findViewById(R.id.rvBeverages);
        rvBeverages.setLayoutManager(new LinearLayoutManager(this));
        rvBeverages.setItemAnimator(new DefaultItemAnimator());
        // Beverages use the same SKU and English name matching as sides: add raises the first
        // match, reduce changes the last match.
        mBeverageAdapter = new BeverageAdapter(this, resultsBeverage, new CartSelection() {
            @Override
            public void OnAddProduct(int position, CartModel cartModel) {
                if (position < resultsBeverage.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() != 0) {
                            isNewItem = true;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    int mQty = AppUtils.cartList.get(i).getQty();
                                    AppUtils.cartList.get(i).setQty(mQty + 1);
                                    isNewItem = false;
                                    break;
                                }
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel);
                                addItemWebEngage(cartModel);
                            }
                        } else {
                            AppUtils.cartList.add(cartModel);
                            addItemWebEngage(cartModel);
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnReduceProduct(int position, CartModel cartModel) {
                if (position < resultsBeverage.size()) {
                    if (cartModel != null) {
                        if (AppUtils.cartList.size() > 0) {
                            int mPosition = 0;
                            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                                if (cartModel.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku()) && cartModel.getNameEn().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())) {
                                    mPosition = i;
                                }
                            }
                            int mQty = AppUtils.cartList.get(mPosition).getQty();
                            if (mQty <= 1) {
                                AppUtils.cartList.remove(mPosition);
                            } else {
                                AppUtils.cartList.get(mPosition).setQty(mQty - 1);
                            }
                        }
                        setBottomPrice();
                    }
                }
            }

            @Override
            public void OnEditProduct(int position, CartModel cartModel) {

            }
        });
        rvBeverages.setAdapter(mBeverageAdapter);
    }

    /**
     * Only one pizza category is shown, so row 0 is refreshed; the returned position, which
     * defaults to 0, is checked against that category's product count before anything changes.
     */
    private void updatePizzaDataAfterBack(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            int position = data.getIntExtra("position", 0);
            if (mPizzaAdapter != null) {
                if (resultsPizzaNew.size() > 0 && position < resultsPizzaNew.get(0).getProducts().size()) {
                    mPizzaAdapter.notifyItemChanged(0);
                    setBottomPrice();
                }
            }
        }
    }

    /**
     * Chooses the refresh from the result's isPromo: 22 refreshes one promo row plus the whole
     * exclusive list, 11 refreshes one value-deal row, and any other value, including a missing
     * one that reads as 0, refreshes all three promo-style adapters. Nothing happens while the
     * promo or value-deal adapter is null.
     */
    private void updateDataAfterBack(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            int position = data.getIntExtra("position", 0);
            int isPromo = data.getIntExtra("isPromo",0);
            if (mPromoAdapter != null && mPaketAdapter !=null) {

                if(isPromo==22){
                    if (position < resultsPromo.size()) {
                        mPromoAdapter.notifyItemChanged(position);
                        mExclusiveAdapter.notifyDataSetChanged();
                    }
                }else if(isPromo==11){
                    if (position < resultsPaket.size()) {
                        mPaketAdapter.notifyItemChanged(position);
                    }
                }else {
                    mPaketAdapter.notifyDataSetChanged();
                    mPromoAdapter.notifyDataSetChanged();
                    mExclusiveAdapter.notifyDataSetChanged();
                }
                    setBottomPrice();
            }
        }
    }


    /**
     * Opens the tab named by openType and is called from every loader's observer, so it runs again
     * each time that data changes. With isScroll set it moves one step around ValueDeals, Pizza,
     * Sides, Beverages, Promo and back to ValueDeals, updating openType. Dessert and Pasta open
     * Sides and then their own sub-tab.
     */
    private void handleResultActivity() {
        if (openType != null) {
            if (openType.equalsIgnoreCase("Pizza")) {

                if (isScroll) {
                    openSides();
                    openType = "Sides";
                    isScroll = false;
                } else {
                    openPizzaTab();
                }
            } else if (openType.equalsIgnoreCase("Sides")) {
                if (isScroll) {
                    openBeverages();
                    openType = "Beverages";
                    isScroll = false;
                } else {
                    openSides();
                }
            } else if (openType.equalsIgnoreCase("Dessert")) {
                openSides();
                openDessert();
            } else if (openType.equalsIgnoreCase("Beverages")) {
                if (isScroll) {
                    openPromo();
                    openType = "Promo";
                    isScroll = false;
                } else {
                    openBeverages();
                }
            } else if (openType.equalsIgnoreCase("Pasta")) {
                openSides();
                openPasta();
            } else if (openType.equalsIgnoreCase("ValueDeals")) {
                if (isScroll) {
                    openPizzaTab();
                    openType = "Pizza";
                    isScroll = false;
                } else {
                    openPacketHemat();
                }
            } else if (openType.equalsIgnoreCase("Promo")) {
                if (isScroll) {
                    openPacketHemat();
                    openType = "ValueDeals";
                    isScroll = false;
                }
            }
        }
    }

    /**
     * Gathers category, price, name, SKU and quantity for a newly added cart line;
     * Double.parseDouble throws for a price that is null or not numeric, and that would happen
     * inside the add handler that called this.
     */
    private void addItemWebEngage(CartModel cartModel) {
        if (cartModel != null) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Category", cartModel.getType());
            attributes.put("Currency", "IND");
            attributes.put("Discounted", false);
            attributes.put("Price", Double.parseDouble(cartModel.getPrice()));
            attributes.put("Product", cartModel.getNameEn());
            attributes.put("Product Name", cartModel.getNameEn());
            attributes.put("Product SKU", cartModel.getSku());
            attributes.put("Product Promotion Description", "");
            attributes.put("Product Promotion Name", "");

            attributes.put("Quantity", cartModel.getQty());
        }
    }

    /**
     * Watches the promotions table for as long as this activity lives and appends each emission's
     * visible entries to resultsPromo.
     */
    @Override
    protected void initAPI() {
        mDb.promotionsDao().getAll().observe(this, new Observer<List<PromotionsModel>>() {
            @Override
            public void onChanged(List<PromotionsModel> promotionsModelList) {
                try {
                    // Sorts in descending numeric order of the trimmed sort value, so "3", "10",
                    // "1" become 10, 3, 1; a value that does not parse aborts the sort and the
                    // database order is kept.
                    Collections.sort(promotionsModelList, (p1, p2) -> (Integer.valueOf(p2.getSort().trim()).compareTo(Integer.valueOf(p1.getSort().trim()))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (PromotionsModel promo : promotionsModelList) {
                    // Keeps a promotion only if it has a non-empty thumbnail, hidden is "0", its
                    // period_day contains today's value from AppUtils.getCurrentDay, and its
                    // device field contains "android".
                    if (promo.getThumbnail() != null && !promo.getThumbnail().equals("") && promo.getHidden().equals("0")&& promo.getPeriod_day().contains(AppUtils.getCurrentDay())&& promo.getValue_device_detect().contains("android")) {
                        resultsPromo.add(promo);
                    }
                }
                mPromoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the value-deals observer and sets isDealsObserved first, so openPacketHemat will
     * not register another one; the filter matches the promotions filter without the device check.
     */
    private void getDeals() {
        isDealsObserved = true;
        mDb.valueDealsDao().getAllValueDeals().observe(this, new Observer<List<ValueDealsModel>>() {
            @Override
            public void onChanged(List<ValueDealsModel> valueDealsModels) {
                try {
                    Collections.sort(valueDealsModels, (m1, m2) -> (Integer.valueOf(m2.getSort().trim()).compareTo(Integer.valueOf(m1.getSort().trim()))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (ValueDealsModel obj : valueDealsModels) {
                    if (obj.getThumbnail() != null && !obj.getThumbnail().equals("") && obj.getHidden().equals("0") && obj.getPeriod_day().contains(AppUtils.getCurrentDay())) {
                        resultsPaket.add(obj);
                    }
                }
                mPaketAdapter.notifyDataSetChanged();
                handleResultActivity();
            }
        });

    }

    /**
     * Each emission is appended to resultsPizza, and the visible list is reset to the first
     * category before handleResultActivity reopens the pizza tab.
     */
    private void getPizza() {
        mDb.pizzaListDao().getAllPizzaList().observe(this, new Observer<List<PizzaCategoryModel>>() {
            @Override
            public void onChanged(List<PizzaCategoryModel> pizzaCategoryModels) {
                resultsPizza.addAll(pizzaCategoryModels);
                resultsPizzaNew.clear();
                if (resultsPizza.size() > 0) {
                    resultsPizzaNew.add(resultsPizza.get(0));
                }
                mPizzaAdapter.notifyDataSetChanged();
                handleResultActivity();
            }
        });
    }


    /**
     * Splits the sides categories by id: three ids go to the chicken, rice and dessert lists, and
     * all other categories go to categorySides in database order. The first of those is then
     * shown, so at least one such category has to exist.
     */
    private void getSides() {
        mDb.sideAndDessertDao().getAll().observe(this, sideAndDessertModels -> {
            for (SideAndDessertCategoryModel obj : sideAndDessertModels) {
                String mId = obj.getCategory_id();
                switch (mId) {
                    case "11": // chicken
                        resultChicken.addAll(obj.getProducts());
                        break;
                    case "19": // Rice
                        resultRice.addAll(obj.getProducts());
                        break;
                    case "13": // dessert
                        resultDesert.addAll(obj.getProducts());
                        break;
                    default:
                        categorySides.add(obj);
                        break;
                }
            }
            categorySidesNew.add(categorySides.get(0));
            mSidesAdapter.notifyDataSetChanged();
            chickenAdapter.notifyDataSetChanged();
            riceAdapter.notifyDataSetChanged();
            mDesertAdapter.notifyDataSetChanged();
            handleResultActivity();
        });
    }

    /**
     * Flattens the products of every beverage category into one list. setSetMenuList is called
     * straight after the observer is registered, without waiting for data, so section scrolling on
     * open happens only on this path.
     */
    private void getBeverage() {
        Log.d("Mymsg", "getBeverage: menuactivity");
        mDb.beverageDao().getAll().observe(this, new Observer<List<BeverageCategoryModel>>() {
            @Override
            public void onChanged(List<BeverageCategoryModel> beverageCategoryModels) {
                for (BeverageCategoryModel obj : beverageCategoryModels) {
                    resultsBeverage.addAll(obj.getProducts());
                }
                mBeverageAdapter.notifyDataSetChanged();
                handleResultActivity();
            }
        });
        setSetMenuList();
    }

    /**
     * After 1000 ms, giving the layout time to settle, scrolls the menu to the top of the section
     * named by setMenuList, using that section's Y within its parent as the offset; unknown keys
     * scroll nowhere. The footer is refreshed right away either way.
     */
    private void setSetMenuList() {
        if (setMenuList != null && !TextUtils.isEmpty(setMenuList)) {
            new Handler().postDelayed(() -> {
                switch (setMenuList) {
                    case "promo":
                        nsv_menu.smoothScrollTo(0, (int) ll_promo.getY());
                        break;
                    case "paket":
                        nsv_menu.smoothScrollTo(0, (int) ll_paket.getY());
                        break;
                    case "pizza":
                        nsv_menu.smoothScrollTo(0, (int) ll_pizza.getY());
                        break;
                    case "sides":
                        nsv_menu.smoothScrollTo(0, (int) ll_side.getY());
                        break;
                    case "beverage":
                        nsv_menu.smoothScrollTo(0, (int) ll_beverage.getY());
                        break;
                    case "chicken":
                        nsv_menu.smoothScrollTo(0, (int) ll_chicken.getY());
                        break;
                    case "dessert":
                        nsv_menu.smoothScrollTo(0, (int) ll_desert.getY());
                        break;
                }
            }, 1000);
        }
        setBottomPrice();
    }

    @Override
    protected void hideStatusBar() {

    }

    /**
     * Handles results from launches made with request code 111 in the same way as
     * updatePizzaDataAfterBack, refreshing only the single visible pizza category.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                if (mPizzaAdapter != null) {
                    if (resultsPizzaNew.size() > 0 && position < resultsPizzaNew.get(0).getProducts().size()) {
                        mPizzaAdapter.notifyItemChanged(0);
                        setBottomPrice();
                    }
                }
            }
        }
    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_menu;
    }

    /**
     * Logged-in users reach the cart with the voucher extras and, when one is set, the selected
     * address under "detail"; others are sent to SignUpActivity tagged as coming from the menu.
     */
    public void goToCart(View view) {
        if (PrefUtils.getInstance(this).isUserLogin()) {
            Intent intent = new Intent(this, CartActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("apply_voucher", isVoucherApply);
            bundle.putBoolean("apply_voucher_product", voucherApplyProduct);
            bundle.putString("voucher_data", couponCode);
            bundle.putString("VoucherDescription", description);
            intent.putExtras(bundle);
            if (selectedAddress != null) {
                intent.putExtra("detail", selectedAddress);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("from_where", "from_menu");
            startActivity(intent);
        }
    }


    /**
     * Builds a new dialog on each call and keeps it in the field so the close button can dismiss
     * it; its title is the stored "PromoCateName", or "" when none is stored.
     */
    public void showBottomMenu(View view) {
        View header = View.inflate(this, R.layout.layout_menupop, null);
        dialog = new BottomSheetDialog(this);
        TextView tvPopUptoMe = header.findViewById(R.id.tvPopUptoMe);
        tvPopUptoMe.setText(PrefUtils.getInstance(this).getString("PromoCateName", ""));

        dialog.setContentView(header);
        header.findViewById(R.id.showBottomMenu).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Each chip turns itself blue with white text and the others white with black text, shows one
     * RecyclerView and hides the rest. Shared lists are swapped by position: sides chips choose
     * categorySides entries 0 to 3 and pizza chips choose resultsPizza entries 0 to 3, so those
     * entries must already be loaded.
     */
    public void onClickSubMenus(View view) {
        switch (view.getId()) {
            case R.id.cvSidesSub:
                // Only the main Sides chip and the Premium pizza chip also scroll to their
                // section.
                nsv_menu.smoothScrollTo(0, (int) ll_side.getY());
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvSidesSub);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvBread, R.id.cvPasta, R.id.cvSauce, R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert);
                setTextColor(R.color.white, R.id.tvSides);
                setTextColor(R.color.black, R.id.tvPasta, R.id.tvBread, R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert);
                hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert);

                showVisibility(R.id.rvSides);
                categorySidesNew.clear();
                categorySidesNew.add(categorySides.get(0));
                mSidesAdapter.notifyDataSetChanged();
                break;
            case R.id.cvBread:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvBread);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvPasta, R.id.cvSauce, R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert);
                setTextColor(R.color.white, R.id.tvBread);
                setTextColor(R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert);
                hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert);

                showVisibility(R.id.rvSides);
                categorySidesNew.clear();
                categorySidesNew.add(categorySides.get(2));
                mSidesAdapter.notifyDataSetChanged();
                break;
            case R.id.cvPasta:
                openPasta();
                break;
            case R.id.cvSauce:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvSauce);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta, R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert);
                setTextColor(R.color.white, R.id.tvSouce);
                setTextColor(R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread, R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert);
                hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert);

                showVisibility(R.id.rvSides);
                categorySidesNew.clear();
                categorySidesNew.add(categorySides.get(3));
                mSidesAdapter.notifyDataSetChanged();
                break;
            case R.id.cvTastyChiken:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvTastyChiken);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta, R.id.cvSauce, R.id.cvRice, R.id.cvDessert);
                setTextColor(R.color.white, R.id.tvTastyChiken);
                setTextColor(R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread, R.id.tvSouce, R.id.tvRice, R.id.tvDessert);
                // Chicken, rice and dessert each have their own RecyclerView, so selecting them
                // only changes visibility, with no list swap.
                hideVisibility(R.id.rv_rice, R.id.rvSides, R.id.rv_desert);

                showVisibility(R.id.rv_chicken);
                break;
            case R.id.cvRice:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvRice);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta, R.id.cvSauce, R.id.cvTastyChiken, R.id.cvDessert);
                setTextColor(R.color.white, R.id.tvRice);
                setTextColor(R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread, R.id.tvSouce, R.id.tvTastyChiken, R.id.tvDessert);
                hideVisibility(R.id.rv_chicken, R.id.rvSides, R.id.rv_desert);

                showVisibility(R.id.rv_rice);

                break;
            case R.id.cvDessert:
                openDessert();
                break;
            case R.id.llFavorite:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llFavorite);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.llPremium, R.id.llSuper, R.id.llPizza);
                setTextColor(R.color.white, R.id.tvFavourite);
                setTextColor(R.color.black, R.id.tvPremium, R.id.tvSuperValue, R.id.tvPizzaMania);
                resultsPizzaNew.clear();
                resultsPizzaNew.add(resultsPizza.get(1));
                mPizzaAdapter.notifyDataSetChanged();
                break;
            case R.id.llPremium:
                nsv_menu.smoothScrollTo(0, (int) ll_pizza.getY());
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPremium);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.llFavorite, R.id.llSuper, R.id.llPizza);
                setTextColor(R.color.white, R.id.tvPremium);
                setTextColor(R.color.black, R.id.tvFavourite, R.id.tvSuperValue, R.id.tvPizzaMania);
                resultsPizzaNew.clear();
                resultsPizzaNew.add(resultsPizza.get(0));
                mPizzaAdapter.notifyDataSetChanged();
                break;

            case R.id.llSuper:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llSuper);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.llPremium, R.id.llFavorite, R.id.llPizza);
                setTextColor(R.color.white, R.id.tvSuperValue);
                setTextColor(R.color.black, R.id.tvPremium, R.id.tvFavourite, R.id.tvPizzaMania);
                resultsPizzaNew.clear();
                resultsPizzaNew.add(resultsPizza.get(2));
                mPizzaAdapter.notifyDataSetChanged();

                break;
            case R.id.llPizza:
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPizza);
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.llPremium, R.id.llFavorite, R.id.llSuper);
                setTextColor(R.color.white, R.id.tvPizzaMania);
                setTextColor(R.color.black, R.id.tvPremium, R.id.tvFavourite, R.id.tvSuperValue);
                resultsPizzaNew.clear();
                resultsPizzaNew.add(resultsPizza.get(3));
                mPizzaAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shared by the Dessert chip and handleResultActivity, so opening the screen on "Dessert"
     * highlights the same chip a tap would.
     */
    private void openDessert() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvDessert);
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta, R.id.cvSauce, R.id.cvTastyChiken, R.id.cvRice);
        setTextColor(R.color.white, R.id.tvDessert);
        setTextColor(R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread, R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice);
        hideVisibility(R.id.rv_rice, R.id.rvSides, R.id.rv_chicken);
        showVisibility(R.id.rv_desert);
    }

    /**
     * Pasta is the second entry of categorySides, placed into the shared rvSides list.
     */
    private void openPasta() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvPasta);
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread, R.id.cvSauce, R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert);
        setTextColor(R.color.white, R.id.tvPasta);
        setTextColor(R.color.black, R.id.tvSides, R.id.tvBread, R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert);
        hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert);
        showVisibility(R.id.rvSides);
        categorySidesNew.clear();
        categorySidesNew.add(categorySides.get(1));
        mSidesAdapter.notifyDataSetChanged();
    }

    public void showPromotions(View view) {
        openType = "Promo";
        openPromo();
    }

    /**
     * Shows the promotion and value-deal sections together and hides the rest; nothing is loaded
     * here because initAPI already observes promotions.
     */
    private void openPromo() {
        openType = "Promo";
        hideVisibility(R.id.llPizzaCate, R.id.nsvSidesCate, R.id.ll_beverage, R.id.ll_pizza, R.id.ll_side);
        showVisibility(R.id.ll_promo, R.id.rvPromo, R.id.ll_paket);
        setCardBackgroundColor(R.color.blue, R.id.cvPromo);
        setCardBackgroundColor(R.color.white, R.id.cvValue, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage);
        nsv_menu.smoothScrollTo(0, (int) ll_promo.getY());
    }

    public void showPaketHemat(View view) {
        openType = "ValueDeals";
        openPacketHemat();
    }

    /**
     * Same visibility and highlighting as openPacketHemat, without starting the deals loader.
     */
    private void openScrollPacketHemat() {
        openType = "ValueDeals";
        showVisibility(R.id.ll_paket);
        hideVisibility(R.id.llPizzaCate, R.id.nsvSidesCate, R.id.ll_promo, R.id.ll_beverage, R.id.ll_pizza, R.id.ll_side);
        setCardBackgroundColor(R.color.blue, R.id.cvValue);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage);
        nsv_menu.smoothScrollTo(0, (int) ll_paket.getY());
    }

    /**
     * The loader starts only when no deals are held and none are being observed. Its observer
     * calls handleResultActivity, which calls this method again for "ValueDeals", and by then
     * isDealsObserved stops a second registration.
     */
    private void openPacketHemat() {
        if (resultsPaket.size() < 1 && !isDealsObserved) {
            getDeals();
        }
        showVisibility(R.id.ll_paket);
        hideVisibility(R.id.llPizzaCate, R.id.nsvSidesCate, R.id.ll_promo, R.id.ll_beverage, R.id.ll_pizza, R.id.ll_side);
        setCardBackgroundColor(R.color.blue, R.id.cvValue);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage);
        nsv_menu.smoothScrollTo(0, (int) ll_paket.getY());
    }

    public void showPizza(View view) {
        openType = "Pizza";
        openScrollPizzaTab();
    }


    private void openScrollPizzaTab() {
        openType = "Pizza";
        openPizzaTab();
    }

    /**
     * With no pizzas loaded, the loader runs and its observer reopens this tab; otherwise the
     * first category is shown again and the Premium chip is reset to selected.
     */
    private void openPizzaTab() {
        if (resultsPizza.size() < 1) {
            getPizza();
        } else {
            resultsPizzaNew.clear();
            resultsPizzaNew.add(resultsPizza.get(0));
            mPizzaAdapter.notifyDataSetChanged();
        }
        showVisibility(R.id.llPizzaCate, R.id.ll_pizza);
        hideVisibility(R.id.nsvSidesCate, R.id.ll_promo, R.id.ll_beverage, R.id.ll_paket, R.id.ll_side, R.id.rvPromo);
        setCardBackgroundColor(R.color.blue, R.id.cvPizza);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvSides, R.id.cvBeverage);
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPremium);
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white, R.id.llFavorite, R.id.llSuper, R.id.llPizza);
        setTextColor(R.color.white, R.id.tvPremium);
        setTextColor(R.color.black, R.id.tvFavourite, R.id.tvSuperValue, R.id.tvPizzaMania);
        nsv_menu.smoothScrollTo(0, (int) ll_pizza.getY());
    }

    public void showSides(View view) {
        openType = "Sides";
        openSides();
    }

    /**
     * Same visibility and highlighting as openSides, without starting the sides loader.
     */
    private void openScrollSides() {
        openType = "Sides";
        showVisibility(R.id.nsvSidesCate, R.id.ll_side);
        hideVisibility(R.id.llPizzaCate, R.id.ll_promo, R.id.ll_beverage, R.id.ll_paket, R.id.ll_pizza);
        setCardBackgroundColor(R.color.blue, R.id.cvSides);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvBeverage);
        nsv_menu.smoothScrollTo(0, (int) ll_side.getY());
    }

    /**
     * Loads sides only while categorySides is empty; the scroll runs at once, before any loaded
     * rows are laid out.
     */
    private void openSides() {
        if (categorySides.size() < 1) {
            getSides();
        }
        showVisibility(R.id.nsvSidesCate, R.id.ll_side);
        hideVisibility(R.id.llPizzaCate, R.id.ll_promo, R.id.ll_beverage, R.id.ll_paket, R.id.ll_pizza);
        setCardBackgroundColor(R.color.blue, R.id.cvSides);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvBeverage);
        nsv_menu.smoothScrollTo(0, (int) ll_side.getY());
    }

    public void showBeverages(View view) {
        openType = "Beverages";
        openBeverages();
    }

    /**
     * Loads beverages only while the list is empty, which also triggers setSetMenuList through
     * getBeverage.
     */
    private void openBeverages() {
        if (resultsBeverage.size() < 1) {
            getBeverage();
        }
        hideVisibility(R.id.llPizzaCate, R.id.nsvSidesCate, R.id.ll_promo, R.id.ll_side, R.id.ll_paket, R.id.ll_pizza);
        showVisibility(R.id.ll_beverage);
        setCardBackgroundColor(R.color.blue, R.id.cvBeverage);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvSides);
        nsv_menu.smoothScrollTo(0, (int) ll_beverage.getY());
    }

    private void openScrollBeverages() {
        openType = "Beverages";
        hideVisibility(R.id.llPizzaCate, R.id.nsvSidesCate, R.id.ll_promo, R.id.ll_side, R.id.ll_paket, R.id.ll_pizza);
        showVisibility(R.id.ll_beverage);
        setCardBackgroundColor(R.color.blue, R.id.cvBeverage);
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvSides);
        nsv_menu.smoothScrollTo(0, (int) ll_beverage.getY());
    }

    /**
     * Sums quantity and price times quantity over every cart line. Example: prices "25000" with
     * quantity 2 and "10000" with quantity 1 give 3 items and 60000.0, shown as "3 ITEM" and the
     * formatted price. An empty cart only collapses the footer and leaves the old texts in place.
     */
    private void setBottomPrice() {
        double mTotalPrice = 0;
        int noItem = 0;
        if (AppUtils.cartList.size() == 0) {
            priceSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                noItem = noItem + AppUtils.cartList.get(i).getQty();
                mTotalPrice += (Double.parseDouble(AppUtils.cartList.get(i).getPrice()) * AppUtils.cartList.get(i).getQty());
            }
            setText(R.id.total_price, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(mTotalPrice)));
            setText(R.id.total_item, noItem + " ITEM");
            priceSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The cart is a static list rather than something this screen owns, so on every resume the
     * header is rebuilt from the stored address, all adapters are refreshed and the footer is
     * recomputed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setServiceMethod();
        updateServiceMethod();
        reloadScreen();
    }

    /**
     * The null checks let this run before initRecyclerview has created the adapters.
     */
    private void reloadScreen() {
        if (mPromoAdapter != null) {
            mPromoAdapter.notifyDataSetChanged();
        }
        if (mExclusiveAdapter != null) {
            mExclusiveAdapter.notifyDataSetChanged();
        }
        if (mPaketAdapter != null) {
            mPaketAdapter.notifyDataSetChanged();
        }
        if (mPizzaAdapter != null) {
            mPizzaAdapter.notifyDataSetChanged();
        }
        if (mDesertAdapter != null) {
            mDesertAdapter.notifyDataSetChanged();
        }
        if (chickenAdapter != null) {
            chickenAdapter.notifyDataSetChanged();
        }
        if (mBeverageAdapter != null) {
            mBeverageAdapter.notifyDataSetChanged();
        }
        if (mSidesAdapter != null) {
            mSidesAdapter.notifyDataSetChanged();
        }
        if (riceAdapter != null) {
            riceAdapter.notifyDataSetChanged();
        }
        setBottomPrice();
    }

    /**
     * When this is the only activity in its task, back opens the home screen and finishes this one
     * instead of leaving the task.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackArrowClick(View view) {
        if (isTaskRoot()) {
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity.class);
        } else {
            super.onBackArrowClick(view);
        }
    }

    /**
     * Called by the address bottom sheet. It stores the new address on the application, rebuilds
     * the header the way setServiceMethod does, and sets the static isClickFreeDelivery flag so
     * that a later setServiceMethod call with no address picks the matching placeholder. It then
     * prunes the cart and refreshes the footer.
     */
    @Override
    public void updateAddress(SelectedAddress obj) {
        selectedAddress = obj;
        DominoApplication.getInstance().setSelectedAddress(obj);
        reloadScreen();
        if (obj.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
            orderType = "Delivery";
            addressType = obj.getAddressType();
            NewHomeActivity.isClickFreeDelivery = true;
        } else {
            // the current location may not be known yet
            if (NewHomeActivity.latLng != null) {
                DecimalFormat df = new DecimalFormat("##.#");
                double distanceTotal = AppUtils.calculateDistance(NewHomeActivity.latLng.latitude, NewHomeActivity.latLng.longitude, obj.getLatitude(), obj.getLongitude());
                orderType = "Takeaway " + df.format(distanceTotal / 1000) + "KM";
            } else {
                // Unlike setServiceMethod, this path falls back to plain "Takeaway" when the
                // location is unknown, rather than keeping the previous label.
                orderType = "Takeaway";
            }
            addressType = obj.getAddressType();
            NewHomeActivity.isClickFreeDelivery = false;
        }
        updateServiceMethod();
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
        }
        if(selectedAddress!=null){
            if(selectedAddress.getServiceMethod().equalsIgnoreCase("delivery_delivery")){
               removeCarryoutProduct();
            }
        }
        // Collapses the footer here as well; setBottomPrice on the next line does the same for an
        // empty cart.
        if (AppUtils.cartList.size() == 0) {
            priceSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        setBottomPrice();
    }

    /**
     * Collects matching lines first and removes them afterwards, because removing from cartList
     * inside the for-each would throw ConcurrentModificationException. Returns whether any line
     * matched a SKU in AppUtils.carrySkuList.
     */
    private boolean removeCarryoutProduct(){
        List<CartModel> removeList= new ArrayList<>();
        for(CartModel cartModel:AppUtils.cartList){
            if(AppUtils.carrySkuList.contains(cartModel.getSku())){
                removeList.add(cartModel);
            }
        }
        boolean isRemove= (removeList.size()>0);
        AppUtils.cartList.removeAll(removeList);
        return isRemove;
    }

    /**
     * Called by the address bottom sheet; only a true argument finishes this screen.
     */
    @Override
    public void finishActivity(boolean isFinish) {
        if (isFinish) {
            finish();
        }
    }

    /**
     * Hands every touch to gestureDetector and returns true, so the touched view consumes all of
     * its events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void setListHeaderData() {

    }
}
