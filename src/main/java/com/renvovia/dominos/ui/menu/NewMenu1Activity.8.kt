package com.renvovia.dominos.ui.menu

import android.util.Log
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.BeverageModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.SideAndDessertModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.data.db.responses.BeverageListResponse
import com.renvovia.dominos.data.db.responses.PaketPartyResponse
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse
import com.renvovia.dominos.data.db.responses.PizzaListResponse
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppUtils
import java.util.Locale

class NewMenu1Activity : BaseActivity(),
    DeliveryBottomFragment.OnSendAddressData,
    SplashView, DisableStoreBottom.ChooseAnotherStore {
    companion object {
        /**
         * Kept in the companion object, so this one list is shared by every instance of the
         * activity, not held per screen.
         */
        private val resultsPizza = ArrayList<PizzaCategoryModel>()
    }

    // region Global Variables
    var mDb: AppDatabase? = null

    var orderType = ""

    //Get Pizza
    val resultsPaketParty = ArrayList<ValueDealsModel>()
    val resultsPaketPizza = ArrayList<ValueDealsModel>()
    val resultsPremium = ArrayList<PizzaCategoryModel>()
    val resultsFavorite = ArrayList<PizzaCategoryModel>()
    val resultsSuperValue = ArrayList<PizzaCategoryModel>()
    val resultsPizzaMania = ArrayList<PizzaCategoryModel>()

    //SideAndDessert
    private val resultSides = ArrayList<SideAndDessertModel>()
    private val resultPasta = ArrayList<SideAndDessertModel>()
    private val resultBread = ArrayList<SideAndDessertModel>()
    private val resultSauce = ArrayList<SideAndDessertModel>()
    private val resultChicken = ArrayList<SideAndDessertModel>()
    private val resultDessert = ArrayList<SideAndDessertModel>()
    private val resultRice = ArrayList<SideAndDessertModel>()

    //Beverage
    val resultsBeverage = ArrayList<BeverageModel>()

    var isCallPaketPartyApi = false
    var isCallPaketPizzaApi = false
    var isCallPizzaApi = false
    var isCallBeverageApi = false
    private var isCallPizzaToppingApi = false
    private var isCallSideAndDessertApi = false

    //endregion Global Variables

    override fun paketPartyResponse(response: PaketPartyResponse) {
        // The flag is set as soon as the response arrives, before any filtering, even when no item
        // qualifies.
        isCallPaketPartyApi = true

        //sort
        try {
            // If sorting by sku throws, the error is only logged and items keep the order they
            // arrived in.
            response.data.sortWith { o1, o2 -> o1.sku.compareTo(o2.sku) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //set data
        resultsPaketParty.clear()
        for (dataItem in response.data) {
            // For example, "Delivery, Carry-Out" becomes ["Delivery", "Carry-Out"], and each
            // element must match exactly.
            val serviceMethodName = dataItem.service_method.split(", ")

            // Items without a thumbnail, or with hidden set to anything other than "0", are never
            // shown.
            if (dataItem.thumbnail != null && dataItem.thumbnail != "" && dataItem.hidden == "0") {
                if (AppUtils.flashSkuList.contains(dataItem.sku)) { //flash items

                    // Flash items show only until flashEndDate, on a listed day (compared in upper
                    // case), and strictly between the start and end hours. The hours are compared
                    // as two-character strings, e.g. start "10", end "14": hour "12" passes, but
                    // "10" and "14" do not.
                    if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate) && AppUtils.flashDaysList.contains(
                            AppUtils.getCurrentDay().uppercase(Locale.ROOT)
                        ) && AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                            .substring(0, 2) && AppUtils.getCurrentTime()
                            .substring(0, 2) < AppUtils.flashTimings.end
                    ) {

                        //delivery
                        if (serviceMethodName.contains("Delivery") && orderType.equals(
                                "Delivery",
                                ignoreCase = true
                            )
                        ) {
                            resultsPaketParty.add(dataItem)
                        }

                        //carryout
                        else if (serviceMethodName.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaketParty.add(dataItem)
                        }
                    }

                } else { //non flash items

                    //set data for current day
                    if (dataItem.period_day.contains(AppUtils.getCurrentDay())) {

                        //delivery
                        if (serviceMethodName.contains("Delivery") && orderType.equals(
                                "Delivery",
                                ignoreCase = true
                            )
                        ) {
                            resultsPaketParty.add(dataItem)
                        }

                        //carryout
                        else if (serviceMethodName.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaketParty.add(dataItem)
                        }
                    }

                }
            }
        }

        //hide shimmer and show data
        hideShimmerShowData()
    }

    override fun paketPizzaResponse(response: PaketPizzaResponse) {
        isCallPaketPizzaApi = true

        //sort
        try {
            response.data.sortWith { o1, o2 -> o1.sku.compareTo(o2.sku) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //set data
        resultsPaketPizza.clear()
        for (dataItem in response.data) {
            val serviceMethodName = dataItem.service_method.split(", ")

            if (dataItem.thumbnail != null && dataItem.thumbnail != "" && dataItem.hidden == "0") {
                if (AppUtils.flashSkuList.contains(dataItem.sku)) { //flash items

                    if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate) && AppUtils.flashDaysList.contains(
                            AppUtils.getCurrentDay().uppercase(Locale.ROOT)
                        ) && AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                            .substring(0, 2) && AppUtils.getCurrentTime()
                            .substring(0, 2) < AppUtils.flashTimings.end
                    ) {

                        //delivery
                        if (serviceMethodName.contains("Delivery") && orderType.equals(
                                "Delivery",
                                ignoreCase = true
                            )
                        ) {
                            resultsPaketPizza.add(dataItem)
                        }

                        //carryout
                        else if (serviceMethodName.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaketPizza.add(dataItem)
                        }
                    }

                } else { //non flash items

                    //set data for current day
                    if (dataItem.period_day.contains(AppUtils.getCurrentDay())) {

                        //delivery
                        if (serviceMethodName.contains("Delivery") && orderType.equals(
                                "Delivery",
                                ignoreCase = true
                            )
                        ) {
                            resultsPaketPizza.add(dataItem)
                        }

                        //carryout
                        else if (serviceMethodName.contains("Carry-Out") && orderType != "Delivery") {
                            resultsPaketPizza.add(dataItem)
                        }
                    }

                }
            }
        }

        //hide shimmer and show data
        hideShimmerShowData()


    }

    // Pizza
    override fun pizzaListResponse(response: PizzaListResponse) {
        isCallPizzaApi = true

        // With null or empty data, nothing is cleared or saved and the shimmer is not hidden here,
        // although the flag is already set.
        if (response.data != null && response.data.size > 0) {
            resultsPizza.clear()
            resultsPizza.addAll(response.data)

            //category wise models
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


            //save data into local db
            val runnable = Runnable {
                try {
                    // The table is emptied and then refilled, so it always mirrors the latest
                    // response. If mDb is null or the insert throws, the catch swallows it: the
                    // table may be left empty and hideShimmerShowData is skipped.
                    mDb!!.pizzaListDao().clearTable()
                    mDb!!.pizzaListDao().insertAll(response.data)

                    //hide shimmer and show data
                    hideShimmerShowData()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            AppExecutors.getInstance().diskIO().execute(runnable)
        }
    }

    //pizza topping
    override fun pizzaToppingResponse(response: PizzaToppingsResponse) {
        isCallPizzaToppingApi = true

        // Toppings are only written to the db. No in-memory list is kept for them.
        if (response.data != null && response.data.size > 0) {
            //save data into local db
            val runnable = Runnable {
                try {
                    mDb!!.pizzaToppingDao().clearTable()
                    mDb!!.pizzaToppingDao().insertAll(response.data)

                    //hide shimmer and show data
                    hideShimmerShowData()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            AppExecutors.getInstance().diskIO().execute(runnable)
        }
    }

    // Beverage
    override fun beverageListResponse(response: BeverageListResponse) {
        Log.d("Mymsg", "beverageListResponse: newmenu1")
        isCallBeverageApi = true

        if (response.data != null && response.data.size > 0) {
            resultsBeverage.clear()

            //set category wise models
            for (dataItem in response.data) {
                // Products from every beverage category are flattened into one list, while the db
                // stores the category-level items.
                resultsBeverage.addAll(dataItem.products)
            }

            //save data into local db
            val runnable = Runnable {
                try {
                    mDb!!.beverageDao().clearTable()
                    mDb!!.beverageDao().insertAll(response.data)

                    //hide shimmer and show data
                    hideShimmerShowData()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            AppExecutors.getInstance().diskIO().execute(runnable)
        }
    }

    // Side and dessert
    override fun sideAndDessertsListResponse(response: SidesAndDessertsListResponse) {
        isCallSideAndDessertApi = true

        if (response.data != null && response.data.size > 0) {
            for (dataItem in response.data) {
                // Categories not listed here are ignored. A category missing from the response
                // leaves its list with its previous products.
                when (dataItem.category_id) {
                    //category_id
                    "11" -> {
                        resultChicken.clear()
                        resultChicken.addAll(dataItem.products)
                    }
                    "12" -> {
                        resultSides.clear()
                        resultSides.addAll(dataItem.products)
                    }
                    "13" -> {
                        resultDessert.clear()
                        resultDessert.addAll(dataItem.products)
                    }
                    "19" -> {
                        resultRice.clear()
                        resultRice.addAll(dataItem.products)
                    }
                    "20" -> {
                        resultPasta.clear()
                        resultPasta.addAll(dataItem.products)
                    }
                    "21" -> {
                        resultSauce.clear()
                        resultSauce.addAll(dataItem.products)
                    }
                    "22" -> {
                        resultBread.clear()
                        resultBread.addAll(dataItem.products)
                    }
                }
            }

            //save data into local db
            val runnable = Runnable {
                try {
                    // The whole response, including categories not mapped above, is stored.
                    mDb!!.sideAndDessertDao().clearTable()
                    mDb!!.sideAndDessertDao().insertAll(response.data)

                    //hide shimmer and show data
                    hideShimmerShowData()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            AppExecutors.getInstance().diskIO().execute(runnable)
        }
    }



}
