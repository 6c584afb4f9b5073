/*
 * Shows the progress of one order found by the tracking search. initIds fills the search bar with
 * the order id from the extras or with the saved user's phone number, and initAPI searches with
 * that text. Each reply comes back through the TrackingView callbacks, where searchOrderResponse
 * keeps the first record in order, lights the steps and picks the delivery or pickup layout. The
 * kept order then feeds the map, the WhatsApp driver lookup and the check-in, whose vehicle data
 * arrives from CheckInViewModel and is posted with updateVehicleInfo. onDestroy detaches the
 * presenter so that late replies do nothing.
 */
package com.renvovia.dominos.ui.tracking.trackorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.OrderTrackModel;
import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.data.db.model.StatusTimeModel;
import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.data.db.responses.TrackingResponse;
import com.renvovia.dominos.data.db.responses.UpdateVehicleInfoResponse;
import com.renvovia.dominos.data.db.responses.WhatsDriverDetailsResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.databinding.ActivityTrackOrderBinding;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.tracking.TrackingActivity;
import com.renvovia.dominos.ui.tracking.TrackingPresenter;
import com.renvovia.dominos.ui.tracking.TrackingView;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.KeyboardUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;

/**
 * Tracks the last order: searched by the order id from the extras, else by the saved user's
 * phone number, or by what the user types. The steps up to the order's status turn green; a
 * delivery shows the delivery message and time (and, when the tracker says so, opens on the map in
 * TrackingActivity), a pickup the take-away ones and the curbside check-in, whose vehicle details
 * (CheckInFragment) go to updateVehicleInfo.
 */
public class TrackOrderActivity extends BaseActivity implements TrackingView {

    /** Statuses in order, and the step each one lights up to. */
    private static final String[][] STEPS = {
            {"order_placed", "pending"}, {"preparation"}, {"in_the_oven", "processing"},
            {"ready_to_delivery", "ready_to_pickup"}, {"out_for_delivery"}, {"complete"}};

