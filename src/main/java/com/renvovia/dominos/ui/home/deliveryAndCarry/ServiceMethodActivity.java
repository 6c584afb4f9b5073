/*
 * Hosts the delivery and carry-out choice as two tabs that swap FreeDeliveryFragment or
 * CarryOutFragment into map_frame. The first tab shown comes from the "TabToOpen" extra: 1 opens
 * carry-out and any other value, including a missing one, opens free delivery. initIds reads
 * tabToOpen and so depends on initIntent having run first. When a fragment submits an address
 * through OnSubmitSelectionToCart, the activity stores it on the application object. It then opens
 * the menu or returns it to its caller, depending on the "from_where" extra.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.ui.home.DeliveryCarryoutInterface;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import java.util.HashMap;

public class ServiceMethodActivity extends BaseActivity implements BaseFragment.Callback, DeliveryCarryoutInterface {

    private FrameLayout map_frame;

    private DominoApplication domino;
    /**
     * Stays 0 when the intent has no extras and becomes -1 when the key is absent; both open free
     * delivery.
     */
    private int tabToOpen;

    /**
     * Stays null without extras, in which case OnSubmitSelectionToCart does nothing.
     */
    private String from_where;
    private Tracker tracker;

    @Override
    protected void initIntent() {
        domino = (DominoApplication) getApplicationContext();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tabToOpen = bundle.getInt("TabToOpen", -1);
            from_where = bundle.getString("from_where");
        }
        setText(R.id.tv_header, getString(R.string.service_method));

    }

    @Override
    protected void initAPI() {
    }

    @Override
    protected void initIds() {
        map_frame = findViewById(R.id.map_frame);

        // Analytics failures are caught here so the tab selection below still runs.
        try {
            tracker = ((DominoApplication) getApplication()).getDefaultTracker();
            tracker.setScreenName("User Delivery Address List Screen");

            // Overrides the name set just above; only this one is in effect when the screen view
            // is sent.
            tracker.setScreenName("Delivery Address Map Screen");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            HashMap<String, Object> eventInfo = new HashMap<>();
            eventInfo.put("language", AppUtils.getLanguage());

            // The event name is given here; the builder's category, action and label are all
            // empty.
            AppGA.send(tracker, eventBuilder, "UserDeliveryAddressListScreen", "", "", eventInfo);

            try {
                DominoApplication application = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("UserDeliveryAddressListScreen", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //tabToOpen= 1; --> open carry out
        //otherwise --> open free delivery
        if (tabToOpen == 1) {
            onCarryOut();
        } else {
            onFreeDelivery();
        }

    }

    /**
     * Public handlers taking a View so they can serve as click handlers for the two tab headers.
     */
    public void freeDelivery(View v) {
        onFreeDelivery();
    }

    public void carryOut(View v) {
        onCarryOut();
    }

    private void onFreeDelivery() {
        showVisibility(R.id.line_free);
        hideVisibility(R.id.line_carry);
        setTextColor(R.color.color_white, R.id.tv_free);
        setTextColor(R.color.white_hint, R.id.tv_carry);
        // The no-argument Handler posts to this thread's looper, so the fragment swap runs 100 ms
        // after the tab styling; with quick taps each posted swap runs in turn and the last one
        // posted runs last.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.setFragment(new FreeDeliveryFragment(), true, ServiceMethodActivity.this, map_frame);
            }
        }, 100);

    }

    private void onCarryOut() {
        showVisibility(R.id.line_carry);
        hideVisibility(R.id.line_free);
        setTextColor(R.color.color_white, R.id.tv_carry);
        setTextColor(R.color.white_hint, R.id.tv_free);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same delayed swap as the free-delivery tab, with CarryOutFragment.
                AppUtils.setFragment(new CarryOutFragment(), true, ServiceMethodActivity.this, map_frame);
            }
        }, 100);
    }


    @Override
    protected int getResourcesId() {
        return R.layout.activity_delivery_and_carry_out;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    public void OnSubmitSelectionToCart(SelectedAddress addressDetail, boolean isCarryout) {
        // A null address or a missing or empty origin ignores the submission; any other origin
        // value stores the address but leaves this screen open.
        if (addressDetail != null && from_where != null && !TextUtils.isEmpty(from_where)) {
            domino.setSelectedAddress(addressDetail);
            switch (from_where) {
                case "from_home":
                    Intent intent = new Intent(this, NewMenu1Activity.class);
                    intent.putExtra("detail", addressDetail);
                    startActivity(intent);
                    // Finishing removes this screen so Back from the menu does not return here.
                    finish();
                    break;
                case "from_cart":
                    domino.setSelectedAddress(addressDetail);
                    Intent intent1 = new Intent();
                    intent1.putExtra("detail", addressDetail);
                    // Returns result code 333 with the address under "detail" to the screen that
                    // launched this one.
                    setResult(333, intent1);
                    finish();
                    break;
            }
        }
    }


}
