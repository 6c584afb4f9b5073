package com.renvovia.dominos.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.data.db.model.VouchersModel;
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse;
import com.renvovia.dominos.data.db.responses.CouponResponse;
import com.renvovia.dominos.data.db.responses.DeliveryAddressResponse;
import com.renvovia.dominos.data.db.responses.NewBannerResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderResponse;
import com.renvovia.dominos.data.db.responses.ValueDealsResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.account.auth.SignUpActivity;
import com.renvovia.dominos.ui.address.TakeAwayActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.notificationinbox.NotificationInboxActivity;
import com.renvovia.dominos.ui.settings.NewSettingActivity;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderView;
import com.renvovia.dominos.ui.splash.SplashView;
import com.renvovia.dominos.ui.thankyou.ThankYouActivity;
import com.renvovia.dominos.ui.tracking.trackorder.TrackOrderActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Home screen. It receives banners, deals, exclusive offers, vouchers, saved addresses and nearest
 * stores from the presenter. It keeps one delivery selection and one carry-out selection, and
 * handles the bottom-bar taps.
 */
public class NewHomeActivity extends BaseActivity implements HomeView, SplashView, DeliveryBottomFragment.OnSendAddressData, PreviousOrderView, DisableStoreBottom.ChooseAnotherStore {

    private final ArrayList<SaveAddressModel> samList = new ArrayList<>();
    private HomePresenter homePresenter;

    private final ArrayList<PromotionsModel> appExclusiveResponseList = new ArrayList<>();
    /**
     * Static, so the filtered offers stay reachable outside this activity. Each exclusive response
     * clears and refills it.
     */
    public static final ArrayList<PromotionsModel> appExclusiveList = new ArrayList<>();
    private HomeExclusiveAdapter homeExclusiveAdapter;
    private final ArrayList<ValueDealsModel> vmListResponse = new ArrayList<>();

    private AppDatabase appDb;

    private HomePromoAdapter homePromoAdapter;
    private ShimmerFrameLayout shimmer_layout1, shimmer_layout3;

    private HomePaketAdapter homePaketAdapter;

    private HomePaketAdapter homePaketPartyAdapter;

    private HomePaketAdapter homePaketPizzaAdapter;

    private ShimmerFrameLayout shimmerPaketParty, shimmerPaketPizza;

    /**
     * The store name keeps its placeholder text until a nearest-store response with an open first
     * store arrives.
     */
    private String deliveryAddress1 = "", carryStoreName = "Choose near store...", carryStoreAddress = "", couponCode;
    private SelectedAddress selectedAddress, selectedAddressNear;

    private Tracker tracker;

    /**
     * Static flags shared across the app. isVoucher becomes true once a non-empty voucher list
     * arrives.
     */
    public static boolean isClickFreeDelivery = true, isVoucher = false;

