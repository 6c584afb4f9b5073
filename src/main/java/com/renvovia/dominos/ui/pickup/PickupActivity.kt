/*
 * Lets the user choose a store for carry-out pickup, showing nearby stores as a list and as map
 * markers. After GPS and location permission are granted, the last known device location centres
 * the map and is sent to the nearest-store request, while choosing an area asks for that area's
 * stores instead. Both responses fill the full list and a visible list of at most three stores,
 * then redraw the markers on the map, which is delivered asynchronously. Tapping a store saves it
 * as the selected address and opens the home screen with the back stack cleared. The configuration
 * request started at launch refreshes the cached area table on a background thread.
 */
package com.renvovia.dominos.ui.pickup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.AreaModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.model.StoreModel
import com.renvovia.dominos.data.db.responses.PickupStoreResponse
import com.renvovia.dominos.data.db.responses.StoreResponse
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.address.FreeDeliveryActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.base.BaseResponse
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.AreaSelectFragment
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.GpsUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.OnItemClickListener
import com.renvovia.dominos.utils.ToastUtils
import com.renvovia.dominos.utils.permissionutils.PermissionEnum
import com.renvovia.dominos.utils.permissionutils.PermissionManager
import com.renvovia.dominos.utils.permissionutils.PermissionUtils

/**
 * Implements the view side of PickUpPresenter: the presenter calls back into the response, error
 * and loader methods below.
 */
class PickupActivity : BaseActivity(), PickUpView {

    /**
     * Used only inside configurationResponse, on the disk executor, to replace the cached areas.
     */
    private var appDb: AppDatabase? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mPresenter: PickUpPresenter? = null
    private lateinit var bottomSheet: LinearLayout
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private lateinit var rvPickUpStore: RecyclerView
    /**
     * Stores shown in the list and drawn on the map: at most three after a response, or every
     * store after clickPickMoreLocation. The adapter holds this same list, so it is only changed
     * in place and then notified, never reassigned.
     */
    private val results = ArrayList<StoreModel>()
    /**
     * Every store from the latest response, kept so the full list can be shown on demand.
     */
    private val resultsMore = ArrayList<StoreModel>()
    /**
     * Stays null until the map fragment's getMapAsync callback runs, so every map call checks it
     * first.
     */
    private var mMap: GoogleMap? = null
    private lateinit var adapter: PickupNearStoreAdapter

    override fun getResourcesId(): Int {
        return R.layout.activity_pickup
    }

    override fun hideStatusBar() {
    }

    override fun initIntent() {
        appDb = AppDatabase.getInstance(applicationContext)
        mPresenter = PickUpPresenter(this, this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    override fun initIds() {
        bottomSheet = findViewById(R.id.bottom_sheet)
        // The sheet cannot be hidden and starts collapsed, so part of the store list is always on
        // screen.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior!!.isHideable = false
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior!!.isDraggable = true
        val gpsUtils = GpsUtils(this)
        // The permission check runs only if GPS ends up enabled; initMap below also checks
        // permission, so a location lookup can start from either path.
        gpsUtils.turnGPSOn(object : GpsUtils.OnGpsListener {

            override fun gpsStatus(isGPSEnable: Boolean) {
                if (isGPSEnable) {
                    checkLocationPermission()
                }
            }
        })

        initMap()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rvPickUpStore = findViewById(R.id.rvPickUpStore)
        rvPickUpStore.layoutManager = LinearLayoutManager(this)
        rvPickUpStore.itemAnimator = DefaultItemAnimator()

        // Builds the selected address from the tapped store, marks it as carry-out, saves it to
        // preferences and opens the home screen with the splash promo flag set.
        adapter = PickupNearStoreAdapter(this, results, object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val selectedAddress = SelectedAddress()
                selectedAddress.addressType = results[position].storeTitleEn
                selectedAddress.storeStatus = results[position].storeStatus
                selectedAddress.storeID = results[position].storeMappingCode
                selectedAddress.address = results[position].storeAddressEn
                selectedAddress.latitude = results[position].storeLocationLat.toDouble()
                selectedAddress.longitude = results[position].storeLocationLong.toDouble()
                selectedAddress.postcode = results[position].storeZipcode
                selectedAddress.serviceMethod = "carryout_carryout"
                PrefUtils.getInstance(this@PickupActivity).put(selectedAddress)
                val bundle = Bundle()
                bundle.putBoolean("ShowSplashPromo", true)
                NavigationUtils.startNextActivityAndClearBackStack(
                    this@PickupActivity,
                    bundle, NewHomeActivity::class.java
                )
            }

            // Stores in this list cannot be deleted, so this is empty.
            override fun onDeleteItem(position: Int) {}
        })
        rvPickUpStore.adapter = adapter
    }

