package com.renvovia.dominos.ui.menu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.model.BeverageModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.model.SideAndDessertModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.cart.CartActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashPresenter
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.ScreenUtils
import com.renvovia.dominos.utils.smartech.AppGA
import io.branch.referral.util.BranchEvent

class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {

    private var mSplashPresenter: SplashPresenter? = null
    /**
     * These strings start as "" rather than null, but can be overwritten with "null" from missing
     * extras.
     */
    private var openType: String? = ""
    /**
     * Starts as guest until `initIntent` checks the stored user data.
     */
    private var isGuest: Boolean = true
    private var couponCode: String? = ""
    private var sku: String? = ""
    private var description: String? = ""
    private var fromWhere: String? = ""
    private var isVoucherApply: Boolean = false


    private lateinit var appBar: AppBarLayout
    private lateinit var cateMain: LinearLayout
    private lateinit var nsvMain: NestedScrollView
    private var nsvViewHeight = 0
    private lateinit var llPaketHamet: LinearLayout
    private lateinit var llPromo: LinearLayout
    private lateinit var llPizzaMania: LinearLayout
    private lateinit var llFavouritePizza: LinearLayout
    private lateinit var llSides: LinearLayout
    private lateinit var llPizzaPremium: LinearLayout
    private lateinit var llSidesPasta: LinearLayout
    private lateinit var llSidesBread: LinearLayout
    private lateinit var llSidesSauce: LinearLayout
    private lateinit var llSidesChicken: LinearLayout
    private lateinit var llSidesRice: LinearLayout
    private lateinit var llSidesDessert: LinearLayout
    private lateinit var hsvMain: HorizontalScrollView

    private lateinit var sidesSubCate: LinearLayout
    private lateinit var hsvSidesSub: HorizontalScrollView
    private lateinit var footerPrice: RelativeLayout
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var tvMenuDelivery: TextView
    private lateinit var tvMenuAddress: TextView
    private lateinit var ivMenuDelivery: ImageView
    lateinit var mDb: AppDatabase
    private var orderType: String? = ""
    private var addressType: String? = ""
    private var selectedAddress: SelectedAddress? = null
    private lateinit var tracker: Tracker
    private var runnable: Runnable? = null
    private var selectedMain: String? = ""
    private var selectedPizzaSub: String? = ""
    private var selectedSidesSub: String? = ""

    private var shimmer: ShimmerFrameLayout? = null

    private lateinit var appDialog: AppDialog

    /**
     * These flags are reset to false at the start of `callAllApi`.
     */
    private var isCallPromoApi: Boolean = false
    private var isCallAppExlusiveApi: Boolean = false
    private var isCallValueDealsApi: Boolean = false
    private var isCallPaketPartyApi: Boolean = false
    private var isCallPaketPizzaApi: Boolean = false
    private var isCallPizzaApi: Boolean = false
    private var isCallSideAndDessertApi: Boolean = false
    private var isCallBeverageApi: Boolean = false
    private var isCallPizzaToppingApi: Boolean = false
    private var isItemInserted: Boolean = false
    private var isNewItem: Boolean = false


    companion object {
        lateinit var newMenu1Activity: NewMenu1Activity
        /**
         * Shared across instances. Its contents survive this activity and are not cleared by it.
         */
        val resultsPizza: ArrayList<PizzaCategoryModel> = ArrayList()
        @JvmField
        var voucherApplyProduct = false
    }


    /* PIZZA SCROLL VIEW*/
    private var rvRice: RecyclerView? = null
    private var rvPizzaMania: RecyclerView? = null
    val resultExclusiveList = ArrayList<PromotionsModel>()
    val resultsPromo = ArrayList<PromotionsModel>()
    val resultsPaket = ArrayList<ValueDealsModel>()
    val resultsPaketParty = ArrayList<ValueDealsModel>()
    val resultsPaketPizza = ArrayList<ValueDealsModel>()
    private var rvSuperValue: RecyclerView? = null
    private var rvPaketPizza: RecyclerView? = null
    private var rvPaketParty: RecyclerView? = null
    private var rvPaket: RecyclerView? = null
    private var rvPromo: RecyclerView? = null
    private var rvAppExclusive: RecyclerView? = null
    private lateinit var pizzaSubCate: LinearLayout
    private lateinit var hsvPizzaSub: HorizontalScrollView
    private var rvPremium: RecyclerView? = null
    private var rvFavorite: RecyclerView? = null
    private var rvSauce: RecyclerView? = null
    private var rvChicken: RecyclerView? = null
    private var rvDessert: RecyclerView? = null

    val resultsPremium = ArrayList<PizzaCategoryModel>()
    val resultsFavorite = ArrayList<PizzaCategoryModel>()
    val resultsSuperValue = ArrayList<PizzaCategoryModel>()
    val resultsPizzaMania = ArrayList<PizzaCategoryModel>()

/* SIDES SCROLL VIEW */