    private ActivityTrackOrderBinding binding;
    private TrackingPresenter mPresenter;
    /**
     * Order passed under "detail" by the opener, or null; only its order id is used, to fill the
     * search bar.
     */
    private PlaceOrderModel object;
    /**
     * First record of the last successful search. It is null until one arrives, and while it is
     * null the check-in and the WhatsApp lookup do nothing.
     */
    private OrderTrackModel order;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_track_order;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, object stays null and the search falls back to the saved user's phone
        // number.
        if (bundle != null)
            object = bundle.getParcelable("detail");
        // The presenter gets this activity both as its context and as the TrackingView that
        // receives every reply.
        mPresenter = new TrackingPresenter(this, this);
    }

    @Override
    protected void initIds() {
        binding = ActivityTrackOrderBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvHeader.setText(R.string.track_current_order);
        binding.ivBack.setOnClickListener(this::onBackArrowClick);
        binding.ivSearchIcon.setOnClickListener(v -> searchOrder());
        binding.ivCross.setOnClickListener(v -> binding.etSearchBar.setText(""));
        binding.llRefresh.setOnClickListener(v -> searchOrder());
        binding.imgWhatsDriver.setOnClickListener(v -> whatsAppDriver());
        binding.iconChat.setVisibility(AppUtils.enableChat ? View.VISIBLE : View.GONE);
        binding.iconChat.setOnClickListener(v -> NavigationUtils.openUrlInChrome(this, AppUtils.enableChatURL));
        binding.btnCheckIn.setOnClickListener(v ->
                CheckInFragment.newInstance().show(getSupportFragmentManager(), CheckInFragment.TAG));
        // The model is scoped to this activity, and each value it emits goes to checkIn.
        new ViewModelProvider(this).get(CheckInViewModel.class).getCheckInData()
                .observe(this, this::checkIn);
        // These parts depend on the shipping method, so they stay hidden until a search result
        // chooses among them.
        binding.flFree.setVisibility(View.GONE);
        binding.flTakeAway.setVisibility(View.GONE);
        binding.btnCheckIn.setVisibility(View.GONE);
        binding.btnCheckInMessage.setVisibility(View.GONE);

        UserSignUp user = PrefUtils.getInstance(this).getUserData();
        // An order id from the extras wins over the user's phone number. With neither, the bar
        // stays empty and initAPI searches nothing.
        if (object != null)
            binding.etSearchBar.setText(object.getOrder_id());
        else if (user != null)
            binding.etSearchBar.setText(user.getContactNumber());
    }

    @Override
    protected void initAPI() {
        // Unlike searchOrder, this skips an empty or "null" keyword silently, without a dialog.
        if (!TextUtils.isEmpty(text()) && !text().equalsIgnoreCase("null")) {
            mPresenter.searchOrder(text());
        }
    }

    private String text() {
        // Returns the text trimmed, or an empty string when the field has no text, so callers can
        // compare it without null checks.
        return binding.etSearchBar.getText() == null ? "" : binding.etSearchBar.getText().toString().trim();
    }

    private void searchOrder() {
        KeyboardUtils.hideSoftInput(this);
        String keyword = text();
        // The literal text "null", in any letter case, counts as empty.
        if (keyword.isEmpty() || keyword.equalsIgnoreCase("null"))
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.keyword_cannot_empty), false);
        else
            mPresenter.searchOrder(keyword);
    }

    /** The vehicle details from the check-in dialog, sent with the order's QR text. */
    private void checkIn(CheckInData data) {
        // Without a found order there is nothing to check in, so the vehicle data is dropped.
        if (order == null)
            return;
        UserSignUp user = PrefUtils.getInstance(this).getUserData();
        StatusTimeModel statusTime = order.getStatus_time();
        // Without saved user data, the customer id is empty and the mobile is the search text.
        // Without status_time, the QR text is empty.
        mPresenter.updateVehicleInfo(order.getOrderId(),
                user != null ? user.getCustomer_id() : "",
                user != null ? user.getContactNumber() : text(),
                data.getRemarks(), statusTime != null ? statusTime.getQr() : "",
                data.getVehicleNum(), order.getStoreCode(), order.getShippingMethod());
    }

    private void openMap() {
        Bundle bundle = new Bundle();
        // Passed under the same "detail" key this screen reads, with the two trailing fields left
        // empty.
        bundle.putParcelable("detail", new PlaceOrderModel(order.getOrderId(), order.getTrackingCode(), "", ""));
        NavigationUtils.startNextActivity(this, bundle, TrackingActivity.class);
    }

    private void whatsAppDriver() {
        if (order == null)
            return;
        UserSignUp user = PrefUtils.getInstance(this).getUserData();
        // Uses the same fallback as checkIn: without saved user data, the e-mail is empty and the
        // phone is the search text.
        mPresenter.getWhatsAppDriverDetails(order.getOrderId(),
                user != null ? user.getEmail() : "", user != null ? user.getContactNumber() : text());
    }

    @Override
    public void searchOrderResponse(TrackingResponse response) {
        // An empty result is shown as a dialog with the server's message, and the previously kept
        // order stays in place.
        if (response.getData() == null || response.getData().isEmpty()) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
            return;
        }
        // Only the first record is tracked; any later ones are ignored.
        order = response.getData().get(0);
        if (order.getStatus() != null && order.getStatus().equalsIgnoreCase("Void")) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.failure_order_info), true);
            return;
        }
        showSteps(order.getStatus());

        // Any other shipping method, or none, is handled as a pickup: the take-away card and the
        // check-in button replace the delivery card and the driver button.
        boolean delivery = "Delivery".equalsIgnoreCase(order.getShippingMethod());
        binding.llOutForDeliver.setVisibility(delivery ? View.VISIBLE : View.GONE);
        binding.flFree.setVisibility(delivery ? View.VISIBLE : View.GONE);
        binding.flTakeAway.setVisibility(delivery ? View.GONE : View.VISIBLE);
        binding.imgWhatsDriver.setVisibility(delivery ? View.VISIBLE : View.GONE);
        binding.btnCheckIn.setVisibility(delivery ? View.GONE : View.VISIBLE);
        // While a driver brings the order, the delivery card opens it on the map.
        binding.flFree.setOnClickListener(response.isShowmap() ? v -> openMap() : null);
        binding.tvOrderPlaceNew.setText(order.getOrderPlacedTime());
        binding.tvOrderPrepTimeNew.setText(order.getOrderTime());

        StatusTimeModel statusTime = order.getStatus_time();
        if (statusTime != null) {
            // Picks the English or the other message by app language. The message and the time go
            // to whichever card, delivery or take-away, is shown.
            String message = AppUtils.isEnglish() ? statusTime.getEn_msg() : statusTime.getStatus_message();
            (delivery ? binding.tvFreeMessage : binding.tvTakeMessage).setText(message);
            (delivery ? binding.tvFreeOrderTimer : binding.tvTakeOrderTimer).setText(statusTime.getStatus_time());
        }
    }

    /** Greens every step up to the order's status; an unknown status greens none. */
    private void showSteps(String status) {
        TextView[] steps = {binding.tvOrderPlace, binding.tvOrderPrepTime, binding.tvOven,
                binding.tvReadyToDeliver, binding.tvOutForDeliver, binding.tvDeliver};
        // Example: status "processing" matches STEPS[2], so reached is 2; the first three steps
        // turn green and the other three gray. The match ignores case.
        int reached = -1;
        for (int i = 0; i < STEPS.length; i++)
            for (String s : STEPS[i])
                if (s.equalsIgnoreCase(status))
                    reached = i;
        // The views line up with STEPS by index, since both have six entries.
        for (int i = 0; i < steps.length; i++)
            steps[i].setTextColor(ContextCompat.getColor(this, i <= reached ? R.color.color_green : R.color.color_gray));
        // The delivered date is filled in only at the last step, complete.
        if (reached == STEPS.length - 1)
            binding.tvOrderDeliveredNew.setText(order.getOrderDeliveryDate());
    }

    @Override
    public void searchOrderErrorResponse(BaseResponse response) {
        // The presenter routes a search whose status is not success to this method.
        AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), true);
    }

    @Override
    public void updateVehicleInfoResponse(UpdateVehicleInfoResponse response) {
        // Reached only after a successful check-in. The button gives way to the server's message
        // until the next pickup search shows the button again.
        binding.btnCheckIn.setVisibility(View.GONE);
        binding.btnCheckInMessage.setVisibility(View.VISIBLE);
        binding.btnCheckInMessage.setText(response.getMessage());
    }

    @Override
    public void whatsAppDriverResponse(WhatsDriverDetailsResponse response) {
        // A driver number opens a wa.me chat link with that number; without one, the server's
        // message is shown.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getDriver_number()))
            NavigationUtils.openUrlInChrome(this, "https://wa.me/" + response.getData().getDriver_number());
        else
            ToastUtils.showShortMessage(this, response.getMessage());
    }

    @Override
    public void errorAPI(Exception e) {
        // The exception itself is not shown, and after this the presenter shows nothing more for
        // the failure.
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
    public void networkError(String msg) {
        // The presenter uses this for non-success replies other than the search.
        ToastUtils.showError(this, msg);
    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(this, msg);
    }

    @Override
    public void onBackPressed() {
        // Opened from the thank-you screen, which finished: back goes home instead of leaving.
        if (isTaskRoot())
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity.class);
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Dropped before super, so replies arriving after destruction skip all UI work.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
