/*
 * Lets a user choose a delivery address on a map, using GPS, an inline or overlay autocomplete
 * search, or by dragging the camera, and then checks it with the server and saves it. Each path
 * fills the shared fields sel_address, sel_city, sel_region, sel_post and sel_latlng. They come
 * either from Places address components (checkSearchedAddress) or from a Geocoder reverse lookup
 * (checkValidAddress), and then FreeDeliveryPresenter is asked to validate the point. The
 * presenter answers through the FreeDeliveryView callbacks, which store the returned trade zone id
 * in storeID and switch three bottom sheets: search, confirm form and an intermediate sheet.
 * Confirming sends the address for saving; on success it is stored locally or in preferences, and
 * the screen navigates according to the from_where extra.
 */
package com.renvovia.dominos.ui.address;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.AppExecutors;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SearchModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryPresenter;
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryView;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.pickup.PickupActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.GpsUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.OnItemClickListener;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.permissionutils.AskAgainCallback;
import com.renvovia.dominos.utils.permissionutils.PermissionEnum;
import com.renvovia.dominos.utils.permissionutils.PermissionManager;
import com.renvovia.dominos.utils.permissionutils.PermissionUtils;
import com.renvovia.dominos.utils.permissionutils.SimpleCallback;
import com.renvovia.dominos.utils.smartech.AppGA;

import io.branch.referral.util.BranchEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements the presenter's view callbacks and three map listeners; the map listeners are
 * registered only in initMap, after a location permission check passes.
 */
public class FreeDeliveryActivity extends BaseActivity implements FreeDeliveryView, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnInfoWindowClickListener {
    /**
     * Request code passed to startActivityForResult in searchLocation and matched in
     * onActivityResult.
     */
    private int AUTOCOMPLETE_REQUEST_CODE = 101;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleMap mMap;
    private UiSettings mapSetting;
    private FreeDeliveryPresenter mPresenter;
    private LinearLayout bottom_sheet, search_sheet, another_sheet;
    private BottomSheetBehavior bottomSheetBehavior, searchSheetBehavior, anotherSheetBehavior;
    private SearchView auto_search;
    private RecyclerView rv_search;
    private SearchAdapter searchAdapter;
    private ArrayList<SearchModel> searchList;
    private Tracker tracker;
    private Place place;
    private TextInputEditText et_add_type, et_detail;
    /**
     * sel_address is the display text of the current pick; storeID is the trade zone id from the
     * last successful validation and is later copied into the saved address.
     */
    private String sel_address, storeID;
    /**
     * Point last chosen for validation; onCameraIdle compares the camera centre against it, and
     * onChangeAddress sets it back to null.
     */
    private LatLng sel_latlng;
    private DominoApplication domino;
    /**
     * Launch extra that selects the toolbar layout, the close action and the destination after
     * saving; it is dereferenced directly in initIds, clickOnDelivery and zipperAddressResponse,
     * so launches must supply it.
     */
    private String from_where;
    private AppDialog appDialog;

    private String TAG = getClass().getSimpleName();

