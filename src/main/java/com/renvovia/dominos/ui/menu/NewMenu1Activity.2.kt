package com.renvovia.dominos.ui.menu

import android.util.Log
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.BeverageModel
import com.renvovia.dominos.data.db.model.GetAppExclusiveModel
import com.renvovia.dominos.data.db.model.GetListBeveragesModel
import com.renvovia.dominos.data.db.model.GetListPaketPartyModel
import com.renvovia.dominos.data.db.model.GetListPaketPizzaModel
import com.renvovia.dominos.data.db.model.GetListPromotionModel
import com.renvovia.dominos.data.db.model.GetListValueDealModel
import com.renvovia.dominos.data.db.model.GetNewListPizzaModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.data.network.NetworkHandler
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppUtils
import java.util.Locale

/**
 * Builds menu sections from JSON held in AppUtils. Each item is filtered by visibility, day,
 * flash-sale window, device and order type, and most sections are also mirrored into the local
 * database.
 */
class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {


    private lateinit var shimmer: ShimmerFrameLayout

    /**
     * Empty until set. While empty, filtering treats the order as carry-out.
     */
    var orderType: String = ""
    /**
     * Database writes use mDb!! inside try blocks, so a null database only prints a stack trace.
     * The in-memory lists are still filled.
     */
    var mDb : AppDatabase? = null
    var isCallPromoApi : Boolean = false
    var isCallValueDealsApi : Boolean = false
    var isCallAppExlusiveApi : Boolean = false
    var isCallPaketPizzaApi : Boolean = false
    var isCallPaketPartyApi : Boolean = false
    var isCallPizzaApi : Boolean = false
    var isCallBeverageApi : Boolean = false

    val resultExclusiveList = ArrayList<PromotionsModel>()
    val resultsPromo = ArrayList<PromotionsModel>()
    val resultsPaket = ArrayList<ValueDealsModel>()
    val resultsPaketParty = ArrayList<ValueDealsModel>()
    val resultsPaketPizza = ArrayList<ValueDealsModel>()
    val resultsPremium = ArrayList<PizzaCategoryModel>()
    val resultsFavorite = ArrayList<PizzaCategoryModel>()
    val resultsSuperValue = ArrayList<PizzaCategoryModel>()
    val resultsPizzaMania = ArrayList<PizzaCategoryModel>()
    val resultsBeverage = ArrayList<BeverageModel>()

