/*
 * Runs the menu screen: a five-page ViewPager2 (promo, value deals, pizza, sides, beverages) with
 * tab cards recoloured to mark the current page, a header showing the service method and address,
 * and a bottom-sheet footer that totals the cart. initIntent reads the extras, the database and
 * the app-wide selected address, and initIds then builds the views and opens the requested tab
 * from openType, so initIntent has to run first. initAPI starts Room LiveData observers whose
 * results are copied into static lists in the companion and in the sides sub-fragments, where the
 * pages read them. State is shared through AppUtils.cartList, the address held by
 * DominoApplication, and NewHomeActivity's static latLng and isClickFreeDelivery. updateAddress
 * and onResume rebuild the header and footer whenever the address or the cart may have changed.
 */
package com.renvovia.dominos.ui.menu

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.account.auth.LoginActivity
import com.renvovia.dominos.ui.account.auth.SignUpActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.cart.CartActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.menu.fragments.BeveragesFragment
import com.renvovia.dominos.ui.menu.fragments.PizzaFragment
import com.renvovia.dominos.ui.menu.fragments.PromoFragment
import com.renvovia.dominos.ui.menu.fragments.SidesFragment
import com.renvovia.dominos.ui.menu.fragments.ValueDealsFragment
import com.renvovia.dominos.ui.menu.fragments.ViewPagerAdapter
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.BreadFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.DessertFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.PastaFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.RiceFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.SauceFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.SidesSubFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.TastyChickenFragment
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.smartech.AppGA
import io.branch.referral.util.BranchEvent
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

/**
 * Registers as DeliveryBottomFragment.OnSendAddressData, the listener type of the address bottom
 * sheet that clickOnHomeDelivery opens; updateAddress is where a chosen SelectedAddress comes
 * back.
 */
class NewMenuActivity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData {

    private lateinit var tvMenuDelivery: TextView
    private lateinit var tvMenuAddress: TextView
    private lateinit var ivMenuDelivery: ImageView

    private lateinit var shimmer: ShimmerFrameLayout

    private lateinit var priceSheet: BottomSheetBehavior<RelativeLayout>
    private lateinit var footerPrice: RelativeLayout

    private var mDb: AppDatabase? = null

    private var selectedAddress: SelectedAddress? = null
    /**
     * The tab the screen was asked to open, from the "OpenFree" extra, later overwritten by tab
     * taps. handleResults matches it case-insensitively. If the extra is missing, toString() on
     * null gives the text "null", which matches no branch, so the pager stays on page 0.
     */
    private var openType = ""
    private var setMenuList: String? = null
    /**
     * The pager's pages in order. Each index is also the position used by the show methods,
     * onPageSelected, handleResults and refreshPromoValue, so reordering this list means changing
     * all of those numbers.
     */
    private val fragmentsLists = ArrayList<Fragment>()
    private var appDialog: AppDialog? = null
    /**
     * Header texts computed by setServiceMethod or updateAddress and shown by updateServiceMethod.
     * orderType can carry a distance suffix, for example "Takeaway 2.3KM".
     */
    private var orderType = ""
    private var addressType = ""
    /**
     * Voucher state taken from the extras in initIntent and passed on to CartActivity by goToCart.
     */
    private var isVoucherApply = false
    private var couponCode = ""
    private var sku = ""
    private var description = ""
    private lateinit var tracker: Tracker
    private var fromWhere = ""
    override fun getResourcesId(): Int = R.layout.activity_new_menu

    /**
     * Assigned in initViewPager. refreshPromoValue, reached from onResume and updateAddress, reads
     * it, so the pager must exist before either of those runs.
     */
    lateinit var vpMenu: ViewPager2

