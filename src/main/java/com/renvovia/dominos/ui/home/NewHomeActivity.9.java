package com.renvovia.dominos.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.StoreDetailModel;
import com.renvovia.dominos.data.db.responses.AreaResponse;
import com.renvovia.dominos.data.db.responses.PaymentResponse;
import com.renvovia.dominos.data.db.responses.PreviousOrderResponse;
import com.renvovia.dominos.data.db.responses.StoreDetailResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.smartech.AppGA;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen that restores the last delivery address and carry-out store from the order history,
 * checks whether the chosen store can serve the chosen method, and sends new-user analytics when
 * there is no history.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {

    /**
     * These defaults stay on screen until orderResponse replaces them from a previous order.
     */
    private String storeCode = "23456";
    private String deliveryAddress = "Add new address...";
    private String deliveryAddress1 = "";
    private String carryStoreName = "Choose near store...";
    private String carryStoreAddress = "";

    public Handler handler, handler1;
    public Runnable runnable, runnable1;
    private boolean isLoaderHideRun = false;
    private boolean isApiHandlerExecuted = false;
    private boolean isMenuBtnEnabled = false;
    private ProgressDialog mProgressDialog;

    /**
     * Static, so every instance shares it; true means delivery mode and false means carry-out mode
     * when a store selection is cleared.
     */
    public static boolean isClickFreeDelivery = true;
    /**
     * "0" means no previous order of this method has been seen yet.
     */
    private String storeCodeDelivery = "0";
    private String storeCodeTakeaway = "0";

    private SelectedAddress selectedAddress, selectedAddressNear;
    private Tracker tracker;

    /**
     * Fills the delivery and carry-out selections from the order history, then switches the screen
     * to the method of the first entry. An empty list is treated as a new user.
     */
    @Override
    public void orderResponse(PreviousOrderResponse previousOrderResponse) {
        Log.d("Mymsg", "orderResponse: running size---" + previousOrderResponse.getData().size());

        // Only the most recent delivery order and the most recent carry-out order are used
        boolean isCheckDelivery = true;
        boolean isCheckTakeaway = true;
        for (int i = 0; i < previousOrderResponse.getData().size(); i++) {
            Log.d("Mymsg", "for loop: " + previousOrderResponse.getData().get(i).getShippingMethod());
            // The flags make only the first matching entry of each method count; later ones are
            // skipped. This match is case-sensitive, unlike the one on the first entry further
            // down.
            if (previousOrderResponse.getData().get(i).getShippingMethod().equals("delivery_delivery") && isCheckDelivery) {
                isCheckDelivery = false;
                deliveryAddress = previousOrderResponse.getData().get(i).getLastAddressModel().getAddressSlug();
                deliveryAddress1 = previousOrderResponse.getData().get(i).getLastAddressModel().getStreet();
                Log.d("Mymsg", "address_slug: " + previousOrderResponse.getData().get(i).getLastAddressModel().getFirstName());
                storeCodeDelivery = previousOrderResponse.getData().get(i).getStoreCode();

                SelectedAddress addressModel = new SelectedAddress();
                addressModel.setStoreID(previousOrderResponse.getData().get(i).getLastAddressModel().getStoreCode());
                addressModel.setOptionalUnit(previousOrderResponse.getData().get(i).getLastAddressModel().getAddressSlug());
                addressModel.setAddress(previousOrderResponse.getData().get(i).getLastAddressModel().getStreet());
                addressModel.setAddressType(previousOrderResponse.getData().get(i).getLastAddressModel().getAddressSlug());
                // Double.valueOf throws if the latitude or longitude string is null or not a
                // number, which ends this method before hideLoading runs.
                addressModel.setLatitude(Double.valueOf(previousOrderResponse.getData().get(i).getLastAddressModel().getLatitude()));
                addressModel.setLongitude(Double.valueOf(previousOrderResponse.getData().get(i).getLastAddressModel().getLongitude()));
                addressModel.setCity(previousOrderResponse.getData().get(i).getLastAddressModel().getCity());
                addressModel.setRegion(previousOrderResponse.getData().get(i).getLastAddressModel().getRegion());
                addressModel.setPostcode(previousOrderResponse.getData().get(i).getLastAddressModel().getPostCode());
                addressModel.setServiceMethod("delivery_delivery");
                addressModel.setAddressID(previousOrderResponse.getData().get(i).getLastAddressModel().getEntityId());

                selectedAddress = addressModel;
                // This runs one second later on the main thread, independent of handler and
                // handler1, so onStop does not cancel it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkLoginUser();
                        isMenuBtnEnabled = true;
                    }
                }, 1000);
            } else if (previousOrderResponse.getData().get(i).getShippingMethod().equals("carryout_carryout") && isCheckTakeaway) {
                isCheckTakeaway = false;
                // This local shadows the storeCode field, which is left unchanged.
                String storeCode = previousOrderResponse.getData().get(i).getStoreCode();
                Log.d("Mymsg", i + "-----storecode: " + storeCode);
                storeCodeTakeaway = storeCode;
                // The carry-out selection is only filled when this request returns, so it can
                // arrive after the first-entry branch below has already run.
                NetworkHandler.getApi().getStoreDetail(storeCode).enqueue(new Callback<StoreDetailResponse>() {
                    @Override
                    public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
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


                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkLoginUser();
                                // Only this path sets isApiHandlerExecuted. Until it is set, the
                                // store dialogs defer their reset.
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

        // The screen mode follows the first entry only; a first entry with any other shipping
        // method changes nothing here.
        if (previousOrderResponse.getData().size() > 0) {

            // This local also shadows the storeCode field.
            String storeCode = previousOrderResponse.getData().get(0).getStoreCode();
            String address = previousOrderResponse.getData().get(0).getShippingAddress();

            Log.d("Mymsg", "orderResponse: " + address);
            if (previousOrderResponse.getData().get(0).getShippingMethod().equalsIgnoreCase("carryout_carryout")) {
                handleClickCarryOut();
                callGetStoreDetailApi(storeCode, "carryout_carryout");
                callHomeApi(storeCode);
            } else if (previousOrderResponse.getData().get(0).getShippingMethod().equalsIgnoreCase("delivery_delivery")) {
                handleClickDelivery();
                callGetStoreDetailApi(storeCode, "delivery_delivery");
                callHomeApi(storeCode);
            }

        } else {

            // Category, action and label stay empty; the event name goes to AppGA.send as a
            // separate argument.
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
            // An analytics failure must not stop the loader from being hidden below.
            try {
                DominoApplication.firebaseAnalytics.logEvent("newuser", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // This runs for both the empty and the non-empty history, even while the store requests
        // are still pending.
        hideLoading();
        isLoaderHideRun = true;
        Log.d("Mymsg", "isLoaderHideRun=true: ");
    }

    /**
     * Asks whether the store is open and offers serviceMethod. If it does not, a dialog that
     * cannot be cancelled is shown, and its OK button clears the matching selection. A request
     * failure only shows a toast, and the selection stays as it was.
     */
    private void callGetStoreDetailApi(String storeCode, final String serviceMethod) {
        Log.d("Mymsg", "callGetStoreDetailApi: ");
        NetworkHandler.getApi().getStoreDetail(storeCode).enqueue(new Callback<StoreDetailResponse>() {
            @Override
            public void onResponse(Call<StoreDetailResponse> call, Response<StoreDetailResponse> response) {
                StoreDetailModel data = response.body().getData();
                // A status of "0" blocks both methods. The selection cleared depends on
                // isClickFreeDelivery at click time, not on serviceMethod.
                if (data.getStoreStatus().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewHomeActivity.this);
                    builder.setTitle("Sorry").setMessage(data.getStoreMessage()).setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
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
                                // Before isApiHandlerExecuted is set, the reset waits 3.5 s behind
                                // a loading dialog. That is longer than the one-second delays
                                // posted from orderResponse.
                                mProgressDialog = CommonUtils.showLoadingDialog(NewHomeActivity.this);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The alert itself stays open until this delayed reset
                                        // dismisses it.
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
                    if (serviceMethod.equals("carryout_carryout")) {
                        // A carry-out request at a store that offers only "delivery" clears just
                        // the carry-out selection.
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
                            // A delivery request at a store that offers only "take away" clears
                            // just the delivery selection.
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
     * Sends Register2T_Android once, on the second new-user call. The stored count defaults to 1.
     * The first call stores 2. The second call stores 3 and sends the event. Later calls change
     * nothing.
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
     * An error loading the history is handled like an empty history. It sets isLoaderHideRun
     * without calling hideLoading.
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

    /**
     * Left empty on purpose; area responses need no handling on this screen.
     */
    @Override
    public void areaResponse(AreaResponse areaResponse) {

    }

    /**
     * Left empty on purpose; payment responses need no handling on this screen.
     */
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
     * handler and handler1 must be non-null by the time onStop runs. Only their two runnables are
     * removed; the delayed runnables posted on fresh main-looper handlers in this class still run.
     */
    @Override
    public void onStop() {
        Log.d("Mymsg", "onStop: ");
        handler.removeCallbacks(runnable);
        handler1.removeCallbacks(runnable1);
        super.onStop();
    }

    @Override
    public void clickChooseAnother() {
        Log.d("Mymsg", "clickChooseAnother: ");
        // The sheet opens in the current mode taken from isClickFreeDelivery.
        DeliveryBottomFragment.newInstance(isClickFreeDelivery).show(getSupportFragmentManager(), "DeliveryBottomSheet");
    }


    /**
     * The checks let this be called when no progress dialog was ever created or when it is already
     * closed.
     */
    private void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