    public void callBeverages(View view) {
        Log.d("Mymsg", "callBeverages: ");
        Bundle bundle = new Bundle();
        bundle.putString("OpenFree", "Beverages");
        // The static flag chooses which address the menu opens with: the delivery address, or the
        // nearby carry-out store.
        if (isClickFreeDelivery) {
            DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            NavigationUtils.callMenuList(this, "beverage", bundle);
        } else {
            DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);
            NavigationUtils.callMenuList(this, "beverage", bundle);
        }
    }

    public void callUseCoupon(View view) {
        Log.d("Mymsg", "callUseCoupon: ");
        HashMap<String, Object> map = new HashMap<>();
        AppUtils.smartech.trackEvent("Use Coupon", map);
        couponDialog();
    }

    public void bottomNearBy(View view) {
        Log.d("Mymsg", "bottomNearBy: ");
        Bundle bundle = new Bundle();
        bundle.putString("from_where", "from_home");
        NavigationUtils.startNextActivity(this, bundle, TakeAwayActivity.class);
    }

    public void bottomTrack(View view) {
        Log.d("Mymsg", "bottomTrack: ");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            NavigationUtils.startNextActivity(this, new Bundle(), TrackOrderActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    public void bottomInbox(View view) {
        Log.d("Mymsg", "bottomInbox: ");
        if (PrefUtils.getInstance(this).isUserLogin()) {
            NavigationUtils.startNextActivity(this, new Bundle(), NotificationInboxActivity.class);
        } else {
            NavigationUtils.startNextActivity(this, LoginActivity.class);
        }
    }

    public void bottomSetting(View view) {
        NavigationUtils.startNextActivity(this, NewSettingActivity.class);
    }

    public void showMenuList(View view) {
        clickOnMenu();
    }

    @Override
    public void couponResponse(CouponResponse response) {
        Log.d("Mymsg", "couponResponse: ");
        String sku = response.getData().getSku();

        // A SKU of two characters or fewer is treated as no valid coupon, and the server message
        // is shown instead.
        if (sku.length() > 2) {
            // The typed code is copied to the shared AppUtils field before the detail screen
            // starts.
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
            // Only error tag 2 shows a dialog. Other tags, or a null message, just hide the
            // loading indicator.
            switch (errorTag) {
                case 2:
                    AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(),
                            false);
                    break;
            }
        }
    }

    @Override
    public void savedAddressResponse(DeliveryAddressResponse response) {
        Log.d("Mymsg", "savedAddressResponse: ");
        if (response.getData() != null && response.getData().size() > 0) {
            // Reverses the server list in place. Index 0 below is therefore the last entry the
            // server sent.
            Collections.reverse(response.getData());
            Log.d("Mymsg", "savedAddressResponse: " + deliveryAddress1);
            checkLoginUser();

            for (int i = 0; i < response.getData().size(); i++) {
                SaveAddressModel sam = new SaveAddressModel();
                // Entries with a null latitude are skipped entirely. They are neither cached nor
                // used for the selection.
                if (response.getData().get(i).getLatitude() != null) {
                    sam.setAddress(response.getData().get(i).getStreet());
                    sam.setStoreID(response.getData().get(i).getStore());
                    sam.setOptionalUnit(response.getData().get(i).getPlace());
                    sam.setAddress_slug(response.getData().get(i).getAddress_slug());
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
                    // Always reads element 0, whichever entry the loop is on. The selection is
                    // only set if at least one entry had a latitude.
                    sm.setStoreID(response.getData().get(0).getStore());
                    sm.setOptionalUnit(response.getData().get(0).getAddress_slug());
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

            // The cached table is replaced on the disk executor, off the main thread. An empty
            // samList leaves the existing rows in place.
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
        if (response.getData() != null && response.getData().size() > 0) {
            // The static flag is set when vouchers exist. This method never resets it to false.
            isVoucher = true;
            showVisibility(R.id.llOffer, R.id.rlNotification);
            countNotification(response);
        } else {
            // With no vouchers, the offer row is hidden only for logged-in users. The badge is
            // hidden either way.
            if (PrefUtils.getInstance(this).isUserLogin()) {
                hideVisibility(R.id.llOffer);
            }
            hideVisibility(R.id.tvBadgeNotificationCount);
        }
    }

    private void countNotification(VouchersResponse response) {
        Log.d("Mymsg", "countNotification: ");
        // The stored set holds voucher IDs already seen. With nothing stored, every voucher counts
        // as new.
        Set<String> notiCount = PrefUtils.getInstance(this).getHashSet("saveNotificationCount", new HashSet<>());
        int countNotification = 0;
        if (notiCount.size() == 0 && response.getData().size() > 0) {
            showVisibility(R.id.tvBadgeNotificationCount);
            setText(R.id.tvBadgeNotificationCount, String.valueOf(response.getData().size()));
        } else {
            // Counts only vouchers whose ID is not in the seen set. For example, 5 vouchers with 3
            // seen gives a badge of "2". At zero the badge is hidden, though its text is still set
            // to "0".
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
        Log.d("Mymsg", "errorAPI: " + err.getMessage());
    }

    @Override
    public void orderStatusSuccess(PlaceOrderResponse placeOrderResponse) {
        Log.d("Mymsg", "orderStatusSuccess: ");
        // Success empties the cart and resets the sample quantity before the thank-you screen.
        // "pending" asks for the status again, and this method sets no limit on how often. Any
        // other status shows the server message.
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
        Log.d("Mymsg", "orderStatusError: ");
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    /**
     * Static list of nearest stores, cleared and refilled on each nearest-store response and
     * padded with nulls.
     */
    public static ArrayList<StoreModel> results = new ArrayList<>();

    @Override
    public void nearestStoreResponse(PickupStoreResponse response) {
        Log.d("Mymsg", "nearestStoreResponse: ");
        results.clear();
        // The store list is cleared first. Only the first store is used, and only if its status is
        // 1. An empty or closed first store leaves the carry-out selection unchanged.
        if (response.getData().size() > 0) {
            if (response.getData().get(0).storeStatus == 1) {

                SelectedAddress sm = new SelectedAddress();
                // Each field below prefers the store's own value and falls back to a second field
                // when it is null. The fallback is also written back into the response item, so
                // readers of the static results list see the same values as the selected address.
                if (response.getData().get(0).getStoreTitleEn() != null) {
                    carryStoreName = response.getData().get(0).getStoreTitleEn();
                    sm.setAddressType(response.getData().get(0).getStoreTitleEn());
                } else {
                    carryStoreName = response.getData().get(0).getStoreName();
                    sm.setAddressType(response.getData().get(0).getStoreName());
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

                sm.setServiceMethod("carryout_carryout");
                selectedAddressNear = sm;
                DominoApplication.getInstance().setSelectedAddress(selectedAddressNear);


                // The adapters are refreshed so their items pick up the new carry-out store.
                homeExclusiveAdapter.notifyDataSetChanged();
                homePromoAdapter.notifyDataSetChanged();
                homePaketAdapter.notifyDataSetChanged();
                homePaketPartyAdapter.notifyDataSetChanged();
                homePaketPizzaAdapter.notifyDataSetChanged();
            }
        }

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

    @Override
    public void appExcusiveResponse(AppExclusiveListResponse response) {
        Log.d("Mymsg", "appExcusiveResponse: ");
        hideVisibility(R.id.pbPromotion, R.id.shimmer_layout10);
        showVisibility(R.id.rv_exclusive);
        setText(R.id.tvExclusiveTitle, response.getCategoryName());
        if (response.getData() != null && response.getData().size() > 0) {
            try {
                // Sorts by the numeric sort value, highest first: "3", "10", "1" gives 10, 3, 1. A
                // null or non-numeric value throws. That is caught and logged, so the list is
                // still shown but its order is not guaranteed.
                Collections.sort(response.getData(), (first, second) -> Integer.valueOf(second.getSort().trim()).compareTo(Integer.valueOf(first.getSort().trim())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            appExclusiveResponseList.clear();
            appExclusiveResponseList.addAll(response.getData());
            addExclusiveResponse();
        }
    }

    private void addExclusiveResponse() {
        Log.d("Mymsg", "addExclusiveResponse: ");
        // The static list is rebuilt from scratch each time, so the adapter never shows offers
        // from an earlier response.
        appExclusiveList.clear();
        for (PromotionsModel promotionsModel : appExclusiveResponseList) {
            // An offer is listed only if all of these hold: its thumbnail is non-empty, hidden is
            // "0", its period days include today, and its device value contains "android".
            // Everything else is dropped.
            if ((promotionsModel.getThumbnail() != null && !promotionsModel.getThumbnail().equals("")) && (promotionsModel.getHidden().equals("0") && promotionsModel.getPeriod_day().contains(AppUtils.getCurrentDay()) && promotionsModel.getValue_device_detect().contains("android")))
                appExclusiveList.add(promotionsModel);
        }
        homeExclusiveAdapter.notifyDataSetChanged();
    }

    public void clickChatBot(View view) {
        Log.d("Mymsg", "clickChatBot: ");
        // The chatbot opens only when stored user data with a customer ID exists. Otherwise the
        // sign-up screen opens.
        if (PrefUtils.getInstance(this).getUserData() != null && PrefUtils.getInstance(this).getUserData().getCustomer_id() != null) {
            HashMap<String, Object> map = new HashMap<>();
            AppUtils.smartech.trackEvent("Chatbot", map);
            NavigationUtils.openUrlInChrome(this, AppUtils.enableChatURL);
        } else {
            NavigationUtils.startNextActivity(this, SignUpActivity.class);
        }
    }

    public void clickExclusiveOffer(View view) {
        Log.d("Mymsg", "clickExclusiveOffer: ");
        HashMap<String, Object> map = new HashMap<>();
        AppUtils.smartech.trackEvent("Exclusive Dominos Reward", map);
        clickNotificationInbox(view);
    }

    public void clickNotificationInbox(View view) {
        Log.d("Mymsg", "clickNotificationInbox: ");
        // Logged-out users go to login instead of the inbox. The analytics events below are sent
        // in both cases.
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
        // The event is logged with no parameters.
        DominoApplication.firebaseAnalytics.logEvent("Click_Notification_Android", ctParams);
    }

    public void callHome(View view) {
        Log.d("Mymsg", "callHome: ");
        // Each tap flips the shared chat flag and toggles the chat icon's visibility.
        if (AppUtils.enableChat) {
            AppUtils.enableChat = false;
            showVisibility(R.id.icon_chat);
        } else {
            AppUtils.enableChat = true;
            hideVisibility(R.id.icon_chat);
        }
    }

    @Override
    public void bannerResponse(NewBannerResponse response) {
        Log.d("Mymsg", "bannerResponse: ");
        hideVisibility(R.id.pbBanner, R.id.shimmer_layout1);
        shimmer_layout1.stopShimmer();
        showVisibility(R.id.llBanner);
        // The shimmer is stopped and the banner area shown even for an empty response. Only a
        // non-empty response replaces the banner cache, so an empty one keeps the previous rows.
        if (response.getData() != null && response.getData().size() > 0) {
            setBannerViewPager(new ArrayList<>(response.getData()));

            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    // Clear and insert run together on the disk executor. A failure is logged and
                    // the on-screen banners are unaffected.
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
        Log.d("Mymsg", "valueDealsResponse: ");
        // All four shimmer placeholders are stopped and the lists shown before the data is
        // checked, so an empty response leaves empty lists rather than placeholders.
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
            // The category name is also saved to preferences under "ValueCateName".
            PrefUtils.getInstance(this).put("ValueCateName", response.getCategoryName());
            Log.d("Mymsg", "valueDealsResponse: " + response.getCategoryName());
            setText(R.id.tvValueTitle, response.getCategoryName());
            vmListResponse.clear();
            vmListResponse.addAll(response.getData());
            addVMListResponse();

            // The value-deal cache is replaced only when the response has data, using the same
            // clear-then-insert pattern as the banners.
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

}