    val resultsBeverage = ArrayList<BeverageModel>()

    private val resultSides: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultPasta: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultBread: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultSauce: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultChicken: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultDessert: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultRice: ArrayList<SideAndDessertModel> = ArrayList()

    private var rvSides: RecyclerView? = null
    private var rvPasta: RecyclerView? = null
    private var rvBread: RecyclerView? = null
    private var rvBeverages: RecyclerView? = null

    private var mPromoAdapter: PromoAdapter? = null
    private var mExclusiveAdapter: PromoAdapter? = null
    private var mPaketAdapter: PaketAdapter? = null
    private var mPaketPartyAdapter: PaketAdapter? = null
    private var mPaketPizzaAdapter: PaketAdapter? = null
    private var mPizzaAdapter: PizzaCateAdapter? = null
    private var mSuperAdapter: PizzaCateAdapter? = null
    private var mPremiumAdapter: PizzaCateAdapter? = null
    private var mFavoriteAdapter: PizzaCateAdapter? = null

    private var mChickenAdapter: SidesAdapter? = null
    private var mBreadAdapter: SidesAdapter? = null
    private var mSauceAdapter: SidesAdapter? = null
    private var mPastaAdapter: SidesAdapter? = null
    private var mDessertAdapter: SidesAdapter? = null
    private var mSidesAdapter: SidesAdapter? = null
    private var mRiceAdapter: RiceAdapter? = null
    private var mBeverageAdapter: BeverageAdapter? = null

    private var setMenuList: String? = null