    /**
     * Address parts shared by the lookup paths and read by onConfirmAddress and onSavedAddress;
     * each lookup resets city and region before filling them.
     */
    private String sel_city = "", sel_region = "", sel_post = "", orderType = "";
    /**
     * Fixed pin over the map centre, shown while the camera moves and hidden when a real marker is
     * drawn.
     */
    private ImageView static_marker;
    /**
     * Package-private; rebuilt empty in initIds, built from the form in onConfirmAddress, and
     * given the server id in zipperAddressResponse.
     */
    SelectedAddress selectedAddress;
    private AppDatabase mDb;
    /**
     * handler and runnable hold the delayed tracking event posted in initIntent so that onStop can
     * cancel it.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int getResourcesId() {
        return R.layout.activity_free_delivery_activty;
    }

    @Override
    protected void hideStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntent() {
        appDialog = new AppDialog();
        mDb = AppDatabase.getInstance(getApplicationContext());
        // The activity acts as both context and view for the presenter, whose results return
        // through the FreeDeliveryView callbacks below.
        mPresenter = new FreeDeliveryPresenter(FreeDeliveryActivity.this, FreeDeliveryActivity.this);
        domino = (DominoApplication) getApplicationContext();

        // from_where and name come from the launch extras; the AddressList object is read only
        // when a name extra is present.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            from_where = b.getString("from_where");
            orderType = b.getString("name");

            if (orderType != null) {
                selectedAddress = (SelectedAddress) b.getSerializable("AddressList");
            }
        }
        // Asks GpsUtils to enable GPS; when it reports success the camera is centred on the last
        // known location without validating it, because false is passed.
        GpsUtils gpsUtils = new GpsUtils(FreeDeliveryActivity.this);
        gpsUtils.turnGPSOn(onGPSUpdate -> {
            if (onGPSUpdate) {
                getLocationFromMap(false);
            }
        });

        // The tracking event fires 500 ms later with find_address_type N/A; onStop removes it, so
        // leaving within that time sends nothing.
        HashMap<String, Object> updatedMap = new HashMap<>();
        updatedMap.put("find_address_type", "N/A");
        runnable = () -> AppUtils.smartech.trackEvent("Delivery Screen", updatedMap);
        handler = new Handler();
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void initIds() {
        // Places must be initialised before the search client is used; initMap only schedules the
        // fragment lookup, so the map becomes available after initIds has returned.
        initPlace();
        initMap();
        new BranchEvent("Delivery Address Map Screen").logEvent(getApplicationContext());

        //GA Default Tracker
        try {

            DominoApplication application = (DominoApplication) getApplicationContext();
            tracker = application.getDefaultTracker();
            tracker.setScreenName("FreeDelivery");
            tracker.setScreenName("User Delivery Address List Screen");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder builderDefault = new HitBuilders.EventBuilder()
                    .setCategory("").setAction("")
                    .setLabel("");
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, builderDefault, "FreeDelivery", "", "", parameters);

            //Firebase Event
            DominoApplication.firebaseAnalytics.logEvent("FreeDelivery", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setSearchView also creates all three sheet behaviours, so manageSearchSheet,
        // manageAnotherSheet and manageBottomSheet work only after this call.
        setSearchView();
        static_marker = findViewById(R.id.static_marker);
        static_marker.setVisibility(View.INVISIBLE);

        // Replaces any SelectedAddress read from the extras in initIntent with an empty one; the
        // object that is sent is built later in onConfirmAddress.
        selectedAddress = new SelectedAddress();

        // Launches from the pickup screen or the promo splash show the pickup toolbar instead of
        // the back row.
        if (from_where.equalsIgnoreCase("PickUpScreen") || from_where.equalsIgnoreCase("PromoSplash")) {
            showVisibility(R.id.tbPickup);
            hideVisibility(R.id.rlBack);
            setText(R.id.tv_header, "Delivery");
        }
    }

    /**
     * Sets up the sheets and the inline Places search list. The search sheet behaviour must exist
     * first, because manageAnotherSheet and manageBottomSheet also switch its dragging on and off.
     */
    private void setSearchView() {
        // Autocomplete session token
        if (AppUtils.token == null) {
            AppUtils.getAutocompleteSessionToken();
        }

        // Search sheet
        searchSheetBehavior = BottomSheetBehavior.from(search_sheet = findViewById(R.id.search_sheet));
        searchSheetBehavior.setHideable(false);
        // The search sheet starts expanded and cannot be hidden; the intermediate sheet starts
        // collapsed with a peek height of 0.
        manageSearchSheet(11);

        anotherSheetBehavior = BottomSheetBehavior.from(another_sheet = findViewById(R.id.another_sheet));
        anotherSheetBehavior.setHideable(true);
        manageAnotherSheet(22);

        // Bottom sheet
        initBottomSheet();

        // Search results list
        rv_search = findViewById(R.id.rv_search);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setItemAnimator(new DefaultItemAnimator());
        // searchList is shared with SearchAdapter and refilled in place by callSearchPrediction,
        // so notifyDataSetChanged is enough after each change.
        searchList = new ArrayList<>();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        auto_search = findViewById(R.id.auto_search);
        // Closing the search box empties the results; searchAdapter is assigned further down in
        // this method, before the user can reach this listener.
        auto_search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchList.clear();
                searchAdapter.notifyDataSetChanged();
                return false;
            }
        });
        auto_search.setMaxWidth(Integer.MAX_VALUE);
        auto_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting needs more than 3 characters, but typing needs more than 4, so a
                // 4-character query such as abcd is sent only when submitted.
                if (query.length() > 3) {
                    callSearchPrediction(AppUtils.token, query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.length() > 4) {
                    callSearchPrediction(AppUtils.token, newText);
                }
                // Clearing the text empties the list; lengths from 1 to 4 leave the previous
                // results on screen.
                if (newText.length() == 0) {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        searchAdapter = new SearchAdapter(getApplicationContext(), searchList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Log.e("search103", searchList.size() + " : " + pos);
                // The bounds check skips a click whose position lies beyond a newer, shorter
                // result list.
                if (pos < searchList.size()) {
                    hideKeyboard();
                    searchPlaceDetailFromPlaceID(searchList.get(pos).getPlaceID(), AppUtils.token);
                }
            }

            @Override
            public void onDeleteItem(int pos) {

            }
        });
        rv_search.setAdapter(searchAdapter);
    }

    /**
     * From the promo splash this opens the pickup screen without finishing; from any other source
     * it just closes this screen.
     */
    public void clickOnDelivery(View mView) {
        if (from_where.equalsIgnoreCase("PromoSplash")) {
            NavigationUtils.startNextActivity(FreeDeliveryActivity.this, PickupActivity.class);
        } else {
            finish();
        }
    }

    /**
     * Asks for predictions limited to country code ID; each success replaces the whole list with
     * the new results, in the order they arrive.
     */
    private void callSearchPrediction(AutocompleteSessionToken token, String query) {
        // Request Object..
        FindAutocompletePredictionsRequest predictionsRequest = FindAutocompletePredictionsRequest.builder()
                .setCountry("ID")
                .setSessionToken(token)
                .setQuery(query)
                .build();

        // Prediction Call Back..
        AppUtils.placesClient.findAutocompletePredictions(predictionsRequest).addOnSuccessListener((response) -> {
            searchList.clear();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                // Passing null as the style to the text getters returns plain text with no
                // highlighted spans.
                SearchModel searchModel = new SearchModel(
                        prediction.getPlaceId().toString(),
                        prediction.getPrimaryText(null).toString(),
                        prediction.getSecondaryText(null).toString(),
                        prediction.getFullText(null).toString()
                );
                searchList.add(searchModel);
            }
            searchAdapter.notifyDataSetChanged();

        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e(TAG, "search101: " + apiException.getStatusCode());
            }
        });
    }

    /**
     * Fetches the name, address, coordinates and components for the chosen prediction, then routes
     * the place as onActivityResult does. Components go to checkSearchedAddress; without them the
     * coordinates are reverse geocoded.
     */
    private void searchPlaceDetailFromPlaceID(String placeID, AutocompleteSessionToken token) {
        // Place Details Field Request..
        List<Place.Field> placeFields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS);
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeID, placeFields).setSessionToken(token).build();
        // The request has already captured the token, so anything this call changes affects only
        // later searches.
        AppUtils.getAutocompleteSessionToken();

        // Place Details Callback..
        AppUtils.placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            place = response.getPlace();
            Log.e(TAG, "search103" + place.getName());
            // Display text is the name and the formatted address joined by a comma, e.g. name A
            // and address B give A, B.
            sel_address = place.getName() + ", " + place.getAddress();

            Log.e("AddressCompo10", Objects.requireNonNull(place.getName()));
            // The camera moves to the place only on the component path; on the other path
            // checkValidAddress animates the camera through onValidAddress when the lookup
            // succeeds.
            if (place.getAddressComponents() != null && place.getAddressComponents().asList().size() > 0) {
                checkSearchedAddress(place.getAddressComponents().asList(), Objects.requireNonNull(place.getLatLng()));
                if (this.mMap != null) {
                    this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 18));
                }
            } else {
                checkValidAddress(place.getLatLng(), false);
            }
            HashMap<String, Object> updatedMap = new HashMap<>();
            updatedMap.put("find_address_type", "Search");
            AppUtils.smartech.trackEvent("Delivery Screen", updatedMap);
        }).addOnFailureListener((exception) -> {
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                Log.e(TAG, "Place not found: " + exception.getMessage());
                apiException.getStatusCode();
            }
        });
    }

    @Override
    protected void initAPI() {
        // Prepares the Places client through AppUtils; callSearchPrediction and
        // searchPlaceDetailFromPlaceID then use AppUtils.placesClient.
        AppUtils.getPlacesClint(getApplicationContext());
    }

    /**
     * Looks up the map fragment after 100 ms and wires the map once it is ready. Without a
     * location permission it returns before setting mapSetting and the camera and info-window
     * listeners, so drag selection and the use-location marker stay off for that map.
     */
    private void initMap() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SupportMapFragment mMapFragment = (SupportMapFragment) FreeDeliveryActivity.this.getSupportFragmentManager().findFragmentById(R.id.frame_map);
                mMapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        mMap = googleMap;

                        // Either fine or coarse location is enough to continue.
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        mapSetting = googleMap.getUiSettings();

                        mapSetting.setScrollGesturesEnabled(true);
                        mapSetting.setZoomGesturesEnabled(true);
                        mapSetting.setZoomControlsEnabled(false);
                        mapSetting.setCompassEnabled(true);
                        googleMap.setOnCameraMoveListener(FreeDeliveryActivity.this);
                        googleMap.setOnCameraIdleListener(FreeDeliveryActivity.this);
                        googleMap.setOnInfoWindowClickListener(FreeDeliveryActivity.this);
                        // Centres on the last known location without validating it, so the user
                        // still has to choose the point.
                        getLocationFromMap(false);
                    }
                });
            }
        }, 100);
    }

    /**
     * Backs the location button: with fine location granted it centres and validates at once;
     * otherwise it asks for permission and does the same only if the request is granted.
     */
    private void checkLocation() {
        if (PermissionUtils.isGranted(getApplicationContext(), PermissionEnum.ACCESS_FINE_LOCATION)) {
            getLocationFromMap(true);
        } else {
            PermissionManager.Builder()
                    .key(101)
                    .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                    .askAgain(true)
                    .askAgainCallback(new AskAgainCallback() {
                        @Override
                        public void showRequestPermission(UserResponse response) {
                            CommonUtils.showDialog(getApplicationContext(), response);
                        }
                    })
                    .callback(new SimpleCallback() {
                        @Override
                        public void result(boolean allPermissionsGranted) {
                            if (allPermissionsGranted) {
                                getLocationFromMap(true);
                            }
                        }
                    }).ask(this);
        }
    }

    /**
     * Moves the camera to the device's last known location at zoom 18 and, when b is true,
     * validates that point. Nothing happens when permission is missing, the last location is null
     * or the map is not ready yet.
     */
    private void getLocationFromMap(boolean b) {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location task) {
                if (task != null) {
                    if (mMap != null) {
                        // Clears older markers before the move; onCameraIdle then draws the
                        // use-location marker at the new centre.
                        mMap.clear();
                        LatLng latLng = new LatLng(task.getLatitude(), task.getLongitude());
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                        if (b) {
                            checkValidAddress(latLng, true);
                        }
                    }
                }
            }
        });
    }

    private void initPlace() {
        if (!Places.isInitialized()) {
            // Initialises Places once per process with the key from AppUtils; later calls skip
            // this because isInitialized returns true.
            Places.initialize(Objects.requireNonNull(getApplicationContext()), AppUtils.getGoogleKey(this));
        }
    }

    /**
     * Opens the Places overlay autocomplete limited to country code ID, asking for the same four
     * fields as the inline search; the result comes back in onActivityResult.
     */
    private void searchLocation() {
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), AppUtils.getGoogleKey(this));
        }
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setCountry("ID")
                .build(getApplicationContext());
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("searchLocation12", "searchLocation");
        // Request code 1010 only recentres on the last location, without validating it.
        if (requestCode == 1010) {
            getLocationFromMap(false);
        } else if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            // An OK result is routed to components or the geocoder in the same way as in
            // searchPlaceDetailFromPlaceID.
            if (resultCode == RESULT_OK) {
                place = Autocomplete.getPlaceFromIntent(data);

                sel_address = place.getName() + ", " + place.getAddress();
                Log.e("AddressCompo10", Objects.requireNonNull(place.getName()));
                if (place.getAddressComponents() != null && place.getAddressComponents().asList().size() > 0) {
                    checkSearchedAddress(place.getAddressComponents().asList(), Objects.requireNonNull(place.getLatLng()));
                    if (this.mMap != null) {
                        this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 18));
                    }
                } else {
                    checkValidAddress(place.getLatLng(), false);
                }
            } else if (resultCode == 2) {
                Autocomplete.getStatusFromIntent(data);
            }
        }
    }

    /**
     * Fills the address fields from Places components and validates the point when a region is
     * known. Each component sets at most one field, checked in this order: level 1 area to region,
     * level 3 area to city, postal_code to post. For example, components [R:
     * administrative_area_level_1, P: postal_code] give region R, city copied as R, post P, then a
     * marker and a server check.
     */
    private void checkSearchedAddress(List<AddressComponent> list, LatLng latLng) {
        // The postcode stays 00000 when no postal_code component is present.
        sel_post = "00000";
        sel_city = "";
        sel_region = "";
        Log.e("latlng10", String.valueOf(latLng.latitude) + ", " + String.valueOf(latLng.longitude));
        for (int i = 0; i < list.size(); i++) {
            Log.e("AddressCompo11", list.get(i).getName() + " " + list.get(i).getTypes() + " " + list.get(i).getTypes().size());

            if (list.get(i).getTypes().contains("administrative_area_level_1")) {
                sel_region = list.get(i).getName();
            } else if (list.get(i).getTypes().contains("administrative_area_level_3")) {
                sel_city = list.get(i).getName();
            } else if (list.get(i).getTypes().contains("postal_code")) {
                sel_post = list.get(i).getName();
            }
        }
        //Validation
        if (sel_city == null) {
            sel_city = "";
        }
        if (sel_region == null) {
            sel_region = "";
        }
        // Whichever of city or region is missing is copied from the other. The postcode fallback
        // is an else branch, so it runs only when both are set or both are empty. Values not found
        // in this component list stay empty.
        if (sel_city.equals("") && !sel_region.equals("")) {
            sel_city = sel_region;
        } else if (!sel_city.equals("") && sel_region.equals("")) {
            sel_region = sel_city;
        } else if (sel_post.equals("")) {
            sel_post = "00000";
        }

        // Stored before validation so that onCameraIdle can tell whether the camera still rests on
        // this point.
        sel_latlng = latLng;
        if (!sel_region.equals("")) {
            // The marker is drawn before the server answers; this path always validates with b set
            // to false.
            onValidAddress(latLng, false);
            getPlaceValidateAPI(latLng, false);
        } else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);
        }
        Log.e("AddressCompo13", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
    }

    // Check valid zipper location
    private void checkValidAddress(LatLng latLng, boolean b) {
        Log.e("place_latlng_8", "No address");
        Geocoder geocoder = new Geocoder(this);
        Log.e("place_latlng_1", "No address");
        try {
            List<Address> locationList = null;
            // A failed geocoder lookup throws and lands in the catch block, which shows the same
            // not-found dialog.
            locationList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (locationList != null && locationList.size() != 0) {
                Address address = locationList.get(0);
                sel_city = "";
                sel_region = "";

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

                //Validation
                boolean flag = false;
                if (sel_city.equals("") && !sel_region.equals("")) {
                    sel_city = sel_region;
                } else if (!sel_city.equals("") && sel_region.equals("")) {
                    sel_region = sel_city;
                } else if (!sel_region.equals("")) {
                    flag = true;
                }

                if (sel_post.equals("") || sel_post == null) {
                    sel_post = "00000";
                    Log.e("addressSel14", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                }

                Log.e("addressSel", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                // With b true (GPS or the use-location marker) the geocoder's first line replaces
                // the current text; otherwise it fills the text only when none exists, which keeps
                // a searched place's name.
                if (b) {
                    this.sel_address = address.getAddressLine(0);
                }
                if (this.sel_address == null || TextUtils.isEmpty(this.sel_address)) {
                    this.sel_address = address.getAddressLine(0);
                }

                sel_latlng = latLng;
                // flag is false both in the one-sided case and in the case where both are empty;
                // the out-of-delivery event records the geocoder's first line and admin area.
                if (flag) {
                    onValidAddress(latLng, false);
                    getPlaceValidateAPI(latLng, b);
                } else {
                    AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);

                    //PopUp Smartech Event

                    HashMap<String, Object> updatedMap = new HashMap<>();
                    updatedMap.put("address", locationList.get(0).getAddressLine(0));
                    updatedMap.put("city", locationList.get(0).getAdminArea());
                    AppUtils.smartech.trackEvent("OUT OF DELIVERY POP UP", updatedMap);

                    // An address outside the delivery area brings back the expanded search sheet
                    // and collapses the confirm form.
                    manageSearchSheet(11);
                    manageBottomSheet(33);
                }
            } else {
                // An empty result is only logged; the fields and sheets stay as they were.
                Log.e("place_latlng_0", "No address");
            }
        } catch (Exception e) {
            Log.e("addressSel1", e.getMessage());
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);
        }
    }

    /**
     * Uses the same reverse geocoding and field rules as checkValidAddress, but on success it
     * calls the presenter without drawing a marker, and on failure it sends no tracking event.
     */
    private void showPopOnDefaultLocation(LatLng latLng, boolean b) {
        Log.e("place_latlng_8", "No address");
        Geocoder geocoder = new Geocoder(this);
        Log.e("place_latlng_1", "No address");
        try {
            List<Address> locationList = null;
            locationList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (locationList != null && locationList.size() != 0) {
                Address address = locationList.get(0);
                sel_city = "";
                sel_region = "";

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

                //Validation
                boolean flag = false;
                if (sel_city.equals("") && !sel_region.equals("")) {
                    sel_city = sel_region;
                } else if (!sel_city.equals("") && sel_region.equals("")) {
                    sel_region = sel_city;
                } else if (!sel_region.equals("")) {
                    flag = true;
                }

                if (sel_post.equals("") || sel_post == null) {
                    sel_post = "00000";
                    Log.e("addressSel14", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                }

                Log.e("addressSel", sel_city + " " + sel_post + " " + sel_region + " " + sel_latlng);
                if (b) {
                    this.sel_address = address.getAddressLine(0);
                }
                if (this.sel_address == null || TextUtils.isEmpty(this.sel_address)) {
                    this.sel_address = address.getAddressLine(0);
                }

                sel_latlng = latLng;
                if (flag) {
                    getPlaceValidateAPI(latLng, b);
                } else {
                    AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);
                    manageSearchSheet(11);
                    manageBottomSheet(33);
                }
            } else {
                Log.e("place_latlng_0", "No address");
            }
        } catch (Exception e) {
            Log.e("addressSel1", e.getMessage());
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);
        }
    }

    /**
     * Replaces every map marker with one at the chosen point, titled with sel_address, opens its
     * info window and hides the centre pin. It does nothing while mMap is null.
     */
    private void onValidAddress(LatLng latLng, boolean b) {
        if (mMap != null) {
            static_marker.setVisibility(View.INVISIBLE);
            mMap.clear();
            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            LatLng swMap = mMap.getCameraPosition().target;
            mMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude)).visible(true).title(sel_address).icon(BitmapDescriptorFactory.fromResource(R.mipmap.custom_marker))).showInfoWindow();
        }
    }

    /**
     * Results come back through the FreeDeliveryView callbacks below.
     */
    private void getPlaceValidateAPI(LatLng latLng, boolean b) {
        mPresenter.getValidateApi(latLng, b);
    }

    @Override
    public void validateAddressResponse(ZipperAddressResponse response, boolean b) {
        Log.d("Mymsg", "FreedeliveryActivity: ");
        // The intermediate sheet is collapsed first in both cases so that it does not overlap the
        // confirm or search sheet.
        manageAnotherSheet(22);
        if (response.getMessage() == null) {
            // Reads the data, response and result chain without null checks, so a success reply
            // must include all of it.
            storeID = response.getData().getResponse().getResult().getTradeZoneId();
            setText(R.id.search_address, sel_address);
            setText(R.id.tv_dialog_address, sel_address);
            manageBottomSheet(11);
            manageSearchSheet(22);
        } else {
            manageSearchSheet(11);
            manageBottomSheet(33);
            if (response.getData().getMessage() != null) {
                AppDialog.dialogSingle(this, getString(R.string.sorry), response.getData().getMessage(), false);
            } else {
                AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), false);
            }
        }
    }

    @Override
    public void errorAddressResponse(BaseResponse response) {
        sel_city = "";
        sel_region = "";
        sel_address = "";
        manageBottomSheet(33);
        if (response.getMessage().trim().equalsIgnoreCase("Address not found")) {
            AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);
        } else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), false);
        }
    }

    @Override
    public void failureAddressResponse(ZipperAddressResponse response, boolean b) {
        sel_city = "";
        sel_region = "";
        sel_address = "";
        manageBottomSheet(33);
        if (response.getMessage().trim().equalsIgnoreCase("Address not found")) {
            if (response.getData().getMessage() != null) {
                AppDialog.dialogSingle(this, getResources().getString(R.string.sorry), response.getData().getMessage(), getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        HitBuilders.EventBuilder builderDefault = new HitBuilders.EventBuilder()
                                .setCategory("").setAction("")
                                .setLabel("");
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("language", AppUtils.getLanguage());
                        AppGA.send(tracker, builderDefault, "SorryPopOnHomeDelivery", "", "", parameters);
                        //Firebase Event
                        DominoApplication application = (DominoApplication) getApplicationContext();
                        DominoApplication.firebaseAnalytics.logEvent("SorryPopOnHomeDelivery", null);

                        //Smartech Events
                        HashMap<String, Object> updatedMap1 = new HashMap<>();
                        // Each field falls back to N/A if any getter in its chain throws, so one
                        // missing part does not block the other.
                        try {
                            updatedMap1.put("address", response.getData().getResponse().getResult().getTradeZoneAddress());
                        } catch (Exception e) {
                            updatedMap1.put("address", "N/A");
                        }
                        try {
                            updatedMap1.put("city", response.getData().getResponse().getResult().getTradeZoneName());
                        } catch (Exception e) {
                            updatedMap1.put("city", "N/A");
                        }
                        AppUtils.smartech.trackEvent("OUT OF DELIVERY POP UP", updatedMap1);

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            } else {
                AppDialog.dialogSingle(this, getString(R.string.sorry), getString(R.string.address_not_found), false);
            }
        } else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), response.getMessage(), false);
        }
    }


    // Zipper Address Save
    @Override
    public void zipperAddressResponse(AddZipperAddressResponse response) {
        String addressID = response.getData().getEntity_id();
        if (addressID != null && addressID.length() > 0) {
            // Replaces the 0 set in onConfirmAddress so that the stored object carries the server
            // id.
            selectedAddress.setAddressID(addressID);
            if (!from_where.equalsIgnoreCase("PickUpScreen") && !from_where.equalsIgnoreCase("PromoSplash")) {
                onSavedAddress(addressID);
            } else {
                PrefUtils.getInstance(this).put(selectedAddress);
                Bundle bundle = new Bundle();
                bundle.putBoolean("ShowSplashPromo", true);
                NavigationUtils.startNextActivityAndClearBackStack(FreeDeliveryActivity.this, bundle, NewHomeActivity.class);
            }

        } else {
            AppDialog.dialogSingle(this, getResources().getString(R.string.sorry), getResources().getString(R.string.address_not_valid), getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    HitBuilders.EventBuilder builderDefault = new HitBuilders.EventBuilder()
                            .setCategory("").setAction("")
                            .setLabel("");
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("language", AppUtils.getLanguage());
                    AppGA.send(tracker, builderDefault, "SorryPopOnHomeDelivery", "", "", parameters);
                    //Firebase Event
                    DominoApplication application = (DominoApplication) getApplicationContext();
                    DominoApplication.firebaseAnalytics.logEvent("SorryPopOnHomeDelivery", null);

                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
        }

    }

    @Override
    public void zipperAddressErrorResponse(BaseResponse response) {
        // Shows the server message; the OK button only records analytics and leaves the form open
        // for another try.
        AppDialog.dialogSingle(this, getResources().getString(R.string.sorry), response.getMessage(), getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                HitBuilders.EventBuilder builderDefault = new HitBuilders.EventBuilder()
                        .setCategory("").setAction("")
                        .setLabel("");
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("language", AppUtils.getLanguage());
                AppGA.send(tracker, builderDefault, "SorryPopOnHomeDelivery", "", "", parameters);
                //Firebase Event
                DominoApplication application = (DominoApplication) getApplicationContext();
                DominoApplication.firebaseAnalytics.logEvent("SorryPopOnHomeDelivery", null);
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroyListener();
        super.onDestroy();
    }

    /**
     * 11 expands the search sheet and 22 collapses it; any other value does nothing.
     */
    private void manageSearchSheet(int pos) {
        switch (pos) {
            case 11:
                searchSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

            case 22:
                searchSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /**
     * 11 expands the intermediate sheet and locks the search sheet; 22 collapses it to a peek
     * height of zero and unlocks the search sheet. The intermediate sheet itself is never
     * draggable.
     */
    private void manageAnotherSheet(int pos) {
        anotherSheetBehavior.setDraggable(false);
        switch (pos) {
            case 11:
                anotherSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                searchSheetBehavior.setDraggable(false);
                break;

            case 22:
                anotherSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                searchSheetBehavior.setDraggable(true);
                anotherSheetBehavior.setPeekHeight(0);
                break;
        }
    }

    // Initialize BottomSheet
    private void initBottomSheet() {
        // Must run after searchSheetBehavior is set, because manageBottomSheet(33) also changes
        // the search sheet.
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet = findViewById(R.id.bottom_sheet));
        bottomSheetBehavior.setHideable(false);

        et_add_type = findViewById(R.id.et_add_type);
        et_detail = findViewById(R.id.et_detail);
        manageBottomSheet(33);
    }

    /**
     * 11 and 22 both expand the confirm form, lock the search sheet and hide the keyboard. 33
     * collapses it to a peek height of zero, unlocks the search sheet and re-enables map gestures
     * once mapSetting exists.
     */
    private void manageBottomSheet(int pos) {
        bottomSheetBehavior.setDraggable(false);
        switch (pos) {
            case 11:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                searchSheetBehavior.setDraggable(false);
                hideKeyboard();
                break;

            case 22:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                searchSheetBehavior.setDraggable(false);
                hideKeyboard();
                break;

            case 33:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                searchSheetBehavior.setDraggable(true);
                bottomSheetBehavior.setPeekHeight(0);
                if (mapSetting != null) {
                    mapSetting.setScrollGesturesEnabled(true);
                    mapSetting.setZoomGesturesEnabled(true);
                }
                break;
        }
    }

    public void clickSearchSheet(View view) {

    }

    public void clickAnotherSheet(View view) {
    }

    public void clickBottomSheet(View view) {

    }

    /**
     * Builds a fresh SelectedAddress from the shared fields and the form, marks it
     * delivery_delivery with address id 0, and sends it with the logged-in customer id.
     * Coordinates and text are copied only when sel_latlng is set. Without a customer id nothing
     * is sent and the form stays open.
     */
    private void onConfirmAddress() {
        selectedAddress = new SelectedAddress();
        selectedAddress.setStoreID(storeID);
        Log.d("Mymsg", "onConfirmAddress: " + storeID);
        // AppUtils.storeCode is set before the save finishes, so it holds this store id even if
        // saving fails.
        AppUtils.storeCode = storeID;
        selectedAddress.setAddressType(et_add_type.getText().toString().trim());
        selectedAddress.setOptionalUnit(et_detail.getText().toString().trim());
        if (sel_latlng != null) {
            selectedAddress.setAddress(sel_address);
            selectedAddress.setLatitude(sel_latlng.latitude);
            selectedAddress.setLongitude(sel_latlng.longitude);
        }
        selectedAddress.setCity(sel_city);
        selectedAddress.setRegion(sel_region);
        selectedAddress.setPostcode(sel_post);
        selectedAddress.setServiceMethod("delivery_delivery");
        selectedAddress.setAddressID("0");

        if (PrefUtils.getInstance(this).getUserData().getCustomer_id() != null) {
            mPresenter.addZipperDeliveryAddress(selectedAddress, PrefUtils.getInstance(this).getUserData().getCustomer_id());
        }
    }

    /**
     * Stores a local copy of the address on the disk executor, then hands selectedAddress to the
     * application and leaves according to from_where. from_cart returns result 333 with the
     * address under detail; from_home empties the cart and opens the menu. The insert runs
     * asynchronously, so navigation does not wait for it.
     */
    private void onSavedAddress(String addID) {
        SaveAddressModel sam = new SaveAddressModel();
        sam.setAddress(sel_address);
        sam.setStoreID(storeID);
        sam.setAddress_slug(et_add_type.getText().toString().trim());
        sam.setOptionalUnit(et_detail.getText().toString().trim());
        if (sel_latlng != null) {
            sam.setLatitude(sel_latlng.latitude);
            sam.setLongitude(sel_latlng.longitude);
        }
        sam.setCity(sel_city);
        sam.setRegion(sel_region);
        sam.setPostcode(sel_post);
        sam.setEntity_id(addID);
        sam.setLocal(true);

        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                mDb.saveAddressDao().insert(sam);
            }
        });

        // domino.setSelectedAddress runs for every non-empty from_where; a value that matches
        // neither case keeps this screen open.
        if (from_where != null && !TextUtils.isEmpty(from_where)) {
            domino.setSelectedAddress(selectedAddress);
            switch (from_where) {
                case "from_cart":
                    Intent intent = new Intent();
                    intent.putExtra("detail", selectedAddress);
                    setResult(333, intent);
                    finish();
                    break;

                case "from_home":
                    AppUtils.cartList.clear();
                    AppUtils.sambleQty = 0;
                    startActivity(new Intent(this, NewMenu1Activity.class));
                    finish();
                    break;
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
    public void networkError(String message) {
        ToastUtils.showError(getApplicationContext(), message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(getApplicationContext(), message);
    }

    @Override
    public void onCameraIdle() {
        static_marker.setVisibility(View.INVISIBLE);
        if (mMap != null) {
            LatLng swMap = mMap.getCameraPosition().target;
            this.mMap.addMarker(new MarkerOptions().position(swMap).visible(true).title(getString(R.string.use_location)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.custom_marker))).showInfoWindow();

            if (this.sel_latlng != null) {
                // Because the values are compared as truncated text, a centre that differs from
                // sel_latlng only in the dropped digits counts as the same point.
                String pLat = firstSeven(this.sel_latlng.latitude);
                String pLng = firstSeven(this.sel_latlng.longitude);

                String mLat = firstSeven(swMap.latitude);
                String mLng = firstSeven(swMap.longitude);

                if (pLat.equals(mLat) && pLng.equals(mLng)) {
                    // 3 and 4 are the values of BottomSheetBehavior.STATE_EXPANDED and
                    // STATE_COLLAPSED.
                    if (this.anotherSheetBehavior.getState() == 3) {
                        this.anotherSheetBehavior.setState(4);
                        manageBottomSheet(11);
                    }
                } else if (this.bottomSheetBehavior.getState() == 3) {
                    this.bottomSheetBehavior.setState(4);
                    manageAnotherSheet(11);
                }
            }
        }
    }

    /**
     * Keeps the first seven characters of the decimal text, so precision depends on the sign and
     * the integer digits: -6.2087634 gives -6.2087 (four decimals), while 106.8455991 gives
     * 106.845 (three decimals). Shorter text is returned whole.
     */
    private static String firstSeven(double value) {
        String text = String.valueOf(value);
        return text.substring(0, Math.min(7, text.length()));
    }

    @Override
    public void onCameraMove() {
        mMap.clear();
        static_marker.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (marker != null && marker.getTitle() != null && marker.getTitle().equalsIgnoreCase(getString(R.string.use_location))) {
            HashMap<String, Object> updatedMap = new HashMap<>();
            updatedMap.put("find_address_type", "Use This Location");
            AppUtils.smartech.trackEvent("Delivery Screen", updatedMap);
            checkValidAddress(marker.getPosition(), true);
        }
    }

    // Change Address Button
    public void onChangeAddress(View view) {
        et_add_type.setText("");
        et_detail.setText("");
        sel_city = "";
        sel_region = "";
        sel_address = "";
        storeID = "";
        sel_latlng = null;
        manageBottomSheet(33);
        manageSearchSheet(11);
    }

    /**
     * Shows the last pick's text and marker again without contacting the server; when sel_latlng
     * is null only the labels change.
     */
    public void onClickPreviousLocation(View view) {
        setText(R.id.search_address, sel_address);
        setText(R.id.tv_dialog_address, sel_address);
        if (sel_latlng != null) {
            Log.e("sellatlng1", sel_latlng.latitude + " : " + sel_latlng.longitude);
            onValidAddress(sel_latlng, true);
        }
    }

    public void onClickLocation(View view) {
        checkLocation();
    }

    // Confirm Button
    public void onClickConfirm(View view) {
        // Both fields must be non-blank after trimming; the first empty one is marked with an
        // error and confirmation stops there.
        if (TextUtils.isEmpty(et_add_type.getText().toString().trim())) {
            et_add_type.setError(getString(R.string.field_cannot_empty));
        } else if (TextUtils.isEmpty(et_detail.getText().toString().trim())) {
            et_detail.setError(getString(R.string.field_cannot_empty));
        } else {
            onConfirmAddress();
        }
    }

    /**
     * Hides the centre pin before the overlay autocomplete opens.
     */
    public void onClickSearchAddress(View view) {
        static_marker.setVisibility(View.INVISIBLE);
        searchLocation();
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onStop() {
        // Cancels the delayed tracking event from initIntent; if it has already run, this has no
        // effect.
        handler.removeCallbacks(runnable);
        super.onStop();
    }
}
