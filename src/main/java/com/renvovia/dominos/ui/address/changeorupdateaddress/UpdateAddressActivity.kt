/*
 * Lets the user edit the tag and detail of one saved delivery address, or delete it, while showing
 * the address's fixed position on a Google map. The address arrives as a SaveAddressModel in the
 * extras. Saving goes to FreeDeliveryPresenter.updateDeliveryAddress, and the reply lands in
 * errorAddressResponse. On success that callback rewrites the local row and calls confirmAddress,
 * which asks the presenter to validate the coordinates; validateAddressResponse then stores the
 * returned trade zone and opens NewMenu1Activity. Deleting uses the same reply path, then removes
 * the local row, picks a new selected address and reopens FreeDeliveryActivity. The field sam must
 * be filled by initIntent before initIds runs, because setData and the map read it.
 */
package com.renvovia.dominos.ui.address.changeorupdateaddress

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputEditText
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.SaveAddressModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse
import com.renvovia.dominos.ui.address.FreeDeliveryActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.base.BaseResponse
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryPresenter
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryView
import com.renvovia.dominos.ui.menu.NewMenu1Activity
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.ToastUtils

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements FreeDeliveryView so the presenter created in initIntent can report back through the
 * callbacks below. The map listeners are registered only in initMap, and only once location
 * permission is granted.
 */
