/*
 * Confirmation screen shown after an order is placed. initIntent reads the stored order snapshot
 * and the order's display fields from preferences. It reports the purchase to several analytics
 * services at most once per order id, and keeps the fields that initIds then shows, so initIds
 * needs initIntent to have run first. initAPI schedules navigateToTrack after five seconds,
 * trackYourOder goes there at once, and onStop cancels the pending timer. The once-per-order rule
 * rests on the SmartechDoubleCheck preference, which holds the last reported order id.
 */
package com.renvovia.dominos.ui.thankyou;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.data.db.model.SmartechOrderModel;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.tracking.trackorder.TrackOrderActivity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ThankYouActivity extends BaseActivity {

    /**
     * Copied from preferences in initIntent; order_id and track_code go on to the tracking screen,
     * and serviceMethod becomes its title.
     */
    private String order_id, serviceMethod, address, contact, track_code;
    private Handler handler;
    private Runnable runnable;

    /**
     * Analytics Analysis
     */
    private Tracker tracker;
    /**
     * Stored snapshot of the placed order; when it is null, no purchase events are sent.
     */
    private SmartechOrderModel smartechOrderModel;

    @Override
    protected void initIntent() {
        smartechOrderModel = PrefUtils.getInstance(ThankYouActivity.this).getSmartechOrderData();

        /**
         * Branch IO Analytics
         */
        BranchEvent event = new BranchEvent("Thank You Activity");
        event.logEvent(ThankYouActivity.this);

        // Id of the last order already reported, so the same order is not tracked twice
        String smartechDoubleCheck = PrefUtils.getInstance(ThankYouActivity.this).getString("SmartechDoubleCheck", "");
        /**
         * Google and Firebase Analytics
         */
        try {
            // Any exception in this block, including one from the nested order getters, is printed
            // and swallowed, so the rest of initIntent still runs.
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            tracker.setScreenName("thank you Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            Map<String, Object> eventValues = new HashMap<>();

            // Revenue is reported only when an order is stored and its id differs from
            // SmartechDoubleCheck; for example, a stored id "A1" and a snapshot id "A1" send
            // nothing.
            if (smartechOrderModel != null && !Objects.equals(smartechDoubleCheck,smartechOrderModel.getPoResponse().getData().getOrder_id())){
                eventValues.put("revenue", smartechOrderModel.getAmount());
                AppGA.send(tracker, eventBuilder, "thank_you_pages_android",
                        "", "", eventValues);

                DominoApplication.firebaseAnalytics.logEvent("thank_you_pages_android", null);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same guard again. smartechDoubleCheck was read once before both blocks, so storing
        // the new id further down does not stop the AppsFlyer calls later in this same pass.
        if (smartechOrderModel != null && !Objects.equals(smartechDoubleCheck,smartechOrderModel.getPoResponse().getData().getOrder_id())) {
            try {
                // Totals are summed quantities, not entry counts: promo values 2 and 1 give 3.
                Integer totalPromoQnty = 0;
                for (Integer getPromo : smartechOrderModel.getPromoList().values()) {
                    totalPromoQnty = totalPromoQnty + getPromo;
                }

                Integer totalProductQnty = 0;
                for (Integer getProuduct : smartechOrderModel.getProductList().values()) {
                    totalProductQnty = totalProductQnty + getProuduct;
                }

                // The code fields carry each map's toString form, while the count fields carry the
                // summed totals above.
                HashMap<String, Object> eventValues1 = new HashMap<>();
                eventValues1.put("transaction_id", smartechOrderModel.getPoResponse().getData().getOrder_id());
                eventValues1.put("transaction_date", smartechOrderModel.getOrderDate());
                eventValues1.put("product_code", smartechOrderModel.getProductList().toString());
                eventValues1.put("product_count", totalProductQnty);
                eventValues1.put("promotion_code", smartechOrderModel.getPromoList().toString());
                eventValues1.put("promotions_count", totalPromoQnty);
                eventValues1.put("user_name", smartechOrderModel.getPor().getFirstname());
                eventValues1.put("user_phone_number", smartechOrderModel.getPor().getContact_number());
                eventValues1.put("store_code", smartechOrderModel.getPor().getStore_code());
                eventValues1.put("city", smartechOrderModel.getPor().getCity());
                eventValues1.put("device_id", smartechOrderModel.getDeviceId());
                eventValues1.put("amount", smartechOrderModel.getAmount());
                eventValues1.put("voucher_code", smartechOrderModel.getVoucherCode());
                eventValues1.put("payment_method", smartechOrderModel.getPaymentMethod());
                eventValues1.put("discount_amt", smartechOrderModel.getDiscountAmount());
                // total_item is the current size of the shared cart list, not a value from the
                // stored snapshot.
                eventValues1.put("total_item", AppUtils.cartList.size());
                eventValues1.put("category", smartechOrderModel.getCategoryList().toString());

                AppUtils.smartech.trackEvent("Thank you pages", eventValues1);

                // The order id is saved as SmartechDoubleCheck only after both events are sent. If
                // anything earlier in this try throws, the id stays unsaved and the order is
                // reported again on the next visit.
                HashMap<String, Object> eventValues11 = new HashMap<>();
                eventValues11.put("revenue", smartechOrderModel.getAmount());
                AppUtils.smartech.trackEvent("thank_you_pages_android", eventValues11);
                //Shared Pref
                PrefUtils.getInstance(ThankYouActivity.this).put("SmartechDoubleCheck", smartechOrderModel.getPoResponse().getData().getOrder_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each AppsFlyer call has its own try, so one failing does not skip the other or the
            // code after it.
            try {
                Map<String, Object> eventValues = new HashMap<>();
                eventValues.put("af_transaction_id", smartechOrderModel.getPoResponse().getData().getOrder_id());
                eventValues.put("af_order_id", smartechOrderModel.getPoResponse().getData().getOrder_id());
                eventValues.put("af_revenue", smartechOrderModel.getAmount());
                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_thank_you_page", eventValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Sets the customer user id to this order's id.
                AppsFlyerLib.getInstance().setCustomerUserId(smartechOrderModel.getPoResponse().getData().getOrder_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // serviceMethod must be non-null here, because initIds calls contains on it.
        order_id = PrefUtils.getInstance(this).getString("order_id");
        serviceMethod = PrefUtils.getInstance(this).getString("order_service_method");
        address = PrefUtils.getInstance(this).getString("order_address");
        contact = PrefUtils.getInstance(this).getString("order_number");
        track_code = PrefUtils.getInstance(this).getString("order_track_code");

        Map params = new HashMap<>();
        params.put("affiliation", "");
        params.put("currency", "idr");

        params.put("Order_Id", String.valueOf(order_id));
        params.put("tracking_code", track_code);
        params.put("transaction_id", track_code);
    }

    @Override
    protected void initIds() {
        setText(R.id.tv_order_id, order_id);
        // The match is case-sensitive and partial: any value containing "delivery" shows the
        // delivery label, and anything else, such as "carryout", shows carry-out.
        if (serviceMethod.contains("delivery"))
            setText(R.id.tv_service_method, getResources().getString(R.string.delivery));
        else
            setText(R.id.tv_service_method, getResources().getString(R.string.carry_out));

        setText(R.id.tv_address, address);
        setText(R.id.tv_contact, contact);
    }

    @Override
    protected void initAPI() {
        // The Handler binds to the calling thread's Looper, so navigateToTrack runs on that thread
        // after 5000 ms unless onStop removes it first.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                navigateToTrack();
            }
        };
        handler.postDelayed(runnable, 5000);
    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_thank_you;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void onStop() {
        // Leaving the screen before the five seconds pass stops the automatic redirect.
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    /**
     * Click handler that skips the wait and opens tracking straight away.
     */
    public void trackYourOder(View view) {
        navigateToTrack();
    }

    private void navigateToTrack() {
        // Only the order id and track code are carried in the model; the other two constructor
        // arguments are empty strings, and the service method is sent as the title.
        PlaceOrderModel object = new PlaceOrderModel(order_id, track_code, "", "");
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", object);
        bundle.putString("title", serviceMethod);
        NavigationUtils.startNextActivityAndFinishPrevious(this, bundle, TrackOrderActivity.class);
    }
}
