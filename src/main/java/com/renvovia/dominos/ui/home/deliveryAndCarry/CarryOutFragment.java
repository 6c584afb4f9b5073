/*
 * Lets the user pick a store for carryout, either from an area and store list or by tapping store
 * markers on a map. On start it reads the device's last location and asks the presenter for nearby
 * stores; picking an area in a dialog asks the presenter for that area's stores instead. Each
 * presenter reply replaces the shared results list and redraws the markers. Both the store list
 * dialog and the markers lead to a bottom sheet whose confirm button sends a carryout address to
 * the host activity.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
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
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.DeliveryCarryoutInterface;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.ToastUtils;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;

public class CarryOutFragment extends BaseFragment implements CarryOutView {

    private ImageView iv_search, iv_map;
    private Button btnOrder;
    private CardView cv_home;
    /**
     * Stores currently offered. They are redrawn as markers, handed to the store picker dialog,
     * and replaced by every presenter reply.
     */
    private ArrayList<StoreModel> results = new ArrayList<>();
    private LinearLayout ll_mapScreen;

    private CarryOutPresenter mPresenter;
    private GoogleMap mMap;
    private DeliveryCarryoutInterface deliveryCarryoutInterface;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Map centre as a two-item list, with latitude at index 0 and longitude at index 1. It is
     * filled from the device location or a store reply's centre, and stays empty until one of them
     * arrives.
     */
    public ArrayList<Double> centerLatLng = new ArrayList<>();
    /**
     * Store the user has picked from the list or from a marker. Null means none, and choosing a
     * new area resets it to null.
     */
    private StoreModel selectedStoreModel;
    private Tracker tracker;

    @Override
    protected void initBundle() {
        // The hosting context must implement DeliveryCarryoutInterface, otherwise this cast throws
        // ClassCastException.
        deliveryCarryoutInterface = (DeliveryCarryoutInterface) getContext();
        mPresenter = new CarryOutPresenter(getActivity(), this);
    }

    @Override
    protected int getResourcesId() {
        return R.layout.fragment_carry_out;
    }

    @Override
    protected void initIds(View view) {
        // The map lookup and the location request both finish later through main-thread callbacks,
        // after the views below have been found.
        initMap();
        iv_search = view.findViewById(R.id.iv_search);
        iv_map = view.findViewById(R.id.iv_map);
        btnOrder = view.findViewById(R.id.btnOrder);
        cv_home = view.findViewById(R.id.cv_home);
        ll_mapScreen = view.findViewById(R.id.ll_mapScreen);

        new BranchEvent("Carryout Fragment").logEvent(getActivity());
        new BranchEvent("Store Locator List Screen").logEvent(getContext());
        new BranchEvent("Store Locator Map Screen").logEvent(getContext());
        // Analytics errors, such as the application not being a DominoApplication, are swallowed
        // so they never stop the screen from opening.
        try {

            // Obtain the shared Tracker instance.
            DominoApplication application = (DominoApplication) requireActivity().getApplicationContext();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("Carryout");
            tracker.setScreenName("Store Locator Map Screen");
            tracker.setScreenName("Store Locator List Screen");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
        }
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // List mode highlights the search icon and shows the order button. The store card
                // is shown only when there are stores to pick from.
                iv_search.setBackgroundColor(getResources().getColor(R.color.view_clr));
                iv_map.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnOrder.setVisibility(View.VISIBLE);
                if (results.size() > 0) {
                    cv_home.setVisibility(View.VISIBLE);
                }
                ll_mapScreen.setVisibility(View.GONE);
            }
        });
        iv_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Map mode hides the order button and the store card, so stores are then picked
                // through marker taps.
                iv_map.setBackgroundColor(getResources().getColor(R.color.view_clr));
                iv_search.setBackgroundColor(getResources().getColor(R.color.color_white));
                btnOrder.setVisibility(View.GONE);
                cv_home.setVisibility(View.GONE);
                ll_mapScreen.setVisibility(View.VISIBLE);
            }
        });

        setOnClickListener(R.id.rlArea, R.id.cv_home, R.id.btnOrder);
    }

    private void initMap() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // The map fragment lookup is posted with a 10 ms delay on the main thread. Any failure,
        // such as the fragment not being found, is only logged and leaves mMap null, so no markers
        // are drawn.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                            .findFragmentById(R.id.mapCarry);
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            mMap = googleMap;
                            setStoreOnMap();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 10);

        // Without fine or coarse location permission the method stops here. No permission is
        // requested and no nearby-store call is made.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The last known location can be null, for example when none is cached; in that case no
        // nearby-store request is sent.
        fusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), location -> {
            if (location != null) {
                LatLng myCoordinates = new LatLng(location.getLatitude(), location.getLongitude());
                centerLatLng.clear();
                centerLatLng.add(0, (myCoordinates.latitude));
                centerLatLng.add(1, (myCoordinates.longitude));
                mPresenter.getNearestStoreApi(String.valueOf(myCoordinates.latitude), String.valueOf(myCoordinates.longitude));
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnOrder: {
                // The order button opens the store sheet only for a picked store that has an
                // English address; otherwise the user is asked to select a store.
                if (selectedStoreModel != null && selectedStoreModel.getStoreAddressEn() != null) {
                    setDataOnSelectStore(selectedStoreModel);
                } else {
                    AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), getString(R.string.please_select_store), false);
                }
                break;
            }
            case R.id.rlArea:
                showAreaPopup();
                break;
            case R.id.cv_home:
                showSubAreaPopup();
                break;
        }
    }

    private void showSubAreaPopup() {
        StoreSelectFragment fragment = new StoreSelectFragment();
        Bundle bundle = new Bundle();
        // Passes the current results to the picker. The label is set to the first store's address
        // before the user chooses.
        bundle.putParcelableArrayList("StoreList", results);
        fragment.setArguments(bundle);
        if (results.size() > 0) {
            if (results.get(0).getStoreAddressEn() != null) {
                setText(R.id.tvCarrySubArea, results.get(0).getStoreAddressEn());
            }
        }
        fragment.show(getFragmentManager(), "dialog");
        fragment.setOnStoreSelectListener(new StoreSelectFragment.OnStoreSelectListener() {
            @Override
            public void onStoreSelect(StoreModel storeModel) {
                Log.d(TAG, "" + storeModel.getStoreAddressEn());
                // Picking a store records it, turns the order button green and opens the store
                // sheet straight away.
                setText(R.id.tvCarrySubArea, storeModel.getStoreAddressEn());
                selectedStoreModel = storeModel;
                btnOrder.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_white));
                btnOrder.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.button_green));
                setDataOnSelectStore(storeModel);
            }
        });
    }

    private void showAreaPopup() {
        AreaSelectFragment fragment = new AreaSelectFragment();
        fragment.show(getFragmentManager(), "dialog");
        fragment.setOnSelectArea(new AreaSelectFragment.OnSelectArea() {
            @Override
            public void onSelect(AreaModel object) {
                // A new area clears any picked store and greys out the order button until stores
                // for that area arrive and one is chosen.
                setText(R.id.tvCarryArea, object.getArea_name_en());
                setText(R.id.tvCarrySubArea, getString(R.string.choose_store));
                mPresenter.getStoreApi(object.getId());
                selectedStoreModel = null;
                btnOrder.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_gray_button));
                btnOrder.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.light_gray_bg));
            }
        });
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroyListener();
        super.onDestroy();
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
        ToastUtils.showError(getActivity(), message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(getActivity(), message);
    }

    @Override
    public void storeResponse(StoreResponse response) {
        // The store card is shown only in list mode; in map mode it stays hidden.
        if (ll_mapScreen.getVisibility() != View.VISIBLE) {
            cv_home.setVisibility(View.VISIBLE);
        }
        results.clear();
        // When the reply has a centre, it replaces the map centre. Its first two items are read as
        // latitude and longitude and cast to Double.
        if (response.getCentre() != null && response.getCentre().size() > 0) {
            centerLatLng.clear();
            centerLatLng.add(0, (Double) response.getCentre().get(0));
            centerLatLng.add(1, (Double) response.getCentre().get(1));
        }
        results.addAll(response.getData());
        // Redraws even when the reply has no stores, which clears all markers from the map.
        setStoreOnMap();
    }

    @Override
    public void nearestStoreResponse(NearestStoreResponse response) {
        if (ll_mapScreen.getVisibility() != View.VISIBLE) {
            cv_home.setVisibility(View.VISIBLE);
        }
        results.clear();
        // Each nearby store is converted to a StoreModel, with the same first address line in both
        // language fields. The opening and closing times are joined with a space into the
        // review-image field, which the store sheet shows when there is no operations list.
        for (NearestStore store : response.getData()) {
            StoreModel model = new StoreModel();
            model.setStoreMappingCode(store.getStoreNo());
            model.setStoreAddressEn(store.getAddressLine1());
            model.setStoreAddressIdn(store.getAddressLine1());
            model.setStoreLocationLat(store.getLatitude());
            model.setStoreLocationLong(store.getLongitude());
            model.setStoreZipcode(store.getPostcode());
            // A null name, or one of two characters or fewer, becomes the fixed title "Nearest
            // Store". For example, "AB" is replaced and "ABC" is kept.
            if (store.getStoreName() != null && store.getStoreName().length() > 2) {
                model.setStoreTitleEn(store.getStoreName());
                model.setStoreTitleIdn(store.getStoreName());
            } else {
                model.setStoreTitleEn("Nearest Store");
                model.setStoreTitleIdn("Nearest Store");
            }
            model.setStoreStreet(store.getKabupaten());
            model.setStorePhone(store.getPhone());
            model.setStoreReviewImage(store.getOperation().storeOpen+" "+store.getOperation().storeClose);
            results.add(model);
        }
        // An empty reply clears the list but does not redraw, so the markers already on the map
        // remain.
        if (results.size() > 0) {
            setStoreOnMap();
        }
    }

    @Override
    public void nearestStoreResponse(PickupStoreResponse response) {
        if (ll_mapScreen.getVisibility() != View.VISIBLE) {
            cv_home.setVisibility(View.VISIBLE);
        }
        results.clear();
        results.addAll(response.getData());
        if (results.size() > 0) {
            setStoreOnMap();
        }
    }

    @Override
    public void storeResponseError(BaseResponse response) {
        // A reply without a message shows nothing to the user.
        if (response.getMessage() != null) {
            AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), response.getMessage(), false);
        }
    }

    private void setStoreOnMap() {
        // Returns until the map is ready. Because onMapReady also calls this method, stores that
        // arrived earlier are drawn once the map loads.
        if (mMap == null) {
            return;
        }
        // Removes every existing marker, so the map shows only the current results.
        mMap.clear();
        for (StoreModel model : results) {
            LinearLayout marker = (LinearLayout) View.inflate(getActivity(), R.layout.marker, null);
            marker.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker
                    .getMeasuredHeight());
            final TextView title_marker = (TextView) marker.findViewById(R.id.text_marker);
            title_marker.setText(model.getStoreTitleEn());
            title_marker.setVisibility(View.GONE);

            marker.setDrawingCacheEnabled(true);
            marker.buildDrawingCache();

            // Latitude and longitude are parsed from strings, so a null or non-numeric value
            // throws and stops the remaining stores from being drawn.
            final Marker marker1 = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(model.getStoreLocationLat()), Double.parseDouble(model.getStoreLocationLong())))
                    .visible(true)
                    .title(model.getStoreTitleEn())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.store_icon_a))
            );
            marker1.setTag(model);
            // When there is only one store, its info window opens without a tap.
            if (results.size() == 1) {
                marker1.showInfoWindow();
            }

            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {

                    // Above zoom 10 the inflated title view is made visible; at 10 or below it is
                    // hidden.
                    if (mMap.getCameraPosition().zoom > 10) {
                        title_marker.setVisibility(View.VISIBLE);
                    } else {
                        title_marker.setVisibility(View.GONE);
                    }

                }
            });
        }

        if (results != null && results.size() > 0 && centerLatLng != null) {
            try {
                // Moves the camera to the stored centre at zoom 12. If the centre list is empty,
                // get(0) throws and the exception is only logged.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.get(0), centerLatLng.get(1)), 12f));
            } catch (Exception e) {
                e.printStackTrace();
            }

            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (marker != null) {
                        marker.showInfoWindow();
                    }
                    // The tag is the StoreModel set when the marker was added, so a tap picks that
                    // store and opens its sheet.
                    StoreModel object = (StoreModel) marker.getTag();
                    selectedStoreModel = object;
                    setDataOnSelectStore(object);

                    // Returning false keeps the map's default marker handling, which centres the
                    // camera on the marker and shows its info window.
                    return false;
                }
            });
        }
    }


    private void setDataOnSelectStore(StoreModel object) {
        // Builds a new bottom sheet on each call, showing the store's address in the app language,
        // its hours and its phone. Confirming turns the store into the selected carryout address.
        View view = View.inflate(getActivity(), R.layout.carryout_bottom_fragment, null);
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        dialog.setContentView(view);
        TextView tvAddress = view.findViewById(R.id.tv_address_sheet);
        TextView tvDayAndDates = view.findViewById(R.id.tv_dayAndDates);
        TextView tvPhoneNumber = view.findViewById(R.id.tv_phoneNumber);
        if (AppUtils.isEnglish()) {
            tvAddress.setText(object.getStoreAddressEn());
        } else {
            tvAddress.setText(object.getStoreAddressIdn());
        }
        StringBuilder operationString = new StringBuilder();
        // A Monday entry restarts the text as "Mon", and a Sunday entry appends " - Sun" plus its
        // schedule; other days add nothing. For example, Monday followed by Sunday with schedule
        // "10:00-22:00" gives "Mon - Sun10:00-22:00". Without a Monday entry, the text starts with
        // " - Sun".
        if (object.getOperations() != null && object.getOperations().size() > 0) {
            for (OperationsModel model : object.getOperations()) {
                if (model.getDay().equalsIgnoreCase("Monday")) {
                    operationString = new StringBuilder("Mon");
                }
                if (model.getDay().equalsIgnoreCase("Sunday")) {
                    operationString.append(" - Sun");
                    operationString.append(model.getSchedule());
                }
            }

            tvDayAndDates.setText(operationString.toString());
        } else {
            // Without an operations list, the text kept in the review-image field is shown; for
            // nearby stores that is the opening and closing time.
            tvDayAndDates.setText(object.getStoreReviewImage());
        }
        tvPhoneNumber.setText(object.getStorePhone());

        view.findViewById(R.id.btnStoreDetailConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedAddress address = new SelectedAddress();
                address.setStoreID(object.getStoreMappingCode());
                // The address is always the English one, whatever the app language. Latitude and
                // longitude are parsed back to Double, which throws on non-numeric text.
                address.setAddress(object.getStoreAddressEn());
                address.setLatitude(Double.valueOf(object.getStoreLocationLat()));
                address.setLongitude(Double.valueOf(object.getStoreLocationLong()));
                address.setPostcode(object.getStoreZipcode());
                address.setServiceMethod("carryout_carryout");
                address.setStoreStatus(object.storeStatus);
                Log.e("selected_address_1",""+object.getStoreAddressEn());

                dialog.dismiss();
                // The sheet is closed first, then the address is handed to the host activity with
                // true.
                deliveryCarryoutInterface.OnSubmitSelectionToCart(address, true);
            }
        });
        dialog.show();
    }
}