    /**
     * Sections are processed in a fixed order: promotions, value deals, app exclusives, paket
     * pizza, paket party, pizza, beverages. An exception outside the try blocks stops every later
     * section.
     */
    private fun setMenuFromGlobals() {
        val gson =  Gson()

        // Gson returns null for a null or empty string, so the categoryname read below throws
        // unless the global holds promotion JSON.
        val promoJsObj = gson.fromJson<GetListPromotionModel>(AppUtils.getListPromotionObject, GetListPromotionModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + promoJsObj.categoryname)

        // The flag marks the section as handled even when its data turns out to be empty.
        isCallPromoApi = true
        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(Locale.ROOT): " + AppUtils.getCurrentDay().uppercase(Locale.ROOT))
        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(): " + AppUtils.getCurrentDay().uppercase(Locale.ROOT))
        if (promoJsObj.data != null && promoJsObj.data!!.size > 0) {

            try {
                // menuPosition compares as text, so "10" sorts before "9". If the sort throws, the
                // list keeps the order it was parsed in and filtering still runs.
                promoJsObj.data!!.sortWith { data1, data2 ->
                    (data1!!.menuPosition + "").compareTo(
                        data2!!.menuPosition
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
            }


            resultsPromo.clear()
            for (model in promoJsObj.data!!) {
                // The split is on comma plus space exactly, and contains matches whole entries, so
                // "Delivery" and "Carry-Out" must each appear as their own entry.
                val promoType = model.service_method.split(", ")
                Log.d(
                    "Mymsg",
                    "promotionListResponse: getCurrentDay" + AppUtils.getCurrentDay() + "---" + AppUtils.getCurrentDate() + "---" + AppUtils.getCurrentTime()
                )
                // Only items with a non-empty thumbnail and hidden set to "0" can be shown.
                if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {
                    // Flash-sale items show only before the end date, on the listed days and inside the hour window
                    if (AppUtils.flashSkuList.contains(model.sku)) {
                        Log.d("Mymsg", "promotionListResponse: 4024" + model.sku)
                        Log.d("Mymsg", "System.currentTimeMillis(): 4024" + System.currentTimeMillis())
                        Log.d(
                            "Mymsg",
                            "AppUtils.convertDateToTimestamp(AppUtils.flashEndDate): 4024" + AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)
                        )
                        // The flash end date is inclusive: an item stays while the current time is
                        // at or before its timestamp.
                        if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                AppUtils.flashEndDate
                            )
                        ) {
                            Log.d("Mymsg", "promotionListResponse: 4026")
                            // The day is upper-cased with Locale.ROOT so the match against
                            // flashDaysList does not depend on the device language. The period_day
                            // check in the other branch matches the day without upper-casing.
                            if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                                Log.d("Mymsg", "promotionListResponse: 4031")
                                // Hours compare as two-character text, which matches numeric order
                                // only while getCurrentTime starts with a zero-padded hour. Both
                                // bounds are exclusive: with start "10" and end "14", hours 11 to
                                // 13 pass and 10 and 14 do not.
                                if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                        .substring(0, 2) && AppUtils.getCurrentTime()
                                        .substring(0, 2) < AppUtils.flashTimings.end) {
                                    Log.d("Mymsg", "promotionListResponse: 4036")
                                    if (model.value_device_detect.contains("android")) {
                                        // An item offering both methods is added once because of
                                        // the else-if. Any orderType other than exactly
                                        // "Delivery", including the empty default, receives
                                        // carry-out items.
                                        if (promoType.contains("Delivery") && orderType.equals(
                                                "Delivery", ignoreCase = true
                                            )) {
                                            resultsPromo.add(model)
                                        } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                            resultsPromo.add(model)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Log.d("Mymsg", "promotionListResponse: 4054" + model.sku)
                        if (model.period_day.contains(AppUtils.getCurrentDay())) {
                            if (model.value_device_detect.contains("android")) {
                                if (promoType.contains("Delivery") && orderType.equals(
                                        "Delivery", ignoreCase = true
                                    )) {
                                    resultsPromo.add(model)
                                } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                    resultsPromo.add(model)
                                }
                            }
                        }
                    }
                }
            }
            // The inner Runnable is run directly, so clearing, inserting and hideShimmerShowData
            // all happen on the disk IO thread, in that order. If clear or insert throws, the
            // stack trace is printed and hideShimmerShowData is skipped for this section.
            AppExecutors.getInstance().diskIO().execute {
                Runnable {
                   try {
                       mDb!!.promotionsDao().clearTable()
                       // The full parsed list is stored, not the filtered resultsPromo, so the
                       // table also holds items hidden for this order type or day.
                       mDb!!.promotionsDao().insertAll(promoJsObj.data)
                       hideShimmerShowData()
                   }catch (e:Exception){
                       e.printStackTrace()
                   }
                }.run()
            }
        }
        // Unlike promotions and exclusives, this section reads data without a null check and
        // applies no android device filter.
        val valueDealsModel = gson.fromJson<GetListValueDealModel>(AppUtils.getListValueDealObject, GetListValueDealModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + valueDealsModel.categoryname)

        isCallValueDealsApi = true
        try {
            valueDealsModel.data!!.sortWith { data1, data2 ->
                (data1!!.menuPosition + "").compareTo(
                    data2!!.menuPosition
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        resultsPaket.clear()
        for (model in valueDealsModel.data!!) {
            val promoType = model.service_method.split(", ")

            if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {

                if (AppUtils.flashSkuList.contains(model.sku)) {
                    if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)) {
                        if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                            if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                    .substring(0, 2) && AppUtils.getCurrentTime()
                                    .substring(0, 2) < AppUtils.flashTimings.end
                            ) {

                                if (promoType.contains("Delivery") && orderType.equals(
                                        "Delivery", ignoreCase = true
                                    )) {
                                    resultsPaket.add(model)
                                } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                    resultsPaket.add(model)
                                }
                            }
                        }
                    }
                } else {
                    if (model.period_day.contains(AppUtils.getCurrentDay())) {

                        if (promoType.contains("Delivery") && orderType.equals(
                                "Delivery", ignoreCase = true
                            )) {
                            resultsPaket.add(model)
                        } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaket.add(model)
                        }
                    }
                }
            }
        }

        AppExecutors.getInstance().diskIO().execute {
            Runnable {
                try {
                    mDb!!.valueDealsDao().clearBannerTable()
                    mDb!!.valueDealsDao().insertAll(valueDealsModel.data)
                    hideShimmerShowData()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }.run()
        }


        val mAppExclusiveModel = gson.fromJson<GetAppExclusiveModel>(AppUtils.getAppExclusiveDealsObject, GetAppExclusiveModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mAppExclusiveModel.categoryname)

        isCallAppExlusiveApi = true
        if (mAppExclusiveModel.data != null && mAppExclusiveModel.data!!.size > 0) {
            try {
                mAppExclusiveModel.data!!.sortWith { data1, data2 ->
                    (data1!!.menuPosition + "").compareTo(
                        data2!!.menuPosition
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            resultExclusiveList.clear()
            for (model in mAppExclusiveModel.data!!) {
                val promoType = model.service_method.split(", ")
                if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {

                    if (AppUtils.flashSkuList.contains(model.sku)) {
                        if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                AppUtils.flashEndDate
                            )
                        ) {
                            if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                                if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                        .substring(0, 2) && AppUtils.getCurrentTime()
                                        .substring(0, 2) < AppUtils.flashTimings.end) {
                                    if (model.value_device_detect.contains("android")) {
                                        if (promoType.contains("Delivery") && orderType.equals(
                                                "Delivery", ignoreCase = true
                                            )) {
                                            resultExclusiveList.add(model)
                                        } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                            resultExclusiveList.add(model)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (model.period_day.contains(AppUtils.getCurrentDay())) {
                            if (model.value_device_detect.contains("android")) {
                                if (promoType.contains("Delivery") && orderType.equals(
                                        "Delivery", ignoreCase = true
                                    )) {
                                    resultExclusiveList.add(model)
                                } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                    resultExclusiveList.add(model)
                                }
                            }
                        }
                    }
                }
            }
            // Exclusive deals are kept in memory only. Nothing is written to the database for
            // them, so this runs on the calling thread.
            hideShimmerShowData()
        }


        val mPaketPizzaModel = gson.fromJson<GetListPaketPizzaModel>(AppUtils.getListPaketPizzaObject, GetListPaketPizzaModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mPaketPizzaModel.categoryname)

        isCallPaketPizzaApi = true
        try {
            mPaketPizzaModel.data!!.sortWith { data1, data2 ->
                (data1!!.menuPosition + "").compareTo(
                    data2!!.menuPosition
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        resultsPaketPizza.clear()
        for (model in mPaketPizzaModel.data!!) {
            val promoType = model.service_method.split(", ")
            if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {
                if (AppUtils.flashSkuList.contains(model.sku)) {
                    if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)) {
                        if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                            if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                    .substring(0, 2) && AppUtils.getCurrentTime()
                                    .substring(0, 2) < AppUtils.flashTimings.end
                            ) {

                                if (promoType.contains("Delivery") && orderType.equals(
                                        "Delivery", ignoreCase = true
                                    )
                                ) {
                                    resultsPaketPizza.add(model)
                                } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                    resultsPaketPizza.add(model)
                                }
                            }
                        }
                    }
                } else {
                    if (model.period_day.contains(AppUtils.getCurrentDay())) {
                        if (promoType.contains("Delivery") && orderType.equals(
                                "Delivery", ignoreCase = true
                            )) {
                            resultsPaketPizza.add(model)
                        } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaketPizza.add(model)
                        }
                    }
                }
            }
        }

        // hideShimmerShowData runs once per section, from both the calling thread and the disk
        // thread, so it must tolerate repeated calls.
        hideShimmerShowData()


        val mPaketPartyModel = gson.fromJson<GetListPaketPartyModel>(AppUtils.getListPaketPartyObject, GetListPaketPartyModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mPaketPartyModel.categoryname)

        isCallPaketPartyApi = true
        try {
            mPaketPartyModel.data!!.sortWith { data1, data2 ->
                (data1!!.menuPosition + "").compareTo(
                    data2!!.menuPosition
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        resultsPaketParty.clear()
        for (model in mPaketPartyModel.data!!) {
            val promoType = model.service_method.split(", ")
            if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {
                if (AppUtils.flashSkuList.contains(model.sku)) {
                    if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)) {
                        if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                            if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                    .substring(0, 2) && AppUtils.getCurrentTime()
                                    .substring(0, 2) < AppUtils.flashTimings.end
                            ) {

                                if (promoType.contains("Delivery") && orderType.equals(
                                        "Delivery", ignoreCase = true
                                    )) {
                                    resultsPaketParty.add(model)
                                } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                                    resultsPaketParty.add(model)
                                }
                            }
                        }
                    }
                } else {
                    if (model.period_day.contains(AppUtils.getCurrentDay())) {
                        if (promoType.contains("Delivery") && orderType.equals(
                                "Delivery", ignoreCase = true
                            )) {
                            resultsPaketParty.add(model)
                        } else if (promoType.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaketParty.add(model)
                        }
                    }
                }
            }
        }

        hideShimmerShowData()

        val mPizzaModel = gson.fromJson<GetNewListPizzaModel>(AppUtils.getNewListPizzaObject, GetNewListPizzaModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mPizzaModel.categoryname)

        isCallPizzaApi = true
        if (mPizzaModel.data != null && mPizzaModel.data!!.size > 0) {
            resultsPizza.clear()
            resultsPizza.addAll(mPizzaModel.data!!)

            // The first four pizza categories are premium, favorite, super value and pizza mania
            if (resultsPizza.size > 0) {
                resultsPremium.clear()
                resultsPremium.add(resultsPizza[0])
            }
            if (resultsPizza.size > 1) {
                resultsFavorite.clear()
                resultsFavorite.add(resultsPizza[1])
            }
            if (resultsPizza.size > 2) {
                resultsSuperValue.clear()
                resultsSuperValue.add(resultsPizza[2])
            }
            if (resultsPizza.size > 3) {
                resultsPizzaMania.clear()
                resultsPizzaMania.add(resultsPizza[3])
            }


            AppExecutors.getInstance().diskIO().execute {
                Runnable {
                    try {
                        mDb!!.pizzaListDao().clearTable()
                        mDb!!.pizzaListDao().insertAll(mPizzaModel.data)
                        hideShimmerShowData()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }.run()
            }
        }


        val mBeverageModel = gson.fromJson<GetListBeveragesModel>(AppUtils.getListBeveragesObject, GetListBeveragesModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mBeverageModel.categoryname)

        isCallBeverageApi = true
        if (mBeverageModel.data != null && mBeverageModel.data!!.size > 0) {

            resultsBeverage.clear()
            for (model in mBeverageModel.data!!) {
                // Each beverage category must carry a products list. A null one throws outside any
                // try block and ends this method. Products of all categories are flattened into
                // one list.
                resultsBeverage.addAll(model.products!!)
            }

            AppExecutors.getInstance().diskIO().execute {
                Runnable {
                    try {
                        mDb!!.beverageDao().clearTable()
                        // Categories are stored as parsed, not the flattened products.
                        mDb!!.beverageDao().insertAll(mBeverageModel.data)
                        hideShimmerShowData()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }.run()
            }
        }

    }

    /**
     * The store code is read at call time. The response is handled by callHomeApiCallback with
     * this activity as its target.
     */
    private fun callHomeApi() {
        Log.d("Mymsg", "callHomeApi----375: " + AppUtils.storeCode)
        val ccms = "true"
        val mStoreCode  = AppUtils.storeCode
        val gson = Gson()
        NetworkHandler.getApi().getHomeApisData(ccms, mStoreCode)
            .enqueue(callHomeApiCallback(gson, this))
    }

    /**
     * Content views are hidden before the requests start, so the shimmer is the only thing shown
     * until hideShimmerShowData runs.
     */
    private fun startShimmer() {
        shimmer.visibility = View.VISIBLE
        hideVisibility(R.id.nsv, R.id.pizza_cate_view, R.id.ll_sideCate, R.id.llAllProduct)

        shimmer.startShimmer()

        callAllApi()
    }

    companion object {
        /**
         * This list belongs to the class, not the instance, so every NewMenu1Activity shares it
         * and each call to setMenuFromGlobals replaces its contents for all of them.
         */
        private val resultsPizza = ArrayList<PizzaCategoryModel>()
    }
}
