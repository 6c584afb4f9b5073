package com.renvovia.dominos.ui.home;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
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
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.UpdateAppModel;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.PaketDetailInterface;
import com.renvovia.dominos.utils.PromoDetailInterface;
import com.renvovia.dominos.utils.smartech.AppGA;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The home screen that lists promotions, exclusives, value packages and best sellers. It switches
 * each list between delivery and carry-out mode and checks for app updates on resume.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {

    private final ArrayList<PromotionsModel> pmList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> vmList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPartyList = new ArrayList<>();
    private final ArrayList<ValueDealsModel> paketPizzaList = new ArrayList<>();
    private final ArrayList<BestSellingModel> bsList = new ArrayList<>();
    /**
     * Static and shared with other classes. The exclusive adapter shows this same list instance,
     * so changes elsewhere must be followed by a notify on that adapter.
     */
    public static final ArrayList<PromotionsModel> appExclusiveList = new ArrayList<>();
    private HomePromoAdapter homePromoAdapter;
    private HomeExclusiveAdapter homeExclusiveAdapter;
    private HomePaketAdapter homePaketAdapter, homePaketPartyAdapter, homePaketPizzaAdapter;
    private BestSellingAdapter bestSellingAdapter;
    private HomePresenter homePresenter;
    AppUpdateManager appUpdateManager;


    private RecyclerView rv_promotions;
    private RecyclerView rv_exclusive;
    private RecyclerView rv_paket_hemat;
    private RecyclerView rvPaketPizza;
    private RecyclerView rvPaketParty;
    private RecyclerView rvSelling;

    private String deliveryAddress = "Add new address...";
    private String deliveryAddress1 = "";
    private String carryStoreName = "Choose near store...";
    private String carryStoreAddress = "";
    private String[] serviceMethod = null;
    private Tracker tracker;

    /**
     * Static category list that callBestSelling searches. If it is empty, pizza best sellers open
     * nothing.
     */
    public static final ArrayList<PizzaCategoryModel> pizzaList = new ArrayList<>();


    /**
     * Static, so the chosen mode is shared by every instance and outlives recreation of this
     * activity while the process lives.
     */
    public static boolean isClickFreeDelivery = true; // true is delivery, false is carry out
    private SelectedAddress selectedAddressNear, selectedAddress;

    /**
     * Each list is bound to its own adapter, and the adapters read these list fields directly. The
     * lists must be filled in place, never replaced.
     */
    private void initAdapters() {
        Log.d("Mymsg", "initAdapters: ");
        homePromoAdapter = new HomePromoAdapter(getApplicationContext(), pmList, new PromoDetailInterface() {
            @Override
            public void OnDetail(int position, String sku) {
                // The global selected address is set before the mode checks, so it changes even
                // when the click is then refused.
                if (isClickFreeDelivery) {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                } else {
                    DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
                }

                for (PromotionsModel pm : pmList) {
                    if (pm.getSku().equals(sku)) {
                        // Splits on comma followed by a space, so "Delivery, Carry-Out" gives both
                        // labels. "Delivery,Carry-Out" stays one element and matches neither. If
                        // several items share the sku, the last match wins.
                        serviceMethod = pm.getService_method().split(", ");
                    }
                }

                //condition in delivery or carryout
                if (isClickFreeDelivery) {
                    // A null serviceMethod skips the restriction, so the item opens in either
                    // mode.
                    if (serviceMethod != null && !Arrays.asList(serviceMethod).contains("Delivery"))
                    {
                        AppDialog.dialogSingle(NewHomeActivity.this, "DELIVERY ONLY", NewHomeActivity.this.getString(R.string.str_only_delivery), false);
                        return;

                    }
                } else  {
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

                // The analytics events below are sent before any mode check, so a click is counted
                // even when a dialog then blocks it.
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

                // In delivery mode, skus listed in carrySkuList are refused before the service
                // method check with the valid_8to11 message.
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
        // Party and pizza packages open straight away, with no service method check against the
        // current mode.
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


                callBestSelling(position);
            }

            @Override
            public void onDeleteItem(int position) {

            }
        });
        rvSelling.setAdapter(bestSellingAdapter);
    }

    private void callBestSelling(int position) {
        Log.d("Mymsg", "callBestSelling: ");


        // Pizza best sellers are matched by option sku, case-insensitively, across every category
        // and product. The first match opens the whole product, and "position" is the product
        // index within its category. If no option matches, nothing opens and no event is sent.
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
                            intent.putExtra("detail", (Parcelable) pizzaList.get(i).getProducts().get(j));
                            intent.putExtra("position", j);
                            startActivity(intent);
                            return;
                        }
                    }
                }

            }
        } else {
            // Non-pizza best sellers go to the promo page with "BestSelling" as the origin instead
            // of "from_home".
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
        Log.d("Mymsg", "onResume: ");

        // The address must be refreshed first because it sets isClickFreeDelivery, which the promo
        // filtering and every item click read.
        updateUserLoginOnHome();
        updateSelectedAddress();
        homePresenter.getAllVoucher(false);


        // With no AppUpdateManager set, neither the Play update check nor the Firebase version
        // check runs from onResume.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // An immediate update that is still in progress is resumed here as well as a newly
                // available one. Only when neither applies does the Firebase version check run.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                        || appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        // 10005 is the request code the Play update flow reports back with in
                        // onActivityResult.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 10005);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    updateLowerVersionApp();
                }
            });
        }
        clearVoucher();

        super.onResume();
    }

    private void clearVoucher() {
        Log.d("Mymsg", "clearVoucher: ");
        // Voucher and promo preferences are reset only when the cart is empty, so a voucher stays
        // attached while items remain.
        if (AppUtils.cartList.size() <= 0) {
            PrefUtils.getInstance(NewHomeActivity.this).put("sku", "");
            PrefUtils.getInstance(this).put((NotificationProductDeliveryData) null);
            PrefUtils.getInstance(this).put("SkuPromo", "");
        }
    }

    //change data once delivery or carryout click
    private void updateSelectedAddress() {


        Log.d("Mymsg", "updateSelectedAddress: ");
        SelectedAddress obj = DominoApplication.getInstance().getSeletedAddress();
        Log.d("Mymsg", "obj: " + DominoApplication.getInstance().getSeletedAddress());


        if (obj != null) {
            // Only "delivery_delivery" selects delivery mode. Any other method switches to
            // carry-out only when storeStatus is 1. Otherwise the mode and labels are left as they
            // were.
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
        Log.d("Mymsg", "updateLowerVersionApp: ");
        DatabaseReference indofoodRef = FirebaseDatabase.getInstance().getReference().child("DominosIndoAppUpdate");
        String currentVersion = "";
        int appVersion = 0;
        // If the package lookup fails, versionCode stays 0 and versionName stays "". The first
        // branch then treats any positive remote versioncode as newer.
        try {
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
        // "update" node, not just once. Each call to this method attaches another listener.
        indofoodRef.child("update").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                UpdateAppModel appModel = dataSnapshot.getValue(UpdateAppModel.class);
                if (appModel != null) {
                    // A missing or blank "all" counts as 11, which selects the versionCode
                    // comparison. Any other number switches to comparing versionName strings
                    // instead.
                    int all = (appModel.all == null || appModel.all.trim().equalsIgnoreCase("")) ? 11 : Integer.parseInt(appModel.all);
                    if (all == 11) {
                        try {
                            // The installed versionCode is compared as a long with the remote
                            // "versioncode" string. For example, installed 42 and remote "45"
                            // shows the dialog, while remote "42" or lower shows nothing. A
                            // non-numeric remote value throws, is caught here, and no dialog
                            // appears.
                            if (finalVersion_code < Long.parseLong(appModel.versioncode.toLowerCase())) {
                                // Only "force" and "recommended" open a dialog; any other
                                // updateType is ignored. "force" passes (true, false) and
                                // "recommended" passes (false, true) to appUpdateDialog.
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
                        // This path shows the dialog whenever the installed versionName differs
                        // from current_update_version in any way, whether older or newer. For
                        // example, "2.1.0" against "2.1.1" triggers it.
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

}
