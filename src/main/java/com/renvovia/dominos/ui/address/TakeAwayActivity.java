/*
 * Shows an Android screen for picking a carry-out store from a map or from list popups, then
 * saving it as the selected address. The device's last location is sent to the presenter's
 * nearest-store request, and the presenter answers through the CarryOutView callbacks. Those
 * callbacks refill the shared results list and centerLatLng, then setStoreOnMap draws one marker
 * per store. Picking an open store from a marker, the store popup or the order button opens a
 * bottom sheet with its hours. Confirming saves a SelectedAddress and, depending on from_where,
 * returns to the cart or opens the menu. The map can become ready before or after the store data
 * arrives, so drawing runs from both paths.
 */
package com.renvovia.dominos.ui.address;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.AreaModel;
import com.renvovia.dominos.data.db.model.OperationsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.data.db.responses.NearestStore;
import com.renvovia.dominos.data.db.responses.NearestStoreResponse;
import com.renvovia.dominos.data.db.responses.PickupStoreResponse;
import com.renvovia.dominos.data.db.responses.StoreResponse;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.deliveryAndCarry.AreaSelectFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.CarryOutPresenter;
import com.renvovia.dominos.ui.home.deliveryAndCarry.CarryOutView;
import com.renvovia.dominos.ui.home.deliveryAndCarry.StoreSelectFragment;
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.GpsUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's view and as the listener for the disabled-store bottom sheet, whose
 * choose-another callback does nothing here.
 */
public class TakeAwayActivity extends BaseActivity implements CarryOutView, DisableStoreBottom.ChooseAnotherStore {
    /**
     * Null until the map fragment's async callback runs, so every use must allow for the map not
     * being ready yet.
     */
    private GoogleMap mMap;
    private FusedLocationProviderClient fusedLocationClient;
    private ImageView iv_search, iv_map;
    private CarryOutPresenter mPresenter;
    private CardView cv_home;
    /**
     * Taken from the launching intent's "from_where" extra, and decides what confirming a store
     * does: "from_cart" and "from_home" each route differently, and any other value just saves the
     * address.
     */
    private String from_where;
    /**
     * Set only for a store whose storeStatus is 1, and cleared to null when a disabled store or a
     * new area is picked, so orderButton can test it for null.
     */
    private StoreModel selectedStoreModel;
    private Button btnOrder;
    private LinearLayout ll_mapScreen;
    /**
     * Shared between the response callbacks, which clear and refill it, setStoreOnMap, which draws
     * it, and the store popup, which receives it as its list.
     */
    private ArrayList<StoreModel> results = new ArrayList<StoreModel>();
    /**
     * Holds latitude at index 0 and longitude at index 1, or is empty; it is filled from the
     * device location or from a store response's centre.
     */
    public ArrayList<Double> centerLatLng = new ArrayList<Double>();
    private Tracker mTracker;
    /**
     * Keeps the delayed Smartech event so that onStop can cancel it if the screen stops within 500
     * ms.
     */
    private Handler handler;
    private Runnable runnable;
    @Override
    protected int getResourcesId() {
        return R.layout.activity_take_away;
    }

