package com.renvovia.dominos.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.StoreDetailModel;
import com.renvovia.dominos.data.db.responses.StoreDetailResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.account.auth.SignUpActivity;
import com.renvovia.dominos.ui.address.FreeDeliveryActivity;
import com.renvovia.dominos.ui.address.TakeAwayActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.permissionutils.PermissionManager;
import com.renvovia.dominos.utils.smartech.AppGA;
import io.hansel.hanselsdk.Hansel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that toggles between delivery and takeaway. Each mode keeps its own address and
 * checks its store before the screen switches.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {
    private HomePresenter homePresenter;
    private String couponCode;
    private String storeCode = "23456";
    /**
     * Its size decides whether navigateDelivery opens the saved-address list or the new-address
     * screen.
     */
    private final ArrayList<SaveAddressModel> samList = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    private Tracker tracker;
    /**
     * selectedAddress belongs to delivery and selectedAddressNear to takeaway. Whichever matches
     * isClickFreeDelivery is the one handed to the application.
     */
    private SelectedAddress selectedAddress, selectedAddressNear;
    /**
     * Static, so the chosen mode is shared by every instance of this screen in the process. true
     * means delivery.
     */
    public static boolean isClickFreeDelivery = true;
    private boolean isCarryOutClicked = false;
    private boolean isDeliveryClicked = false;
    /**
     * "0" means no takeaway store is set. clickCarryOut skips the store check for that value.
     */
    private String storeCodeTakeaway = "0";

    /**
     * Asks the server whether the delivery store can take orders before switching to delivery. A
     * closed store, or one that offers only takeaway, gets a "Sorry" dialog that cannot be
     * cancelled. On failure only a toast is shown and the mode is not changed.
     */
    private void checkDeliveryStoreEnabled(String storeCodeDelivery) {
        Log.d("Mymsg", "checkDeliveryStoreEnabled: ");
        Call<StoreDetailResponse> call = NetworkHandler.getApi().getStoreDetail(storeCodeDelivery);
        call.enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                // The caller's loading dialog is closed on both the success path and the failure
                // path.
                hideProgressBar();
                StoreDetailModel storeDetailModel = response.body().getData();
                if (storeDetailModel.getStoreStatus().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(storeDetailModel.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The flag is read when OK is pressed, not when the response arrived.
                            // By then handleClickDelivery may already have switched the mode.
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
                // The dialog above does not block, so this runs at once. The switch to delivery
                // goes ahead while the "Sorry" dialog is still open, and its OK button clears the
                // address afterwards.
                handleClickDelivery();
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
     * A non-empty cart needs confirmation, because changing the address empties it. "No" leaves
     * the mode as it was. "Yes" clears the cart and resets sambleQty before switching.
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
     * Sends the delivery analytics events, then switches the screen to delivery mode.
     */
    private void deliveryClicked() {
        Log.d("Mymsg", "deliveryClicked: ");
        HashMap<String, Object> params1 = new HashMap<>();
        AppUtils.smartech.trackEvent("Delivery Method", params1);
        // A null selectedAddress throws here. The event is then sent with "N/A" for address and
        // city.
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
     * isClick true means delivery and false means takeaway. The static flag is set first so the
     * branch below and any later screen read the new mode.
     */
    private void changeDeliveryMethod(boolean isClick) {
        Log.d("Mymsg", "changeDeliveryMethod: ");
        isClickFreeDelivery = isClick;
        addExclusiveResponse();
        addPromoResponse();
        addVMListResponse();
        checkLoginUser();
        if (isClickFreeDelivery) {
            // Analytics errors are caught so they cannot stop the restyle that follows.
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
            setText(R.id.tvOrder, "Order Delivery");
            // Published even when null. Switching modes then replaces the other mode's address in
            // the application as well.
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            // The home API is reloaded only once this mode was clicked and an address exists.
            // AppUtils.storeCode is set before the call.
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
                // Runs on every switch to takeaway. The action reopens this screen with the back
                // stack cleared.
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
            setText(R.id.tvOrder, "Order Takeaway");
            // Publishes the takeaway address, which may be null, in place of the delivery one.
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            // Same guard as for delivery, using the takeaway click flag and address.
            if (isCarryOutClicked && selectedAddressNear != null) {
                Log.d("Mymsg", "changeDeliveryMethod: selectedAddressNear--" + selectedAddressNear);
                AppUtils.storeCode = selectedAddressNear.getStoreID();
                callHomeApi(selectedAddressNear.getStoreID());
            }
        }
        // Runs for both modes, after the address has been published.
        updateListExclusiveAndPromo();
    }

    /**
     * Users with no stored data, or no first name, go to sign-up. Others go to their address list
     * if any addresses are saved, otherwise to the new-address screen.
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
        // The base class handles the result first, then PermissionManager.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The flag is set before the store check and is not cleared if the check fails. It lets
     * changeDeliveryMethod reload the home API for the takeaway store.
     */
    public void clickCarryOut(View view) {
        isCarryOutClicked = true;
        Log.d("Mymsg", "clickCarryOut: ");
        // "0" means no takeaway store has been chosen yet. In that case the mode switches without
        // a server check.
        if (!storeCodeTakeaway.equals("0")) {
            mProgressDialog = CommonUtils.showLoadingDialog(this);
            checkTakeawayStoreEnabled(storeCodeTakeaway);
        } else {
            handleClickCarryOut();
        }
    }

    /**
     * Same check for takeaway. A closed store, or one that serves only "delivery", gets a dialog
     * that clears the takeaway address. handleClickCarryOut then runs without waiting for OK.
     */
    private void checkTakeawayStoreEnabled(String storeCodeTakeaway) {
        Log.d("Mymsg", "checkTakeawayStoreEnabled: ");
        Call<StoreDetailResponse> call = NetworkHandler.getApi().getStoreDetail(storeCodeTakeaway);
        call.enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                hideProgressBar();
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
                // Reached after either dialog as well as when the store is fine. The dialogs only
                // reset the address.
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
     * Same confirmation as for delivery. "Takeaway Method" is tracked only after the cart check
     * passes or the user confirms.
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
     * The analytics event name depends on the current mode. Logged-in users get the address bottom
     * sheet for that mode; everyone else is sent to login.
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
            // The sheet is built for the current mode, so it offers delivery or takeaway addresses
            // to match.
            DeliveryBottomFragment deliveryBottomFragment = DeliveryBottomFragment.newInstance(isClickFreeDelivery);
            deliveryBottomFragment.show(getSupportFragmentManager(), "DeliveryBottomSheet");
        } else {
            NavigationUtils.startNextActivity(NewHomeActivity.this, LoginActivity.class);
        }
    }

    private void clickCarry() {
        Bundle b = new Bundle();
        b.putString("from_where", "from_home");
        NavigationUtils.startNextActivity(NewHomeActivity.this, b, TakeAwayActivity.class);
    }

    /**
     * Coupon entry dialog. Touching outside does not close it, and only the two buttons dismiss
     * it.
     */
    private void couponDialog() {
        Log.d("Mymsg", "couponDialog: ");
        final Dialog dialog = new Dialog(NewHomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window lets the layout draw its own background. requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_coupon);
        final EditText etReason = dialog.findViewById(R.id.et_code);
        final TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        final TextView btn_yes = dialog.findViewById(R.id.btn_yes);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        // The code is trimmed, so input of only spaces counts as empty. Empty input keeps the
        // dialog open with an error. Otherwise the presenter checks the code and the dialog closes
        // without waiting for the result.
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
     * Each menu entry point publishes the address for the current mode before opening the menu, so
     * the menu uses the right store address.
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
     * The "OpenFree" value tells the menu which section to open, alongside the category key.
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

}
