/*
 * Lists the customer's vouchers and lets them apply one, either picked from the list or typed into
 * et_coupon. initAPI loads the list through VoucherListPresenter, and voucherResponse refills the
 * list that the adapter shares. Tapping an apply view or calling voucherApply sets couponCode and
 * runs validateCoupon, with the cart amount and store code taken from the launching intent.
 * verifyCouponResponse then either opens PromoDetailActivity for product vouchers or returns
 * result 1011 with the coupon data and finishes. The vm field links a picked voucher to its later
 * validation reply, so it must be set or cleared before each validation.
 */
package com.renvovia.dominos.ui.cart.vouchers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CouponVerifyData;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.VouchersModel;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class VouchersListActivity extends BaseActivity implements VoucherListView {

    private RecyclerView rvVouchers;
    private VoucherListAdapter adapter;
    /**
     * Shared with the adapter, so changes here show in the list once the adapter is notified.
     */
    private ArrayList<VouchersModel> results = new ArrayList<>();
    /**
     * Cart amount sent as the net total for coupon checks; it stays 0 unless the launching intent
     * supplies it.
     */
    private Integer amount = 0;
    private String storeCode = "";
    private String couponCode = "";
    private VoucherListPresenter mPresenter;
    private Tracker tracker;
    private NotificationProductDeliveryData notificationFreeData;
    /**
     * Last voucher picked from the list. It is cleared when a typed code is applied, so a typed
     * code is handled on its own.
     */
    private VouchersModel vm = null;
    @Override
    protected int getResourcesId() {
        return R.layout.activity_vouchers_list;
    }

    @Override
    protected void hideStatusBar() {
    }

    @Override
    protected void initIntent() {
        // initAPI relies on mPresenter being created here before it loads the list.
        setText(R.id.tv_header, getString(R.string.string_voucher));
        mPresenter = new VoucherListPresenter(this, this);
        BranchEvent branchEvent = new BranchEvent("Notification Inbox Activity");
        branchEvent.logEvent(this);
        // The analytics calls sit in try blocks so that a failure in tracking cannot stop the
        // screen from setting up.
        try {
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            tracker.setScreenName("VoucherList");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder eventBuilder;
            eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, eventBuilder, "VoucherList", "", "", eventMap);
            DominoApplication.firebaseAnalytics.logEvent("VoucherList", null);
            AppGA.send(tracker, eventBuilder, "Voucher_Android", "", "", eventMap);
            DominoApplication.firebaseAnalytics.logEvent("Voucher_Android", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_coupons_pages", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 for a missing key and getString gives null, so a launch
            // without these extras sends amount 0 and a null store code.
            amount = extras.getInt("amount");
            storeCode = extras.getString("store_code");
        }
    }

    @Override
    protected void initIds() {
        rvVouchers = findViewById(R.id.rvVouchers);
        rvVouchers.setLayoutManager(new LinearLayoutManager(this));
        rvVouchers.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the activity's results list itself, so voucherResponse can refill it in
        // place.
        adapter = new VoucherListAdapter(VouchersListActivity.this, results, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickItem(view, position);
            }

            @Override
            public void onDeleteItem(int pos) {

            }
        });
        rvVouchers.setAdapter(adapter);
    }

    public void voucherApply(View view) {
        couponCode = getTextFromEditText(R.id.et_coupon);
        // Clearing vm sends the reply for a typed code down the branch that reads only the
        // server's data.
        vm = null;
        hideKeyboard();
        validateCoupon();
    }

    private void clickItem(View view, int position) {
        // Any click, including one on tv_more, records the voucher as vm and saves its code under
        // voucher_code, even when no validation follows.
        vm = results.get(position);
        PrefUtils.getInstance(VouchersListActivity.this).put("voucher_code",results.get(position).getVoucher());
        // Both apply views do the same thing: they use the row's voucher code as couponCode and
        // validate it.
        switch (view.getId()) {
            case R.id.tv_apply:
                couponCode=results.get(position).getVoucher();
                validateCoupon();
                break;
            case R.id.tv_apply1:
                couponCode=results.get(position).getVoucher();
                validateCoupon();
                break;
        }
    }

    @Override
    protected void initAPI() {
        mPresenter.getAllVoucher();
    }

    /**
     * Uses whatever couponCode was last set, either by voucherApply or by an apply tap.
     */
    public void validateCoupon() {
        // An empty code is rejected locally with a toast, and no request is sent.
        if (couponCode.isEmpty()) {
            ToastUtils.showShortMessage(this,R.string.error_valid_coupon);
        } else {
            mPresenter.validateCoupon(couponCode, amount, storeCode);
        }

    }

    @Override
    public void voucherErrorResponse(BaseResponse response) {
        // Used for list failures reported either in the reply body or in an HTTP error body.
        ToastUtils.showError(VouchersListActivity.this, response.getMessage());
    }

    @Override
    public void voucherResponse(VouchersResponse vouchersResponse) {
        // An empty or missing list leaves the current rows as they are and shows the server
        // message instead.
        if (vouchersResponse.getData() != null && vouchersResponse.getData().size()>0) {
            results.clear();
            results.addAll(vouchersResponse.getData());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showError(VouchersListActivity.this, vouchersResponse.getMessage());
        }
    }

    @Override
    public void verifyCouponResponse(final CouponVerifyResponse response) {

        // Decision path: null data means the coupon was refused. A picked voucher with a product
        // goes to PromoDetailActivity unless that product's coupon is already recorded as
        // SkuPromo. A picked voucher without a product, or a typed code whose type_id is not CPN,
        // is returned to the caller with result 1011. A typed CPN code goes to
        // PromoDetailActivity.
        if (response.getData() != null) {
            if(vm!=null){
                if(vm.getProduct() != null){
                    // In this file SkuPromo is written only by the typed CPN branch below. A match
                    // shows a dialog: Yes closes this screen, and No keeps it open.
                    if (PrefUtils.getInstance(VouchersListActivity.this).getString("SkuPromo", "").equalsIgnoreCase(vm.getCoupon_code())) {
                        AppDialog.dialogForOption(this, getResources().getString(R.string.sorry), "You have already added this item in cart, Do you want add more item into cart?", "Yes", "No", true, new AppDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                finish();
                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        });
                    } else {
                        try {
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("voucher_code", couponCode);
                            eventMap.put("voucher_type", vm.getVoucher_type());
                            eventMap.put("is_error", "success");
                            AppUtils.smartech.trackEvent("Voucher Click", eventMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This local vm shadows the field, so from here on vm means the server's
                        // CouponVerifyData, not the picked voucher.
                        CouponVerifyData vm = response.getData();
                        notificationFreeData = new NotificationProductDeliveryData(vm.getCoupon_code(),
                                vm.getCoupon_code(), vm.getTitle(), vm.getCoupon_code(),
                                vm.getAmount_value(), vm.getStatus(), vm.getStatus());
                        // The promo data is saved to preferences before PromoDetailActivity opens,
                        // and this screen stays open behind it.
                        PrefUtils.getInstance(VouchersListActivity.this).put(notificationFreeData);
                        Intent intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                        intent.putExtra("sku", vm.getCoupon_code());
                        intent.putExtra("voucher_code", vm.getVoucher_code());
                        intent.putExtra("apply_voucher_product", true);
                        intent.putExtra("title", vm.getTitle());
                        intent.putExtra("from_where", "voucher_list");
                        intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
                        startActivity(intent);
                    }
                }else {
                    try {
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("voucher_code", couponCode);
                        eventMap.put("voucher_type", vm.getVoucher_type());
                        eventMap.put("is_error", "success");
                        AppUtils.smartech.trackEvent("Voucher Click", eventMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // No class is set on this intent; it only carries the result back to the
                    // launching screen.
                    Intent intent = new Intent();
                    intent.putExtra("voucher_data", response.getData());
                    intent.putExtra("voucher_code", couponCode);
                    // The description comes from the picked voucher here, whereas the typed-code
                    // branch takes it from the server reply.
                    intent.putExtra("VoucherDescription", vm.getDescription());
                    intent.putExtra("apply_voucher", true);

                    // The caller receives result code 1011 with the coupon data, the code, and
                    // apply_voucher set to true.
                    setResult(1011, intent);
                    finish();
                }
            }else {
                try {
                    HashMap<String, Object> eventMap = new HashMap<>();
                    eventMap.put("voucher_code", couponCode);
                    eventMap.put("voucher_type", response.getData().getType());
                    eventMap.put("is_error", "success");
                    AppUtils.smartech.trackEvent("Voucher Click", eventMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // type_id is compared case-insensitively with "CPN"; any other value is returned
                // to the caller instead of opening a product page.
                if(response.getData().getType_id().equalsIgnoreCase("CPN")){
                    CouponVerifyData vm = response.getData();
                    String voucherCode = response.getData().getVoucher_code();
                    notificationFreeData = new NotificationProductDeliveryData(vm.getCoupon_code(),
                            vm.getCoupon_code(), vm.getTitle(), vm.getCoupon_code(),
                            vm.getAmount_value(), vm.getStatus(), vm.getStatus());
                    PrefUtils.getInstance(VouchersListActivity.this).put(notificationFreeData);
                    // Unlike the picked-voucher branch, this one also records the code as
                    // SkuPromo, which the duplicate check above compares against.
                    PrefUtils.getInstance(VouchersListActivity.this).put("SkuPromo", vm.getCoupon_code());
                    Intent intent = new Intent(VouchersListActivity.this, PromoDetailActivity.class);
                    intent.putExtra("sku", vm.getCoupon_code());
                    intent.putExtra("voucher_code", voucherCode);
                    intent.putExtra("apply_voucher_product", true);
                    intent.putExtra("title", vm.getTitle());
                    intent.putExtra("from_where", "voucher_list");
                    intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("voucher_data", response.getData());
                    intent.putExtra("voucher_code", couponCode);
                    intent.putExtra("VoucherDescription", response.getData().getDescription());
                    intent.putExtra("apply_voucher", true);

                    setResult(1011, intent);
                    finish();
                }
            }
        } else {
            try {
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("voucher_code", couponCode);
                // vm may be null here for a typed code, so an empty type is logged instead.
                eventMap.put("voucher_type", vm != null ? vm.getVoucher_type() : "");
                eventMap.put("is_error", "error");
                AppUtils.smartech.trackEvent("Voucher Click", eventMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A refusal in a parsed reply is shown as a dialog, while HTTP error bodies arrive
            // through verifyCouponErrorResponse as a toast.
            AppDialog.dialogSingle(VouchersListActivity.this, getString(R.string.sorry), response.getMessage(), false);
        }
    }

    @Override
    public void verifyCouponErrorResponse(BaseResponse response) {
        ToastUtils.showError(VouchersListActivity.this, response.getMessage());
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
        ToastUtils.showError(VouchersListActivity.this,message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(VouchersListActivity.this,message);
    }

    @Override
    protected void onDestroy() {
        // Detaching the view first means replies still in flight after destruction do not call
        // back into this activity.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }
}
