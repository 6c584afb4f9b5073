package com.renvovia.dominos;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.branch.referral.Branch;
import com.netcore.android.Smartech;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.utils.AppUtils;

import java.lang.ref.WeakReference;

/**
 * The app process. It starts the analytics the screens report to and holds the address the menu,
 * cart and promos are shown for, with the rows last picked in the home sheet's near-store and
 * saved-address lists.
 */
public class DominoApplication extends Application {

    private static DominoApplication instance;
    public static FirebaseAnalytics firebaseAnalytics;

    private Tracker tracker;
    private SelectedAddress selectedAddress;
    /** Row picked in the near-store list, -1 for none. */
    private int selectedNear = -1;
    /** Row picked in the saved-address list, -1 for none. */
    private int selectedSaved = -1;

    public static DominoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppUtils.smartech = Smartech.getInstance(new WeakReference<>(getApplicationContext()));
        // Branch.getInstance(), which the screens call, answers once the SDK is started here.
        Branch.getAutoInstance(this);
    }

    /** The Google Analytics tracker, made on first use. */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }

    /** The address orders are placed for: a delivery address or a carry-out store; null until one is chosen. */
    public SelectedAddress getSelectedAddress() {
        return selectedAddress;
    }

    /** Same as getSelectedAddress, under the name most screens call. */
    public SelectedAddress getSeletedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(SelectedAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public int getSelectedNear() {
        return selectedNear;
    }

    public void setSelectedNear(int selectedNear) {
        this.selectedNear = selectedNear;
    }

    public int getSelectedSaved() {
        return selectedSaved;
    }

    public void setSelectedSaved(int selectedSaved) {
        this.selectedSaved = selectedSaved;
    }
}
