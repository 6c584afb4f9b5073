/*
 * Turns the home menu reply into the lists that NewMenu1Activity shows. onResponse reads the
 * "data" object of the body and, for each section key it knows, parses that section with Gson and
 * raises the activity flag that says the section arrived. Where the section needs it, the code
 * then sorts the entries in place and filters them by visibility, flash-sale window or weekday,
 * device and order type before filling the activity's list. Promotions, value deals, beverages and
 * pizzas are also written to the activity's database mDb on the AppExecutors disk executor,
 * replacing the earlier table contents. hideShimmerShowData is called once a section's list is
 * ready, and a null body or a failed call only shows a toast.
 */
package com.renvovia.dominos.ui.menu

import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.GetAppExclusiveModel
import com.renvovia.dominos.data.db.model.GetListBeveragesModel
import com.renvovia.dominos.data.db.model.GetListPaketPartyModel
import com.renvovia.dominos.data.db.model.GetListPaketPizzaModel
import com.renvovia.dominos.data.db.model.GetListPromotionModel
import com.renvovia.dominos.data.db.model.GetListValueDealModel
import com.renvovia.dominos.data.db.model.GetNewListPizzaModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.utils.AppUtils

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that holds the activity instance because every section writes straight into
 * its public lists, flags and database handle. The Gson instance turns each section object into
 * its model class.
 */