    @Override
    protected void initIds() {
        // Starts the map setup, and through it the first location lookup, before the views below
        // are bound.
        initMap();

        iv_search = findViewById(R.id.iv_search);
        iv_map = findViewById(R.id.iv_map);
        btnOrder = findViewById(R.id.btnOrder);

        cv_home = findViewById(R.id.cv_home);
        ll_mapScreen = findViewById(R.id.ll_mapScreen);
        // Logs three separate Branch screen events, one for each screen name this activity stands
        // for.
        BranchEvent mBranchEvent= new BranchEvent("Carryout Fragment");
        mBranchEvent.logEvent(getApplicationContext());
        mBranchEvent = new BranchEvent("Store Locator List Screen");
        mBranchEvent.logEvent(getApplicationContext());
        mBranchEvent = new BranchEvent("Store Locator Map Screen");
        mBranchEvent.logEvent(getApplicationContext());

        // Analytics setup runs inside the try, so a failure here is ignored and does not stop the
        // click listeners and the GPS request below from being set up.
        try {
            DominoApplication application = (DominoApplication) getApplicationContext();
            mTracker = application.getDefaultTracker();
            mTracker.setScreenName("Carryout");
            mTracker.setScreenName("Store Locator Map Screen");
            mTracker.setScreenName("Store Locator List Screen");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

            HitBuilders.EventBuilder mEventBuilder = new HitBuilders.EventBuilder()
                    .setCategory("")
                    .setAction("")
                    .setLabel("");
            HashMap<String, Object> args = new HashMap<>();
            args.put("language", AppUtils.getLanguage());
            AppGA.send(mTracker, mEventBuilder, "Carryout", "", "", args);

            DominoApplication ap = (DominoApplication) getApplicationContext();
            DominoApplication.firebaseAnalytics.logEvent("Carryout", null);
        } catch (Exception e) {
        }
        // Switches to list mode by showing the order button, and shows the store card only when
        // stores have already loaded, then hides the map layout.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_search.setBackgroundColor(getResources().getColor(R.color.view_clr));
                iv_map.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnOrder.setVisibility(View.VISIBLE);
                if (results.size() > 0) {
                    cv_home.setVisibility(View.VISIBLE);
                }
                ll_mapScreen.setVisibility(View.GONE);
            }
        });

        // Switches to map mode by hiding the order button and the store card and showing the map
        // layout.
        iv_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_map.setBackgroundColor(getResources().getColor(R.color.view_clr));
                iv_search.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnOrder.setVisibility(View.GONE);
                cv_home.setVisibility(View.GONE);
                ll_mapScreen.setVisibility(View.VISIBLE);
            }
        });

        // Asks for GPS to be turned on, and fetches the location again only when the listener
        // reports it enabled; a disabled report leaves the screen without nearest stores.
        GpsUtils gpsUtils = new GpsUtils(this);
        gpsUtils.turnGPSOn(new GpsUtils.OnGpsListener() {
            @Override
            public void gpsStatus(boolean isGPSEnable) {
                if (isGPSEnable) {
                    getLocationFromMap();
                }
            }
        });

    }

    /**
     * Posts the map lookup 10 ms later, so the map fragment can be found once the layout is in
     * place.
     */
    private void initMap() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing fragment leads to a NullPointerException in getMapAsync, which the
                    // catch below prints; in that case mMap stays null and no markers are ever
                    // drawn.
                    SupportMapFragment mapFragment =
                            (SupportMapFragment) getSupportFragmentManager()
                                    .findFragmentById(R.id.mapCarry);
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
                            mMap = googleMap;
                            // Draws any stores that arrived before the map was ready, since
                            // setStoreOnMap returns early while mMap is null.
                            setStoreOnMap();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10);
        // Runs right away, not inside the delayed block, so the location and the store request can
        // finish before mMap is set.
        getLocationFromMap();
    }

    // Takes the last known location, centres the map on it and loads the nearest stores
    private void getLocationFromMap() {
        // Returns without a request when neither fine nor coarse location is granted; the lookup
        // is tried again from the GPS callback and onActivityResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // A null last location means the device has no cached fix, and then nothing is
                // centred or requested.
                if (location != null) {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    centerLatLng.clear();
                    centerLatLng.add(0, latLng.latitude);
                    centerLatLng.add(1, latLng.longitude);
                    // The camera moves only when the map is ready, but the store request below is
                    // sent either way.
                    if (mMap != null) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(centerLatLng.get(0), centerLatLng.get(1)), 18));
                    }
                    // mPresenter is assigned in initIntent, and this callback uses it, so
                    // initIntent must have run before a location arrives.
                    mPresenter.getNearest3StoreApi(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1010 triggers another location lookup; any other code only reaches the base
        // class.
        if (requestCode == 1010) {
            getLocationFromMap();
        }
    }

    @Override
    protected void initIntent() {
        // The presenter is created here with this activity as both context and view, and is
        // detached in onDestroy.
        mPresenter = new CarryOutPresenter(this, this);
        setText(R.id.tv_header, getString(R.string.carry_out));
        Bundle intentData = getIntent().getExtras();
        if (intentData != null) {
            from_where = intentData.getString("from_where");
        }
        HashMap<String, Object> action = new HashMap<>();
        handler = new Handler();
        // The Smartech screen event fires 500 ms later, unless onStop removes it first.
        runnable = () -> AppUtils.smartech.trackEvent("Takeaway Screen", action);
        handler.postDelayed(runnable, 500);

    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void initAPI() {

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
        ToastUtils.showError(this, message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(this, message);
    }

    @Override
    public void storeResponse(StoreResponse response) {
        // The store card is shown only in list mode, so a response that arrives while the map
        // layout is visible does not cover it.
        if (ll_mapScreen.getVisibility() != View.VISIBLE)
            cv_home.setVisibility(View.VISIBLE);
        results.clear();
        // A non-empty server centre replaces the device location as the point that setStoreOnMap
        // zooms to.
        if (response.getCentre() != null && response.getCentre().size() > 0) {
            centerLatLng.clear();
            centerLatLng.add(0, response.getCentre().get(0));
            centerLatLng.add(1, response.getCentre().get(1));
        }
        results.addAll(response.getData());

        // Unlike the two nearest-store callbacks, this redraws even for an empty list;
        // mMap.clear() then removes the old markers.
        setStoreOnMap();

    }

    @Override
    public void nearestStoreResponse(NearestStoreResponse response) {
        // Converts the nearest-store records into StoreModel objects, so that the map, popup and
        // bottom sheet share one type.
        if (ll_mapScreen.getVisibility() != View.VISIBLE)
            cv_home.setVisibility(View.VISIBLE);
        results.clear();
        for (NearestStore store : response.getData()) {
            StoreModel storeModel = new StoreModel();
            storeModel.setStoreMappingCode(store.getStoreNo());
            // The same first address line fills both the English and the Indonesian address, so
            // either language shows the same text.
            storeModel.setStoreAddressEn(store.getAddressLine1());
            storeModel.setStoreAddressIdn(store.getAddressLine1());
            storeModel.setStoreLocationLat(store.getLatitude());
            storeModel.setStoreLocationLong(store.getLongitude());
            storeModel.setStoreZipcode(store.getPostcode());

            // Names of three or more characters are kept, and shorter or null names become
            // "Nearest Store" in both languages.
            if (store.getStoreName() != null && store.getStoreName().length() > 2) {
                storeModel.setStoreTitleEn(store.getStoreName());
                storeModel.setStoreTitleIdn(store.getStoreName());
            } else {
                storeModel.setStoreTitleEn("Nearest Store");
                storeModel.setStoreTitleIdn("Nearest Store");
            }
            storeModel.setStoreStreet(store.getKabupaten());

            storeModel.setStorePhone(store.getPhone());
            // Joins opening and closing time with a space, for example "10:00 22:00". This text is
            // stored in the review-image field, which the bottom sheet shows when a store has no
            // operations list.
            String str1 = store.getOperation().storeOpen + " " + store.getOperation().storeClose;

            storeModel.setStoreReviewImage(str1);
            results.add(storeModel);
        }
        // An empty response leaves results empty but skips the redraw, so markers from an earlier
        // load stay on the map.
        if (results.size() > 0) {
            setStoreOnMap();
        }
    }

    @Override
    public void nearestStoreResponse(PickupStoreResponse response) {
        if (ll_mapScreen.getVisibility() != View.VISIBLE)
            cv_home.setVisibility(View.VISIBLE);
        results.clear();
        // Pickup responses already hold StoreModel objects, so they are copied over without
        // conversion.
        results.addAll(response.getData());
        if (results.size() > 0) {
            setStoreOnMap();
        }
    }

    /**
     * Counts store errors over this activity's lifetime; it is never reset, so only the first
     * error with a message shows a dialog.
     */
    private int count = 0;

    @Override
    public void storeResponseError(BaseResponse response) {
        if (response.getMessage() != null) {
            // An error that has a message empties results, but the map is not redrawn here, so
            // markers already drawn remain.
            results.clear();
            if (count == 0) {
                Log.d("Mymsg", "storeResponseError: ");
                AppDialog.dialogSingle(TakeAwayActivity.this, getString(R.string.sorry), response.getMessage(), false);
            }
            count++;
        }
    }

    /**
     * Passes the current results to the store list dialog. Choosing a store with storeStatus 1
     * selects it, turns the order button green and opens its bottom sheet. Any other status clears
     * the selection, greys the button and shows the disabled-store sheet.
     */
    private void showSubAreaPopup() {
        StoreSelectFragment dialogFragment = new StoreSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("StoreList", results);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        dialogFragment.setOnStoreSelectListener(new StoreSelectFragment.OnStoreSelectListener() {
            @Override
            public void onStoreSelect(StoreModel storeModel) {
                if (storeModel.storeStatus == 1) {
                    Log.d(TAG, storeModel.getStoreAddressEn());
                    setText(R.id.tvCarrySubArea, storeModel.getStoreAddressEn());
                    selectedStoreModel = storeModel;
                    btnOrder.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));
                    btnOrder.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.button_green));
                    setDataOnSelectStore(storeModel);
                } else {
                    selectedStoreModel = null;
                    btnOrder.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_gray_button));
                    btnOrder.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.light_gray_bg));
                    setText(R.id.tvCarrySubArea, getString(R.string.choose_store));
                    DisableStoreBottom.newInstance().show(getSupportFragmentManager(), "Disable Store Select");
                }
            }
        });
    }

    /**
     * Choosing an area resets the store label and the selection and greys the order button. It
     * also requests that area's stores, which come back through storeResponse.
     */
    private void showAreaPopup() {
        AreaSelectFragment dialogFragment = new AreaSelectFragment();
        dialogFragment.setOnSelectArea(new AreaSelectFragment.OnSelectArea() {
            @Override
            public void onSelect(AreaModel area) {
                setText(R.id.tvCarryArea, area.getArea_name_en());
                setText(R.id.tvCarrySubArea, getString(R.string.choose_store));
                mPresenter.getStoreApi(area.getId());
                selectedStoreModel = null;
                btnOrder.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_gray_button));
                btnOrder.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.light_gray_bg));
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    public void clickAreaBar(View view) {
        showAreaPopup();
    }

    public void clickSubAreaBar(View view) {
        showSubAreaPopup();
    }

    /**
     * Opens the bottom sheet again for a store picked earlier. With no selection, or with a store
     * that has no English address, it shows the please-select-store dialog.
     */
    public void orderButton(View view) {
        if (selectedStoreModel != null && selectedStoreModel.getStoreAddressEn() != null) {
            setDataOnSelectStore(selectedStoreModel);
        } else {
            AppDialog.dialogSingle(TakeAwayActivity.this, getString(R.string.sorry), getString(R.string.please_select_store), false);
        }
    }

    /**
     * Rebuilds every marker from results. Each time it is called, the map is cleared, so markers
     * are never duplicated across responses.
     */
    private void setStoreOnMap() {
        // Store responses can arrive before the map callback has set mMap. In that case the
        // markers are drawn once the map is ready.
        if (mMap == null) {
            return;
        }
        mMap.clear();

        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.store_icon_b);
        Bitmap a = BitmapFactory.decodeResource(getResources(), R.drawable.store_icon_a);

        // Both icons are scaled to 90 by 90 pixels once per redraw and shared by all markers.
        Bitmap smallMarkerB = Bitmap.createScaledBitmap(b, 90, 90, false);
        Bitmap smallMarkerA = Bitmap.createScaledBitmap(a, 90, 90, false);

        BitmapDescriptor iconA = BitmapDescriptorFactory.fromBitmap(smallMarkerA);
        BitmapDescriptor iconB = BitmapDescriptorFactory.fromBitmap(smallMarkerB);

        for (StoreModel storeModel : results) {
            BitmapDescriptor icon;
            // storeStatus 0 gets the b icon, and every other status gets the a icon.
            if (storeModel.storeStatus == 0) {
                icon = iconB;
            } else {
                icon = iconA;
            }
            LinearLayout customMarkerView = (LinearLayout) View.inflate(this, R.layout.marker, null);
            customMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0 /*any*/, View.MeasureSpec.UNSPECIFIED));
            customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
            TextView title_marker = customMarkerView.findViewById(R.id.text_marker);
            title_marker.setText(storeModel.getStoreTitleEn());
            title_marker.setVisibility(View.GONE);
            customMarkerView.setDrawingCacheEnabled(true);
            customMarkerView.buildDrawingCache();

            // Coordinates are stored as strings; Double.parseDouble throws on null or non-numeric
            // text, and that ends the redraw partway through the list.
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(storeModel.getStoreLocationLat()),
                            Double.parseDouble(storeModel.getStoreLocationLong())))
                    .visible(true).title(storeModel.getStoreTitleEn()).icon(icon));
            // The tag carries the StoreModel, so the marker click listener can read the store back
            // without looking it up.
            marker.setTag(storeModel);

            // With only one store, its info window opens right away, so the user sees its title
            // without tapping.
            if (results.size() == 1) {
                marker.showInfoWindow();
            }


            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {

                    // The title is shown only above zoom 10.
                    if (mMap.getCameraPosition().zoom > 10) {
                        title_marker.setVisibility(View.VISIBLE);
                    } else {
                        title_marker.setVisibility(View.GONE);
                    }
                }


            });
        }

        // The camera zooms to 12 only when there is at least one store; the click listener is also
        // set only in that case.
        if (results != null && results.size() > 0) {
            if (centerLatLng != null && mMap != null) {
                // When centerLatLng is still empty, the get calls throw IndexOutOfBoundsException
                // and the catch leaves the camera where it is.
                try {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(centerLatLng.get(0), centerLatLng.get(1)), 12));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        if (marker != null)
                            marker.showInfoWindow();
                        StoreModel selectedStoreModel = (StoreModel) marker.getTag();
                        // Only stores with storeStatus 1 become the selection and open the bottom
                        // sheet; other stores show the disabled-store sheet instead.
                        if (selectedStoreModel.storeStatus == 1) {
                            TakeAwayActivity.this.selectedStoreModel = selectedStoreModel;
                            setDataOnSelectStore(selectedStoreModel);
                        } else {
                            DisableStoreBottom.newInstance().show(getSupportFragmentManager(), "Disable Store Bottom");
                        }
                        // Returning false lets the map also run its default marker click handling,
                        // which centres the camera on the marker.
                        return false;
                    }
                });
            }
        }
    }


    /**
     * Builds a new bottom sheet on each call, showing address, opening hours and phone for the
     * given store. Its confirm button saves the store and routes according to from_where.
     */
    private void setDataOnSelectStore(final StoreModel object) {
        View contentView = View.inflate(this, R.layout.carryout_bottom_fragment, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(contentView);
        TextView tv_address = contentView.findViewById(R.id.tv_address_sheet);
        TextView tv_dayAndDates = contentView.findViewById(R.id.tv_dayAndDates);
        TextView tv_phoneNumber = contentView.findViewById(R.id.tv_phoneNumber);
        // The address language follows AppUtils.isEnglish; the title and address saved on confirm
        // are always the English ones.
        if (AppUtils.isEnglish()) {
            tv_address.setText(object.getStoreAddressEn());
        } else {
            tv_address.setText(object.getStoreAddressIdn());
        }

        // Expects operations one per day in order, using at most seven. Index i + 1 is read up to
        // the second last day and each day name needs three or more characters. For example, Mon–Fri "10-22" with
        // Sat–Sun "10-23" gives "Mon - Fri  :  10-22" and then "Sat - Sun  :  10-23".
        StringBuilder sb = new StringBuilder();

        if (object.getOperations() != null && object.getOperations().size() > 0) {

            String openDay = object.getOperations().get(0).getDay();
            List<OperationsModel> modelList = object.getOperations();


            // Groups consecutive days that share the same schedule into ranges
            int n = Math.min(7, modelList.size());
            for (int i = 0; i < n; i++) {
                // Every day except the last closes its group only when the next day's schedule
                // differs. A group of one day prints as "Mon : 09-21", with single spaces. For
                // example, Mon "09-21", Tue–Sat "10-22" and Sun "11-23" give "Mon : 09-21", then
                // "Tue - Sat  :  10-22", then "Sun  :  11-23".
                if (i < n - 1) {
                    if (!Objects.equals(modelList.get(i).getSchedule(), modelList.get(i + 1).getSchedule())) {

                        if (openDay.equalsIgnoreCase(modelList.get(i).getDay())) {
                            sb.append(openDay.substring(0, 3)).append(" : ").append(modelList.get(i).getSchedule()).append("\n");
                        } else {
                            sb.append(openDay.substring(0, 3)).append(" - ").append(modelList.get(i).getDay().substring(0, 3)).append("  :  ").append(modelList.get(i).getSchedule()).append("\n");
                        }

                        // The next day begins the new group, so the next time the schedule
                        // changes, the range runs from this day.
                        openDay = modelList.get(i + 1).getDay();
                    }

                } else {
                    // The last day prints alone when it is also the first entry, or when its
                    // schedule differs from the day before. Otherwise it closes the open range
                    // without a trailing newline. For example, a one-entry list gives "Mon  :
                    // 10-22".
                    if (i == 0 || !Objects.equals(modelList.get(i).getSchedule(), modelList.get(i - 1).getSchedule())) {
                        sb.append(modelList.get(i).getDay().substring(0, 3)).append("  :  ").append(modelList.get(i).getSchedule()).append("\n");

                    } else {
                        sb.append(openDay.substring(0, 3)).append(" - ").append(modelList.get(i).getDay().substring(0, 3)).append("  :  ").append(modelList.get(i).getSchedule());
                    }
                }
            }
            tv_dayAndDates.setText(sb);


        } else {
            tv_dayAndDates.setText(object.getStoreReviewImage());
        }

        tv_phoneNumber.setText(object.getStorePhone());

        contentView.findViewById(R.id.btnStoreDetailConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedAddress detail = new SelectedAddress();
                // The store's mapping code becomes the store ID, and its English title is stored
                // as the address type. Both coordinates are parsed again from strings here.
                detail.setStoreID(object.getStoreMappingCode());
                detail.setAddress(object.getStoreAddressEn());
                detail.setAddressType(object.getStoreTitleEn());
                detail.setLatitude(Double.valueOf(object.getStoreLocationLat()));
                detail.setLongitude(Double.valueOf(object.getStoreLocationLong()));
                detail.setPostcode(object.getStoreZipcode());
                detail.setServiceMethod("carryout_carryout");
                detail.setStoreStatus(object.storeStatus);
                Log.e("selected_address_1", "" + object.getStoreAddressEn());
                // The choice is stored on the application instance before any routing, so it is
                // kept even when from_where matches no case.
                DominoApplication.getInstance().setSelectedAddress(detail);

                if (from_where != null && !TextUtils.isEmpty(from_where))
                    switch (from_where) {
                        case "from_cart":
                            Intent return_detail = new Intent();
                            return_detail.putExtra("detail", detail);
                            // Returns result code 333 with the SelectedAddress under the "detail"
                            // extra, for the cart screen that started this one.
                            setResult(333, return_detail);
                            finish();
                            break;
                        case "from_home":
                            // Switching store from home empties the shared cart, resets sambleQty
                            // and sets the global store code before the menu opens.
                            AppUtils.cartList.clear();
                            AppUtils.sambleQty = 0;
                            Intent i = new Intent(getApplicationContext(), NewMenu1Activity.class);
                            AppUtils.storeCode = object.getStoreMappingCode();
                            startActivity(i);
                            finish();
                            break;
                    }
                // Dismisses the sheet in every case, including after finish() has been called.
                dialog.dismiss();
            }
        });
        // Any exception from showing the dialog is caught and printed, so a failure here does not
        // crash the screen.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before teardown, so that no late response reaches this activity's
        // views.
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    @Override
    public void clickChooseAnother() {

    }

    @Override
    public void onStop() {
        // Removes the pending Smartech event, so it does not fire after the screen has stopped.
        handler.removeCallbacks(runnable);
        super.onStop();
    }
}
