/*
 * Shows a bottom sheet where the user picks a delivery address from their saved addresses or a
 * carry-out store from a nearby-store list, and switches between the two modes with two tab rows.
 * The starting mode comes from the "OpenFree" argument set by newInstance. In onViewCreated the
 * sheet logs analytics, wires the tabs and submit button, and starts observing saved addresses
 * from AppDatabase. A chosen store is turned into a SelectedAddress and passed straight to the
 * host through OnSendAddressData. A chosen saved address goes to FreeDeliveryPresenter for
 * validation first, and validateAddressResponse then delivers it. The host activity must implement
 * OnSendAddressData, which onAttach checks.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.model.SaveAddressModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse
import com.renvovia.dominos.data.db.responses.ZipperAddressResponse
import com.renvovia.dominos.ui.address.FreeDeliveryActivity
import com.renvovia.dominos.ui.address.TakeAwayActivity
import com.renvovia.dominos.ui.address.changeorupdateaddress.UpdateAddressActivity
import com.renvovia.dominos.ui.base.BaseResponse
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryPresenter
import com.renvovia.dominos.ui.home.deliveryAndCarry.FreeDeliveryView
import com.renvovia.dominos.ui.home.deliveryAndCarry.NearStoreHomeAdapter
import com.renvovia.dominos.ui.home.deliveryAndCarry.SaveAddressHomeAdapter
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.OnItemClickListener
import com.renvovia.dominos.utils.ToastUtils
import com.renvovia.dominos.utils.smartech.AppGA
import java.util.HashMap

class DeliveryBottomFragment : BottomSheetDialogFragment(), FreeDeliveryView {

    /**
     * Both adapters are rebuilt every time the mode is switched, so these always hold the most
     * recently created instances.
     */
    private var adapter: SaveAddressHomeAdapter? = null
    private var adapterNear: NearStoreHomeAdapter? = null

    private lateinit var llBottomFreeDelivery: LinearLayout
    private lateinit var llBottomCarryOut: LinearLayout
    private lateinit var btnFreeOrCarrySubmit: AppCompatButton
    private lateinit var vCarry: View
    private lateinit var ivLine: ImageView
    private lateinit var vDelivery: View
    private lateinit var llDevider: LinearLayout
    private lateinit var rvAll: RecyclerView

    private var mPresenter: FreeDeliveryPresenter? = null
    private var mProgressDialog: ProgressDialog? = null
    private var tracker: Tracker? = null
    /**
     * True means delivery mode, which lists saved addresses. False means carry-out mode, which
     * lists stores from NewHomeActivity.results. The value is set from the arguments and then by
     * the two tab rows.
     */
    private var isFreeDelivery = true
    /**
     * This same list object is handed to SaveAddressHomeAdapter. The LiveData observer clears and
     * refills it in place, so the adapter sees new data after notifyDataSetChanged without being
     * replaced.
     */
    private val results = ArrayList<SaveAddressModel>()
    /**
     * Holds the pending selection built by confirmAddress or clickNearStore. It is later read by
     * validateAddressResponse and addNewAddress, and stays null until the user picks something.
     */
    private var selectedAddresss: SelectedAddress? = null
    /**
     * Extra parameters for the error analytics events sent from the presenter callbacks. It holds
     * only the language and falls back to "EN".
     */
    private val map = HashMap<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppUtils.getLanguage() != null) {
            val language = AppUtils.getLanguage()
            map["language"] = language!!
        } else {
            map["language"] = "EN"
        }
        val args = arguments
        if (args != null) {
            // Bundle.getBoolean returns false when the key is missing, so arguments without
            // "OpenFree" start in carry-out mode. With no arguments at all, the default of true is
            // kept.
            isFreeDelivery = args.getBoolean("OpenFree")
        }
        // This must be assigned before onViewCreated, because getAddressList dereferences appDb
        // with !!.
        appDb = AppDatabase.getInstance(requireContext())
        setStyle(STYLE_NORMAL, R.style.SomeStyle)
        // The presenter reports back through the FreeDeliveryView methods this fragment
        // implements, such as validateAddressResponse.
        mPresenter = FreeDeliveryPresenter(requireActivity(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delivery_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog window transparent, so only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // A failure while getting or using the tracker is only printed, so view setup still
        // continues.
        try {
            tracker = DominoApplication.getInstance().defaultTracker
            if (tracker != null) {
                tracker?.setScreenName("AddressBottomSheet")
            }
            tracker?.send(HitBuilders.ScreenViewBuilder().build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val event = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
        val ga = HashMap<String, Any?>()
        if (AppUtils.getLanguage() != null) {
            val language = AppUtils.getLanguage()
            ga["language"] = language!!
        } else {
            // This fallback is "eng", while the error-event map built in onCreate falls back to
            // "EN".
            ga["language"] = "eng"
        }
        AppGA.send(tracker, event, "AddressBottomSheet", "", "", ga)
        val mFirebaseAnalytics = DominoApplication.firebaseAnalytics
        mFirebaseAnalytics.logEvent("AddressBottomSheet", null)

        llBottomFreeDelivery = view.findViewById(R.id.llBottomFreeDelivery)
        llBottomCarryOut = view.findViewById(R.id.llBottomCarryOut)
        btnFreeOrCarrySubmit = view.findViewById(R.id.btnFreeOrCarrySubmit)
        vCarry = view.findViewById(R.id.vCarry)
        ivLine = view.findViewById(R.id.ivLine)
        vDelivery = view.findViewById(R.id.vDelivery)
        rvAll = view.findViewById(R.id.rvAll)
        llDevider = view.findViewById(R.id.llDevider)
        // The divider is always hidden in this sheet.
        llDevider.visibility = View.GONE

        llBottomFreeDelivery.setOnClickListener {
            isFreeDelivery = true
            showFreeDeliveryOrCarryDetail()
        }
        llBottomCarryOut.setOnClickListener {
            isFreeDelivery = false
            showFreeDeliveryOrCarryDetail()
        }
        // The same button does different things by mode: in delivery mode it adds a new address,
        // in carry-out mode it opens the full store search.
        btnFreeOrCarrySubmit.setOnClickListener {
            if (isFreeDelivery) {
                addNewAddress()
                val hashMap = java.util.HashMap<String, Any?>()
                AppUtils.smartech.trackEvent("Add New Address Button", hashMap)
            } else {
                findMoreStore()
                val hashMap = java.util.HashMap<String, Any?>()
                AppUtils.smartech.trackEvent("Find More Store Button", hashMap)
            }
        }
        // Tapping the handle line closes the sheet.
        ivLine.setOnClickListener {
            dismiss()
        }
        // The mode is rendered before observing starts, so the delivery adapter already exists
        // when the first database emission calls notifyDataSetChanged.
        showFreeDeliveryOrCarryDetail()
        getAddressList()
    }

    /**
     * Only the background of the tab that is not selected is reset. The indicator views, button
     * text and colour follow the mode. Each call ends by rebuilding the list's adapter.
     */
    private fun showFreeDeliveryOrCarryDetail() {
        if (isFreeDelivery) {
            llBottomCarryOut.setBackgroundResource(R.drawable.back_carry_topright_round_white)
            vCarry.visibility = View.GONE
            vDelivery.visibility = View.VISIBLE
            btnFreeOrCarrySubmit.text = "Add new address"
            btnFreeOrCarrySubmit.setBackgroundResource(R.drawable.button_green_selector)
        } else {
            llBottomFreeDelivery.setBackgroundResource(R.drawable.back_free_topleft_round_white)
            btnFreeOrCarrySubmit.setBackgroundResource(R.drawable.button_blue_selector)
            btnFreeOrCarrySubmit.text = "Find more stores"
            vCarry.visibility = View.VISIBLE
            vDelivery.visibility = View.GONE
        }
        initRecyclerViewsSavedAddress()
    }

    /**
     * A new layout manager and adapter are attached on every call. The delivery adapter shares
     * results, so later database updates show up. The carry-out adapter reads the static
     * NewHomeActivity.results list, which is not refreshed here.
     */
    private fun initRecyclerViewsSavedAddress() {
        val linearLayoutManager = (LinearLayoutManager(requireActivity()))
        rvAll.layoutManager = linearLayoutManager
        if (isFreeDelivery) {
            adapter = SaveAddressHomeAdapter(requireContext(), results, object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    when (view.id) {
                        R.id.llUpdateAddress -> {
                            clickOnSavedAddress(position)
                        }
                        R.id.imgEditAddress -> {
                            val bundle = Bundle()
                            bundle.putParcelable("AddressList", results[position])
                            NavigationUtils.startNextActivity(
                                requireActivity(),
                                bundle,
                                UpdateAddressActivity::class.java
                            )
                            dismiss()
                        }
                    }
                }

                override fun onDeleteItem(position: Int) {

                }
            })
            rvAll.adapter = adapter
        } else {
            adapterNear = NearStoreHomeAdapter(requireContext(), NewHomeActivity.results, object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Only stores with storeStatus 1 can be selected. Any other value closes this
                    // sheet and opens DisableStoreBottom instead.
                    if (NewHomeActivity.results!![position].storeStatus == 1) {
                        clickNearStore(position)
                    } else {
                        dismiss()
                        DisableStoreBottom.newInstance()
                            .show(requireActivity().supportFragmentManager, "DisableStoreBottom")
                    }

                }

                override fun onDeleteItem(position: Int) {

                }
            })
            rvAll.adapter = adapterNear
        }
    }

    private fun clickNearStore(position: Int) {
        val model = NewHomeActivity.results!![position]
        val selectedAddress = SelectedAddress()
        selectedAddress.storeID = model.storeMappingCode
        selectedAddress.address = model.storeAddressEn
        selectedAddress.addressType = model.storeTitleEn
        selectedAddress.latitude = model.storeLocationLat.toDouble()
        selectedAddress.longitude = model.storeLocationLong.toDouble()
        selectedAddress.postcode = model.storeZipcode
        selectedAddress.serviceMethod = "carryout_carryout"
        this.selectedAddresss = selectedAddress
        // Sets the shared AppUtils.storeCode from the store's mapping code, so it matches the
        // storeID placed in the selection.
        AppUtils.storeCode = model.storeMappingCode
        mListener.updateAddress(selectedAddress)
        // Records the tapped row index in the application object.
        DominoApplication.getInstance().setSelectedNear(position)
        dismiss()
    }

    /**
     * Stores the row index in the application object before validation starts, so it is recorded
     * even if validation later fails.
     */
    private fun clickOnSavedAddress(position: Int) {
        DominoApplication.getInstance().setSelectedSaved(position)
        val saveAddressModel = results[position]
        confirmAddress(saveAddressModel)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when this sheet's view is destroyed.
     * Each emission replaces the list contents. For example, with five stored addresses, count
     * runs from 1 to 5 and only the entries at counts 1, 2 and 3 are added.
     */
    private fun getAddressList() {
        val liveData = appDb!!.saveAddressDao().getAll()
        liveData.observe(viewLifecycleOwner, Observer {
            results.clear()
            // Only the first three saved addresses are shown
            var count = 1
            for (model: SaveAddressModel in it) {
                if (count < 4)
                    results.add(model)
                count++
            }
            adapter?.notifyDataSetChanged()
        })
    }

    /**
     * The language!! sits inside the try. A null language therefore skips the analytics event
     * instead of crashing, and the navigation below still runs.
     */
    fun addNewAddress() {
        try {
            val event = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
            val ga = HashMap<String, Any?>()
            val language = AppUtils.getLanguage()
            ga["language"] = language!!
            AppGA.send(tracker, event, "FindNewAddress", "", "", ga)
            val mFirebaseAnalytics = DominoApplication.firebaseAnalytics
            mFirebaseAnalytics.logEvent("FindNewAddress", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bundle = Bundle()
        bundle.putString("from_where", "from_home");
        bundle.putString("name", "Delivery");
        // This may be null if the user has not selected anything in this sheet.
        bundle.putSerializable("AddressList", selectedAddresss)
        NavigationUtils.startNextActivity(
            requireActivity(),
            bundle,
            FreeDeliveryActivity::class.java
        )
        this.dismiss()
    }

    /**
     * Starts TakeAwayActivity, then asks the host through finishActivity(true) to finish itself,
     * then closes the sheet.
     */
    private fun findMoreStore() {
        val bundle = Bundle()
        bundle.putString("from_where", "from_home")
        NavigationUtils.startNextActivity(requireActivity(), bundle, TakeAwayActivity::class.java)
        mListener.finishActivity(true)
        dismiss()
    }

    /**
     * Copies the saved address into a new SelectedAddress and sets AppUtils.storeCode. Nothing is
     * sent to the host here; the selection is delivered only when the presenter calls
     * validateAddressResponse, and the failure callbacks leave it undelivered. The isMap flag is
     * passed as false.
     */
    private fun confirmAddress(saveAddress: SaveAddressModel) {
        val selectedAddress = SelectedAddress()
        selectedAddress.storeID = saveAddress.storeID
        Log.d("Mymsg", "confirmAddress: "+saveAddress.storeID)
        selectedAddress.optionalUnit = saveAddress.optionalUnit
        selectedAddress.address = saveAddress.address
        selectedAddress.addressType = saveAddress.address_slug
        selectedAddress.latitude = saveAddress.latitude
        selectedAddress.longitude = saveAddress.longitude
        selectedAddress.city = saveAddress.city
        selectedAddress.region = saveAddress.region
        selectedAddress.postcode = saveAddress.postcode
        selectedAddress.serviceMethod = "delivery_delivery"
        selectedAddress.addressID = saveAddress.entity_id
        this.selectedAddresss = selectedAddress
        AppUtils.storeCode = saveAddress.storeID
        // Validation is done from the saved coordinates.
        mPresenter?.getValidateApi(LatLng(saveAddress.latitude, saveAddress.longitude),false)
    }

    private lateinit var mListener: OnSendAddressData
    private var appDb: AppDatabase? = null

    /**
     * The host activity receives the final selection through updateAddress, and is told to close
     * through finishActivity.
     */
    interface OnSendAddressData {
        fun updateAddress(obj: SelectedAddress)
        fun finishActivity(isFinish: Boolean)
    }

    /**
     * mListener is lateinit and set only here. A host that does not implement OnSendAddressData
     * fails at attach time with a ClassCastException that includes the activity's toString.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            mListener = activity as OnSendAddressData
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement MyInterface ")
        }
    }


    /**
     * Releases the presenter's listener before the fragment is destroyed. It relies on onCreate
     * having created the presenter.
     */
    override fun onDestroy() {
        mPresenter!!.onDestroyListener()
        super.onDestroy()
    }
    /**
     * Hides any dialog already showing first, so at most one loading dialog is referenced.
     */
    override fun showLoader() {
        hideLoader()
        mProgressDialog = CommonUtils.showLoadingDialog(requireActivity())
    }

    /**
     * The reference is cleared in finally, so a dismiss that throws still leaves the field null
     * for the next showLoader.
     */
    override fun hideLoader() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: java.lang.Exception) {
        } finally {
            mProgressDialog = null
        }
    }

    override fun networkError(message: String?) {
        ToastUtils.showError(requireContext(), message)
    }

    override fun internetNotConnected(message: String?) {
        ToastUtils.showError(requireContext(), message)
    }

    /**
     * Replaces the selection's storeID with the trade zone id from the response.
     * AppUtils.storeCode keeps the value set in confirmAddress. The sheet closes whether or not a
     * selection is pending.
     */
    override fun validateAddressResponse(response: ZipperAddressResponse?,isMap: Boolean) {
        Log.d("Mymsg", "DeliveryBottomFragment: ")
        if (selectedAddresss != null) this.selectedAddresss!!.storeID =
            response!!.data.response.result.tradeZoneId
        if (selectedAddresss != null) mListener.updateAddress(selectedAddresss!!)
        dismiss()
    }

    /**
     * This only records analytics; nothing is shown to the user.
     */
    override fun errorAddressResponse(response: BaseResponse?) {
        val event = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
        AppGA.send(tracker, event, "AddressError", "", "", map)
        val mFirebaseAnalytics = DominoApplication.firebaseAnalytics
        mFirebaseAnalytics.logEvent("AddressError", null)
    }

    /**
     * The check trims the message and ignores case. For example, " address not found " matches. In
     * that case the server's data.message is shown when present, otherwise the app's own
     * address_not_found string. Any other message is shown as it is.
     */
    override fun failureAddressResponse(response: ZipperAddressResponse?,isMap: Boolean) {
        val event = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
        AppGA.send(tracker, event, "AddressError", "", "", map)
        val mFirebaseAnalytics = DominoApplication.firebaseAnalytics
        mFirebaseAnalytics.logEvent("AddressError", null)
        if (response!!.message.trim { it <= ' ' }.equals("Address not found", ignoreCase = true)) {
            if (response.data.message!=null) {
                AppDialog.dialogSingle(requireActivity(),
                    resources.getString(R.string.sorry),
                    response.data.message,
                    getString(R.string.ok),
                    false,
                    object : AppDialog.OnDialogButtonClickListener {
                        override fun onNegativeButtonClicked() {

                        }

                        override fun onPositiveButtonClicked() {

                        }
                    })
            }else {
                AppDialog.dialogSingle(
                    requireActivity(),
                    getString(R.string.sorry),
                    getString(R.string.address_not_found),
                    false
                )
            }
        } else {
            AppDialog.dialogSingle(
                requireActivity(), getString(R.string.sorry), response.message, false
            )
        }
    }

    /**
     * This only logs and records analytics, under the same "AddressError" event name as the
     * failure callbacks.
     */
    override fun zipperAddressResponse(response: AddZipperAddressResponse?) {
        Log.d("Mymsg", "zipperAddressResponse: deliverybottomfragment ")
        val event = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
        AppGA.send(tracker, event, "AddressError", "", "", map)
        val mFirebaseAnalytics = DominoApplication.firebaseAnalytics
        mFirebaseAnalytics.logEvent("AddressError", null)

    }

    /**
     * This sends only the tracker event; no Firebase event is logged here.
     */
    override fun zipperAddressErrorResponse(response: BaseResponse?) {
        val event = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
        AppGA.send(tracker, event, "AddressError", "", "", map)
    }

    companion object {
        @JvmStatic
        fun newInstance(isFreeDelivery: Boolean): DeliveryBottomFragment {
            val fragment = DeliveryBottomFragment()
            val bundle = Bundle()
            bundle.putBoolean("OpenFree", isFreeDelivery)
            fragment.arguments = bundle
            return fragment
        }
    }

}
