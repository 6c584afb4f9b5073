/*
 * Shows the customer's voucher notifications in a swipeable list and turns a tapped one into a
 * menu or promo-detail screen with the voucher applied. NotificationPresenter fetches and deletes
 * entries and calls back through NotificationView. voucherResponse fills the shared results list
 * that the adapter draws, and notificationDeleteResponse removes the row recorded in
 * positionDeleteItem. The ids of opened notifications persist in preferences under
 * "saveNotificationCount", so the new tag appears only on unseen ones. When no delivery address is
 * selected, a tap first opens an address screen for request 333, and the same notification is
 * retried on return.
 */
package com.renvovia.dominos.ui.notificationinbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.VouchersModel;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.VoucherDeleteResponse;
import com.renvovia.dominos.data.db.responses.VouchersResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.address.FreeDeliveryActivity;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.AddressListActivity;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NotificationInboxActivity extends BaseActivity implements NotificationView {
    private RecyclerView rvNotification;
    /**
     * Backing list shared with the adapter; voucherResponse clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private ArrayList<VouchersModel> results = new ArrayList<>();
    private NotificationAdapter adapter;
    private Paint p = new Paint();
    /**
     * Row the latest left swipe asked to delete; it is read back when the server confirms, because
     * the delete callback carries no position.
     */
    int positionDeleteItem;
    private NotificationPresenter mPresenter;
    private AppDatabase appDb;
    private SelectedAddress selectedAddress;
    private final ArrayList<SaveAddressModel> addressList = new ArrayList<>();
    private DominoApplication domino;
    private NotificationProductDeliveryData notificationFreeData;
    /**
     * Index of the last tapped row, kept in a field so the retry after address selection in
     * onActivityResult opens the same notification.
     */
    private int positionSelected = 0;
    private Tracker tracker;

    /**
     * Ids the user has opened, loaded from preferences and written back to them; voucherResponse
     * marks every entry whose id is absent here as new.
     */
    private Set<String> notiIds = new HashSet<>();

    @Override
    protected int getResourcesId() {
        return R.layout.activity_notification_inbox;
    }

    @Override
    protected void hideStatusBar() {

    }

    private Handler handler;
    private Runnable runnable;

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getString(R.string.notification_inbox));

        // initAPI uses the presenter and the appDb set up in this method, so this method has to
        // run before it.
        mPresenter = new NotificationPresenter(this, this);

        new BranchEvent("Notification Inbox Activity").logEvent(this);

        // Analytics calls are wrapped so that a failure only prints a stack trace; the database
        // and delayed-event setup after the block still run.
        try {
            DominoApplication application = (DominoApplication) getApplication();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Notification Inbox Activity");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");

            HashMap<String, Object> params = new HashMap<>();
            params.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, event, "NotificationInbox", "", "", params);

            // Firebase logging has its own catch, so a failure there does not abort the rest of
            // the outer block.
            try {
                DominoApplication application1 = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("NotificationInbox", null);
                DominoApplication application2 = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("Notification_Android", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        domino = (DominoApplication) getApplicationContext();
        appDb = AppDatabase.getInstance(getApplicationContext());
        HashMap<String, Object> keyValueParameters1 = new HashMap<>();
        // The Smartech event is posted 500 ms later; onStop removes it, so leaving the screen
        // within that delay sends nothing.
        runnable = () -> AppUtils.smartech.trackEvent("Notification Screen", keyValueParameters1);
        handler = new Handler();
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void initIds() {
        // Cleared before reloading, so a repeated call does not keep ids from an earlier load.
        notiIds.clear();
        final Set<String> saveNotificationCount = PrefUtils.getInstance(this).getHashSet("saveNotificationCount", new HashSet<>());
        notiIds.addAll(saveNotificationCount);
        rvNotification = findViewById(R.id.rvNotification);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        rvNotification.setItemAnimator(new DefaultItemAnimator());
        adapter = new NotificationAdapter(this, results, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the row container react. The id is saved as seen and persisted
                // before navigating, so the new tag stays off on the next load even if the user
                // never returns here.
                if (view.getId() == R.id.ll_notification) {
                    positionSelected = position;
                    notiIds.add(results.get(position).getId());
                    PrefUtils.getInstance(NotificationInboxActivity.this).put("saveNotificationCount", notiIds);
                    results.get(position).setShowNewTag(false);
                    adapter.notifyDataSetChanged();
                    checkVoucherAdded(results.get(position));
                    moveToPageWithAppliedVoucher();
                }
            }

            @Override
            public void onDeleteItem(int position) {

            }
        });
        rvNotification.setAdapter(adapter);
        initSwipe();
    }

    private void checkVoucherAdded(VouchersModel vm) {

    }

    /**
     * Reads positionSelected instead of taking a parameter, so onActivityResult can call it again
     * after an address is picked. Without a selected address it defers to moveToAddress. Otherwise
     * it stores the delivery-charge data (null when there is no product), the voucher and the
     * coupon code in preferences, then takes one of three paths: a product already in the cart
     * asks first, a product not in the cart opens PromoDetailActivity, and no product opens
     * NewMenu1Activity with apply_voucher.
     */
    private void moveToPageWithAppliedVoucher() {
        if (domino.getSeletedAddress() != null) {
            if (results.get(positionSelected).getProduct() != null) {
                notificationFreeData = results.get(positionSelected).getProduct().getDeliverycharge().getData();
            } else {
                notificationFreeData = null;
            }
            // barCode starts as the saved "sku" preference and is replaced by the first cart SKU
            // that equals the coupon code, ignoring case. For example, coupon "ABC1" with a cart
            // item "abc1" sets barCode to "abc1", which matches below and shows the
            // already-in-cart dialog.
            String barCode = PrefUtils.getInstance(this).getString("sku", "");
            for (CartModel cartList : AppUtils.cartList) {
                if (results.get(positionSelected).getCoupon_code() != null && results.get(positionSelected).getCoupon_code().equalsIgnoreCase(cartList.getSku())) {
                    barCode = cartList.getSku();
                    break;
                }
            }

            PrefUtils.getInstance(this).put(notificationFreeData);
            PrefUtils.getInstance(this).put("voucher_code", results.get(positionSelected).getVoucher());
            PrefUtils.getInstance(this).put("SkuPromo", results.get(positionSelected).getCoupon_code());
            if (results.get(positionSelected).getProduct() != null) {
                // The comparison ignores case, and a match can also come from the saved "sku"
                // preference when no cart item matched.
                if (barCode.equalsIgnoreCase(results.get(positionSelected).getCoupon_code())) {
                    AppDialog.dialogForOption(this, getResources().getString(R.string.sorry), "You have already added this item in cart, Do you want add more item into cart?", "Yes", "No", true, new AppDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            // Yes goes on to the menu with the product voucher and finishes this
                            // screen; No does nothing and leaves the user on the inbox.
                            Bundle intent1 = new Bundle();
                            intent1.putBoolean("apply_voucher_product", true);
                            intent1.putString("voucher_data", results.get(positionSelected).getVoucher());
                            intent1.putString("SkuPromo", results.get(positionSelected).getCoupon_code());
                            intent1.putString("title", results.get(positionSelected).getTitle());
                            NavigationUtils.startNextActivityAndFinishPrevious(NotificationInboxActivity.this, intent1, NewMenu1Activity.class);
                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
                } else {
                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // set; this screen is not finished and stays behind it.
                    Intent in = new Intent(getApplicationContext(), PromoDetailActivity.class);
                    in.putExtra("sku", results.get(positionSelected).getCoupon_code());
                    in.putExtra("voucher_code", results.get(positionSelected).getVoucher());
                    in.putExtra("apply_voucher_product", true);
                    in.putExtra("title", results.get(positionSelected).getTitle());
                    in.putExtra("from_where", "from_notification");
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(in);
                }

            } else {
                // No product is attached, so the voucher is passed as a plain voucher with its
                // description, and this screen is finished.
                Bundle intent1 = new Bundle();
                intent1.putBoolean("apply_voucher", true);
                intent1.putString("voucher_data", results.get(positionSelected).getVoucher());
                intent1.putString("title", results.get(positionSelected).getTitle());
                intent1.putString("VoucherDescription", results.get(positionSelected).getDescription());
                NavigationUtils.startNextActivityAndFinishPrevious(this, intent1, NewMenu1Activity.class);

            }
        } else {
            moveToAddress();
        }
    }


    @Override
    protected void initAPI() {
        // Saved addresses are observed for this activity's lifecycle; moveToAddress only checks
        // whether the list is empty to choose between the saved-address list and the new-address
        // screen.
        appDb.saveAddressDao().getAll().observe(this, addresses -> {
            ArrayList<SaveAddressModel> addressList = new ArrayList<>(addresses);
            NotificationInboxActivity.this.addressList.addAll(addressList);
        });
        mPresenter.getAllVoucher();
    }

    private void initSwipe() {
        // Swipe-only callback: the drag directions are 0 and onMove returns false, so rows cannot
        // be reordered, and only left swipes are recognised.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The row is not removed here. The position is kept and a server delete is
                // requested, and the row leaves the list only in notificationDeleteResponse.
                positionDeleteItem = viewHolder.getAdapterPosition();
                if (swipeDir == ItemTouchHelper.LEFT) {
                    mPresenter.deleteNotification(results.get(positionDeleteItem).getId(), results.get(positionDeleteItem).getVoucher());
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                Bitmap icon;
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    // The icon is a square one third of the row height, inset by that third from
                    // the top, the bottom and the right edge. For a 120 px row, width is 40, so
                    // the icon spans right-80 to right-40 across and top+40 to bottom-40 down.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    // red background with a delete icon behind a left swipe
                    if (!(dX > 0)) {
                        p.setColor(Color.parseColor("#D32F2F"));
                        // dX is negative for a left swipe, so the background runs from right+dX to
                        // the right edge and grows with the swipe; at dX 0 it has zero width.
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                // The default drawing still moves the row by dX, which uncovers the background
                // painted above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvNotification);
    }

    @Override
    public void verifyCouponResponse(CouponVerifyResponse response) {

    }

    @Override
    public void verifyCouponErrorResponse(BaseResponse response) {
        ToastUtils.showError(this, response.getMessage());
    }

    @Override
    public void voucherResponse(VouchersResponse response) {
        // A null or empty list counts as an error: the server message is shown and the current
        // rows stay as they were.
        if (response.getData() != null && response.getData().size() > 0) {
            results.clear();
            for (VouchersModel vm : response.getData()) {
                // The new tag is set on the response objects before they are copied into results,
                // and only for ids never opened.
                if (!notiIds.contains(vm.getId())) {
                    vm.setShowNewTag(true);
                }
            }
            results.addAll(response.getData());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showError(NotificationInboxActivity.this, response.getMessage());
            Log.d("Mymsg", "voucherResponse: " + response.getMessage());
        }
    }

    @Override
    public void voucherErrorResponse(BaseResponse response) {
        ToastUtils.showError(this, response.getMessage());
    }

    @Override
    public void notificationDeleteResponse(VoucherDeleteResponse response) {
        // Uses the position saved at swipe time, because the response does not say which row was
        // deleted.
        adapter.removeItem(positionDeleteItem);
    }

    private void moveToAddress() {
        // A non-empty saved-address list opens AddressListActivity, and an empty one opens
        // FreeDeliveryActivity. Both use request code 333, so onActivityResult can resume the
        // voucher flow.
        if (addressList.size() > 0) {
            Bundle in = new Bundle();
            in.putString("from_where", "from_cart");
            NavigationUtils.startNextActivityForResult(this, in, AddressListActivity.class, 333);
        } else {
            Bundle in = new Bundle();
            in.putString("from_where", "from_cart");
            NavigationUtils.startNextActivityForResult(this, in, FreeDeliveryActivity.class, 333);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 333 with returned data resumes: the chosen address is stored on the
        // application, and moveToPageWithAppliedVoucher runs again for positionSelected.
        if (requestCode == 333) {
            if (data != null) {
                selectedAddress = (SelectedAddress) data.getSerializableExtra("detail");
                domino.setSelectedAddress(selectedAddress);
                moveToPageWithAppliedVoucher();
            }
        }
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
    public void networkError(String s) {
        ToastUtils.showError(this, s);
    }

    @Override
    public void internetNotConnected(String s) {
        ToastUtils.showShortMessage(this, s);
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's view reference first, so responses that arrive after destroy are
        // skipped by its null checks.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Cancels the Smartech event if its 500 ms delay has not yet elapsed.
        handler.removeCallbacks(runnable);
        super.onStop();
    }
}
