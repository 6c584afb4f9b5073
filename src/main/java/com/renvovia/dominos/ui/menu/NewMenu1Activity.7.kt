package com.renvovia.dominos.ui.menu

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.data.db.responses.ValueDealsResponse
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.account.auth.SignUpActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.cart.CartActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.smartech.AppGA
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Locale

class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {

    var orderType = ""
    private var selectedAddress: SelectedAddress? = null
    private var addressType = ""

    private var couponCode = ""
    private var description = ""
    private lateinit var mPromoAdapter: PromoAdapter
    private lateinit var mExclusiveAdapter: PromoAdapter

    private lateinit var footerPrice: RelativeLayout
    private lateinit var hsvMain: HorizontalScrollView
    private lateinit var hsvSidesSub: HorizontalScrollView
    private lateinit var llSidesDessert: LinearLayout
    private lateinit var nsvMain: NestedScrollView
    private lateinit var tracker: Tracker

    var isCallValueDealsApi = false
    private var isVoucherApply = false
    var mDb: AppDatabase? = null

    private var selectedMain = ""
    private var selectedSidesSub = ""

    val resultsPaket: ArrayList<ValueDealsModel> = ArrayList()

    fun showDessert(view: View?) {
        scrollToView(llSidesDessert)
    }

    private fun openSides() {
        setCardBackgroundColor(R.color.blue, R.id.cvSides)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvBeverage)
        selectedMain = "Sides"
    }

    fun showBeverages(view: View?) {
        scrollToView(findViewById<View>(R.id.ll_beverage))
    }

    private fun openBeverages() {
        setCardBackgroundColor(R.color.blue, R.id.cvBeverage)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvSides)
        // The bar scrolls only when the selection changes, so tapping the same tab again does not
        // make it jump.
        if (!selectedMain.equals("Beverages", ignoreCase = true)) {
            hsvMain.smoothScrollTo(100, 0)
        }
        selectedMain = "Beverages"
    }

    private fun openDessert() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvDessert)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread,
            R.id.cvPasta, R.id.cvSauce, R.id.cvTastyChiken, R.id.cvRice
        )
        setTextColor(R.color.white, R.id.tvDessert)
        setTextColor(
            R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread, R.id.tvSouce, R.id.tvTastyChiken,
            R.id.tvRice
        )
        // The sub bar scrolls only when the selection changes.
        if (!selectedSidesSub.equals("Dessert", ignoreCase = true)) {
            hsvSidesSub.smoothScrollTo(1150, 0)
        }
        selectedSidesSub = "Dessert"
    }

    private fun openPasta() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvPasta)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white, R.id.cvSidesSub, R.id.cvBread,
            R.id.cvSauce, R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert
        )
        setTextColor(R.color.white, R.id.tvPasta)
        setTextColor(
            R.color.black, R.id.tvSides, R.id.tvBread, R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice,
            R.id.tvDessert
        )
        // The sub bar scrolls only when the selection changes.
        if (!selectedSidesSub.equals("Pasta", ignoreCase = true)) {
            hsvSidesSub.smoothScrollTo(0, 0)
        }
        selectedSidesSub = "Pasta"
    }

    fun goToCart(view: View?) {
        // Analytics errors are swallowed so that navigation still happens.
        try {
            tracker.setScreenName("Menu")
            tracker.send(HitBuilders.ScreenViewBuilder().build())
            val builder = HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("")
            val map = HashMap<String, String>()
            map["language"] = AppUtils.getLanguage()
            AppGA.send(tracker, builder, "Your_Order_Android", "", "", map)
            FirebaseAnalytics.getInstance(applicationContext).logEvent("Your_Order_Android", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var intent: Intent
        // Only a logged-in user whose stored data has a first name reaches the cart with the
        // voucher extras. Every other case opens sign-up marked "from_menu".
        if (PrefUtils.getInstance(this).isUserLogin) {
            intent = Intent(this, CartActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("apply_voucher", isVoucherApply)
            bundle.putBoolean("apply_voucher_product", voucherApplyProduct)
            bundle.putString("voucher_data", couponCode)
            bundle.putString("VoucherDescription", description)
            intent.putExtras(bundle)
            if (PrefUtils.getInstance(this).userData != null) {
                if (PrefUtils.getInstance(this).userData.firstname != null) {
                    intent = Intent(this, CartActivity::class.java)
                    val cartBundle = Bundle()
                    cartBundle.putBoolean("apply_voucher", isVoucherApply)
                    cartBundle.putBoolean("apply_voucher_product", voucherApplyProduct)
                    cartBundle.putString("voucher_data", couponCode)
                    cartBundle.putString("VoucherDescription", description)
                    intent.putExtras(cartBundle)
                } else {
                    intent = Intent(applicationContext, SignUpActivity::class.java)
                    intent.putExtra("from_where", "from_menu")
                }
            } else {
                intent = Intent(applicationContext, SignUpActivity::class.java)
                intent.putExtra("from_where", "from_menu")
            }
            // The address is attached only for logged-in users, whether the target is the cart or
            // sign-up.
            selectedAddress?.let { intent.putExtra("detail", it as Serializable) }
        } else {
            intent = Intent(this, SignUpActivity::class.java)
            intent.putExtra("from_where", "from_menu")
        }
        startActivity(intent)
    }

    fun setBottomPrice() {
        if (AppUtils.cartList.size == 0) {
            footerPrice.visibility = View.GONE
        } else {
            footerPrice.visibility = View.VISIBLE
            var total = 0.0
            var count = 0
            // The count sums quantities, and the total sums price times quantity. Prices 25000 at
            // qty 2 and 10000 at qty 1 give "3 ITEM" and 60000.0.
            for (i in 0 until AppUtils.cartList.size) {
                count += AppUtils.cartList[i].qty
                total += AppUtils.cartList[i].price.toDouble() * AppUtils.cartList[i].qty
            }
            setText(R.id.total_price, AppUtils.setPriceFormat(applicationContext, total.toString()))
            setText(R.id.total_item, "$count ITEM")
        }
    }

    private fun scrollToView(view: View) {
        val top = view.top
        // The target offset is read now, but the scroll is posted so it runs after any pending
        // layout pass of the scroll view.
        nsvMain.post { nsvMain.smoothScrollTo(0, top) }
    }

    override fun updateAddress(obj: SelectedAddress) {
        Log.d("Mymsg", "updateAddress: NewMenu1Activity")
        selectedAddress = obj
        DominoApplication.getInstance().selectedAddress = obj
        refreshPromoValue()
        if (obj.serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
            orderType = "Delivery"
            addressType = obj.addressType
            NewHomeActivity.isClickFreeDelivery = true

        } else {
            // The distance is divided by 1000 and shown with at most one decimal. For example,
            // 2345 becomes 2.345, formatted as "2.3", giving "Takeaway 2.3KM". If the calculation
            // throws, the label stays "Takeaway".
            val dft = DecimalFormat("##.#")
            var takeaway = "Takeaway"
            try {
                takeaway =
                    "Takeaway " + dft.format(
                        AppUtils.calculateDistance(
                            NewHomeActivity.latLng.latitude,
                            NewHomeActivity.latLng.longitude,
                            obj.latitude,
                            obj.longitude
                        ) / 1000
                    ) + "KM"
            } catch (e: Exception) {

            }

            orderType = takeaway
            addressType = obj.addressType
            NewHomeActivity.isClickFreeDelivery = false
        }
        updateServiceMethod()

        // The dialog appears only when this call returns true.
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(
                this,
                getString(R.string.sorry),
                getString(R.string.message_remove_item),
                false
            )
        }

        // The address assigned above is used here, so the non-null assertion holds.
        if (selectedAddress!!.serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
            removeCarryoutProduct()
        }
        // After an address change the cart is always empty, and setBottomPrice then hides the
        // footer.
        AppUtils.cartList.clear()
        setBottomPrice()
        startShimmer()
    }

    private fun removeCarryoutProduct(): Boolean {
        val removeList = ArrayList<CartModel>()
        for (model in AppUtils.cartList) {
            if (AppUtils.carrySkuList.contains(model.sku)) {
                removeList.add(model)
            }
        }
        // Matches are collected first and removed afterwards, so the cart is not modified while it
        // is being iterated. The result reports whether anything was removed.
        val flag = removeList.size > 0
        AppUtils.cartList.removeAll(removeList)
        return flag
    }

    override fun finishActivity(isFinish: Boolean) {
        if (isFinish) finish()
    }

    private fun refreshPromoValue() {
        // An address can arrive before the adapters are created, so uninitialized adapters are
        // skipped.
        if (::mPromoAdapter.isInitialized) mPromoAdapter.notifyDataSetChanged()
        if (::mExclusiveAdapter.isInitialized) mExclusiveAdapter.notifyDataSetChanged()
    }

    override fun valueDealsResponse(response: ValueDealsResponse?) {

        // Set before parsing, so the flag is true even if handling the response fails.
        isCallValueDealsApi = true
        try {
            // A sort failure, such as a null sku, is caught so the deals are still filtered in the
            // order received.
            response!!.data.sortWith { o1, o2 -> o1?.sku!!.compareTo(o2?.sku!!, ignoreCase = true) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        resultsPaket.clear()
        for (model in response!!.data) {
            // Service methods must be separated by a comma and a space exactly. Any other
            // separator leaves the whole text as one entry, so it matches neither "Delivery" nor
            // "Carry-Out".
            val array = model.service_method.split(", ")
            if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {

                // flash sku checking
                if (AppUtils.flashSkuList.contains(model.sku)) {
                    if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                            AppUtils.flashEndDate
                        )
                    ) {
                        if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(
                                Locale.ROOT))) {
                            // Hours are compared as two-character strings, which orders correctly
                            // only for zero-padded hours. Both ends are exclusive: with start "10"
                            // and end "14", a time of "11:30" passes, while "10:05" and "14:00" do
                            // not.
                            if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                    .substring(0, 2)
                            ) {
                                if (AppUtils.getCurrentTime()
                                        .substring(0, 2) < AppUtils.flashTimings.end
                                ) {
                                    if (array.contains("Delivery") && orderType.equals(
                                            "Delivery",
                                            ignoreCase = true
                                        )
                                    ) {
                                        resultsPaket.add(model)
                                    } else if (array.contains("Carry-Out") && orderType != "Delivery") {
                                        resultsPaket.add(model)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Non-flash deals are kept when period_day contains the current day as
                    // returned, without the uppercasing used for flash days.
                    if (model.period_day.contains(AppUtils.getCurrentDay())) {
                        if (array.contains("Delivery") && orderType.equals(
                                "Delivery",
                                ignoreCase = true
                            )
                        ) {
                            resultsPaket.add(model)
                        } else if (array.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaket.add(model)
                        }
                    }

                }

            }
        }
        // The full response is stored, not just the filtered resultsPaket. The table is cleared
        // first so earlier deals do not remain, and the shimmer is hidden only after the insert
        // succeeds.
        AppExecutors.getInstance().diskIO().execute {
            try {
                mDb!!.valueDealsDao().clearBannerTable()
                mDb!!.valueDealsDao().insertAll(response.data)
                hideShimmerShowData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    companion object {
        /**
         * This is a single static flag shared by all instances, and goToCart passes it to the
         * cart.
         */
        @JvmField
        var voucherApplyProduct = false
    }

}
