/*
 * Order tracking screen that looks up an order by keyword through TrackingPresenter. It shows the
 * order's progress as green steps, its address and order time, and store and destination markers
 * on a map. The search field is prefilled from the order passed under "detail", or else from the
 * user's contact number, and initAPI searches at once when that yields usable text. Results return
 * through the TrackingView callbacks, and a "Void" order is reported as cancelled. Map readiness
 * and search results can arrive in either order, so the latest result is kept and drawn once the
 * map is ready.
 */
package com.renvovia.dominos.ui.tracking;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.OrderTrackModel;
import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.data.db.model.SmartechOrderModel;
import com.renvovia.dominos.data.db.responses.TrackingResponse;
import com.renvovia.dominos.data.db.responses.UpdateVehicleInfoResponse;
import com.renvovia.dominos.data.db.responses.WhatsDriverDetailsResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TrackingActivity extends BaseActivity implements TrackingView, OnMapReadyCallback {

    /**
     * Bottom sheet holding the order details; its peek height is raised once a result is shown.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Null until onMapReady; setLocationOnMap checks it before drawing.
     */
    private GoogleMap mMap;
    private TrackingPresenter mPresenter;
    /**
     * Order handed over by the previous screen; null when the screen opens without a "detail"
     * extra.
     */
    private PlaceOrderModel object;
    private String searchKeyword;
    private Handler handler;
    private Runnable runnable;
    /**
     * Latest tracked order, kept so onMapReady can draw a result that arrived before the map.
     */
    private OrderTrackModel lastTrack;

    /**
     * Analytics Analysis
     */
    private Tracker tracker;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_tracking;
    }

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getResources().getString(R.string.track_current_order));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            object = bundle.getParcelable("detail");
        // The presenter must exist before initAPI runs, since initAPI calls searchOrder on it.
        mPresenter = new TrackingPresenter(this, this);

        Map<String, Object> eventValuesT = new HashMap<String, Object>();
        // The map is empty, so this event carries only its name.
        AppUtils.smartech.trackEvent("Tracker pages", eventValuesT);

    }

    @Override
    protected void initIds() {
        // initMap only requests the map; the map itself arrives later in onMapReady.
        initMap();

        /**
         * Branch IO Analytics
         */
        BranchEvent event = new BranchEvent("Tracking Activity");
        event.logEvent(getApplicationContext());

        /**
         * Google, Firebase and Smartech Analytics
         */

        try {
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            tracker.setScreenName("Tracking Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, eventBuilder, "TrackingActivity",
                    "", "", eventValues);

            DominoApplication.firebaseAnalytics.logEvent("TrackingActivity", null);

            // The handler is created inside the try, so if an earlier analytics call throws,
            // handler stays null; onStop checks for that.
            handler = new Handler();
            Map<String, Object> eventValues2 = new HashMap<>();
            // The smartech event fires 500 ms later and is dropped if onStop runs first.
            runnable = () -> AppUtils.smartech.trackEvent("TrackingActivity", eventValues2);
            handler.postDelayed(runnable, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }


        //sheetBehaviour
        sheetBehavior = BottomSheetBehavior.from((CardView) findViewById(R.id.bottom_sheet));

        // Prefill order: the passed order's id first, then the logged-in user's contact number.
        // With neither, the field keeps its layout text, and initAPI searches only if that text is
        // usable.
        if (object != null)
            setTextOnEditText(R.id.et_searchBar, object.getOrder_id());
        else if (PrefUtils.getInstance(this).getUserData() != null)
            setTextOnEditText(R.id.et_searchBar, PrefUtils.getInstance(this).getUserData().getContactNumber());
    }

    @Override
    protected void initAPI() {
        // Searches straight away when the field text is not null, empty or "null". Unlike
        // searchOrder(View), no dialog is shown otherwise.
        String text = getTextFromEditText(R.id.et_searchBar);
        if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
            searchKeyword = text;
            mPresenter.searchOrder(searchKeyword);
        }

        // The review request runs on every open, whether or not a search was started.
        appReview();

    }

    /**
     * Asks the in-app review API for a ReviewInfo and launches the review flow over this activity
     * only if that request succeeds; a failed request is ignored without any message. Whether a
     * review dialog actually appears is decided by the review API, not by this code.
     */
    private void appReview() {

        ReviewManager manager = ReviewManagerFactory.create(this);

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = manager.launchReviewFlow(TrackingActivity.this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished; whatever the result, the app flow continues.
                });
            }
        });
    }

    /**
     * Manual search from a click. Text that is empty or "null" in any letter case shows a dialog;
     * anything else, for example "12345", is kept in searchKeyword and sent to the presenter.
     */
    public void searchOrder(View view) {
        //hide softkeyboard
        KeyboardUtils.hideSoftInput(this);
        searchKeyword = getTextFromEditText(R.id.et_searchBar);
        if (searchKeyword.equalsIgnoreCase("") || searchKeyword.equalsIgnoreCase("null"))
            AppDialog.dialogSingle(this, getResources().getString(R.string.sorry),
                    getResources().getString(R.string.keyword_cannot_empty), false);
        else
            mPresenter.searchOrder(searchKeyword);
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapview);
        // The layout must contain the map fragment, or requireNonNull throws. mMap is set later in
        // onMapReady, and results arriving before then are drawn there.
        Objects.requireNonNull(mapFragment).getMapAsync(this);
    }

    /**
     * Only the first entry of the data list is used. Any status other than "Void" in any case
     * draws progress. "Void" sends a Cancel Order event for the stored order, if there is one,
     * removes that stored order from preferences and shows a failure dialog. A null or empty list
     * shows the response's own message instead.
     */
    @Override
    public void searchOrderResponse(TrackingResponse response) {
        if (response.getData() != null && response.getData().size() > 0) {
            if (!response.getData().get(0).getStatus().equalsIgnoreCase("Void"))
                updateStatusOfDelivery(response.getData().get(0));
            else {

                SmartechOrderModel smartechOrderModel = PrefUtils.getInstance(TrackingActivity.this).getSmartechOrderData();
                if (smartechOrderModel != null) {
                    HashMap<String, Object> eventValues1 = new HashMap<>();
                    eventValues1.put("category", smartechOrderModel.getCategoryList());
                    eventValues1.put("transaction_id", smartechOrderModel.getPoResponse().getData().getOrder_id());
                    eventValues1.put("transaction_date", smartechOrderModel.getOrderDate());
                    eventValues1.put("product_code", smartechOrderModel.getProductList().toString());
                    // Unlike the thank-you screen, these counts are map sizes, meaning distinct
                    // codes rather than summed quantities; for example, {A=2, B=1} gives 2 here,
                    // not 3.
                    eventValues1.put("product_count", smartechOrderModel.getProductList().size());
                    eventValues1.put("promotions_count", smartechOrderModel.getPromoList().size());
                    eventValues1.put("promotion_code", smartechOrderModel.getPromoList().toString());
                    eventValues1.put("user_name", smartechOrderModel.getPor().getFirstname());
                    eventValues1.put("user_phone_number", smartechOrderModel.getPor().getContact_number());
                    eventValues1.put("store_code", smartechOrderModel.getPor().getStore_code());
                    eventValues1.put("city", smartechOrderModel.getPor().getCity());
                    eventValues1.put("amount", smartechOrderModel.getAmount());

                    // After the event, the stored order data is removed from preferences.
                    AppUtils.smartech.trackEvent("Cancel Order", eventValues1);

                    //Shared Pref
                    PrefUtils.getInstance(TrackingActivity.this).remove("SmartechOrderData");
                }

                AppDialog.dialogSingle(this, getString(R.string.sorry),
                        getResources().getString(R.string.failure_order_info), true);
            }
        } else
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    @Override
    public void searchOrderErrorResponse(BaseResponse response) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    @Override
    public void updateVehicleInfoResponse(UpdateVehicleInfoResponse response) {

    }


    /**
     * Every request exception shows the same generic error text; the exception's own message is
     * not shown.
     */
    @Override
    public void errorAPI(Exception e) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.some_error), true);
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
    public void whatsAppDriverResponse(WhatsDriverDetailsResponse response) {

    }

    @Override
    public void networkError(String msg) {
        ToastUtils.showError(this, msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(this, msg);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    /**
     * Each status lights one more step. For example, "preparation" colours circles 1 to 2,
     * "out_for_delivery" 1 to 5, and "complete" all 6. "in_the_oven" and "processing" light the
     * same three steps, and "ready_to_delivery" and "ready_to_pickup" the same four. An unknown
     * status colours nothing but still updates the address, time and map. Colours are only ever
     * set to green, so a later update with a lower status does not clear steps already lit.
     */
    private void updateStatusOfDelivery(OrderTrackModel object) {
        // The peek height is in pixels and lets part of the sheet show over the map once a result
        // exists.
        sheetBehavior.setPeekHeight(400);
        setText(R.id.tv_orderPlaceAddress, object.getAddress());
        setText(R.id.tv_orderPTime, AppUtils.getTimeFromDate(object.getOrderDate()));
        object.getShippingMethod().equalsIgnoreCase("Delivery");

        if (object.getStatus().equalsIgnoreCase("order_placed") || object.getStatus().equalsIgnoreCase("pending")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1);
            setTextColor(R.color.color_green, R.id.tv_orderPlace);
        }
        if (object.getStatus().equalsIgnoreCase("preparation")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making);
        }
        if (object.getStatus().equalsIgnoreCase("in_the_oven")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2, R.id.cvCircle3);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making, R.id.tv_oven);
        }
        if (object.getStatus().equalsIgnoreCase("processing")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2, R.id.cvCircle3);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making, R.id.tv_oven);
        }
        if (object.getStatus().equalsIgnoreCase("ready_to_delivery")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2, R.id.cvCircle3, R.id.cvCircle4);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making, R.id.tv_oven, R.id.tvReadyToDeliver);
        }
        if (object.getStatus().equalsIgnoreCase("ready_to_pickup")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2, R.id.cvCircle3, R.id.cvCircle4);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making, R.id.tv_oven, R.id.tvReadyToDeliver);
        }
        if (object.getStatus().equalsIgnoreCase("out_for_delivery")) {
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2, R.id.cvCircle3, R.id.cvCircle4, R.id.cvCircle5);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making, R.id.tv_oven, R.id.tvReadyToDeliver, R.id.tv_outForDeliver);
        }
        if (object.getStatus().equalsIgnoreCase("complete")) {
            // A completed order's stored data is removed too, as it is for a voided one.
            PrefUtils.getInstance(TrackingActivity.this).remove("SmartechOrderData");
            setCardBackgroundColor(R.color.color_green, R.id.cvCircle1, R.id.cvCircle2, R.id.cvCircle3, R.id.cvCircle4, R.id.cvCircle5, R.id.cvCircle6);
            setTextColor(R.color.color_green, R.id.tv_orderPlace, R.id.tv_making, R.id.tv_oven, R.id.tvReadyToDeliver, R.id.tv_outForDeliver, R.id.tv_deliver);
        }
        setLocationOnMap(object);
    }

    /**
     * Until the map is ready, the order is kept and drawn in onMapReady. Markers are cleared and
     * redrawn on every update, and the camera centres on the store at zoom 14 with a 30 degree tilt.
     */
    private void setLocationOnMap(OrderTrackModel object) {
        // Stored before the null check so a result that arrives ahead of the map is not lost.
        lastTrack = object;
        if (mMap != null) {
            mMap.clear();
            LatLng latLng = new LatLng(object.getLatStore(), object.getLongStore());
            mMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .visible(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.store_icon_a)));

            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(object.getLatDestination(), object.getLongDestination()))
                    .visible(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_marker)));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(14.0f)
                    .tilt(30f)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * When nothing lies below this screen in the task, back opens the home screen instead of
     * finishing the app's only screen; otherwise normal back handling applies.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot())
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity.class);
        else
            super.onBackPressed();
    }

    @Override
    protected void hideStatusBar() {

    }

    /**
     * Same rule for the header's back arrow.
     */
    @Override
    public void onBackArrowClick(View view) {
        if (isTaskRoot())
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity.class);
        else
            super.onBackArrowClick(view);
    }

    /**
     * Cancels the 500 ms smartech event if the screen stops before it fires; the null check covers
     * the case where initIds never created the handler.
     */
    @Override
    public void onStop() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onStop();
    }

    /**
     * Draws any result that came in before the map was ready. The my-location layer and button are
     * enabled only when both fine and coarse location are already granted, because
     * setMyLocationEnabled throws a SecurityException without permission; no permission is
     * requested here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (lastTrack != null)
            setLocationOnMap(lastTrack);
        if (ContextCompat.checkSelfPermission(TrackingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(TrackingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
    }
}
