package com.renvovia.dominos.ui.menu

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse
import com.renvovia.dominos.data.db.responses.AreaResponse
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse
import com.renvovia.dominos.data.db.responses.BestSalesResponse
import com.renvovia.dominos.data.db.responses.NewBannerResponse
import com.renvovia.dominos.data.db.responses.PaymentResponse
import com.renvovia.dominos.data.db.responses.PromotionListResponse
import com.renvovia.dominos.data.db.responses.VersionResponse
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.NavigationUtils
import java.util.Locale

class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData,
    SplashView, DisableStoreBottom.ChooseAnotherStore {
    private var isCallPizzaApi = false
    private var isCallSideAndDessertApi = false
    private var isCallValueDealsApi = false
    private var isCallPaketPartyApi = false
    private var isCallPaketPizzaApi = false
    private var isCallBeverageApi = false
    private var isCallPromoApi = false
    private var isCallAppExlusiveApi = false

    var mDb: AppDatabase? = null

    private lateinit var nsvMain: NestedScrollView

    private lateinit var shimmer: ShimmerFrameLayout
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    var orderType = ""

    protected override fun getResourcesId(): Int {
        return R.layout.activity_new_menu1
    }


    val resultExclusiveList = ArrayList<PromotionsModel>()

    val resultsPromo = ArrayList<PromotionsModel>()

    /**
     * Sets its flag before any filtering, so the flag counts toward the shimmer gate even when the
     * list turns out empty or null. A null response throws here.
     */
    override fun promotionListResponse(response: PromotionListResponse?) {
        isCallPromoApi = true

        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(Locale.ROOT): ${AppUtils.getCurrentDay().uppercase(Locale.ROOT)}")
        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(): ${AppUtils.getCurrentDay().uppercase()}")

        // Everything below, including the database write, runs only for a non-empty list; an empty
        // list leaves the stored promotions as they were.
        response!!.data?.takeIf { it.size > 0 }?.let { list ->
            try {
                // Sorts the response list in place, so the rows written to the database below are
                // in sku order as well.
                list.sortWith { x, y ->
                    x.sku.compareTo(y.sku)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Cleared on every response, so a repeated response replaces the list rather than
            // appending to it.
            resultsPromo.clear()
            for (myData: PromotionsModel in list) {
                // Splits only on comma plus space; a value like "Delivery,Carry-Out" stays a
                // single entry and matches neither service.
                val checkservice = myData.service_method.split(", ")

                Log.d("Mymsg", "promotionListResponse: getCurrentDay" + AppUtils.getCurrentDay() + "---" + AppUtils.getCurrentDate() + "---" + AppUtils.getCurrentTime())

                if (myData.thumbnail != null && myData.thumbnail.isNotEmpty()) {
                    if (myData.hidden == "0") {

                        // Flash SKUs are gated by end date, weekday and hour window; other SKUs
                        // only by their own period_day.
                        if (AppUtils.flashSkuList.contains(myData.sku)) {
                            Log.d("Mymsg", "promotionListResponse: 4024${myData.sku}")
                            Log.d("Mymsg", "System.currentTimeMillis(): 4024${System.currentTimeMillis()}")
                            Log.d("Mymsg", "AppUtils.convertDateToTimestamp(AppUtils.flashEndDate): 4024${AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)
                            }")
                            if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)) {
                                Log.d("Mymsg", "promotionListResponse: 4026")
                                // Upper-cased with Locale.ROOT so the day name does not change
                                // with the device language's casing rules.
                                if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                                    Log.d("Mymsg", "promotionListResponse: 4031")
                                    // Compares two-character hour prefixes as strings, and both
                                    // bounds are strict. With start "10", now "14", end "22" it
                                    // passes; at "10" or "22" it fails. The string order matches
                                    // hour order only while both sides are two digits.
                                    if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                            .substring(0, 2)
                                    ) {
                                        if (AppUtils.getCurrentTime()
                                                .substring(0, 2) < AppUtils.flashTimings.end
                                        ) {
                                            Log.d("Mymsg", "promotionListResponse: 4036")
                                            if (myData.value_device_detect.contains("android")) {
                                                // Delivery matches orderType ignoring case. The
                                                // carry-out branch accepts any orderType other than
                                                // exactly "Delivery", including the empty default.
                                                if (checkservice.contains("Delivery") && orderType.equals(
                                                        "Delivery",
                                                        true
                                                    )
                                                ) {
                                                    resultsPromo.add(myData)
                                                } else if (checkservice.contains("Carry-Out") && orderType != "Delivery") {
                                                    resultsPromo.add(myData)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Log.d("Mymsg", "promotionListResponse: 4054${myData.sku}")
                            // Unlike the flash path, the day here is not upper-cased, so
                            // period_day must use the same case as getCurrentDay().
                            if (myData.period_day.contains(AppUtils.getCurrentDay())) {

                                if (myData.value_device_detect.contains("android")) {
                                    if (checkservice.contains("Delivery") && orderType.equals(
                                            "Delivery",
                                            true
                                        )
                                    ) {
                                        resultsPromo.add(myData)
                                    } else if (checkservice.contains("Carry-Out") && orderType != "Delivery") {
                                        resultsPromo.add(myData)
                                    }
                                }
                            }
                        }
                    }
                }
            }


            AppExecutors.getInstance().diskIO().execute {
                try {
                    mDb!!.promotionsDao().clearTable()
                    // Stores the full unfiltered list, not resultsPromo, after clearing the table.
                    mDb!!.promotionsDao().insertAll(response.data)
                    hideShimmerShowData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
    }

    fun hideShimmerShowData(){

                // Content is revealed only after all eight responses have set their flags; any one
                // response never arriving keeps the shimmer showing.
                if (isCallPizzaApi && isCallBeverageApi && isCallPromoApi && isCallAppExlusiveApi && isCallSideAndDessertApi && isCallValueDealsApi && isCallPaketPartyApi && isCallPaketPizzaApi
                ) {

                    // postDelayed runs the view changes on the UI thread about 1000 ms later, so
                    // this works even when called from the disk executor.
                    shimmer.postDelayed({
                        shimmer.stopShimmer()
                        showVisibility(R.id.llAllProduct)
                        shimmer.visibility = View.GONE
                        nsvMain.visibility = View.VISIBLE
                        handleScroll()
                    }, 1000)
                    refreshAdapters()

                }
    }


    override fun appExcusiveResponse(response: AppExclusiveListResponse) {
        isCallAppExlusiveApi = true
        // Same filtering rules as promotionListResponse. Here the flag gate is checked only for a
        // non-empty list, and nothing is written to the database.
        response.data?.takeIf { it.size > 0 }?.let { list ->
            try {
                list.sortWith { x, y ->
                    x.sku.compareTo(y.sku)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }



            // Cleared on every response, so a repeated response replaces the list rather than
            // appending to it.
            resultExclusiveList.clear()
            for (myData in list) {
                val checkservice = myData.service_method.split(", ")
                if (myData.thumbnail != null && myData.thumbnail.isNotEmpty()) {
                    if (myData.hidden == "0") {

                        if (AppUtils.flashSkuList.contains(myData.sku)) {
                            if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)) {
                                if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                                    if (AppUtils.flashTimings.start < AppUtils.getCurrentTime().substring(0, 2)) {
                                        if (AppUtils.getCurrentTime().substring(0, 2) < AppUtils.flashTimings.end) {
                                            if (myData.value_device_detect.contains("android")) {
                                                if (checkservice.contains("Delivery") && orderType.equals(
                                                        "Delivery",
                                                        true
                                                    )
                                                ) {
                                                    resultExclusiveList.add(myData)
                                                } else if (checkservice.contains("Carry-Out") && orderType != "Delivery") {
                                                    resultExclusiveList.add(myData)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            if (myData.period_day.contains(AppUtils.getCurrentDay())) {

                                if (myData.value_device_detect.contains("android")) {
                                    if (checkservice.contains("Delivery") && orderType.equals(
                                            "Delivery",
                                            true
                                        )
                                    ) {
                                        resultExclusiveList.add(myData)
                                    } else if (checkservice.contains("Carry-Out") && orderType != "Delivery") {
                                        resultExclusiveList.add(myData)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            hideShimmerShowData()

        }


    }




    /**
     * Both branches go to NewHomeActivity and finish this screen, whether or not it is the task
     * root.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity::class.java)
        } else {
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity::class.java)
        }
    }

    override fun showLoader() {
    }

    override fun hideLoader() {
    }

    override fun versionResponse(response: VersionResponse?) {
    }

    override fun configurationResponse(response: ConfigurationResponse?) {
    }

    override fun internetNotConnected(message: String?) {
    }

    override fun networkError(message: String?) {
    }

    protected override fun initAPI() {
    }

    override fun clickChooseAnother() {
        val modal = DeliveryBottomFragment.newInstance(false)
        modal.show(supportFragmentManager, "DeliveryBottomSheet")
    }

    protected override fun hideStatusBar() {

    }

    override fun bannerResponse(response: NewBannerResponse?) {
    }

    override fun bestSalesResponse(response: BestSalesResponse?) {
    }

    override fun bestSalesPizzaResponse(response: BestSalesPizzaResponse?) {
    }


    override fun paymentResponse(response: PaymentResponse?) {
    }

    override fun onStop() {
        // runnable is lateinit, so it must be assigned before the activity stops; otherwise this
        // throws UninitializedPropertyAccessException.
        handler.removeCallbacks(runnable)
        super.onStop()
    }

    override fun areaResponse(response: AreaResponse?) {
    }
    companion object {
        /**
         * Held in the companion object, so the list is shared by every instance and outlives a
         * single activity.
         */
        val resultsPizza = ArrayList<PizzaCategoryModel>()

        lateinit var newMenu1Activity: NewMenu1Activity


    }


}