class HomeApiCallback(private val gson: Gson,
    private val activity: NewMenu1Activity
) : Callback<JsonObject> {

    /**
     * Runs once per completed HTTP exchange. Each section under "data" is handled on its own
     * inside the key loop. A response that carries only some sections refreshes only those lists
     * and leaves the others as they were.
     */
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.d("Mymsg", "onResponse---storeCode374: " + AppUtils.storeCode)
        // Retrofit gives a null body for unsuccessful HTTP codes, and that falls through to the
        // toast in the else branch without touching any list.
        val jsonObject = response.body()
        if (jsonObject != null) {
            // Keys are visited in the order they appear in the JSON, because Gson's JsonObject
            // keeps insertion order. A key not matched in the when below is only logged and then
            // passed over.
            val jsonObject1 = jsonObject.getAsJsonObject("data")
            val keys = jsonObject1.keySet()
            for (key in keys) {
                Log.d("Mymsg", "zzzzzzzzz$key")
                if (key != null) {
                    when (key) {
                        "getListPaketParty" -> {
                            // Looks the section up again from the root instead of reusing
                            // jsonObject1; both paths reach the same object.
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            val listPaketParty: GetListPaketPartyModel =
                                gson.fromJson(jsonObject2, GetListPaketPartyModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listPaketParty.categoryname)
                            // The flag is raised as soon as the section arrives, even if filtering
                            // later leaves resultsPaketParty empty. It therefore records that the
                            // section was received, not that anything is shown.
                            activity.isCallPaketPartyApi = true
                            try {
                                // The sort works in place on the model's own list, so the filter
                                // loop below walks entries in the order that paketPartyOrder
                                // gives.
                                val threeDaysData: MutableList<ValueDealsModel> =
                                    listPaketParty!!.data
                                threeDaysData.sortWith { o1, o2 ->
                                    paketPartyOrder(
                                        o1,
                                        o2
                                    )
                                }
                            } catch (e: Exception) {
                                // An exception thrown while sorting is only printed, and the loop
                                // then runs over the list in whatever order the sort left it.
                                e.printStackTrace()
                            }
                            // Cleared before filling, so a repeated response replaces the party
                            // list the activity shows instead of appending to it.
                            activity.resultsPaketParty.clear()

                            // Each entry passes through nested gates in order: visibility, then
                            // either the flash-sale rules or its own weekday, then order type.
                            // Failing any gate drops the entry without a log.
                            for (response in listPaketParty!!.data) {
                                // Splits on a comma followed by exactly one space. "Delivery,
                                // Carry-Out" becomes ["Delivery", "Carry-Out"], while
                                // "Delivery,Carry-Out" stays one element and matches neither
                                // order-type check below.
                                val stringList: List<String> =
                                    response.service_method.split(", ")
                                // An entry needs a non-null, non-empty thumbnail and hidden equal
                                // to the string "0". Any other hidden value, such as "1", drops
                                // the entry.
                                if (response.thumbnail != null && response.thumbnail != ""
                                    && response.hidden == "0"
                                ) {
                                    // Entries whose sku is in the flash list are judged only by
                                    // the flash-sale window (end date, weekday, hour) and ignore
                                    // their own period_day. All other entries go to the else
                                    // branch and use period_day instead.
                                    if (AppUtils.flashSkuList
                                            .contains(response.sku)
                                    ) {
                                        // The flash end date is turned into epoch milliseconds and
                                        // compared with the clock. The sale counts as running up
                                        // to and including that instant.
                                        if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                                AppUtils.flashEndDate
                                            )
                                        ) {
                                            // The current day name is upper-cased with Locale.ROOT
                                            // before the lookup, so flashDaysList must hold
                                            // upper-case names for contains to match.
                                            if (AppUtils.flashDaysList
                                                    .contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))
                                            ) {
                                                // Compares the first two characters of the current
                                                // time with flashTimings.start as strings, which
                                                // follows numeric order while both sides are
                                                // two-digit hours. The test is strict: with start
                                                // "10", hour "10" fails and hour "11" passes.
                                                if (AppUtils.flashTimings
                                                        .start.compareTo(AppUtils.getCurrentTime().substring(0, 2)) < 0
                                                ) {
                                                    // The upper bound is strict too. With start "10" and
                                                    // end "14", only hours "11", "12" and "13" reach the
                                                    // order-type check.
                                                    if (AppUtils.getCurrentTime().substring(0, 2)
                                                            .compareTo(
                                                                AppUtils.flashTimings
                                                                    .end
                                                            ) < 0
                                                    ) {
                                                        // Current hour is within the flash-sale hours
                                                        if (stringList.contains("Delivery") && activity.orderType.equals(
                                                                "Delivery", true
                                                            )
                                                        ) {
                                                            activity.resultsPaketParty.add(
                                                                response
                                                            )
                                                        } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                            activity.resultsPaketParty.add(
                                                                response
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-flash entries must list today in period_day. The day
                                        // name is used as getCurrentDay returns it, without the
                                        // upper-casing applied for flash days.
                                        if (response.period_day
                                                .contains(AppUtils.getCurrentDay())
                                        ) {
                                            // A case-insensitive "Delivery" order keeps entries
                                            // that offer Delivery, and any other order type keeps
                                            // entries that offer Carry-Out. An entry that offers
                                            // both is added once, because the else-if stops after
                                            // the first match.
                                            if (stringList.contains("Delivery") && activity.orderType.equals(
                                                    "Delivery", true
                                                )
                                            ) {
                                                activity.resultsPaketParty.add(
                                                    response
                                                )
                                            } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                activity.resultsPaketParty.add(
                                                    response
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Called after the loop whatever the outcome, so the shimmer is hidden
                            // even when no party entry passed. This section writes nothing to the
                            // database.
                            activity.hideShimmerShowData()
                        }
                        "getAppExclusiveDeals" -> {
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            // App-exclusive deals share PromotionsModel with promotions, so they
                            // are checked on the same fields, including value_device_detect.
                            val listExclusive: GetAppExclusiveModel =
                                gson.fromJson(jsonObject2, GetAppExclusiveModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listExclusive.categoryname)
                            activity.isCallAppExlusiveApi = true
                            // Everything below, including the shimmer call, runs only when the
                            // data list is non-null and non-empty. An empty section leaves
                            // resultExclusiveList with its earlier contents, although
                            // isCallAppExlusiveApi is already true.
                            if (listExclusive.data != null && listExclusive.data.size > 0) {
                                try {
                                    val threeDaysData: MutableList<PromotionsModel> =
                                        listExclusive.data
                                    // The sort uses the exclusiveOrder comparator, and any
                                    // exception it throws is caught below, leaving the filter to
                                    // run on the list as it stands.
                                    threeDaysData.sortWith { o1, o2 ->
                                        exclusiveOrder(
                                            o1,
                                            o2
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Cleared only after a non-empty section has arrived, so old
                                // exclusive entries survive an empty reply.
                                activity.resultExclusiveList.clear()

                                for (response in listExclusive.data) {
                                    val stringList: List<String> =
                                        response.service_method.split(", ")
                                    if (response.thumbnail != null && response.thumbnail != ""
                                        && response.hidden == "0"
                                    ) {
                                        // Same flash rules as the party section, with one more
                                        // gate once the hour window passes: value_device_detect
                                        // must contain "android".
                                        if (AppUtils.flashSkuList
                                                .contains(response.sku)
                                        ) {
                                            if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                                    AppUtils.flashEndDate
                                                )
                                            ) {
                                                if (AppUtils.flashDaysList
                                                        .contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))
                                                ) {
                                                    if (AppUtils.flashTimings
                                                            .start.compareTo(AppUtils.getCurrentTime().substring(0, 2)) < 0
                                                    ) {
                                                        if (AppUtils.getCurrentTime().substring(0, 2)
                                                                .compareTo(
                                                                    AppUtils.flashTimings
                                                                        .end
                                                                ) < 0
                                                        ) {
                                                            // Current hour is within the flash-sale hours
                                                            if (response.value_device_detect.contains(
                                                                    "android"
                                                                )
                                                            ) {
                                                                // Reached only by flash entries marked for android
                                                                // and inside the hour window, so the order-type
                                                                // match is the last gate.
                                                                if (stringList.contains("Delivery") && activity.orderType.equals(
                                                                        "Delivery", true
                                                                    )
                                                                ) {
                                                                    activity.resultExclusiveList.add(
                                                                        response
                                                                    )
                                                                } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                                    activity.resultExclusiveList.add(
                                                                        response
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A non-flash exclusive entry needs today's day in
                                            // period_day and "android" in value_device_detect
                                            // before its order type is checked.
                                            if (response.period_day
                                                    .contains(AppUtils.getCurrentDay())
                                            ) {
                                                if (response.value_device_detect.contains("android")) {
                                                    if (stringList.contains("Delivery") && activity.orderType.equals(
                                                            "Delivery", true
                                                        )
                                                    ) {
                                                        activity.resultExclusiveList.add(
                                                            response
                                                        )
                                                    } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                        activity.resultExclusiveList.add(
                                                            response
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Exclusive deals are not cached. The shimmer is hidden right
                                // after the list is filled, on the thread running this callback.
                                activity.hideShimmerShowData()
                            }
                        }
                        "getListPromotion" -> {
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            val listPromotion: GetListPromotionModel =
                                gson.fromJson(jsonObject2, GetListPromotionModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listPromotion.categoryname)
                            activity.isCallPromoApi = true
                            // Kotlin's uppercase() with no argument is also locale-invariant, so
                            // these two log lines print the same text.
                            Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(Locale.ROOT): ${AppUtils.getCurrentDay().uppercase(Locale.ROOT)}")
                            Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(): ${AppUtils.getCurrentDay().uppercase()}")
                            // For a null or empty promotion list, the sort, filter and cache steps
                            // are all passed over, and resultsPromo and the promotions table stay
                            // unchanged.
                            if (listPromotion.data != null && listPromotion.data.size > 0) {
                                try {
                                    val threeDaysData: MutableList<PromotionsModel> =
                                        listPromotion.data
                                    // Sorting with promotionOrder changes listPromotion.data
                                    // itself, so the order given here is also the order later
                                    // passed to insertAll.
                                    threeDaysData.sortWith { o1, o2 ->
                                        promotionOrder(
                                            o1,
                                            o2
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                activity.resultsPromo.clear()

                                for (response in listPromotion.data) {
                                    val stringList: List<String> =
                                        response.service_method.split(", ")

                                    // Logged once per entry. The filters below call the same
                                    // AppUtils getters again instead of reusing these printed
                                    // values.
                                    Log.d(
                                        "Mymsg",
                                        "promotionListResponse: getCurrentDay" + AppUtils.getCurrentDay() + "---" + AppUtils.getCurrentDate() + "---" + AppUtils.getCurrentTime()
                                    )


                                    if (response.thumbnail != null && response.thumbnail != ""
                                        && response.hidden == "0"
                                    ) {
                                        // The promotion flash path matches the exclusive one, with
                                        // a log at each gate that shows how far an entry got
                                        // before it was dropped.
                                        if (AppUtils.flashSkuList
                                                .contains(response.sku)
                                        ) {
                                            Log.d("Mymsg", "promotionListResponse: 4024" + response.sku)
                                            Log.d("Mymsg", "System.currentTimeMillis(): 4024" + System.currentTimeMillis())
                                            Log.d("Mymsg", "AppUtils.convertDateToTimestamp(AppUtils.flashEndDate): 4024" + AppUtils.convertDateToTimestamp(AppUtils.flashEndDate))
                                            // An inclusive bound: a flash promotion is still shown
                                            // at exactly the end timestamp.
                                            if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                                    AppUtils.flashEndDate
                                                )
                                            ) {
                                                Log.d("Mymsg", "promotionListResponse: 4026")
                                                if (AppUtils.flashDaysList
                                                        .contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))
                                                ) {
                                                    Log.d("Mymsg", "promotionListResponse: 4031")
                                                    if (AppUtils.flashTimings
                                                            .start.compareTo(AppUtils.getCurrentTime().substring(0, 2)) < 0
                                                    ) {
                                                        if (AppUtils.getCurrentTime().substring(0, 2)
                                                                .compareTo(
                                                                    AppUtils.flashTimings
                                                                        .end
                                                                ) < 0
                                                        ) {
                                                            Log.d("Mymsg", "promotionListResponse: 4036")
                                                            // Current hour is within the flash-sale hours
                                                            if (response.value_device_detect.contains(
                                                                    "android"
                                                                )
                                                            ) {
                                                                if (stringList.contains("Delivery") && activity.orderType.equals(
                                                                        "Delivery", true
                                                                    )
                                                                ) {
                                                                    activity.resultsPromo.add(
                                                                        response
                                                                    )
                                                                } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                                    activity.resultsPromo.add(
                                                                        response
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            Log.d("Mymsg", "promotionListResponse: 4054" + response.sku)
                                            if (response.period_day
                                                    .contains(AppUtils.getCurrentDay())
                                            ) {
                                                // Non-flash promotions also need the "android"
                                                // marker, so entries for other devices are dropped
                                                // even on a matching day.
                                                if (response.value_device_detect.contains("android")) {
                                                    if (stringList.contains("Delivery") && activity.orderType.equals(
                                                            "Delivery", true
                                                        )
                                                    ) {
                                                        activity.resultsPromo.add(
                                                            response
                                                        )
                                                    } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                        activity.resultsPromo.add(
                                                            response
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The database work runs on the disk executor. It stores
                                // listPromotion.data, the full sorted list rather than the
                                // filtered resultsPromo, so hidden, off-day and wrong-order-type
                                // entries are cached too.
                                AppExecutors.getInstance().diskIO().execute {
                                    try {
                                        // Clearing before inserting makes the promotions table
                                        // hold exactly this response's entries.
                                        activity.mDb!!.promotionsDao().clearTable()
                                        activity.mDb!!.promotionsDao()
                                            .insertAll(listPromotion.data)
                                        // Runs on the disk executor thread only after insertAll
                                        // returns, and is not reached if either DAO call throws.
                                        activity.hideShimmerShowData()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        "getListValueDeal" -> {
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            // Holds the value-deal section parsed into GetListValueDealModel; its
                            // filtered entries go to resultsPaket.
                            val listPaketPizza: GetListValueDealModel =
                                gson.fromJson(jsonObject2, GetListValueDealModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listPaketPizza.categoryname)
                            activity.isCallValueDealsApi = true
                            // Same in-place sort as the party section, here with valueDealOrder,
                            // so the database below also receives the sorted order.
                            try {
                                val threeDaysData: MutableList<ValueDealsModel> = listPaketPizza!!.data
                                threeDaysData.sortWith { o1, o2 -> valueDealOrder(o1, o2) }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }

                            // Emptied before the loop, so resultsPaket holds only entries from
                            // this response that pass the filter.
                            activity.resultsPaket.clear()

                            // Value deals use the same filter as party packages: the flash window
                            // or period_day first, then the order type, with no device check.
                            for (response in listPaketPizza!!.data) {
                                // Declared nullable, but split returns a non-null list, so the !!
                                // uses below pass whenever this line has run.
                                val stringList: List<String>? =
                                    response.service_method.split(", ")
                                if (response.thumbnail != null && response.thumbnail != ""
                                    && response.hidden == "0"
                                ) {
                                    if (AppUtils.flashSkuList
                                            .contains(response.sku)
                                    ) {
                                        if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                                AppUtils.flashEndDate
                                            )
                                        ) {
                                            if (AppUtils.flashDaysList
                                                    .contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))
                                            ) {
                                                if (AppUtils.flashTimings
                                                        .start.compareTo(AppUtils.getCurrentTime().substring(0, 2)) < 0
                                                ) {
                                                    if (AppUtils.getCurrentTime().substring(0, 2)
                                                            .compareTo(
                                                                AppUtils.flashTimings
                                                                    .end
                                                            ) < 0
                                                    ) {
                                                        // Current hour is within the flash-sale hours
                                                        if (stringList!!.contains("Delivery") && activity.orderType.equals(
                                                                "Delivery", true
                                                            )
                                                        ) {
                                                            activity.resultsPaket.add(
                                                                response
                                                            )
                                                        } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                            activity.resultsPaket.add(
                                                                response
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-flash value deals follow period_day alone, so a deal
                                        // missing today's name is dropped even if every other
                                        // field matches.
                                        if (response.period_day
                                                .contains(AppUtils.getCurrentDay())
                                        ) {
                                            if (stringList!!.contains("Delivery") && activity.orderType.equals(
                                                    "Delivery", true
                                                )
                                            ) {
                                                activity.resultsPaket.add(
                                                    response
                                                )
                                            } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                activity.resultsPaket.add(
                                                    response
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Runs however many entries survived the filter, because the cache
                            // takes the whole parsed list. clearBannerTable on the value-deal DAO
                            // is called before insertAll.
                            AppExecutors.getInstance().diskIO().execute {
                                try {
                                    activity.mDb!!.valueDealsDao().clearBannerTable()
                                    activity.mDb!!.valueDealsDao()
                                        .insertAll(listPaketPizza!!.data)
                                    // The shimmer call waits on the database write, so a failed
                                    // write also skips it for this section.
                                    activity.hideShimmerShowData()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        "getListBeverages" -> {
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            val listBeverage: GetListBeveragesModel =
                                gson.fromJson(jsonObject2, GetListBeveragesModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listBeverage.categoryname)
                            // Set before the emptiness check, so an empty beverage section still
                            // marks the section as received.
                            activity.isCallBeverageApi = true
                            // Beverages are not filtered: no visibility, day, device or order-type
                            // checks apply.
                            if (listBeverage.data != null && listBeverage.data.size > 0) {
                                activity.resultsBeverage.clear()
                                // Each data entry is a group whose products are appended, so
                                // groups of 3 and 4 products give resultsBeverage seven items,
                                // kept in group order.
                                for (data in listBeverage.data) {
                                    activity.resultsBeverage.addAll(data.products)
                                }
                                // The cache stores the grouped listBeverage.data, not the
                                // flattened product list kept in memory.
                                AppExecutors.getInstance().diskIO().execute {
                                    try {
                                        activity.mDb!!.beverageDao().clearTable()
                                        activity.mDb!!.beverageDao().insertAll(listBeverage.data)
                                        activity.hideShimmerShowData()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        "getListPaketPizza" -> {
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            val listPaketPizza: GetListPaketPizzaModel =
                                gson.fromJson(jsonObject2, GetListPaketPizzaModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listPaketPizza.categoryname)
                            // Raised before sorting, so the flag is set even if the sort or the
                            // filter drops every entry.
                            activity.isCallPaketPizzaApi = true
                            // Same sort-then-filter flow as party packages, using paketPizzaOrder
                            // and writing into resultsPaketPizza.
                            try {
                                val threeDaysData: MutableList<ValueDealsModel> =
                                    listPaketPizza!!.data
                                threeDaysData.sortWith { o1, o2 ->
                                    paketPizzaOrder(
                                        o1,
                                        o2
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Cleared before the loop, so entries that no longer pass the filter
                            // vanish from the shown pizza packages.
                            activity.resultsPaketPizza.clear()

                            for (response in listPaketPizza!!.data) {
                                val stringList: List<String>? =
                                    response.service_method.split(", ")
                                if (response.thumbnail != null && response.thumbnail != ""
                                    && response.hidden == "0"
                                ) {
                                    // Flash pizza packages follow only the shared flash window.
                                    // Their period_day is not read on this path.
                                    if (AppUtils.flashSkuList
                                            .contains(response.sku)
                                    ) {
                                        if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                                AppUtils.flashEndDate
                                            )
                                        ) {
                                            if (AppUtils.flashDaysList
                                                    .contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))
                                            ) {
                                                if (AppUtils.flashTimings
                                                        .start.compareTo(AppUtils.getCurrentTime().substring(0, 2)) < 0
                                                ) {
                                                    if (AppUtils.getCurrentTime().substring(0, 2)
                                                            .compareTo(
                                                                AppUtils.flashTimings
                                                                    .end
                                                            ) < 0
                                                    ) {
                                                        // Current hour is within the flash-sale hours
                                                        if (stringList!!.contains("Delivery") && activity.orderType.equals(
                                                                "Delivery", true
                                                            )
                                                        ) {
                                                            activity.resultsPaketPizza.add(
                                                                response
                                                            )
                                                        } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                            activity.resultsPaketPizza.add(
                                                                response
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Non-flash pizza packages are shown on days listed in
                                        // period_day, then split by order type as in the other
                                        // sections.
                                        if (response.period_day
                                                .contains(AppUtils.getCurrentDay())
                                        ) {
                                            if (stringList!!.contains("Delivery") && activity.orderType.equals(
                                                    "Delivery", true
                                                )
                                            ) {
                                                activity.resultsPaketPizza.add(
                                                    response
                                                )
                                            } else if (stringList.contains("Carry-Out") && activity.orderType != "Delivery") {
                                                activity.resultsPaketPizza.add(
                                                    response
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Pizza packages are not cached. The shimmer call follows the loop
                            // directly, even when no entry passed.
                            activity.hideShimmerShowData()
                        }
                        "getNewListPizza" -> {
                            val jsonObject2 = jsonObject.getAsJsonObject("data").getAsJsonObject(key)
                            // Pizza lists are kept unfiltered, with no day, time, device or
                            // order-type checks.
                            val listPizza: GetNewListPizzaModel =
                                gson.fromJson(jsonObject2, GetNewListPizzaModel::class.java)
                            Log.d("Mymsg", "yyyyyyy: " + listPizza.categoryname)
                            activity.isCallPizzaApi = true
                            if (listPizza.data != null && listPizza.data.size > 0) {
                                // resultsPizza is reached through the class rather than the
                                // instance, so it is shared by every NewMenu1Activity. It is
                                // replaced as a whole with the parsed data.
                                NewMenu1Activity.resultsPizza.clear()
                                NewMenu1Activity.resultsPizza.addAll(listPizza.data)

                                // The first four entries are split by position: index 0 to
                                // resultsPremium, 1 to resultsFavorite, 2 to resultsSuperValue and
                                // 3 to resultsPizzaMania. Each list that is refreshed ends up with
                                // exactly one element.
                                if (NewMenu1Activity.resultsPizza.size > 0)
                                {
                                    activity.resultsPremium.clear()
                                    activity.resultsPremium.add(NewMenu1Activity.resultsPizza[0])
                                }
                                if (NewMenu1Activity.resultsPizza.size > 1)
                                {
                                    activity.resultsFavorite.clear()
                                    activity.resultsFavorite.add(NewMenu1Activity.resultsPizza[1])
                                }
                                // Each list is cleared only when its index exists. A response with
                                // two entries refreshes premium and favorite but leaves super
                                // value and pizza mania with their previous contents.
                                if (NewMenu1Activity.resultsPizza.size > 2)
                                {
                                    activity.resultsSuperValue.clear()
                                    activity.resultsSuperValue.add(NewMenu1Activity.resultsPizza[2])
                                }
                                // Entries after index 3 stay only in resultsPizza and in the
                                // cache; no separate list here is fed from them.
                                if (NewMenu1Activity.resultsPizza.size > 3)
                                {
                                    activity.resultsPizzaMania.clear()
                                    activity.resultsPizzaMania.add(NewMenu1Activity.resultsPizza[3])
                                }

                                // Caches the same listPizza.data that fills resultsPizza, then
                                // hides the shimmer once insertAll returns.
                                AppExecutors.getInstance().diskIO().execute {
                                    try {
                                        activity.mDb!!.pizzaListDao().clearTable()
                                        activity.mDb!!.pizzaListDao().insertAll(listPizza.data)
                                        activity.hideShimmerShowData()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } else {
            // Only a null body lands here. A body whose "data" holds no known keys shows no
            // message and changes nothing.
            Toast.makeText(activity, "getHomeApisData: data not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called when the request could not be made or its reply could not be read. No list or flag is
     * touched, so the activity keeps what it showed and its flags keep their values.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.d("Mymsg", "onFailure: " + t.message)
        // The toast is the only signal of failure; nothing here retries the call or hides the
        // shimmer.
        Toast.makeText(activity, "Something went wrong on Home Api!!!", Toast.LENGTH_SHORT).show()
    }

}
