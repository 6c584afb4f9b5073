/*
 * Lets the user pick a delivery address in one of two ways: by searching with the Places
 * autocomplete screen, or by centring a map on the device's last known location. The chosen
 * address is checked against either the place's address components or the geocoder, and then by a
 * server validation call made through the presenter. Both paths fill the same fields: address
 * text, city, region, postcode, coordinates and store ID. The confirmation bottom sheet later
 * copies these into the selection handed to the host activity and into the local saved-address
 * table. The presenter answers through the view callbacks, which show the address panels and
 * enable or disable the delivery button.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse;
import com.renvovia.dominos.ui.base.BaseFragment;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.DeliveryCarryoutInterface;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.ToastUtils;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Fragment that implements the presenter's view callbacks. The host context must implement
 * DeliveryCarryoutInterface, because initBundle casts it to that type.
 */
public class FreeDeliveryFragment extends BaseFragment implements FreeDeliveryView {
    /**
     * Request code that links the autocomplete launch in searchLocation to the result check in
     * onActivityResult, so both must use this same value.
     */
    private int AUTOCOMPLETE_REQUEST_CODE = 101;
    private ImageView iv_map, iv_search, iv_map_location, iv_search_location, iv_close;
    private FreeDeliveryPresenter mPresenter;
    private GoogleMap mMap;
    /**
     * Trade zone ID from the last successful validation. It stays null until
     * validateAddressResponse succeeds, and it is copied into both the confirmed selection and the
     * saved row.
     */
    private String storeID;
    private ImageView static_marker;
    /**
     * Holds the autocomplete result first, and is then replaced by the fuller place fetched by its
     * ID.
     */
    private Place place;
    private String TAG = getClass().getSimpleName();
    /**
     * Latest confirmation sheet, kept so onDestroy can dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;
    private FusedLocationProviderClient fusedLocationClient;
    private Button btnFreeDelivery;
    private AppDialog appDialog;
    private DeliveryCarryoutInterface deliveryCarryoutInterface;
    private AppDatabase mDb;
    /**
     * Selection state written by checkSearchedAddress, checkValidAddress and
     * failureAddressResponse, and read when the sheet is confirmed. sel_address stays null until a
     * lookup fills it.
     */
    private String sel_address, sel_city = "", sel_post = "", sel_region = "";
    /**
     * Coordinates of the last address that reached the validity check. While this is null, the
     * confirmed selection carries no address text or coordinates.
     */
    private LatLng sel_latlng;
    private Tracker tracker;
    private SaveAddressAdapter saveAddressAdapter;
    private String optUnit, optTower, optFloor, optStreet, optCity;
    private ArrayList<SaveAddressModel> samList = new ArrayList<>();
    /**
     * Address strings already stored locally, filled by the database observer and used in
     * saveAddress to avoid inserting the same text twice.
     */
    private ArrayList<String> addList = new ArrayList<>();

    @Override
    protected void initBundle() {
        appDialog = new AppDialog();
        mDb = AppDatabase.getInstance(getContext());
        // The cast throws ClassCastException if the host context does not implement the interface,
        // so this fragment only works inside such an activity.
        deliveryCarryoutInterface = (DeliveryCarryoutInterface) getContext();
        mPresenter = new FreeDeliveryPresenter(getActivity(), this);
    }

    @Override
    protected int getResourcesId() {
        return R.layout.fragment_free_delivery;
    }

