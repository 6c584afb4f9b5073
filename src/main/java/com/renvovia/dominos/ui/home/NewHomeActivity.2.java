package com.renvovia.dominos.ui.home;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.NetcoreHomeDataModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.smartech.AppGA;
import io.hansel.actions.configs.HanselConfigs;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Home screen that switches between delivery and takeaway modes; the mode is read from
 * isClickFreeDelivery and from the order button's label.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView,
        DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {

    private HomePresenter homePresenter;
    private SelectedAddress selectedAddress, selectedAddressNear;
    /**
     * Static, so it is shared across instances; it stays null until a last-known location has been
     * received.
     */
    public static LatLng latLng;

    private Tracker tracker;
    private String storeCode = "23456";
    /**
     * Placeholder texts shown to a logged-in user until a real address or store replaces them.
     */
    private String deliveryAddress = "Add new address...";
    private String deliveryAddress1 = "";
    private String carryStoreName = "Choose near store...";
    private String carryStoreAddress = "";
    /**
     * Static, so the chosen mode outlives this activity instance; true means delivery, false means
     * takeaway.
     */
    public static boolean isClickFreeDelivery = true;
    /**
     * While false, clickOnMenu does nothing in either mode.
     */
    private boolean isMenuBtnEnabled = false;


    // set coupon with netcore
    private void setNetcoreCoupon() {
        // Fills up to three promo tiles from the keys Home1, Home2 and Home3. The default is an
        // empty object, so the null checks below never fail; an absent payload instead makes
        // getJSONObject("data") throw, which hides that tile.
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
                // The listener runs later, at click time, so the surrounding try does not cover
                // it. A type of "promo" in any case opens the promo page with the extras "sku" and
                // "from_where"; any other type opens the pizza page with "PizzaSku".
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
                // A parse or lookup failure hides only this tile; the next keys are still read.
                hideVisibility(R.id.llNetcoreHome);
                e.printStackTrace();
                Log.d("Mymsg", "setNetcoreCoupon: exception"+e.getMessage());
            }
        }

        // Same handling as Home1, for the second tile.
        payloadData = HanselConfigs.getJSONObject("Home2", new JSONObject());
        Log.e("Home2", payloadData.toString());
        Log.d("Mymsg", "setNetcoreCoupon: 631"+payloadData.toString());
        if (payloadData != null) {
            Log.d("Mymsg", "setNetcoreCoupon: 631");
            try {
                NetcoreHomeDataModel homeNetcoreData = new Gson().fromJson(payloadData.getJSONObject("data").toString(), NetcoreHomeDataModel.class);
                AppUtils.loadImage(this,  findViewById(R.id.ivNetcoreHome),homeNetcoreData.getUrl());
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
        // Same handling as Home1, for the third tile.
        payloadData = HanselConfigs.getJSONObject("Home3", new JSONObject());
        Log.e("Home3", payloadData.toString());
        Log.d("Mymsg", "setNetcoreCoupon: 664"+payloadData.toString());
        if (payloadData != null) {
            Log.d("Mymsg", "setNetcoreCoupon: 663");
            try {
                NetcoreHomeDataModel homeNetcoreData = new Gson().fromJson(payloadData.getJSONObject("data").toString(), NetcoreHomeDataModel.class);
                AppUtils.loadImage(this,  findViewById(R.id.ivNetcoreHome),homeNetcoreData.getUrl());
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
        Log.d("Mymsg", "updateUserLoginOnHome: 619");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            String customer_name = PrefUtils.getInstance(this).getString("customer_name");
            // A null name leaves the greeting unchanged, but the "Welcome Back!" line is still
            // shown below.
            if(customer_name!=null)
            {
                try {
                    // Empty names are skipped because substring(0, 1) would throw on them. For
                    // example, "jOHN" becomes "John".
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
        Log.d("Mymsg", "checkLoginUser: "+isClickFreeDelivery);
        try {
            // Logged-in users see the stored address or store for the current mode; guests see a
            // prompt, and the stored selection for that mode is cleared.
            if (PrefUtils.getInstance(this).isUserLogin()) {

                if (isClickFreeDelivery) {
                    Log.d("Mymsg", "deliveryAddress: " + deliveryAddress);
                    Log.d("Mymsg", "deliveryAddress1: " + deliveryAddress1);
                    setText(R.id.tvStoreNameHome, deliveryAddress);
                    setText(R.id.tvStoreAddressHome, deliveryAddress1);
                    // deliveryAddress1 must not be null here; an empty second line is hidden.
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
                    // Only the current mode's selection is cleared; the other mode's selection is
                    // kept.
                    selectedAddress = null;
                } else {
                    setText(R.id.tvStoreNameHome, "Find nearest store...");
                    selectedAddressNear = null;
                }
                hideVisibility(R.id.tvStoreAddressHome);
            }
        } catch (Exception e) {
            // Any failure leaves the labels as they were.
            e.printStackTrace();
        }
    }

    // Get user current location
    @SuppressLint("MissingPermission")
    private void initLocation() {
        // The caller must already hold location permission; without it, getLastLocation throws
        // SecurityException.
        Log.d("Mymsg", "initLocation: ");
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Listeners bound to this activity are dropped when it stops. A null location means no
        // cached fix, and then no nearest-store request is made.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Coordinates go to the presenter as decimal strings, for example -6.2 becomes
                // "-6.2".
                homePresenter.getNearestStoreApi(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
            }
        }).addOnFailureListener(this, Throwable::printStackTrace);
    }


    /**
     * Takes a View so it can serve as a click handler; the view itself is unused.
     */
    public void clickOnDeliveryAgain(View view) {
        clickOnMenu();
    }

    // click of menu button
    private void clickOnMenu() {
        // The mode comes from the button label: only "Order Delivery" (in any case) means
        // delivery, and every other label means takeaway.
        Log.d("Mymsg", "clickOnMenu: ");
        TextView btntext = findViewById(R.id.tvOrder);
        Bundle bundle = new Bundle();
        // Both modes hand this same bundle to the menu screen.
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

                // Kept in its own try so an analytics failure does not stop the navigation below.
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

                // With an address, the home data is reloaded first and the menu opens only on
                // success; on failure a toast is shown and the user stays here. Without an
                // address, the menu opens at once.
                if (selectedAddress != null) {
                    Log.d("Mymsg", "isFromNewHomeActivity delivery run: ");
                    AppUtils.isFromNewHomeActivity = true;
                    // Uses AppUtils.storeCode, not this class's storeCode field.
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


}