    override fun initAPI() {
        mPresenter!!.getConfigurationApi()
    }

    private fun initMap() {
        try {
            val supportMapFragment =
                supportFragmentManager.findFragmentById(R.id.framePickUp) as SupportMapFragment
            // Markers are drawn as soon as the map arrives, which covers responses that arrived
            // before it was ready.
            supportMapFragment.getMapAsync { googleMap -> mMap = googleMap; setStoreOnMap() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        if (PermissionUtils.isGranted(applicationContext, PermissionEnum.ACCESS_FINE_LOCATION)) {
            getLocationFromMap()
        } else {
            // Asks for both fine and coarse location and proceeds only when all are granted; the
            // result comes back through onRequestPermissionsResult below.
            PermissionManager.Builder().key(101)
                .permission(
                    PermissionEnum.ACCESS_FINE_LOCATION,
                    PermissionEnum.ACCESS_COARSE_LOCATION
                )
                .askAgain(true)
                .askAgainCallback { response -> CommonUtils.showDialog(this, response) }
                .callback { allAccepted ->
                    if (allAccepted) {
                        getLocationFromMap()
                    }
                }.ask(this@PickupActivity)
        }
    }

    private fun getLocationFromMap() {
        // Requires initIntent to have run first, because the client is created there.
        val task = fusedLocationClient!!.lastLocation
        task.addOnSuccessListener(this) { location ->
            // No last known location is available yet
            if (location == null) {
                return@addOnSuccessListener
            }
            val loc = LatLng(location.latitude, location.longitude)
            // The device position replaces any earlier centre, with latitude at index 0 and
            // longitude at index 1.
            centerLatLng.clear()
            centerLatLng.add(0, loc.latitude)
            centerLatLng.add(1, loc.longitude)
            if (mMap != null) {
                mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 18f))
                mMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            centerLatLng[0],
                            centerLatLng[1]
                        ), 18f
                    )
                )
            }
            // Coordinates are sent as strings; the reply arrives in nearestStoreResponse or
            // nearestStoreResponseError.
            mPresenter?.getNearestStoreApi(loc.latitude.toString(), loc.longitude.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1010 reruns map setup, which repeats the permission check and location
        // lookup.
        if (requestCode == 1010) {
            initMap()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the PermissionManager callback in checkLocationPermission would
        // never fire.
        PermissionManager.handleResult(this, requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // Releases the presenter's listener before the activity is torn down.
        mPresenter!!.onDestroyListener()
        super.onDestroy()
    }

    /**
     * Throws if the response is null. For example, 7 stores give resultsMore 7 entries and results
     * the first 3. The map centre stays at the device location set by getLocationFromMap.
     */
    override fun nearestStoreResponse(response: PickupStoreResponse?) {
        results.clear()
        resultsMore.clear()
        resultsMore.addAll(response!!.data)
        for (store in resultsMore) {
            if (results.size >= 3) {
                break
            }
            results.add(store)
        }
        if (results.size > 0) {
            adapter.notifyDataSetChanged()
            setStoreOnMap()
        } else {
            ToastUtils.showError(this, response.message)
        }
    }

    /**
     * Shows every store from the last response in the list.
     */
    fun clickPickMoreLocation(v: View) {
        results.clear()
        results.addAll(resultsMore)
        adapter.notifyDataSetChanged()
    }

    /**
     * Same three-store split as nearestStoreResponse. The response centre replaces centerLatLng
     * only when it has at least two values; otherwise the previous centre is kept.
     */
    override fun storeResponse(response: StoreResponse) {
        results.clear()
        resultsMore.clear()
        resultsMore.addAll(response.data)
        for (store in resultsMore) {
            if (results.size >= 3) {
                break
            }
            results.add(store)
        }
        if (results.size > 0) {
            adapter.notifyDataSetChanged()
            if (response.centre != null && response.centre.size > 1) {
                centerLatLng.clear()
                centerLatLng.add(response.centre[0])
                centerLatLng.add(response.centre[1])
            }
            setStoreOnMap()
        } else {
            ToastUtils.showError(this, response.message)
        }
    }

    /**
     * Redraws every marker from scratch for the stores in results and then zooms to centerLatLng.
     */
    private fun setStoreOnMap() {
        // The map arrives asynchronously; if it is not ready yet, the list still updates and the
        // markers are drawn once it arrives.
        if (mMap == null) {
            return
        }
        mMap!!.clear()
        for (i in results.indices) {
            val marker = View.inflate(this, R.layout.marker, null) as LinearLayout
            // Both specs are size 0 with mode UNSPECIFIED, so the inflated view takes its natural
            // size before layout.
            marker.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
            marker.layout(0, 0, marker.measuredWidth, marker.measuredHeight)
            val textMarker = marker.findViewById<TextView>(R.id.text_marker)
            textMarker.text = results[i].storeTitleEn
            textMarker.visibility = View.GONE
            marker.isDrawingCacheEnabled = true
            marker.buildDrawingCache()
            val markerO = MarkerOptions()
            val markerOptions: MarkerOptions?

            val lat = results[i].storeLocationLat.toDouble()
            val lng = results[i].storeLocationLong.toDouble()
            markerOptions = markerO.position(LatLng(lat, lng)).visible(true)
                .title(results[i].storeTitleEn)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.store_icon_a))


            val customMarker = mMap!!.addMarker(markerOptions!!)
            customMarker?.tag = results[i]
            // With a single store, its info window opens at once without a tap.
            if (results.size == 1 && customMarker != null) {
                customMarker.showInfoWindow()
            }

            // A map holds one camera-idle listener, so each pass replaces the previous one and
            // only the last store's label is toggled.
            mMap!!.setOnCameraIdleListener {
                // For example, the zoom of 12 used below shows the label, while zooming out to 10
                // or lower hides it.
                if (mMap!!.cameraPosition.zoom > 10) {
                    textMarker.visibility = View.VISIBLE
                } else {
                    textMarker.visibility = View.GONE
                }
            }
        }
        if (results.size > 0) {
            if (mMap != null) {
                try {
                    // If no centre has been set yet, reading centerLatLng throws
                    // IndexOutOfBoundsException, which is caught here, so the camera stays where
                    // it is.
                    mMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                centerLatLng[0],
                                centerLatLng[1]
                            ), 12f
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning false keeps the map's default behaviour for the tap as well.
                mMap!!.setOnMarkerClickListener { marker ->
                    marker.showInfoWindow()
                    val model = marker.tag as StoreModel
                    false
                }
            }
        }
    }

    override fun nearestStoreResponseError(response: BaseResponse?) {
        // A null response shows an error with a null message.
        ToastUtils.showError(this, response?.message)
    }

    override fun configurationResponse(response: ConfigurationResponse) {
        // Database writes run on the disk executor, off the main thread. The area table is
        // replaced only when the response contains at least one area; otherwise the cached areas
        // stay as they were.
        AppExecutors.getInstance().diskIO().execute {
            if (response.data != null && response.data.areaData.data.size > 0) {
                appDb?.areaDao()?.clearTable()
                try {
                    appDb?.areaDao()?.clearTable()
                    appDb?.areaDao()?.insertAll(response.data.areaData.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun showLoader() {
        showLoading()
    }

    override fun hideLoader() {
        hideLoading()
    }

    override fun networkError(message: String?) {
        ToastUtils.showError(this, message)
    }

    override fun internetNotConnected(message: String?) {
        ToastUtils.showShortMessage(this, message)
    }

    fun clickMoreArea(view: View) {
        showAreaPopup()
    }

    /**
     * Opens the address screen tagged as coming from pickup, and keeps this screen on the back
     * stack.
     */
    fun clickOnPickup(v: View) {
        val bundle = Bundle()
        bundle.putString("from_where", "PickUpScreen")
        NavigationUtils.startNextActivity(this, bundle, FreeDeliveryActivity::class.java)
    }

    private fun showAreaPopup() {
        val areaSelectFragment = AreaSelectFragment()
        // The chosen area's id starts the store request, whose reply arrives in storeResponse.
        areaSelectFragment.setOnSelectArea { area: AreaModel ->
            mPresenter?.getStoreApi(area.id)
        }
        areaSelectFragment.show(supportFragmentManager, "dialog")
    }

    /**
     * getLocationFromMap and storeResponse write the centre, and setStoreOnMap reads it.
     */
    companion object {
        /**
         * Shared by every instance of this activity; index 0 holds the latitude and index 1 the
         * longitude. It stays empty until a location fix or an area's centre arrives, so reading it earlier throws
         * IndexOutOfBoundsException.
         */
        var centerLatLng = ArrayList<Double>() // 0 = Latitude, 1 = Longitude

    }
}