    @Override
    protected void initIds(View root) {

        // Runs before any map click can happen, because it creates the fusedLocationClient that
        // getLocationFromMap uses.
        initPlace();
        // ***** M A P *******
        initMap();
        new BranchEvent("Delivery Address Map Screen").logEvent(getActivity());
        // Any failure here, including a failed cast of the application class, is caught and
        // printed, so analytics can never stop the screen from being set up.
        try {
            tracker = ((DominoApplication) getActivity().getApplicationContext()).
                    getDefaultTracker();
            tracker.setScreenName("FreeDelivery");
            tracker.setScreenName("User Delivery Address List Screen");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv_search = (ImageView) findViewById(R.id.iv_search);
        static_marker = (ImageView) findViewById(R.id.static_marker);
        iv_map = (ImageView) findViewById(R.id.iv_map);
        iv_search_location = (ImageView) findViewById(R.id.iv_search_location);
        iv_map_location = (ImageView) findViewById(R.id.iv_map_location);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        btnFreeDelivery = (Button) findViewById(R.id.btnFreeDelivery);
        iv_search.setBackgroundColor(Color.parseColor("#1F000000"));
        iv_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapView();
            }
        });
        // Starts disabled. Only a successful search-path validation in validateAddressResponse
        // turns it on, and failureAddressResponse turns it off again.
        btnFreeDelivery.setEnabled(false);
        iv_search_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_search.setBackgroundColor(getResources().getColor(R.color.view_clr));
                iv_map.setBackgroundColor(getResources().getColor(R.color.color_white));
                // Switching back to search shows the scroll list and footer and hides the map
                // panels, the reverse of what showMapView does.
                showVisibility(R.id.scroll_view, R.id.ll_footer, R.id.btnFreeDelivery);
                hideVisibility(R.id.detail_container, R.id.rl_mapContainer);
            }
        });

        // Routes clicks on these views to onClick below through the base class listener.
        setOnClickListener(R.id.llLocationSearch, R.id.button_findMyLocation, R.id.btnFreeDelivery,R.id.button_confirmAddressMap);
        // The observer is tied to this fragment's lifecycle and runs each time the table changes,
        // appending every stored address to addList.
        mDb.saveAddressDao().getAll().observe(this, new Observer<List<SaveAddressModel>>() {
            @Override
            public void onChanged(List<SaveAddressModel> saveAddressModels) {
                for (SaveAddressModel model : saveAddressModels
                ) {
                    addList.add(model.getAddress());
                }
            }
        });
    }

    private void initMap() {
        // Looks up the child map fragment 100 ms after posting to the main thread handler, rather
        // than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SupportMapFragment supportMapFragment = (SupportMapFragment)
                        getChildFragmentManager().findFragmentById(R.id.frame_map);

                // Async map
                supportMapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {

                        // When map is loaded
                        mMap = googleMap;

                        // enable my location when permission is granted
                        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                                ||
                                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                            // The location layer and the UI settings change only when fine or
                            // coarse location is granted. mMap is set either way, so camera moves
                            // and markers still work without permission. Scroll gestures are
                            // turned off, leaving only the zoom controls.
                            mMap.setMyLocationEnabled(true);
                            UiSettings uiSettings = googleMap.getUiSettings();
                            uiSettings.setScrollGesturesEnabled(false);
                            uiSettings.setZoomControlsEnabled(true);

                        }
                    }
                });
            }
        }, 100);
    }


    /**
     * Centres the map on the last known device location and runs the geocoder check on it in map
     * mode. Without either location permission nothing happens. A null last location, or a map
     * that is not ready yet, also ends the flow with no message.
     */
    private void getLocationFromMap() {
        Log.e("place_latlng_3", "No address");
        // get user current location when permission is granted
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(requireActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null && mMap != null) {

                                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
                                // Cleared so that checkValidAddress takes the geocoder's first
                                // address line instead of keeping a name from an earlier search.
                                sel_address = null;
                                // The true flag marks this as the map path for the later
                                // validation call.
                                checkValidAddress(latLng, true);
                            }
                        }
                    });

        }
    }

    private void initPlace() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // Initialize the SDK
        if (!Places.isInitialized()) {
            // Places is initialized only once per process; the guard skips it when another screen
            // has already done it.
            Places.initialize(requireActivity(), AppUtils.getGoogleKey(requireActivity()));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llLocationSearch:
                searchLocation();
                break;
            case R.id.button_findMyLocation:
                showMapView();
                break;
            case R.id.btnFreeDelivery:
            // Both confirm buttons open the same sheet. Passing false means confirming also stores
            // the address locally, unless the same text is already stored.
            case R.id.button_confirmAddressMap:
                saveAddress(false);
                break;

        }
    }


    // Show the map fragment layout in UI
    private void showMapView() {
        static_marker.setVisibility(View.VISIBLE);
        iv_map.setBackgroundColor(getResources().getColor(R.color.view_clr));
        iv_map_location.setBackgroundColor(getResources().getColor(R.color.view_clr));
        iv_search_location.setBackgroundColor(getResources().getColor(R.color.color_white));
        hideVisibility(R.id.scroll_view);
        showVisibility(R.id.btnFreeDelivery,R.id.detail_container, R.id.rl_mapContainer);

        // The close listener is set again on every call. It hides only the detail panels and
        // leaves the map visible.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideVisibility(R.id.ll_detail, R.id.detail_container);
            }
        });
        Log.e("place_latlng_2", "No address");
        // The map path always starts from the device location, not from the last searched place.
        getLocationFromMap();
    }

    // Show the Auto complete location page to user
    private void searchLocation() {
        // A session token is created only when none exists yet. The same token is later passed to
        // the place-details fetch.
        if (AppUtils.token == null) {
            AppUtils.getAutocompleteSessionToken();
        }
        // Only the place ID is requested from the autocomplete screen. Name, address, coordinates
        // and components come from the separate fetch in searchPlaceDetailFromPlaceID.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID);
        // Autocomplete results are limited to a single country code.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("ID")
                .build(requireActivity());
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    // Handle Auto complete location page result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled autocomplete screen falls through without any action.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                place = Autocomplete.getPlaceFromIntent(data);
                // A place without an ID is ignored.
                if (place.getId() != null) {
                    if (AppUtils.token == null)
                        AppUtils.getAutocompleteSessionToken();
                    searchPlaceDetailFromPlaceID(place.getId(), AppUtils.token);

                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    /**
     * Fetches the chosen place's name, address, coordinates and address components, and builds
     * sel_address as the name followed by the formatted address; for example, name Plaza and
     * address Main St 1 give "Plaza, Main St 1". It then validates from the components when there
     * are any, or falls back to geocoding the coordinates in search mode.
     */
    private void searchPlaceDetailFromPlaceID(String id, AutocompleteSessionToken token) {
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS);
        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(id, placeFields)
                .setSessionToken(token)
                .build();
        AppUtils.placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            place = response.getPlace();
            Log.e(TAG, "search103" + place.getName());
            sel_address = place.getName() + ", " + place.getAddress();
            Log.e("AddressCompo10", Objects.requireNonNull(place.getName()));
            if (place.getAddressComponents() != null && place.getAddressComponents().asList().size() > 0) {
                checkSearchedAddress(place.getAddressComponents().asList(), Objects.requireNonNull(place.getLatLng()));
            } else {
                checkValidAddress(place.getLatLng(), false);
            }
        }).addOnFailureListener((e) -> {
            // Only API exceptions are logged; any other failure leaves the screen as it was.
            if (e instanceof ApiException) {
                final ApiException apiException = (ApiException) e;
                Log.e(TAG, "Place not found: " + e.getMessage());
                apiException.getStatusCode();
            }
        });
    }

    // Check the address components of a searched place to validate the address
    private void checkSearchedAddress(List<AddressComponent> addressComponents, LatLng latLng) {
        // The postcode starts at 00000 and keeps that value when no postal_code component appears.
        sel_post = "00000";
        sel_city = "";
        sel_region = "";
        Log.e("latlng10", latLng.latitude + ", " + latLng.longitude);
        for (int i = 0; i < addressComponents.size(); i++) {
            Log.e("AddressCompo11", "Name : " + addressComponents.get(i).getName() + " Types : " + addressComponents.get(i).getTypes() + " ShortName : " + addressComponents.get(i).getShortName());
            if (addressComponents.get(i).getTypes().contains("administrative_area_level_1")) {
                sel_region = addressComponents.get(i).getName();
            } else if (addressComponents.get(i).getTypes().contains("administrative_area_level_3")) {
                sel_city = addressComponents.get(i).getName();
            } else if (addressComponents.get(i).getTypes().contains("postal_code")) {
                sel_post = addressComponents.get(i).getName();
            }
        }

        if (sel_city == null)
            sel_city = "";
        if (sel_region == null)
            sel_region = "";
        // A missing city or region is copied from the other one. The postcode branch runs only
        // when neither copy branch applied, that is, when city and region are both set or both
        // empty.
        if (sel_city.equals("") && !sel_region.equals("")) {
            sel_city = sel_region;

        } else if (!sel_city.equals("") && sel_region.equals("")) {
            sel_region = sel_city;

        } else if (sel_post.equals("")) {
            sel_post = "00000";
            Log.e("AddressCompo12", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
        }
        // Stored before the region check, so the coordinates are kept even when the address is
        // rejected.
        sel_latlng = latLng;
        // A region from either source is required. With none, the address container is hidden and
        // a not-found dialog is shown, and the server is never called.
        if (!sel_region.equals("")) {
            getPlaceValidateAPI(latLng, false);

        } else {
            hideVisibility(R.id.ll_addressContainer);
            AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), getString(R.string.address_not_found), false);
        }
        Log.e("AddressCompo13", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
    }

    // Now we can check GeoCoder result to validate address
    private void checkValidAddress(LatLng latLng, boolean isMap) {
        Log.e("place_latlng_8", "No address");
        List<Address> addressList = null;
        Geocoder geocoder = new Geocoder(getActivity());
        Log.e("place_latlng_1", "No address");
        try {
            // The geocoder lookup blocks and can throw, for instance when the network fails. Any
            // exception lands in the catch below, which shows the not-found dialog.
            addressList = geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 1);
            if (addressList != null && addressList.size() != 0) {
                Address address = addressList.get(0);
                sel_city = "";
                sel_region = "";
                // Fields are only overwritten when the geocoder returns a non-empty value.
                // Otherwise city and region stay empty.
                if (address.getLocality() != null && address.getLocality().length() > 0) {
                    sel_city = address.getLocality();
                    Log.e("addressSel11", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                }
                if (address.getSubAdminArea() != null && address.getSubAdminArea().length() > 0) {
                    sel_region = address.getSubAdminArea();
                    Log.e("addressSel12", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                }
                if (address.getPostalCode() != null && address.getPostalCode().length() > 0) {
                    sel_post = address.getPostalCode();
                    Log.e("addressSel13", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                } else {
                    sel_post = "00000";
                    Log.e("addressSel24", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                }
                // valid only when both city and region were found
                boolean isValid = true;
                if (sel_city.equals("") && !sel_region.equals("")) {
                    sel_city = sel_region;
                    isValid = false;
                } else if (!sel_city.equals("") && sel_region.equals("")) {
                    sel_region = sel_city;
                    isValid = false;
                } else if (sel_region.equals("")) {
                    isValid = false;
                }
                if (sel_post.equals("") || sel_post == null) {
                    sel_post = "00000";
                    Log.e("addressSel14", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                }
                Log.e("addressSel", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                // Keeps a name set by the search path and fills from the geocoder's first line
                // only when it is empty, which is why getLocationFromMap clears it first.
                if (sel_address == null || TextUtils.isEmpty(sel_address)) {
                    sel_address = address.getAddressLine(0);
                }
                sel_latlng = latLng;
                if (isValid) {
                    // Marker drawing is skipped while the map is not ready, but validation still
                    // runs.
                    if (mMap != null) {
                        // The static centre pin is hidden and a real marker is placed at the
                        // coordinates, titled with the address. clear removes any earlier marker,
                        // so only one is shown.
                        static_marker.setVisibility(View.INVISIBLE);
                        Log.e("addressSel1111", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
                        mMap.clear();
                        mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(latLng.latitude, latLng.longitude))
                                .visible(true)
                                .title(sel_address)

                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.custom_marker))).showInfoWindow();
                    }
                    getPlaceValidateAPI(latLng, isMap);
                } else {
                    hideVisibility(R.id.ll_addressContainer);
                    hideVisibility(R.id.detail_container);
                    AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), getString(R.string.address_not_found), false);
                }
                // Returns before the empty-result branch. When the geocoder finds no result, the
                // method only logs and shows nothing to the user.
                return;

            } else {
                Log.e("place_latlng_0", "No address");
            }
        } catch (Exception ex) {
            Log.e("addressSel1", ex.getMessage());
            AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), getString(R.string.address_not_found), false);
        }
    }


    /**
     * Passes the coordinates and the path flag unchanged to the presenter, which answers through
     * the view callbacks below.
     */
    private void getPlaceValidateAPI(LatLng latLng, boolean isMap) {
        mPresenter.getValidateApi(latLng, isMap);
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
        ToastUtils.showError(getActivity(), msg);

    }

    @Override
    public void internetNotConnected(String msg) {
        ToastUtils.showShortMessage(getActivity(), msg);
    }

    @Override
    public void validateAddressResponse(ZipperAddressResponse zipperAddressResponse, boolean isMarker) {
        Log.d("Mymsg", "freedeliveryFragment: ");

        // A null top-level message counts as success, and the trade zone ID becomes storeID for
        // the sheet. The map path fills the detail panel and hides its progress bar. The search
        // path fills both address views, shows the address container, and enables and restyles the
        // delivery button.
        if (zipperAddressResponse.getMessage() == null) {
            storeID = zipperAddressResponse.getData().getResponse().getResult().getTradeZoneId();
            if (isMarker) {
                setText(R.id.tv_address, sel_address);
                showVisibility(R.id.ll_detail);
                hideVisibility(R.id.progress_bar);
            } else {
                setText(R.id.tv_addressSheet, sel_address);
                setText(R.id.tv_address, sel_address);
                showVisibility(R.id.ll_addressContainer);
                btnFreeDelivery.setEnabled(true);
                btnFreeDelivery.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.button_green));
                btnFreeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_white));
            }
        } else {
            hideVisibility(R.id.detail_container);
            // On failure, the nested data message is shown if there is one; otherwise the
            // top-level message is shown.
            if (zipperAddressResponse.getData().getMessage() != null) {
                AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), zipperAddressResponse.getData().getMessage(), false);
            } else {
                AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), zipperAddressResponse.getMessage(), false);
            }
        }
    }

    @Override
    public void errorAddressResponse(BaseResponse baseResponse) {
        AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), baseResponse.getMessage(), false);
    }

    @Override
    public void failureAddressResponse(ZipperAddressResponse zipperAddressResponse, boolean isMarker) {
        // On both paths this disables the delivery button and greys its text, hiding the map
        // panels or the search address container. The search path also clears city and region. The
        // response message is shown in either case.
        if (isMarker) {
            hideVisibility(R.id.ll_detail);
            hideVisibility(R.id.progress_bar);
            hideVisibility(R.id.detail_container);
            btnFreeDelivery.setEnabled(false);
            btnFreeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_button));
        } else {

            sel_city = "";
            sel_region = "";
            hideVisibility(R.id.ll_addressContainer);
            btnFreeDelivery.setEnabled(false);
            btnFreeDelivery.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.button_green));
            btnFreeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_gray_button));
        }
        AppDialog.dialogSingle(getActivity(), getString(R.string.sorry), zipperAddressResponse.getMessage(), false);
    }

    @Override
    public void zipperAddressResponse(AddZipperAddressResponse addZipperAddressResponse) {

    }

    @Override
    public void zipperAddressErrorResponse(BaseResponse baseResponse) {
    }

    @Override
    public void onDestroy() {

        // Dismissed here so the sheet's window does not outlive the fragment. The presenter then
        // drops its listener before the base class teardown runs.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        mPresenter.onDestroyListener();
        super.onDestroy();
    }


    /**
     * Opens a bottom sheet showing the current address text. Confirming builds the selection
     * handed to the host and, when isSaved is false, a local saved-address row as well. Every call
     * from onClick passes false.
     */
    private void saveAddress(boolean isSaved) {

        View view = View.inflate(getActivity(), R.layout.free_delivery_bottom_sheet, null);
        // Each call replaces the stored sheet reference with a new dialog.
        bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.TransparentDialog);


        bottomSheetDialog.setContentView(view);
        TextView sel_address_txt = view.findViewById(R.id.tv_dialog_address);
        sel_address_txt.setText(sel_address);
        View btnEdit = view.findViewById(R.id.button_confirmAddress);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedAddress _selectedAddress = new SelectedAddress();
                _selectedAddress.setStoreID(storeID);
                // Address text and coordinates are set only when coordinates exist; city, region
                // and postcode are copied in every case.
                if (sel_latlng != null) {
                    _selectedAddress.setAddress(sel_address);
                    _selectedAddress.setLatitude(sel_latlng.latitude);
                    _selectedAddress.setLongitude(sel_latlng.longitude);
                }
                _selectedAddress.setCity(sel_city);
                _selectedAddress.setRegion(sel_region);
                _selectedAddress.setPostcode(sel_post);
                _selectedAddress.setServiceMethod("delivery_delivery");
                _selectedAddress.setAddressID("0");

                if (!isSaved) {
                    SaveAddressModel saveAddressModel = new SaveAddressModel();
                    saveAddressModel.setAddress(sel_address);
                    saveAddressModel.setStoreID(storeID);
                    if (sel_latlng != null) {
                        saveAddressModel.setLatitude(sel_latlng.latitude);
                        saveAddressModel.setLongitude(sel_latlng.longitude);
                    }
                    saveAddressModel.setCity(sel_city);
                    saveAddressModel.setRegion(sel_region);
                    saveAddressModel.setPostcode(sel_post);
                    saveAddressModel.setLocal(true);

                    // Duplicates are matched on the exact address text alone, using the list
                    // filled by the observer, so the same text at different coordinates is not
                    // stored again.
                    if (addList != null && addList.contains(saveAddressModel.getAddress())) {
                        Log.e("Saved", "Address");
                    } else {
                        // The insert runs off the main thread on the disk executor, and the sheet
                        // closes without waiting for it to finish.
                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                mDb.saveAddressDao().insert(saveAddressModel);
                            }
                        });
                    }
                }
                // The sheet is closed first, and then the selection is passed to the host with
                // false as the second argument.
                FreeDeliveryFragment.this.bottomSheetDialog.dismiss();
                deliveryCarryoutInterface.OnSubmitSelectionToCart(_selectedAddress, false);

            }
        });
        this.bottomSheetDialog.show();
    }


}