    override fun initIntent() {
        // Other code can reach the running menu through this companion reference, which always
        // points to the most recently initialised instance.
        newMenu1Activity = this
        appDialog = AppDialog()
        mDb = AppDatabase.getInstance(applicationContext)
        // A user counts as a guest when no user data is stored or when it has no first name. The
        // `||` short-circuit keeps `getFirstname()` from being called on null.
        isGuest = PrefUtils.getInstance(this).getUserData() == null
                || PrefUtils.getInstance(this).getUserData().getFirstname() == null
        val b = intent.extras
        if (b != null) {
            // A missing "OpenFree" extra becomes the four-letter string "null" through
            // `toString()`, not a Kotlin null. The same applies to the voucher, sku, description
            // and from_where strings below.
            openType = b.getString("OpenFree").toString()
            if (intent.getStringExtra("position") != null) {
                setMenuList = intent.getStringExtra("position")
            }
        }

        setServiceMethod()

        BranchEvent("Menu activity").logEvent(this)

        //====== GA Implementation ======
        try {
            tracker = (application as DominoApplication).getDefaultTracker()
            tracker.setScreenName("Login")
            tracker.send(
                HitBuilders.ScreenViewBuilder().build()
            )

            val builder: HitBuilders.EventBuilder = HitBuilders.EventBuilder()
                .setCategory("").setAction("").setLabel("")
            AppGA.send(
                tracker,
                builder,
                "Menu Screen",
                "", "",
                hashMapOf("language" to AppUtils.getLanguage())
            )

            //===Firebase implementation==
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.logEvent("MenuScreen", null)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        if (b != null) {
            isVoucherApply = b.getBoolean("apply_voucher", false)
            // `voucherApplyProduct` lives in the companion object, so this value is shared with
            // every other instance and stays set after this activity is gone.
            voucherApplyProduct = b.getBoolean("apply_voucher_product", false)
            couponCode = b.getString("voucher_data").toString()
            sku = b.getString("sku").toString()
            description = b.getString("VoucherDescription").toString()
            val voucherName = b.getString("title")
            fromWhere = b.getString("from_where").toString()
            if (isVoucherApply) {
                // A voucher with a non-empty cart goes straight to the cart. With an empty cart,
                // the user only sees a message built from the voucher title and stays on the menu.
                if (AppUtils.cartList.size > 0) {
                    val bundle = Bundle()
                    bundle.putBoolean("apply_voucher", isVoucherApply)
                    bundle.putBoolean("apply_voucher_product", voucherApplyProduct)
                    bundle.putString("voucher_data", couponCode)
                    bundle.putString("VoucherDescription", description)
                    // The original extras `b` are forwarded here, not the `bundle` built just
                    // above, so the cart screen receives every key the menu was opened with.
                    NavigationUtils.startNextActivity(this, b, CartActivity::class.java)
                } else {
                    AppDialog.dialogSingle(
                        this,
                        "",
                        voucherName + " " + getString(R.string.voucher_message),
                        getString(R.string.ok),
                        false,
                        object : AppDialog.OnDialogButtonClickListener {
                            // Nothing to do when the dialog is closed
                            override fun onPositiveButtonClicked() {}

                            override fun onNegativeButtonClicked() {}
                        }
                    )
                }
            }
        }

        /**Smartech App GA Implementation */
        val map = HashMap<String, Any>()
        // The runnable is kept in a field so the pending Smartech event can be found and cancelled
        // later.
        runnable = Runnable {
            AppUtils.smartech.trackEvent(
                "Menu Screen",
                map
            )
        }
        // The event fires 3000 ms after init on the main looper, and only if it has not been
        // removed by then.
        handler.postDelayed(runnable as Runnable, 3000)

    }


    override fun initIds() {
        mSplashPresenter = SplashPresenter(this, this)

        nsvMain = findViewById(R.id.nsv)
        appBar = findViewById(R.id.app_bar)
        cateMain = findViewById(R.id.llAllProduct)
        val nsvScreenHeight = ScreenUtils.getScreenHeight(this)
        val nsvAppBarHeight = appBar.height
        val nsvCateMainHeight = cateMain.height
        // Height left for the scroll content: screen minus app bar minus category row. For
        // example, 2000 - 150 - 100 = 1750 px.
        nsvViewHeight = (nsvScreenHeight - nsvAppBarHeight) - nsvCateMainHeight

        /*MAIN SCROLL VIEW*/
        hsvMain = findViewById<View>(R.id.main_hsv) as HorizontalScrollView

        /*MAIN SCROLL VIEW*/
        hsvMain = findViewById<View>(R.id.main_hsv) as HorizontalScrollView
        llPromo = findViewById<View>(R.id.ll_promo) as LinearLayout
        llPaketHamet = findViewById<View>(R.id.ll_paket) as LinearLayout
        /* PIZZA SCROLL VIEW*/
        llPizzaMania = findViewById<View>(R.id.ll_pizzaMania) as LinearLayout
        llFavouritePizza = findViewById<View>(R.id.ll_favorite) as LinearLayout
        pizzaSubCate = findViewById<View>(R.id.pizza_cate_view) as LinearLayout
        hsvPizzaSub = findViewById<View>(R.id.hsvPizzaCate) as HorizontalScrollView
        llPizzaPremium = findViewById<View>(R.id.ll_premium) as LinearLayout

        /*SIDES SCROLL VIEW*/
        sidesSubCate = findViewById<View>(R.id.ll_sideCate) as LinearLayout
        hsvSidesSub = findViewById<View>(R.id.hsvSidesCate) as HorizontalScrollView
        llSides = findViewById<View>(R.id.ll_sides) as LinearLayout
        llSidesPasta = findViewById<View>(R.id.ll_pasta) as LinearLayout
        llSidesBread = findViewById<View>(R.id.ll_bread) as LinearLayout
        llSidesSauce = findViewById<View>(R.id.ll_sauce) as LinearLayout
        llSidesChicken = findViewById<View>(R.id.ll_tastyChicken) as LinearLayout
        llSidesRice = findViewById<View>(R.id.ll_rice) as LinearLayout
        llSidesDessert = findViewById<View>(R.id.ll_dessert) as LinearLayout


        tvMenuDelivery = findViewById(R.id.tvMenuDelivery)
        tvMenuAddress = findViewById(R.id.tvMenuAddress)
        ivMenuDelivery = findViewById(R.id.ivMenuDelivery)
        shimmer = findViewById(R.id.shimmer)
        footerPrice = findViewById(R.id.footer_price)
        // The shimmer starts before the scroll views and lists are set up, so loading feedback
        // shows while they are built.
        startShimmer()
        initScrollView()
        initRecyclerview()
        updateServiceMethod()

        findViewById<View>(R.id.llMenuHeader).setOnClickListener {
            clickOnHomeDelivery()
        }
        // The dialog is shown only when `removeStoreNotAvailablePromo()` returns true, meaning
        // promos unavailable at the store were taken out.
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(
                this,
                getString(R.string.sorry),
                getString(R.string.message_remove_item),
                false
            )
        }
        // Carry-out products are dropped only for the "delivery_delivery" service method, compared
        // case-insensitively. With no selected address, nothing is removed.
        if (selectedAddress != null) {
            if (selectedAddress!!.serviceMethod.equals("delivery_delivery", true))
                removeCarryoutProduct()
        }
    }

    /**
     * All response flags are cleared before any request is sent, so each one reflects only the
     * responses of this round.
     */
    private fun callAllApi() {
        isCallPromoApi = false
        isCallAppExlusiveApi = false
        isCallValueDealsApi = false
        isCallPaketPartyApi = false
        isCallPaketPizzaApi = false
        isCallPizzaApi = false
        isCallSideAndDessertApi = false
        isCallBeverageApi = false
        isCallPizzaToppingApi = false

        /*Call Sides list from api*/
        mSplashPresenter!!.getSidesAndDessertsListApi()
        mSplashPresenter!!.getPizzaToppingsApi()
        // The flag is consumed once. It is cleared before use, so the next call fetches from the
        // API instead of reusing the globals.
        if (AppUtils.isFromNewHomeActivity) {
            AppUtils.isFromNewHomeActivity = false
            setMenuFromGlobals()
        } else {
            callHomeApi()
        }
    }

}