    override fun initIds() {
        tvMenuDelivery = findViewById(R.id.tvMenuDelivery)
        tvMenuAddress = findViewById(R.id.tvMenuAddress)
        ivMenuDelivery = findViewById(R.id.ivMenuDelivery)

        shimmer = findViewById(R.id.shimmer)
        // The shimmer hides the footer and product list for a fixed delay, whatever the state of
        // the data loading.
        startShimmer()

        findViewById<View>(R.id.llMenuHeader).setOnClickListener { clickOnHomeDelivery() }

        // Order matters: the footer behaviour must exist before setBottomPrice runs, and the pager
        // must exist before handleResults selects a page. updateServiceMethod only displays the
        // values setServiceMethod computed in initIntent.
        initFooterPrice()
        initViewPager()
        updateServiceMethod()
        handleResults()
        // Remove promo
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(this@NewMenuActivity,
                    getString(R.string.sorry), getString(R.string.message_remove_item), false)
        }

        // With a delivery address selected, every cart line whose SKU is in AppUtils.carrySkuList
        // is dropped. The Boolean result is not used here.
        selectedAddress?.apply {
            if (serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
                removeCarryoutProduct()
            }
        }
    }

    /**
     * Handler() binds to the looper of the calling thread, which is the main thread here, so the
     * runnable may touch views. After 2000 ms it stops the animation and makes footer_price and
     * llAllProduct visible.
     */
    private fun startShimmer() {
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
        Handler().postDelayed({
            shimmer.stopShimmer()
            showVisibility(R.id.footer_price, R.id.llAllProduct)
            shimmer.visibility = View.GONE
        }, 2000)
    }

    /**
     * Empty override: whatever the base implementation does is replaced by nothing on this screen.
     */
    override fun hideStatusBar() {

    }

    /**
     * When no activity lies beneath this one in the task, going back would leave the app, so the
     * home screen is started and this one finished instead.
     */
    override fun onBackArrowClick(view: View) {
        if (isTaskRoot) {
            NavigationUtils.startNextActivityAndFinishPrevious(this@NewMenuActivity, NewHomeActivity::class.java)
        } else {
            super.onBackArrowClick(view)
        }

    }

    override fun initIntent() {
        appDialog = AppDialog()
        // mDb must be set here, because getPizza and getSides dereference it with !! and would
        // throw if it were still null.
        mDb = AppDatabase.getInstance(applicationContext)
        val extras = intent.extras
        if (extras != null) {
            // The "position" extra is copied into setMenuList only when it is present.
            openType = extras.getString("OpenFree").toString()
            if (intent.getStringExtra("position") != null) {
                setMenuList = intent.getStringExtra("position")
            }
        }
        setServiceMethod()
        val branchEvent = BranchEvent("Menu activity")
        branchEvent.logEvent(this)
        // The analytics calls sit in a try block, so a failure there, including the cast to
        // DominoApplication, is only printed and screen setup continues.
        try {
            val application = application as DominoApplication
            tracker = application.defaultTracker
            tracker.setScreenName("Menu Screen")
            tracker.send(HitBuilders.ScreenViewBuilder().build())
            // The event is built with empty category, action and label. The screen name and the
            // language in customValues are what AppGA.send receives.
            val builder = HitBuilders.EventBuilder()
                    .setCategory("").setAction("").setLabel("")
            val customValues = HashMap<String, String>()
            customValues["language"] = AppUtils.getLanguage()
            AppGA.send(tracker, builder, "Menu Screen", "", "", customValues)
            FirebaseAnalytics.getInstance(this@NewMenuActivity).logEvent("MenuScreen", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every getString here turns a missing key into the text "null", because toString() is
        // called on the nullable result.
        if (extras != null) {
            isVoucherApply = extras.getBoolean("apply_voucher", false)
            voucherApplyProduct = extras.getBoolean("apply_voucher_product", false)
            couponCode = extras.getString("voucher_data").toString()
            sku = extras.getString("sku").toString()
            description = extras.getString("VoucherDescription").toString()
            val title = extras.getString("title")
            fromWhere = extras.getString("from_where").toString()
            // A voucher can only be applied with something in the cart. With at least one line,
            // CartActivity starts and receives this screen's extras. Otherwise a dialog shows the
            // title followed by the voucher message; a null title appears as "null". Both dialog
            // callbacks do nothing.
            if (isVoucherApply) {
                if (AppUtils.cartList.size > 0) {
                    val bundle = Bundle()
                    bundle.putBoolean("apply_voucher", isVoucherApply)
                    bundle.putBoolean("apply_voucher_product", voucherApplyProduct)
                    bundle.putString("voucher_data", couponCode)
                    bundle.putString("VoucherDescription", description)
                    NavigationUtils.startNextActivity(this@NewMenuActivity, extras, CartActivity::class.java)
                } else {
                    AppDialog.dialogSingle(this@NewMenuActivity,
                            "", "$title ${getString(R.string.voucher_message)}",
                            getString(R.string.ok), false, object : AppDialog.OnDialogButtonClickListener {
                            override fun onPositiveButtonClicked() {

                            }

                            override fun onNegativeButtonClicked() {

                            }
                    })
                }
            }
        }
    }


    /**
     * These lists are static, so they are shared by every instance of this screen and by the menu
     * fragments. Each observer emission replaces their contents.
     */
    companion object {
        @JvmField
        var voucherApplyProduct = false
        val resultsPizza = ArrayList<PizzaCategoryModel>()
        val categorySides = ArrayList<SideAndDessertCategoryModel>()
    }

    /**
     * Both calls attach observers tied to this activity's lifecycle, so updates stop when it is
     * destroyed.
     */
    override fun initAPI() {
        getPizza()
        getSides()
    }

    /**
     * Public with a single View parameter, the shape that an android:onClick handler in XML needs.
     * Setting currentItem fires onPageSelected only when the page actually changes, so calling
     * openPromo here also recolours the tab when that page is already showing.
     */
    fun showPromotions(view: View) {
        openType = "Promo"
        vpMenu.currentItem = 0
        openPromo()
    }

    /**
     * Page 1 is ValueDealsFragment. openPacketHemat is called directly for the same reason as in
     * showPromotions.
     */
    fun showPaketHemat(view: View) {
        openType = "ValueDeals"
        vpMenu.currentItem = 1
        openPacketHemat()
    }

    /**
     * Page 2 is PizzaFragment. openScrollPizzaTab also sets openType, which the page-change
     * callback does not.
     */
    fun showPizza(view: View) {
        openType = "Pizza"
        vpMenu.currentItem = 2
        openScrollPizzaTab()
    }

    /**
     * Page 3 is SidesFragment.
     */
    fun showSides(view: View) {
        openType = "Sides"
        vpMenu.setCurrentItem(3, true)
        openSides()
    }

    /**
     * Page 4 is BeveragesFragment, the page onPageSelected reaches through its else branch.
     */
    fun showBeverages(view: View) {
        openType = "Beverages"
        vpMenu.currentItem = 4
        openBeverages()
    }

    /**
     * Another screen may have changed the selected address or the cart, so the header, footer and
     * current promo or value-deals page are rebuilt from shared state each time the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()
        setServiceMethod()
        updateServiceMethod()
        setBottomPrice()
        refreshPromoValue()
    }

    private fun clickOnHomeDelivery() {
        if (PrefUtils.getInstance(this@NewMenuActivity).isUserLogin) {
            // Only an exact, case-insensitive "Delivery" counts, so a takeaway label with a
            // distance such as "Takeaway 2.3KM" opens the sheet in takeaway mode.
            val isDelivery = orderType.equals("Delivery", ignoreCase = true)
            val deliveryBottomFragment = DeliveryBottomFragment.newInstance(isDelivery)
            deliveryBottomFragment.show(supportFragmentManager, "DeliveryBottomSheet")
        } else {
            NavigationUtils.startNextActivity(this@NewMenuActivity, LoginActivity::class.java)
        }
    }

    /**
     * The icon follows the same exact-match rule as clickOnHomeDelivery: anything other than
     * "Delivery" gets the takeaway icon.
     */
    private fun updateServiceMethod() {
        tvMenuDelivery.text = "$orderType"
        tvMenuAddress.text = "$addressType"
        if (orderType != null) {
            if (orderType.equals("Delivery", ignoreCase = true)) {
                ivMenuDelivery.setImageResource(R.drawable.ic_delivery)
            } else {
                ivMenuDelivery.setImageResource(R.drawable.ic_takeaway)
            }
        }
    }

    /**
     * Builds the header from the app-wide address. With no address, the text depends on
     * NewHomeActivity.isClickFreeDelivery. A "carryout_carryout" address becomes takeaway, and any
     * other service method counts as delivery.
     */
    private fun setServiceMethod() {
        selectedAddress = DominoApplication.getInstance().seletedAddress
        if (selectedAddress == null) {
            if (!NewHomeActivity.isClickFreeDelivery) {
                orderType = "Takeaway"
                addressType = "Find nearest store..."
            } else {
                orderType = "Delivery"
                addressType = "Deliver to..."
            }
        } else {
            if (selectedAddress!!.serviceMethod.equals("carryout_carryout", ignoreCase = true)) {
                // Without a known user location, orderType keeps its previous value and only
                // addressType is updated.
                if (NewHomeActivity.latLng != null) {
                    val df = DecimalFormat("##.#")
                    orderType = "Takeaway " + df.format(AppUtils.calculateDistance(NewHomeActivity.latLng.latitude,
                            NewHomeActivity.latLng.longitude,
                            selectedAddress!!.latitude!!.toDouble(),
                            selectedAddress!!.longitude!!.toDouble()) / 1000) + "KM"
                }
                addressType = selectedAddress!!.addressType
            } else {
                orderType = "Delivery"
                addressType = selectedAddress!!.addressType
            }
        }
    }

    /**
     * With a peek height of 0 and hiding disabled, the collapsed state shows nothing.
     * setBottomPrice switches between collapsed and expanded.
     */
    private fun initFooterPrice() {
        footerPrice = findViewById(R.id.footer_price)
        priceSheet = BottomSheetBehavior.from(footerPrice)
        priceSheet.isHideable = false
        priceSheet.peekHeight = 0
    }

    /**
     * Each emission replaces resultsPizza with the full current table, so the list always mirrors
     * the database.
     */
    private fun getPizza() {
        mDb!!.pizzaListDao().allPizzaList.observe(this, Observer { objects: List<PizzaCategoryModel> ->
            resultsPizza.clear()
            resultsPizza.addAll(objects)
        })
    }

    /**
     * Categories with ids "11", "12", "13", "19", "20", "21" and "22" go only into the static list
     * of the matching sides sub-fragment. Every other category is kept in categorySides. A
     * sub-fragment's list is replaced only when its category appears in an emission, so if a
     * category disappears from the table its last contents remain.
     */
    private fun getSides() {
        mDb!!.sideAndDessertDao().all.observe(this, Observer { objects: List<SideAndDessertCategoryModel> ->
            categorySides.clear()
            for (model in objects) {
                when (model.category_id) {
                    "11" -> {
                        TastyChickenFragment.resultChicken.clear()
                        TastyChickenFragment.resultChicken.addAll(model.products)
                    }
                    "12" -> {
                        SidesSubFragment.resultSidesSub.clear()
                        SidesSubFragment.resultSidesSub.addAll(model.products)
                    }
                    "13" -> {
                        DessertFragment.resultDessert.clear()
                        DessertFragment.resultDessert.addAll(model.products)
                    }
                    "20" -> {
                        PastaFragment.resultPasta.clear()
                        PastaFragment.resultPasta.addAll(model.products)
                    }
                    "21" -> {
                        SauceFragment.resultSauce.clear()
                        SauceFragment.resultSauce.addAll(model.products)
                    }
                    "22" -> {
                        BreadFragment.resultBread.clear()
                        BreadFragment.resultBread.addAll(model.products)
                    }
                    "19" -> {
                        RiceFragment.resultRice.clear()
                        RiceFragment.resultRice.addAll(model.products)
                    }
                    else -> categorySides.add(model)
                }
            }
        })
    }

    /**
     * Opens the page requested by openType. "Pasta" and "Dessert" only land on the sides page and
     * do not select a sub-tab. Any value without a branch, such as "Promo", leaves the pager on
     * its first page.
     */
    private fun handleResults() {
        if (openType != null) {
            if (openType.equals("Pizza", ignoreCase = true)) {
                getPizza()
                // postDelayed defers the jump by 100 ms, after the adapter set in initViewPager
                // has been attached.
                vpMenu.postDelayed({ vpMenu.currentItem = 2 }, 100)
            } else if (openType.equals("Sides", ignoreCase = true) ||
                    openType.equals("Pasta", ignoreCase = true) ||
                    openType.equals("Dessert", ignoreCase = true)) {
                getSides()
                // The jump to sides waits 2000 ms, the same as the shimmer delay in startShimmer.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Timer runs off the main thread; the pager must be changed on the UI thread
                        runOnUiThread { vpMenu.currentItem = 3 }
                    }
                }, 2000)
            } else if (openType.equals("Beverages", ignoreCase = true)) {
                vpMenu.currentItem = 4
            } else if (openType.equals("ValueDeals", ignoreCase = true)) {
                vpMenu.currentItem = 1
            }
        }
    }

    /**
     * Swiping is disabled, so pages change only through the tab handlers or code.
     * offscreenPageLimit 1 keeps one page on each side of the current one alive.
     */
    private fun initViewPager() {
        vpMenu = findViewById(R.id.vpMenu)

        vpMenu.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vpMenu.offscreenPageLimit = 1
        vpMenu.isUserInputEnabled = false

        fragmentsLists.add(PromoFragment())
        fragmentsLists.add(ValueDealsFragment())
        fragmentsLists.add(PizzaFragment())
        fragmentsLists.add(SidesFragment())
        fragmentsLists.add(BeveragesFragment())


        val viewPagerAdapter = ViewPagerAdapter(this, fragmentsLists)
        vpMenu.adapter = viewPagerAdapter

        vpMenu.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab colours in step with the page. Position 2 calls openPizzaTab, which,
            // unlike openScrollPizzaTab, leaves openType unchanged. Only openPromo among these
            // handlers writes openType.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> openPromo()
                    1 -> openPacketHemat()
                    2 -> openPizzaTab()
                    3 -> openSides()
                    else -> openBeverages()
                }
            }
        })
    }

    /**
     * Each of the five tab methods turns its own card blue and lists the other four as white, so
     * adding a tab means updating every one of them.
     */
    private fun openPromo() {
        openType = "Promo"
        setCardBackgroundColor(R.color.blue, R.id.cvPromo)
        setCardBackgroundColor(

                R.color.white,
                R.id.cvValue,
                R.id.cvPizza,
                R.id.cvSides,
                R.id.cvBeverage)
    }

    private fun openPacketHemat() {
        setCardBackgroundColor(R.color.blue, R.id.cvValue)
        setCardBackgroundColor(

                R.color.white,
                R.id.cvPromo,
                R.id.cvPizza,
                R.id.cvSides,
                R.id.cvBeverage)
    }

    /**
     * Used by the pizza tab tap so openType is recorded before the recolouring.
     */
    private fun openScrollPizzaTab() {
        openType = "Pizza"
        openPizzaTab()
    }

    private fun openPizzaTab() {
        setCardBackgroundColor(R.color.blue, R.id.cvPizza)
        setCardBackgroundColor(

                R.color.white,
                R.id.cvPromo,
                R.id.cvValue,
                R.id.cvSides,
                R.id.cvBeverage)
    }

    private fun openSides() {
        setCardBackgroundColor(R.color.blue, R.id.cvSides)
        setCardBackgroundColor(

                R.color.white,
                R.id.cvPromo,
                R.id.cvValue,
                R.id.cvPizza,
                R.id.cvBeverage)
    }

    private fun openBeverages() {
        setCardBackgroundColor(R.color.blue, R.id.cvBeverage)
        setCardBackgroundColor(

                R.color.white,
                R.id.cvPromo,
                R.id.cvValue,
                R.id.cvPizza,
                R.id.cvSides)
    }

    /**
     * Handles two independent groups of taps. The seven sides sub-tabs recolour their cards and
     * labels and choose one of four lists: rvSides, shared by Sides, Bread, Pasta and Sauce, plus
     * rv_chicken, rv_rice and rv_desert. The four pizza filter pills only change colours here.
     */
    fun onClickSubMenus(v: View) {
        when (v.id) {
            R.id.cvSidesSub -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvSidesSub)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.cvBread,
                        R.id.cvPasta,
                        R.id.cvSauce, R.id.cvTastyChiken,
                        R.id.cvRice, R.id.cvDessert)
                setTextColor(R.color.white, R.id.tvSides)
                setTextColor(

                        R.color.black,
                        R.id.tvPasta,
                        R.id.tvBread,
                        R.id.tvSouce, R.id.tvTastyChiken,
                        R.id.tvRice, R.id.tvDessert)
                hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert)
                showVisibility(R.id.rvSides)
            }
            R.id.cvBread -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvBread)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.cvSidesSub,
                        R.id.cvPasta,
                        R.id.cvSauce,
                        R.id.cvTastyChiken,
                        R.id.cvRice, R.id.cvDessert)
                setTextColor(R.color.white, R.id.tvBread)
                setTextColor(

                        R.color.black,
                        R.id.tvSides,
                        R.id.tvPasta,
                        R.id.tvSouce,
                        R.id.tvTastyChiken,
                        R.id.tvRice,
                        R.id.tvDessert)
                hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert)
                showVisibility(R.id.rvSides)
            }
            R.id.cvPasta -> openPasta()
            R.id.cvSauce -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvSauce)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.cvSidesSub,
                        R.id.cvBread,
                        R.id.cvPasta,
                        R.id.cvTastyChiken,
                        R.id.cvRice, R.id.cvDessert)
                setTextColor(R.color.white, R.id.tvSouce)
                setTextColor(

                        R.color.black,
                        R.id.tvSides,
                        R.id.tvPasta,
                        R.id.tvBread,
                        R.id.tvTastyChiken,
                        R.id.tvRice,
                        R.id.tvDessert)
                hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert)
                showVisibility(R.id.rvSides)
            }
            R.id.cvTastyChiken -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvTastyChiken)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.cvSidesSub,
                        R.id.cvBread,
                        R.id.cvPasta,
                        R.id.cvSauce,
                        R.id.cvRice, R.id.cvDessert)
                setTextColor(R.color.white, R.id.tvTastyChiken)
                setTextColor(

                        R.color.black,
                        R.id.tvSides,
                        R.id.tvPasta,
                        R.id.tvBread,
                        R.id.tvSouce,
                        R.id.tvRice,
                        R.id.tvDessert)
                hideVisibility(R.id.rv_rice, R.id.rvSides, R.id.rv_desert)
                showVisibility(R.id.rv_chicken)
            }
            R.id.cvRice -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvRice)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.cvSidesSub,
                        R.id.cvBread,
                        R.id.cvPasta,
                        R.id.cvSauce, R.id.cvTastyChiken,
                        R.id.cvDessert)
                setTextColor(R.color.white, R.id.tvRice)
                setTextColor(

                        R.color.black,
                        R.id.tvSides,
                        R.id.tvPasta,
                        R.id.tvBread,
                        R.id.tvSouce,
                        R.id.tvTastyChiken,
                        R.id.tvDessert)
                hideVisibility(R.id.rv_chicken, R.id.rvSides, R.id.rv_desert)
                showVisibility(R.id.rv_rice)
            }
            R.id.cvDessert -> openDessert()
            // The pizza pills change only backgrounds and text colours. No list visibility changes
            // in these branches.
            R.id.llPremium -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPremium)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.llFavorite,
                        R.id.llSuper,
                        R.id.llPizza)
                setTextColor(R.color.white, R.id.tvPremium)
                setTextColor(

                        R.color.black,
                        R.id.tvFavourite,
                        R.id.tvSuperValue,
                        R.id.tvPizzaMania)
            }
            R.id.llFavorite -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llFavorite)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.llPremium,
                        R.id.llSuper,
                        R.id.llPizza)
                setTextColor(R.color.white, R.id.tvFavourite)
                setTextColor(

                        R.color.black,
                        R.id.tvPremium,
                        R.id.tvSuperValue,
                        R.id.tvPizzaMania)
            }
            R.id.llSuper -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llSuper)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.llPremium,
                        R.id.llFavorite,
                        R.id.llPizza)
                setTextColor(R.color.white, R.id.tvSuperValue)
                setTextColor(

                        R.color.black,
                        R.id.tvPremium,
                        R.id.tvFavourite,
                        R.id.tvPizzaMania)
            }
            R.id.llPizza -> {
                setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPizza)
                setLayoutBackgroundColor(

                        R.drawable.back_corner_linearlayout_round_white,
                        R.id.llPremium,
                        R.id.llFavorite,
                        R.id.llSuper)
                setTextColor(R.color.white, R.id.tvPizzaMania)
                setTextColor(

                        R.color.black,
                        R.id.tvPremium,
                        R.id.tvFavourite,
                        R.id.tvSuperValue)
            }
        }
    }

    /**
     * Reached from the cvDessert tap, with the same recolouring pattern as the inline branches,
     * and shows rv_desert alone.
     */
    private fun openDessert() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvDessert)
        setLayoutBackgroundColor(

                R.drawable.back_corner_linearlayout_round_white,
                R.id.cvSidesSub,
                R.id.cvBread,
                R.id.cvPasta,
                R.id.cvSauce,
                R.id.cvTastyChiken,
                R.id.cvRice)
        setTextColor(R.color.white, R.id.tvDessert)
        setTextColor(

                R.color.black,
                R.id.tvSides,
                R.id.tvPasta,
                R.id.tvBread,
                R.id.tvSouce,
                R.id.tvTastyChiken,
                R.id.tvRice)
        hideVisibility(R.id.rv_rice, R.id.rvSides, R.id.rv_chicken)
        showVisibility(R.id.rv_desert)
    }

    /**
     * Reached from the cvPasta tap. Pasta shares rvSides with Sides, Bread and Sauce, so this only
     * changes colours and visibility. It does not change the data shown.
     */
    private fun openPasta() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvPasta)
        setLayoutBackgroundColor(

                R.drawable.back_corner_linearlayout_round_white,
                R.id.cvSidesSub,
                R.id.cvBread,
                R.id.cvSauce,
                R.id.cvTastyChiken,
                R.id.cvRice,
                R.id.cvDessert)
        setTextColor(R.color.white, R.id.tvPasta)
        setTextColor(

                R.color.black,
                R.id.tvSides,
                R.id.tvBread,
                R.id.tvSouce,
                R.id.tvTastyChiken,
                R.id.tvRice,
                R.id.tvDessert)
        hideVisibility(R.id.rv_chicken, R.id.rv_rice, R.id.rv_desert)
        showVisibility(R.id.rvSides)
    }

    /**
     * Picks the next screen from login state and profile. A logged-in user whose stored profile
     * has a first name goes to CartActivity with the voucher extras. A logged-in user without one,
     * and any logged-out user, goes to SignUpActivity with from_where set to "from_menu".
     */
    fun goToCart(view: View?) {
        var intent: Intent
        if (PrefUtils.getInstance(this@NewMenuActivity).isUserLogin) {
            intent = Intent(this@NewMenuActivity, CartActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("apply_voucher", isVoucherApply)
            bundle.putBoolean("apply_voucher_product", voucherApplyProduct)
            bundle.putString("voucher_data", couponCode)
            bundle.putString("VoucherDescription", description)
            intent.putExtras(bundle)
            if (PrefUtils.getInstance(this@NewMenuActivity).userData != null) {
                if (PrefUtils.getInstance(this@NewMenuActivity).userData.firstname != null) {
                    intent = Intent(this@NewMenuActivity, CartActivity::class.java)
                    val bundle1 = Bundle()
                    bundle1.putBoolean("apply_voucher", isVoucherApply)
                    bundle1.putBoolean("apply_voucher_product", voucherApplyProduct)
                    bundle1.putString("voucher_data", couponCode)
                    bundle1.putString("VoucherDescription", description)
                    intent.putExtras(bundle1)
                } else {
                    intent = Intent(applicationContext, SignUpActivity::class.java)
                    intent.putExtra("from_where", "from_menu")
                }
            } else {
                intent = Intent(applicationContext, SignUpActivity::class.java)
                intent.putExtra("from_where", "from_menu")
            }
            // The selected address is attached as "detail" only in the logged-in branch, whichever
            // of the two screens was chosen.
            if (selectedAddress != null) {
                intent.putExtra("detail", selectedAddress as Serializable?)
            }
        } else {
            intent = Intent(this@NewMenuActivity, SignUpActivity::class.java)
            intent.putExtra("from_where", "from_menu")
        }
        startActivity(intent)
    }

    fun setBottomPrice() {
        if (AppUtils.cartList.size == 0) {
            priceSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            footerPrice.visibility = View.GONE
        } else {
            footerPrice.visibility = View.VISIBLE
            var totalPrice = 0.0
            var totalItem = 0
            run {
                var i = 0
                val totalLength = AppUtils.cartList.size
                while (i < totalLength) {
                    totalItem += AppUtils.cartList[i].qty
                    totalPrice += AppUtils.cartList[i].price!!.toDouble() * AppUtils.cartList[i].qty.toDouble()
                    i++
                }
            }
            setText(R.id.total_price, AppUtils.setPriceFormat(applicationContext, totalPrice.toString()))
            setText(R.id.total_item, "$totalItem ITEM")
            priceSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Applies an address picked in the bottom sheet. It is stored app-wide first so other screens
     * and onResume's setServiceMethod see it, and isClickFreeDelivery is set to match the chosen
     * method.
     */
    override fun updateAddress(obj: SelectedAddress) {
        selectedAddress = obj
        DominoApplication.getInstance().setSelectedAddress(obj)

        // Refresh "Promo/Value Deals" when change Service (Carry out/ Delivery)
        refreshPromoValue()

        if (obj.serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
            orderType = "Delivery"
            addressType = obj.addressType
            NewHomeActivity.isClickFreeDelivery = true
        } else {
            val df = DecimalFormat("##.#")
            // Unlike setServiceMethod, a missing user location gives plain "Takeaway" here instead
            // of keeping the old text.
            if (NewHomeActivity.latLng != null) {
                orderType = "Takeaway " + df.format(AppUtils.calculateDistance(NewHomeActivity.latLng.latitude,
                        NewHomeActivity.latLng.longitude,
                        obj.latitude!!.toDouble(),
                        obj.longitude!!.toDouble()) / 1000) + "KM"
            } else {
                orderType = "Takeaway"
            }
            addressType = obj.addressType
            NewHomeActivity.isClickFreeDelivery = false
        }
        updateServiceMethod()
        // Remove promo
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(this@NewMenuActivity,
                    getString(R.string.sorry), getString(R.string.message_remove_item), false)
        }
        selectedAddress?.apply {
            if (serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
                removeCarryoutProduct()
            }
        }
        if (AppUtils.cartList.size == 0) {
            priceSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        setBottomPrice()
    }

    /**
     * Collects the matching lines first and removes them afterwards, so cartList is not changed
     * while the for loop iterates over it. Returns true when at least one line was removed.
     */
    private fun removeCarryoutProduct(): Boolean {
        val mList = ArrayList<CartModel>()
        for (model in AppUtils.cartList) {
            if (AppUtils.carrySkuList.contains(model.sku)) {
                mList.add(model)
            }
        }
        val isDataRemoved = mList.size > 0
        AppUtils.cartList.removeAll(mList)
        return isDataRemoved
    }

    /**
     * Finishes the screen only when asked with true. A false value is ignored.
     */
    override fun finishActivity(isFinish: Boolean) {
        if (isFinish)
            finish()
    }

    /**
     * Only the promo (0) and value-deals (1) pages are told about a service-method change. Other
     * pages do nothing here. The casts rely on the first two entries of fragmentsLists being
     * PromoFragment and ValueDealsFragment.
     */
    private fun refreshPromoValue() {
        val selectedIndex = vpMenu.currentItem
        val currentFragment = fragmentsLists[selectedIndex]

        when (selectedIndex) {
            0 -> {
                (currentFragment as PromoFragment)
                    .updateAfterChangeServiceMethod()

            }
            1 -> {
                (currentFragment as ValueDealsFragment)
                    .updateAfterChangeServiceMethod()

            }
        }
    }
}
