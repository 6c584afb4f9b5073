/*
 * Builds the order-history screen as two tabs over a ViewPager. initIntent sets the header and
 * sends screen and event hits to Google Analytics, Firebase Analytics and the smartech tracker,
 * printing and ignoring exceptions from the first two. initIds creates the two fragments once, and
 * setPagers adds the tabs, sizes the pager from the tab count and links tabs and pages in both
 * directions. The inner pager adapter hands out the same two fragment instances.
 */
package com.renvovia.dominos.ui.settings.orderhistory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.settings.orderhistory.favourite.FavouriteOrderFragment;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderFragment;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import java.util.HashMap;

/**
 * Shows the "previous orders" and "favourite orders" tabs backed by a ViewPager.
 */
public class OrderHistoryActivity extends BaseActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;

    private PreviousOrderFragment previousOrder;
    private FavouriteOrderFragment favouriteOrder;
    private Tracker tracker;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void initIntent() {

        setText(R.id.tv_header,getResources().getString(R.string.my_orders));

        // Any exception in the screen-view or Firebase calls is printed and swallowed, so these
        // calls do not stop the screen from opening.
        try{
            DominoApplication application=(DominoApplication)getApplication();
            tracker=application.getDefaultTracker();
            tracker.setScreenName("Order History");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

            DominoApplication applicationContext = (DominoApplication) getApplicationContext();
            DominoApplication.firebaseAnalytics.logEvent("Order_History", null);
        }catch (Exception e){
            e.printStackTrace();
        }
        HitBuilders.EventBuilder eventBuilderSM = new HitBuilders.EventBuilder()
                .setCategory("")
                .setAction("")
                .setLabel("");

        HashMap<String, Object> hashMap = new HashMap<>();
        // The current app language is attached to the event as an attribute.
        hashMap.put("language", AppUtils.getLanguage());

        AppGA.send(tracker, eventBuilderSM, "Order History", "", "", hashMap);

        HashMap<String, Object> hashMap1 = new HashMap<>();
        AppUtils.smartech.trackEvent("Order History", hashMap1);


    }

    @Override
    protected void initIds() {

        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);

        // Made once here and returned by getItem on every request, rather than created per call.
        previousOrder=new PreviousOrderFragment();
        favouriteOrder=new FavouriteOrderFragment();

        setPagers();



    }

    @Override
    protected void initAPI() {

    }

    @Override
    protected void hideStatusBar() {

    }

    /*set tab views*/
    private void setPagers() {

        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.previous_order)));
        tab_layout.addTab(tab_layout.newTab().setText(getString(R.string.favourite_order)));
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tab count is read after the tabs are added. Tabs added after this line would not
        // enlarge the pager.
        final OrderAccountPager adapter = new OrderAccountPager(getSupportFragmentManager(), tab_layout.getTabCount());
        view_pager.setAdapter(adapter);

        // Swiping the pager moves the tab indicator; the tab listener below does the reverse.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tapped tab's position is used directly as the page index, since tabs and pages
                // are in the same order.
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting also sets the page, so tapping the current tab still lands on its
                // page.
                view_pager.setCurrentItem(tab.getPosition());
            }
        });

    }

    /*swipe view pager*/
    public class OrderAccountPager extends FragmentStatePagerAdapter {
        /**
         * Taken from the tab layout, so getCount matches the number of tabs.
         */
        int tabCount;

        OrderAccountPager(FragmentManager fm, int tabCount) {
            // Only the visible fragment is resumed; the other is held at started, so onResume work
            // runs for the current tab only.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // With two tabs, position 0 gives the previous-orders fragment and 1 the favourites;
            // any other position would also give favourites.
            return position == 0 ? previousOrder : favouriteOrder;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }


}
