package com.renvovia.dominos.ui.cart;

import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.NavigationUtils;

/**
 * Midtrans ("snapbin") payment of a placed order. The order's payment page (its redirect URL,
 * reached with the chosen sub-method: gopay, shopeepay or card) opens in a Custom Tab. When the
 * tab closes, the cart opens again with "selectedPaymentMethod", so it asks the server for the
 * order status and only a "success" status counts as paid.
 */
public class MidTransActivity extends BaseActivity {

    private PlaceOrderModel order;
    private String selectedPaymentMethod;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_mid_trans;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = bundle.getParcelable("detail");
            selectedPaymentMethod = bundle.getString("selectedPaymentMethod");
        }
    }

    @Override
    protected void initIds() {

    }

    @Override
    protected void initAPI() {
        if (order == null || order.getRedirect_url() == null) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.some_error), true);
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setData(Uri.parse(order.getRedirect_url()));
        activityLauncher.launch(customTabsIntent.intent, result -> backToCart());
    }

    private void backToCart() {
        Bundle bundle = new Bundle();
        // Never empty, so the cart always checks the order status on its return.
        bundle.putString("selectedPaymentMethod",
                selectedPaymentMethod == null || selectedPaymentMethod.isEmpty() ? "snapbin" : selectedPaymentMethod);
        NavigationUtils.startNextActivityAndFinishPrevious(this, bundle, CartActivity.class);
    }
}