class UpdateAddressActivity : BaseActivity(), View.OnClickListener,
    FreeDeliveryView, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnInfoWindowClickListener {
    private lateinit var et_add_type: TextInputEditText
    private lateinit var et_detail: TextInputEditText
    /**
     * Assigned in initIntent and force-unwrapped by the delete paths, so it must be set before any
     * delete reply arrives.
     */
    private var appDb: AppDatabase? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var mMap: GoogleMap? = null
    /**
     * The address being edited. Its entity_id keys every update and delete, and its latitude and
     * longitude must be non-null because the map and validation code force-unwrap them.
     */
    private lateinit var sam: SaveAddressModel
    /**
     * Set only in confirmAddress. validateAddressResponse reads it, so it is filled only once an
     * update reply has been handled.
     */
    private lateinit var selectedAddress: SelectedAddress
    private lateinit var mPresenter: FreeDeliveryPresenter
    private lateinit var static_marker: ImageView
    private var mapSetting: UiSettings? = null
    private lateinit var tvChangeAddress: TextView


    override fun hideStatusBar() {

    }

    override fun getResourcesId(): Int = R.layout.activity_update_address


    /**
     * From Android 13 (TIRAMISU) the typed getParcelable overload is used, and older versions use
     * the generic one. A missing "AddressList" extra throws from the !!.
     */
    override fun initIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sam = intent.extras
                ?.getParcelable("AddressList", SaveAddressModel::class.java)!!
        }else {
            sam = intent.extras
                ?.getParcelable<SaveAddressModel>("AddressList")!!
        }

        appDb = AppDatabase.getInstance(applicationContext)
        mPresenter = FreeDeliveryPresenter(applicationContext, this)
    }

    override fun initIds() {
        tvChangeAddress = findViewById(R.id.tvChangeAddress)
        et_add_type = findViewById(R.id.et_add_type)
        et_detail = findViewById(R.id.et_detail)
        static_marker = findViewById(R.id.static_marker)
        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnDeleteAddress).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnSaveAddress).setOnClickListener(this)
        tvChangeAddress.setOnClickListener(this)
        setData()
        initMap()
    }

    override fun initAPI() {

    }

    private fun initMap() {
        // Waits 100 ms before looking up the map fragment and requesting the map asynchronously.
        Handler().postDelayed({
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.frame_map) as SupportMapFragment
            mapFragment.getMapAsync { googleMap ->
                mMap = googleMap
                // If neither fine nor coarse location permission is granted, the callback returns
                // right after storing the map. In that case no gestures change, no listeners are
                // registered and no marker is drawn.
                if (ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@getMapAsync
                }

                // Scroll and zoom gestures and the zoom controls are turned off so the camera
                // stays on the saved point; the compass stays on.
                mapSetting = mMap!!.uiSettings
                mapSetting!!.isScrollGesturesEnabled = false
                mapSetting!!.isZoomGesturesEnabled = false
                mapSetting!!.isZoomControlsEnabled = false
                mapSetting!!.isCompassEnabled = true
                mMap!!.setOnCameraMoveListener(this)
                mMap!!.setOnCameraIdleListener(this)
                mMap!!.setOnInfoWindowClickListener(this)
                mMap?.let { mMap ->
                    mMap.clear()

                    // Places a marker at the saved coordinates, titled with address_slug. Its info
                    // window opens at once, and the camera jumps without animation to zoom 18.
                    val currentLocation1 = LatLng(sam.latitude!!, sam.longitude!!)
                    val marker = mMap.addMarker(
                        MarkerOptions().position(currentLocation1).title(sam.address_slug)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.custom_marker))
                            .visible(true)
                    )
                    marker!!.showInfoWindow()
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation1, 18f))

                }
            }
        }, 100)
    }

    /**
     * Registered as the info window listener, but a click has no effect.
     */
    override fun onInfoWindowClick(p0: Marker) {
    }


    /**
     * Fills the address label and both edit fields from sam. saveAddressAndDeliver later checks
     * and sends the edited field values.
     */
    private fun setData() {
        setText(R.id.tv_dialog_address, sam.address)
        setText(R.id.et_add_type, sam.address_slug)
        setText(R.id.et_detail, sam.optionalUnit)
    }


    /**
     * Redraws the single marker whenever the camera settles, because onCameraMove clears the map.
     * It always uses sam's coordinates rather than the camera target.
     */
    override fun onCameraIdle() {
        mMap?.let { map ->
            map.clear()
            map.addMarker(
                MarkerOptions().position(LatLng(sam.latitude!!, sam.longitude!!))
                    .title(sam.address_slug)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.custom_marker))
                    .visible(true)
            )?.showInfoWindow()
        }
    }


    /**
     * Both fields must be non-empty, and the first empty one gets an inline error and nothing is
     * sent. For example, a blank tag with a filled detail marks only et_add_type.
     */
    private fun saveAddressAndDeliver() {
        val tagName = getTextFromEditText(R.id.et_add_type)
        val detailValue = getTextFromEditText(R.id.et_detail)
        if (TextUtils.isEmpty(tagName)) {
            et_add_type.error = getString(R.string.field_cannot_empty)
            return
        } else if (TextUtils.isEmpty(detailValue)) {
            et_detail.error = getString(R.string.field_cannot_empty)
            return
        }
        // Only the server request happens here. Local storage changes after the reply reaches
        // errorAddressResponse.
        onConfirmAddress()
    }

    /**
     * Builds the SelectedAddress from sam plus the edited tag and detail, and publishes it as the
     * app-wide selection and store code. It then asks the presenter to validate the coordinates
     * with isMap false; the answer comes back through validateAddressResponse or
     * failureAddressResponse.
     */
    private fun confirmAddress(tagName: String, detailValue: String) {
        val address = SelectedAddress()
        address.storeID = (sam.storeID)
        address.optionalUnit = detailValue
        address.address = sam.address
        address.addressType = tagName
        address.latitude = sam.latitude
        address.longitude = sam.longitude
        address.city = sam.city
        address.region = sam.region
        address.postcode = sam.postcode
        // The service method is fixed to delivery for every address built here.
        address.serviceMethod = "delivery_delivery"
        address.addressID = sam.entity_id

        selectedAddress = address
        AppUtils.storeCode = sam.storeID
        DominoApplication.getInstance().selectedAddress = address

        mPresenter.getValidateApi(LatLng(sam.latitude!!, sam.longitude!!), false)
    }


    private fun onConfirmAddress() {
        // The trim predicate drops every character whose code is at or below a space, so control
        // characters at the ends go along with spaces.
        val apartment = et_detail.text.toString().trim { it <= ' ' }
        val addType = et_add_type.text.toString().trim { it <= ' ' }
        mPresenter.updateDeliveryAddress(apartment, addType, sam.entity_id)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvChangeAddress -> {
                changeAddress()
            }
            R.id.rlBack -> {
                finish()
            }

            R.id.btnSaveAddress -> {
                saveAddressAndDeliver()
            }
            R.id.btnDeleteAddress -> {
                deleteAddress()
            }
        }
    }

    /**
     * Sends the delete request only. The local row is removed in deleteAddressLocal once
     * errorAddressResponse sees a success reply mentioning "deleted".
     */
    private fun deleteAddress() {
        mPresenter.deleteDeliveryAddress(sam.entity_id)
    }

    /**
     * Opens FreeDeliveryActivity with from_where "from_home" and name "Delivery". This screen
     * stays open unless the caller finishes it, as deleteAddressLocal does.
     */
    private fun changeAddress() {
        val bundle = Bundle()
        bundle.putString("from_where", "from_home")
        bundle.putString("name", "Delivery")
        NavigationUtils.startNextActivity(this, bundle, FreeDeliveryActivity::class.java)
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

    override fun onDestroy() {
        mPresenter.onDestroyListener()
        super.onDestroy()
    }


    /**
     * Clears the marker and hides static_marker while the camera moves; onCameraIdle draws the
     * marker again.
     */
    override fun onCameraMove() {
        mMap!!.clear()
        static_marker.visibility = View.INVISIBLE
    }


    /**
     * A null top-level message counts as success, and then a tradeZoneId longer than one character
     * is taken as the store for this address. For example, "12" is stored in sam.storeID, while
     * "7", an empty string or null leads to the sorry dialog.
     */
    override fun validateAddressResponse(
        response: ZipperAddressResponse?,
        isMap: Boolean,
    ) {
        Log.d("Mymsg", "updateaddressActivity: ")
        if (response!!.message == null) {
            val storeCode = response.data.response.result.tradeZoneId
            if (storeCode != null && storeCode.length > 1) {
                sam.storeID = storeCode
                // Writes the trimmed tag and detail to the local row again. It then opens the menu
                // with the address built in confirmAddress and closes this screen.
                updateAddress()
                val intent = Intent(this, NewMenu1Activity::class.java)
                intent.putExtra("detail", selectedAddress as Serializable)
                intent.putExtra("name", "Delivery")
                startActivity(intent)
                finish()
            } else {
                AppDialog.dialogSingle(
                    this,
                    getString(R.string.sorry),
                    response.data.message ?: "Something went wrong with address message", false
                )
            }
        } else {
            // When a top-level message is present, the dialog shows data.message if there is one,
            // and a generic text otherwise.
            if (response.data.message != null) {
                AppDialog.dialogSingle(
                    this,
                    getString(R.string.sorry),
                    response.data.message, false
                )
            } else
                AppDialog.dialogSingle(
                    this,
                    getString(R.string.sorry),
                    "Something went wrong with address message", false
                )
        }
    }
    /**
     * Shows the failure's data.message in a sorry dialog; a null response throws from the !!.
     */
    override fun failureAddressResponse(response: ZipperAddressResponse?, isMap: Boolean) {
        AppDialog.dialogSingle(
            this,
            getString(R.string.sorry),
            response!!.data.message, false
        )
    }


    // This screen only updates and deletes, so no address is added from here.
    override fun zipperAddressResponse(response: AddZipperAddressResponse?) {
    }

    /**
     * Shows the add-address error in a dialog; a null response gives a null message rather than a
     * crash.
     */
    override fun zipperAddressErrorResponse(response: BaseResponse?) {
        AppDialog.dialogSingle(this, getString(R.string.sorry), response?.message, false)
    }

    /**
     * Update and delete replies both arrive here. A status of "success", in any letter case, is
     * split by message text: "deleted" is checked first, so a message containing both words takes
     * the delete path. A success message with neither word does nothing, and any other status
     * shows its message in a dialog.
     */
    override fun errorAddressResponse(response: BaseResponse?) {
        if (response!!.status.equals("success", true)) {
            if (response.message.contains("deleted")) {
                deleteAddressLocal()
            } else if (response.message.contains("updated")) {
                updateAddress()
                confirmAddress(getTextFromEditText(R.id.et_add_type), getTextFromEditText(R.id.et_detail))
            }
        } else {
            AppDialog.dialogSingle(
                this,
                getString(R.string.sorry),
                response.message, false
            )
        }
    }

    /**
     * Runs on the disk executor. The row keyed by entity_id is deleted before setSelectedAddress
     * is launched, so the list it observes no longer holds it. The screen then opens
     * FreeDeliveryActivity and finishes.
     */
    private fun deleteAddressLocal() {
        AppExecutors.getInstance().diskIO().execute {
            appDb!!.saveAddressDao().deleteById(sam.entity_id)
            setSelectedAddress()
            changeAddress()
            finish()
        }

    }

    /**
     * Observes the saved address list on the main thread, tied to this activity's lifecycle. On
     * every emission the first entry becomes the app-wide selection, or the selection is cleared
     * when the list is empty. For example, with two addresses left, the one at index 0 is selected
     * with serviceMethod delivery_delivery.
     */
    private fun setSelectedAddress() {
        GlobalScope.launch(Dispatchers.Main) {
            val saveAddressList = appDb!!.saveAddressDao().getAll()
            // the first remaining saved address becomes the selected one
            saveAddressList.observe(this@UpdateAddressActivity) { addressList ->
                if (addressList.isNotEmpty()) {
                    val address = SelectedAddress()
                    address.storeID = (addressList[0].storeID)
                    address.optionalUnit = (addressList[0].optionalUnit)
                    address.address = addressList[0].address
                    address.addressType = addressList[0].address_slug
                    address.latitude = addressList[0].latitude
                    address.longitude = addressList[0].longitude
                    address.city = addressList[0].city
                    address.region = addressList[0].region
                    address.postcode = addressList[0].postcode
                    address.serviceMethod = "delivery_delivery"
                    address.addressID = addressList[0].entity_id

                    DominoApplication.getInstance().selectedAddress = (address)

                } else {
                    DominoApplication.getInstance().selectedAddress = (null)

                }
            }
        }
    }


    /**
     * On the disk executor, updates the local row keyed by entity_id with the trimmed tag and
     * detail. It runs once after the server confirms the update and again after validation
     * succeeds.
     */
    private fun updateAddress() {
        AppExecutors.getInstance().diskIO().execute {
            appDb?.saveAddressDao()
                ?.updateById(sam.entity_id, et_add_type.text.toString().trim { it <= ' ' },
                    et_detail.text.toString().trim { it <= ' ' }
                )
        }
    }


}
