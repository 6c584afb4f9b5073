/*
 * Shows a scrolling menu of promotions, app-exclusive deals, three value-deal lists, four pizza
 * categories, seven side and dessert groups and beverages, and lets the user change cart
 * quantities without leaving the screen. Lists come from two paths: JSON strings cached in
 * AppUtils, parsed by setMenuFromGlobals, or SplashPresenter callbacks such as
 * promotionListResponse and pizzaListResponse. Both paths filter items by visibility, day,
 * flash-sale window, device and order type. Each path sets its isCall flag, and
 * hideShimmerShowData swaps the shimmer placeholder for the content only once eight of those flags
 * are true. A scroll listener keeps the main category bar and the pizza and sides sub-bars in step
 * with the visible section. Every add, reduce or edit tap works on the shared AppUtils.cartList
 * and then recomputes the footer total with setBottomPrice.
 */
package com.renvovia.dominos.ui.menu

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.renvovia.dominos.DominoApplication
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.data.db.AppExecutors
import com.renvovia.dominos.data.db.model.BeverageModel
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.GetAppExclusiveModel
import com.renvovia.dominos.data.db.model.GetListBeveragesModel
import com.renvovia.dominos.data.db.model.GetListPaketPartyModel
import com.renvovia.dominos.data.db.model.GetListPaketPizzaModel
import com.renvovia.dominos.data.db.model.GetListPromotionModel
import com.renvovia.dominos.data.db.model.GetListValueDealModel
import com.renvovia.dominos.data.db.model.GetNewListPizzaModel
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PizzaModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.SelectedAddress
import com.renvovia.dominos.data.db.model.SideAndDessertModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.data.db.responses.AppExclusiveListResponse
import com.renvovia.dominos.data.db.responses.AreaResponse
import com.renvovia.dominos.data.db.responses.BestSalesPizzaResponse
import com.renvovia.dominos.data.db.responses.BestSalesResponse
import com.renvovia.dominos.data.db.responses.BeverageListResponse
import com.renvovia.dominos.data.db.responses.NewBannerResponse
import com.renvovia.dominos.data.db.responses.PaketPartyResponse
import com.renvovia.dominos.data.db.responses.PaketPizzaResponse
import com.renvovia.dominos.data.db.responses.PaymentResponse
import com.renvovia.dominos.data.db.responses.PizzaListResponse
import com.renvovia.dominos.data.db.responses.PizzaToppingsResponse
import com.renvovia.dominos.data.db.responses.PromotionListResponse
import com.renvovia.dominos.data.db.responses.SidesAndDessertsListResponse
import com.renvovia.dominos.data.db.responses.ValueDealsResponse
import com.renvovia.dominos.data.db.responses.VersionResponse
import com.renvovia.dominos.data.db.responses.configuration.ConfigurationResponse
import com.renvovia.dominos.data.network.NetworkHandler
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.account.auth.LoginActivity
import com.renvovia.dominos.ui.account.auth.SignUpActivity
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.cart.CartActivity
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashPresenter
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartCateSelection
import com.renvovia.dominos.utils.CartSelection
import com.renvovia.dominos.utils.CommonUtils
import com.renvovia.dominos.utils.NavigationUtils
import com.renvovia.dominos.utils.PaketDetailInterface
import com.renvovia.dominos.utils.PizzaDetailInterface
import com.renvovia.dominos.utils.PromoDetailInterface
import com.renvovia.dominos.utils.ScreenUtils
import com.renvovia.dominos.utils.smartech.AppGA
import io.branch.referral.util.BranchEvent
import java.io.Serializable
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale

/**
 * Builds menu sections from JSON held in AppUtils. Each item is filtered by visibility, day,
 * flash-sale window, device and order type, and most sections are also mirrored into the local
 * database.
 *
 * Menu screen with promo, value-deal, pizza, sides and beverage sections. Every add or reduce tap
 * writes directly to the shared AppUtils.cartList and then refreshes the bottom price.
 */
class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {

    // region Global Variables
    private var mSplashPresenter: SplashPresenter? = null
    /**
     * These strings start as "" rather than null, but can be overwritten with "null" from missing
     * extras.
     * The default "" matches no branch in handleScroll.
     */
    private var openType: String? = ""
    /**
     * Starts as guest until `initIntent` checks the stored user data.
     * Starts true and is passed to every dialog shown from this screen.
     */
    private var isGuest: Boolean = true
    /**
     * Voucher code from the "voucher_data" extra. A missing extra becomes the text "null".
     * goToCart forwards it to CartActivity under the same key.
     */
    private var couponCode: String? = ""
    /**
     * Filled from the "sku" extra in initIntent, with the same string-template conversion as the
     * other voucher fields.
     */
    private var sku: String? = ""
    /**
     * Voucher description from the "VoucherDescription" extra. goToCart forwards it to
     * CartActivity.
     */
    private var description: String? = ""
    /**
     * Copied from the "from_where" extra. A missing extra gives the text "null", not a Kotlin
     * null.
     */
    private var fromWhere: String? = ""
    /**
     * Read from the "apply_voucher" extra. When true, initIntent either moves straight to the cart
     * or shows the voucher dialog, depending on whether AppUtils.cartList has entries. goToCart
     * passes it on to CartActivity.
     */
    private var isVoucherApply: Boolean = false


    /**
     * Its height is subtracted from the screen height to size the visible scroll area. It is also
     * added back when the floating sub-category bars are positioned.
     */
    private lateinit var appBar: AppBarLayout
    /**
     * Main category bar. Its height feeds nsvViewHeight, and its bottom edge is where both
     * sub-category bars rest while pinned.
     */
    private lateinit var cateMain: LinearLayout
    private lateinit var nsvMain: NestedScrollView
    /**
     * Visible height of the scroll area: screen height minus app bar and category bar heights. For
     * example, a 2000 px screen, a 150 px app bar and a 100 px bar give 1750. The scroll listener
     * adds scrollY to it to get the content coordinate at the bottom of the viewport.
     */
    private var nsvViewHeight = 0
    /**
     * Value-deal section. In the scroll listener, its top divides the promo chip from the
     * value-deal chip.
     */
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
    /**
     * Horizontal strip of main category chips. openPromo scrolls it to 0 and openBeverages scrolls
     * it to 100 px, so the highlighted chip stays in view.
     */
    private lateinit var hsvMain: HorizontalScrollView

    /**
     * Sides sub-category bar. The scroll listener moves its y position and toggles its visibility
     * by how far the sides sections are scrolled.
     */
    private lateinit var sidesSubCate: LinearLayout
    /**
     * Scrolled horizontally to fixed pixel offsets by the sides open methods, so the highlighted
     * sub-chip stays on screen.
     */
    private lateinit var hsvSidesSub: HorizontalScrollView
    /**
     * Footer with item count and total. setBottomPrice hides it whenever AppUtils.cartList is
     * empty.
     */
    private lateinit var footerPrice: RelativeLayout
    /**
     * Bound to the main looper. It holds only the delayed analytics runnable, which onStop
     * removes.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var tvMenuDelivery: TextView
    private lateinit var tvMenuAddress: TextView
    private lateinit var ivMenuDelivery: ImageView
    /**
     * Database opened in initIntent. Lists are mirrored into it through DAOs on the disk executor.
     * Every access uses !!, so initIntent must have run before any response callback arrives.
     */
    var mDb: AppDatabase? = null
    /**
     * Possible values are "Delivery", "Takeaway" or "Takeaway" followed by a distance. The item
     * filters treat any value other than the exact string "Delivery" as carry-out. For example,
     * "Takeaway 2.3 KM" keeps items whose service_method lists "Carry-Out".
     */
    var orderType: String? = ""
    /**
     * Second header line: a placeholder prompt, or the chosen address's addressType, shown by
     * updateServiceMethod.
     */
    private var addressType: String? = ""
    /**
     * Address chosen elsewhere in the app, read from DominoApplication. Null means none is chosen,
     * and the header then falls back to NewHomeActivity.isClickFreeDelivery.
     */
    private var selectedAddress: SelectedAddress? = null
    /**
     * Google Analytics tracker assigned inside the try block of initIntent. goToCart uses it again
     * inside its own try.
     */
    private lateinit var tracker: Tracker
    /**
     * Assigned in initIntent and removed from the handler in onStop. onStop therefore relies on
     * initIntent having run.
     */
    private lateinit var runnable: Runnable
    /**
     * Last highlighted main chip. openPromo and openBeverages compare against it so the chip strip
     * scrolls only when the selection actually changes, not on every scroll event.
     */
    private var selectedMain: String? = ""
    /**
     * Last highlighted pizza sub-chip. Only "Premium" and "Mania" are compared, to decide whether
     * the pizza sub-bar should scroll.
     */
    private var selectedPizzaSub: String? = ""
    /**
     * Last highlighted sides sub-chip. Each sides open method compares against it before scrolling
     * the sub-bar, which avoids restarting a smooth scroll on every scroll tick.
     */
    private var selectedSidesSub: String? = ""

    /**
     * Loading placeholder. startShimmer shows it, and the block posted by hideShimmerShowData
     * hides it.
     */
    private lateinit var shimmer: ShimmerFrameLayout

    private lateinit var appDialog: AppDialog

    /**
     * These flags form the loading gate. callAllApi clears them all. Each response, or the
     * matching part of setMenuFromGlobals, sets its own flag to true. hideShimmerShowData reveals
     * the menu only when all eight section flags are true.
     */
    var isCallPromoApi : Boolean = false
    var isCallAppExlusiveApi : Boolean = false
    var isCallValueDealsApi : Boolean = false
    var isCallPaketPartyApi : Boolean = false
    var isCallPaketPizzaApi : Boolean = false
    var isCallPizzaApi : Boolean = false
    /**
     * Set only by sideAndDessertsListResponse. Even on the cached-JSON path, the menu therefore
     * waits for the sides network call.
     */
    private var isCallSideAndDessertApi: Boolean = false
    var isCallBeverageApi : Boolean = false
    /**
     * Set by pizzaToppingResponse. hideShimmerShowData does not include it in its check, so
     * topping data never delays showing the menu.
     */
    private var isCallPizzaToppingApi: Boolean = false
    /**
     * Pizza add handlers clear it before scanning the cart. It becomes true when an existing entry
     * is incremented, and while it stays false the tapped model is appended.
     */
    private var isItemInserted: Boolean = false
    /**
     * Sides, rice, dessert and beverage add handlers set it to true before scanning. A match sets
     * it to false, and if it is still true after the scan the model is appended as a new cart
     * entry.
     */
    private var isNewItem: Boolean = false


    companion object {
        /**
         * Holds the most recent instance, assigned in initIntent, so other classes can reach the
         * live menu screen without a reference.
         */
        lateinit var newMenu1Activity: NewMenu1Activity
        /**
         * Shared across instances. Its contents survive this activity and are not cleared by it.
         * This list belongs to the class, not the instance, so every NewMenu1Activity shares it
         * and each call to setMenuFromGlobals replaces its contents for all of them.
         * Shared pizza category list. The pizza handlers check positions against
         * resultsPizza[catPosition], not against their own section list.
         * Held in the companion object, so the list is shared by every instance of this activity and
         * outlives a recreated one.
         * Kept in the companion object, so this one list is shared by every instance of the
         * activity, not held per screen.
         * Held in the companion object, so the list is shared by every instance and outlives a
         * single activity.
         */
        val resultsPizza: ArrayList<PizzaCategoryModel> = ArrayList()
        @JvmField
        var voucherApplyProduct = false
    }


    /* PIZZA SCROLL VIEW*/
    private lateinit var rvRice: RecyclerView
    /**
     * Pizza-mania list, bound to mPizzaAdapter in initRecyclerview.
     */
    private lateinit var rvPizzaMania: RecyclerView
    /**
     * Each results list below is passed by reference to its adapter. Loaders clear and refill it
     * in place, so a later notifyDataSetChanged shows the new contents without building a new
     * adapter.
     */
    val resultExclusiveList = ArrayList<PromotionsModel>()
    val resultsPromo = ArrayList<PromotionsModel>()
    val resultsPaket = ArrayList<ValueDealsModel>()
    val resultsPaketParty = ArrayList<ValueDealsModel>()
    val resultsPaketPizza = ArrayList<ValueDealsModel>()
    private lateinit var rvSuperValue: RecyclerView
    private lateinit var rvPaketPizza: RecyclerView
    private lateinit var rvPaketParty: RecyclerView
    private lateinit var rvPaket: RecyclerView
    private lateinit var rvPromo: RecyclerView
    private lateinit var rvAppExclusive: RecyclerView
    private lateinit var pizzaSubCate: LinearLayout
    private lateinit var hsvPizzaSub: HorizontalScrollView
    private lateinit var rvPremium: RecyclerView
    private lateinit var rvFavorite: RecyclerView
    private lateinit var rvSauce: RecyclerView
    private lateinit var rvChicken: RecyclerView
    private lateinit var rvDessert: RecyclerView

    //Get Pizza
    val resultsPremium = ArrayList<PizzaCategoryModel>()
    /**
     * Each of these three holds at most one category: resultsPizza[1], [2] and [3] respectively.
     * The four pizza adapters each show a single category.
     */
    val resultsFavorite = ArrayList<PizzaCategoryModel>()
    val resultsSuperValue = ArrayList<PizzaCategoryModel>()
    /**
     * Filled from resultsPizza[3] only when at least four categories arrive. Otherwise it keeps
     * its previous contents.
     */
    val resultsPizzaMania = ArrayList<PizzaCategoryModel>()

/* SIDES SCROLL VIEW */

    //Beverage
    val resultsBeverage = ArrayList<BeverageModel>()

    //SideAndDessert
    private val resultSides: ArrayList<SideAndDessertModel> = ArrayList()
    /**
     * The side and dessert lists are refilled by sideAndDessertsListResponse according to each
     * group's category_id string.
     */
    private val resultPasta: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultBread: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultSauce: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultChicken: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultDessert: ArrayList<SideAndDessertModel> = ArrayList()
    private val resultRice: ArrayList<SideAndDessertModel> = ArrayList()

    private lateinit var rvSides: RecyclerView
    private lateinit var rvPasta: RecyclerView
    private lateinit var rvBread: RecyclerView
    private lateinit var rvBeverages: RecyclerView

    /**
     * All adapters are created once in initRecyclerview. refreshAdapters touches every one of
     * them, so it may only run after initRecyclerview.
     */
    private lateinit var mPromoAdapter: PromoAdapter
    private lateinit var mExclusiveAdapter: PromoAdapter
    private lateinit var mPaketAdapter: PaketAdapter
    private lateinit var mPaketPartyAdapter: PaketAdapter
    private lateinit var mPaketPizzaAdapter: PaketAdapter
    private lateinit var mPizzaAdapter: PizzaCateAdapter
    private lateinit var mSuperAdapter: PizzaCateAdapter
    private lateinit var mPremiumAdapter: PizzaCateAdapter
    private lateinit var mFavoriteAdapter: PizzaCateAdapter

    private lateinit var mChickenAdapter: SidesAdapter
    private lateinit var mBreadAdapter: SidesAdapter
    private lateinit var mSauceAdapter: SidesAdapter
    private lateinit var mPastaAdapter: SidesAdapter
    private lateinit var mDessertAdapter: SidesAdapter
    private lateinit var mSidesAdapter: SidesAdapter
    private lateinit var mRiceAdapter: RiceAdapter
    /**
     * Beverages are shown as one flat list built from the products of every beverage category.
     */
    private lateinit var mBeverageAdapter: BeverageAdapter

    /**
     * Set from the "position" extra only when that extra is present as a String. Otherwise it
     * stays null.
     */
    private var setMenuList: String? = null

    //endregion Global Variables


    override fun initIntent() {
        // Publishes this instance through the companion before anything else, so code that reaches
        // the screen statically sees the current activity.
        newMenu1Activity = this
        appDialog = AppDialog()
        // Opened with the application context so the database handle does not keep this activity
        // alive.
        mDb = AppDatabase.getInstance(applicationContext)
        // The user counts as a guest when no user data is stored, or when stored data has no first
        // name. For example, a registered but unnamed profile still gives true. The flag is passed
        // to every resultRemoveOrEdit dialog.
        isGuest = PrefUtils.getInstance(this).getUserData() == null
                || PrefUtils.getInstance(this).getUserData().getFirstname() == null
        // Extras can be null when the screen is opened without any. Both extra-reading blocks
        // below check for that first.
        val b = intent.extras
        if (b != null) {
            // A missing "OpenFree" extra becomes the four-letter string "null" through
            // the string template, not a Kotlin null. The same applies to the voucher, sku, description
            // and from_where strings below.
            openType = "${b.getString("OpenFree")}"
            // getStringExtra returns null when the key is missing or holds a non-String value, and
            // setMenuList then stays null.
            if (intent.getStringExtra("position") != null) {
                setMenuList = intent.getStringExtra("position")
            }
        }

        // Fills selectedAddress, orderType and addressType now, so the filters in the data loaders
        // triggered from initIds see the right service method.
        setServiceMethod()

        // Logs a custom named event through the Branch SDK each time the screen is set up.
        BranchEvent("Menu activity").logEvent(this)

        //====== GA Implementation ======
        try {
            // Any exception in this analytics block is printed and setup continues. Analytics
            // failures never stop the menu from loading.
            tracker = (application as DominoApplication).getDefaultTracker()
            tracker.setScreenName("Menu Screen")
            tracker.send(
                HitBuilders.ScreenViewBuilder().build()
            )

            // Category, action and label are left empty. AppGA.send receives the screen name and a
            // language map as separate arguments.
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
            // Firebase event with a fixed name and no parameters.
            mFirebaseAnalytics.logEvent("MenuScreen", null)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        if (b != null) {
            // Voucher extras are read only when extras exist. Missing String extras become the
            // text "null" through the templates below, and missing booleans default to false.
            isVoucherApply = b.getBoolean("apply_voucher", false)
            voucherApplyProduct = b.getBoolean("apply_voucher_product", false)
            couponCode = "${b.getString("voucher_data")}"
            sku = "${b.getString("sku")}"
            description = "${b.getString("VoucherDescription")}"
            // Read without a template, so it stays a real null when missing. Kotlin string
            // concatenation in the dialog below would then print "null".
            val voucherName = b.getString("title")
            fromWhere = "${b.getString("from_where")}"
            if (isVoucherApply) {
                // With items already in the cart, the user is sent to CartActivity carrying the
                // incoming extras b.
                if (AppUtils.cartList.size > 0) {
                    val bundle = Bundle()
                    bundle.putBoolean("apply_voucher", isVoucherApply)
                    bundle.putBoolean("apply_voucher_product", voucherApplyProduct)
                    bundle.putString("voucher_data", couponCode)
                    bundle.putString("VoucherDescription", description)
                    NavigationUtils.startNextActivity(this, b, CartActivity::class.java)
                } else {
                    // With an empty cart there is nothing to apply the voucher to, so a
                    // single-button dialog shows the voucher title followed by the voucher_message
                    // string.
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
        // The analytics event is wrapped in a runnable so it can be delayed and cancelled. The map
        // stays empty, so only the event name is sent.
        runnable = Runnable {
            AppUtils.smartech.trackEvent(
                "Menu Screen",
                map
            )
        }
        // The event is sent 3000 ms later. onStop removes the callback, so leaving the screen
        // within three seconds sends nothing.
        handler.postDelayed(runnable as Runnable, 3000)

    }


    override fun initIds() {
        // The presenter takes this activity as both context and view. It must exist before
        // startShimmer, because callAllApi calls it through !!.
        mSplashPresenter = SplashPresenter(this, this)

        nsvMain = findViewById(R.id.nsv)
        appBar = findViewById(R.id.app_bar)
        cateMain = findViewById(R.id.llAllProduct)
        // Heights are read here during initIds. The result is the visible scroll height used by
        // every scroll calculation.
        val nsvScreenHeight = ScreenUtils.getScreenHeight(this)
        val nsvAppBarHeight = appBar.height
        val nsvCateMainHeight = cateMain.height
        nsvViewHeight = (nsvScreenHeight - nsvAppBarHeight) - nsvCateMainHeight

        /*MAIN SCROLL VIEW*/
        hsvMain = findViewById<View>(R.id.main_hsv) as HorizontalScrollView

        /*MAIN SCROLL VIEW*/
        hsvMain = findViewById<View>(R.id.main_hsv) as HorizontalScrollView
        // Section containers whose top and bottom edges drive the chip highlighting in
        // initScrollView.
        llPromo = findViewById<View>(R.id.ll_promo) as LinearLayout
        llPaketHamet = findViewById<View>(R.id.ll_paket) as LinearLayout
        /* PIZZA SCROLL VIEW*/
        llPizzaMania = findViewById<View>(R.id.ll_pizzaMania) as LinearLayout
        llFavouritePizza = findViewById<View>(R.id.ll_favorite) as LinearLayout
        // Pizza sub-category bar, moved by the scroll listener and shown by handleScroll for the
        // "Pizza" open type.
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


        // Header views filled by updateServiceMethod with the order type, address label and
        // delivery or takeaway icon.
        tvMenuDelivery = findViewById(R.id.tvMenuDelivery)
        tvMenuAddress = findViewById(R.id.tvMenuAddress)
        ivMenuDelivery = findViewById(R.id.ivMenuDelivery)
        shimmer = findViewById(R.id.shimmer)
        footerPrice = findViewById(R.id.footer_price)
        // Shows the shimmer and starts all loading. It runs before initRecyclerview, which works
        // because adapters receive the same list objects and hideShimmerShowData refreshes them in
        // a block posted one second later.
        startShimmer()
        // Registers the scroll listener once. It reads section edges on every scroll change.
        initScrollView()
        initRecyclerview()
        // Writes the values setServiceMethod produced in initIntent into the header views found
        // above.
        updateServiceMethod()

        // Tapping the header opens the address sheet for logged-in users or the login screen for
        // others.
        findViewById<View>(R.id.llMenuHeader).setOnClickListener {
            clickOnHomeDelivery()
        }
        // removeStoreNotAvailablePromo returns a Boolean. When it returns true, a dialog with the
        // message_remove_item text is shown.
        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(
                this,
                getString(R.string.sorry),
                getString(R.string.message_remove_item),
                false
            )
        }
        // For a delivery address, removeCarryoutProduct drops cart entries whose SKU is in
        // AppUtils.carrySkuList.
        if (selectedAddress != null) {
            if (selectedAddress!!.serviceMethod.equals("delivery_delivery", true))
                removeCarryoutProduct()
        }
    }

    private fun callAllApi() {
        // Every flag is reset before any request starts. hideShimmerShowData then waits for a
        // complete new set instead of revealing the menu on flags left from an earlier load.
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
        // One-shot flag from the home screen. It is cleared before use, so the next reload (for
        // example after an address change) goes to the network instead of the cached strings.
        if (AppUtils.isFromNewHomeActivity) {
            AppUtils.isFromNewHomeActivity = false
            setMenuFromGlobals()
        } else {
            callHomeApi()
        }
    }

    /**
     * Rebuilds each section from a JSON string held in AppUtils. Each string is parsed with Gson,
     * sorted, filtered like the matching network callback, mirrored to the database where shown,
     * and its isCall flag is set.
     */
    private fun setMenuFromGlobals() {
        val gson =  Gson()

        val promoJsObj = gson.fromJson<GetListPromotionModel>(AppUtils.getListPromotionObject, GetListPromotionModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + promoJsObj.categoryname)

        // The flag is set before the data check, so an empty or missing promo list still counts as
        // loaded and cannot block the reveal.
        isCallPromoApi = true
        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(Locale.ROOT): " + AppUtils.getCurrentDay().uppercase(Locale.ROOT))
        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(): " + AppUtils.getCurrentDay().uppercase(Locale.ROOT))
        // Null or empty promo data skips sorting, filtering and the database write, and
        // resultsPromo keeps whatever it held before.
        if (promoJsObj.data != null && promoJsObj.data!!.size > 0) {

            try {
                // Highest numeric sort first. If the sort throws, the
                // list keeps the order it was parsed in and filtering still runs.
                promoJsObj.data!!.sortWith { data1, data2 ->
                    SetMenuFromGlobalsPromotionSort1(data1!!, data2!!)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }


            // Clearing first keeps repeated loads from stacking duplicates into the adapter's
            // list.
            resultsPromo.clear()
            for (model in promoJsObj.data!!) {
                // service_method is split on comma plus space. For example, "Delivery, Carry-Out"
                // yields two entries, but "Delivery,Carry-Out" yields one element that matches
                // neither check below.
                val promoType = model.service_method.split(", ")
                Log.d(
                    "Mymsg",
                    "promotionListResponse: getCurrentDay" + AppUtils.getCurrentDay() + "---" + AppUtils.getCurrentDate() + "---" + AppUtils.getCurrentTime()
                )
                // An item needs a non-empty thumbnail and hidden equal to "0" before any other
                // rule is tried.
                if (model.thumbnail != null && model.thumbnail != "" && model.hidden == "0") {
                    // Flash-sale items show only before the end date, on the listed days and inside the hour window
                    if (AppUtils.flashSkuList.contains(model.sku)) {
                        Log.d("Mymsg", "promotionListResponse: 4024" + model.sku)
                        Log.d("Mymsg", "System.currentTimeMillis(): 4024" + System.currentTimeMillis())
                        Log.d(
                            "Mymsg",
                            "AppUtils.convertDateToTimestamp(AppUtils.flashEndDate): 4024" + AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)
                        )
                        // The flash end date is converted to epoch milliseconds. An item stays
                        // eligible up to and including that instant.
                        if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(
                                AppUtils.flashEndDate
                            )
                        ) {
                            Log.d("Mymsg", "promotionListResponse: 4026")
                            // Flash days are matched against the current day uppercased with
                            // Locale.ROOT. Non-flash items match period_day against the day
                            // exactly as getCurrentDay returns it.
                            if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                                Log.d("Mymsg", "promotionListResponse: 4031")
                                // The hour window is a text comparison of the first two characters
                                // of the current time. With start "10", end "22" and current "15",
                                // both strict checks pass. At "10" or "22" the item is left out.
                                if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                        .substring(0, 2) && AppUtils.getCurrentTime()
                                        .substring(0, 2) < AppUtils.flashTimings.end) {
                                    Log.d("Mymsg", "promotionListResponse: 4036")
                                    // Promotions also require "android" in value_device_detect.
                                    if (model.value_device_detect.contains("android")) {
                                        // The delivery branch compares ignoring case, but the
                                        // carry-out branch uses case-sensitive inequality. An item
                                        // listing both methods is added once, through whichever
                                        // branch fires first.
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
            // The executor task runs the inner Runnable directly, so the clear and insert happen
            // on the disk thread. The full parsed list is stored, not the filtered resultsPromo.
            AppExecutors.getInstance().diskIO().execute {
                Runnable {
                   try {
                       mDb!!.promotionsDao().clearTable()
                       mDb!!.promotionsDao().insertAll(promoJsObj.data)
                       // hideShimmerShowData is reached here only when both database calls
                       // succeed. An exception skips it, and the stack trace is printed instead.
                       hideShimmerShowData()
                   }catch (e:Exception){
                       e.printStackTrace()
                   }
                }.run()
            }
        }
        // Value-deal data is read with !! and without an empty check. The cached JSON must
        // therefore contain a data array for this block to run.
        val valueDealsModel = gson.fromJson<GetListValueDealModel>(AppUtils.getListValueDealObject, GetListValueDealModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + valueDealsModel.categoryname)

        isCallValueDealsApi = true
        try {
            // If the comparator throws, the catch keeps the parse order and filtering continues
            // below.
            valueDealsModel.data!!.sortWith { data1, data2 ->
                SetMenuFromGlobalsDealSort3(data1!!, data2!!)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        resultsPaket.clear()
        for (model in valueDealsModel.data!!) {
            val promoType = model.service_method.split(", ")

            // Value deals use the same visibility, flash and day rules as promotions, but without
            // the android device check.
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

        // Stores the full unfiltered value-deal list in the database, then tries to reveal the
        // menu.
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


        // App-exclusive deals are filtered exactly like promotions but are not written to the
        // database on this path.
        val mAppExclusiveModel = gson.fromJson<GetAppExclusiveModel>(AppUtils.getAppExclusiveDealsObject, GetAppExclusiveModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mAppExclusiveModel.categoryname)

        isCallAppExlusiveApi = true
        if (mAppExclusiveModel.data != null && mAppExclusiveModel.data!!.size > 0) {
            try {
                mAppExclusiveModel.data!!.sortWith { data1, data2 ->
                    SetMenuFromGlobalsPromotionSort5(data1!!, data2!!)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Cleared only inside the non-empty check. When the cached exclusives list is empty,
            // earlier entries stay visible.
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
            // Called inside the non-empty block, so this section triggers a reveal attempt only
            // when it has data.
            hideShimmerShowData()
        }


        // Bundle-pizza deals are filtered with the value-deal rules and not stored in the database
        // here.
        val mPaketPizzaModel = gson.fromJson<GetListPaketPizzaModel>(AppUtils.getListPaketPizzaObject, GetListPaketPizzaModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mPaketPizzaModel.categoryname)

        isCallPaketPizzaApi = true
        try {
            mPaketPizzaModel.data!!.sortWith { data1, data2 ->
                SetMenuFromGlobalsDealSort6(data1!!, data2!!)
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

        // Runs whether or not any bundle-pizza item passed the filters, because the flag was
        // already set above.
        hideShimmerShowData()


        // Party bundles follow the same rules as bundle pizzas, including the !! on data.
        val mPaketPartyModel = gson.fromJson<GetListPaketPartyModel>(AppUtils.getListPaketPartyObject, GetListPaketPartyModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mPaketPartyModel.categoryname)

        isCallPaketPartyApi = true
        try {
            mPaketPartyModel.data!!.sortWith { data1, data2 ->
                SetMenuFromGlobalsDealSort7(data1!!, data2!!)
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

        // The pizza catalogue keeps its category order. Each of the four pizza sections below
        // shows one category by index.
        val mPizzaModel = gson.fromJson<GetNewListPizzaModel>(AppUtils.getNewListPizzaObject, GetNewListPizzaModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mPizzaModel.categoryname)

        isCallPizzaApi = true
        if (mPizzaModel.data != null && mPizzaModel.data!!.size > 0) {
            // resultsPizza is shared through the companion, so this clear-and-fill replaces the
            // pizza list seen by every instance and by the pizza handlers' bounds checks.
            resultsPizza.clear()
            resultsPizza.addAll(mPizzaModel.data!!)

            // The first four pizza categories are premium, favorite, super value and pizza mania
            if (resultsPizza.size > 0) {
                // Each sub-list is cleared only when its category exists. For example, with three
                // categories resultsPizzaMania is left untouched and keeps any earlier contents.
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


            // Mirrors the full pizza category list to the database on the disk thread and then
            // attempts the reveal.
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


        // Beverage categories are flattened into one list for a single adapter.
        val mBeverageModel = gson.fromJson<GetListBeveragesModel>(AppUtils.getListBeveragesObject, GetListBeveragesModel::class.java)
        Log.d("Mymsg", "yyyyyyy: " + mBeverageModel.categoryname)

        isCallBeverageApi = true
        if (mBeverageModel.data != null && mBeverageModel.data!!.size > 0) {

            resultsBeverage.clear()
            for (model in mBeverageModel.data!!) {
                // products is read with !!, so every beverage category in the cached JSON must
                // carry a products array.
                resultsBeverage.addAll(model.products!!)
            }

            AppExecutors.getInstance().diskIO().execute {
                Runnable {
                    try {
                        mDb!!.beverageDao().clearTable()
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
     * The store code is read at call time. The response is handled by HomeApiCallback with
     * this activity as its target.
     */
    private fun callHomeApi() {
        Log.d("Mymsg", "callHomeApi----375: " + AppUtils.storeCode)
        // ccms is sent as the literal text "true" and the store code is read from AppUtils at call
        // time. A store change before this call is reflected in the request.
        val ccms = "true"
        val mStoreCode  = AppUtils.storeCode
        val gson = Gson()
        NetworkHandler.getApi().getHomeApisData(ccms, mStoreCode)
            .enqueue(HomeApiCallback(gson, this))
    }

    /**
     * Shows the placeholder, hides the scroll view, both sub-bars and the category bar, then
     * reloads every section. Both initIds and updateAddress call it.
     */
    private fun startShimmer() {
        shimmer.visibility = View.VISIBLE
        hideVisibility(R.id.nsv, R.id.pizza_cate_view, R.id.ll_sideCate, R.id.llAllProduct)

        shimmer.startShimmer()

        callAllApi()
    }

    
    // Keeps the category bars and sub-category bars in step with the menu
    // sections as the list scrolls.
    private fun initScrollView() {

        // The listener runs on every scroll change and recomputes bar positions, visibility and
        // highlighted chips from section edges in scroll-content coordinates.
        nsvMain.viewTreeObserver.addOnScrollChangedListener {
            // The receiver is the content coordinate at the bottom of the viewport. With
            // nsvViewHeight 1600 and scrollY 2000 it is 3600. If the premium top is 3000 and still
            // below scrollY's line, the bar follows the section: cateMain.height + appBar.height +
            // 3000 - 2000 - 16. Otherwise it sticks 12 px above the category bar's bottom.
            with(nsvViewHeight + nsvMain.scrollY) {
                if (this > llPizzaPremium.top && nsvMain.scrollY < llPizzaPremium.top)
                    pizzaSubCate.y = (cateMain.height + appBar.height + llPizzaPremium.top - nsvMain.scrollY - 16).toFloat()
                else
                    pizzaSubCate.y = cateMain.bottom - 12f
            }

            // Same placement rule for the sides sub-bar, keyed on the first sides section's top.
            with(nsvViewHeight + nsvMain.scrollY) {
                if (this > llSides.top && nsvMain.scrollY < llSides.top)
                    sidesSubCate.y = (cateMain.height + appBar.height + llSides.top - nsvMain.scrollY - 16).toFloat()
                else
                    sidesSubCate.y = cateMain.bottom - 12f
            }
            // The sides bar stays visible from when the sides top enters the viewport until the
            // scroll top passes a third of a viewport above the dessert bottom.
            with(nsvMain.scrollY) {
                if (this < llSidesDessert.bottom - (nsvViewHeight / 3) && nsvViewHeight + nsvMain.scrollY > llSides.top) {
                    sidesSubCate.visibility = View.VISIBLE
                } else {
                    sidesSubCate.visibility = View.GONE
                }
            }
            // The pizza bar is visible from when the premium top enters the viewport until the
            // scroll top is within 50 px of the pizza-mania bottom.
            with(nsvMain.scrollY) {
                if (this < llPizzaMania.bottom - 50 && nsvViewHeight + nsvMain.scrollY > llPizzaPremium.top) {
                    pizzaSubCate.visibility = View.VISIBLE
                } else {
                    pizzaSubCate.visibility = View.GONE
                }
            }

            // Highlighting uses a line one third down the viewport. With nsvViewHeight 1500 and
            // scrollY 1200 the line sits at 1700, and the first matching branch picks the main
            // chip. A line exactly on a section edge fails both strict comparisons and falls to a
            // later branch.
            with(nsvViewHeight / 3 + nsvMain.scrollY) {
                when {
                    this < llPaketHamet.top -> {
                        openPromo()
                    }
                    (nsvViewHeight / 3 + nsvMain.scrollY) > llPaketHamet.top && (nsvViewHeight / 3 + nsvMain.scrollY) < llPizzaPremium.top -> {
                        openPacketHemat()
                    }
                    (nsvViewHeight / 3 + nsvMain.scrollY) < llPizzaMania.bottom - 50 && (nsvViewHeight / 3 + nsvMain.scrollY) > llPizzaPremium.top -> {
                        openPizzaTab()
                    }
                    (nsvViewHeight / 3 + nsvMain.scrollY) < (llSidesDessert.bottom - 50) -> {
                        // Between the pizza and dessert edges, the sides chip lights only once the
                        // viewport bottom has passed the sides top. Otherwise the beverages chip
                        // lights.
                        if (nsvViewHeight + nsvMain.scrollY > llSides.top) {
                            openSides()
                        } else {
                            openBeverages()
                        }
                    }
                    else -> {
                        // Any line below the dessert section's bottom minus 50 px selects
                        // beverages.
                        openBeverages()
                    }
                }
            }
            when {
                (nsvViewHeight / 3 + nsvMain.scrollY) < llPizzaPremium.bottom -> {
                    // Pizza sub-chips are chosen on every scroll, even outside the pizza section.
                    // Above the premium bottom it is always premium, and below the favorites range
                    // it falls through to mania.
                    openPremium()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > (llPizzaPremium.bottom) && (nsvViewHeight / 3 + nsvMain.scrollY) < llFavouritePizza.bottom -> {
                    openFavorite()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llFavouritePizza.bottom && (nsvViewHeight / 3 + nsvMain.scrollY) < llPizzaMania.top -> {
                    openSuper()
                }
                else -> {
                    openMania()
                }
            }

            when {
                (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesPasta.top -> {
                    // Sides sub-chips follow the same third-of-viewport line against each sides
                    // section's top, and anything past the rice top selects dessert.
                    openSidesSub()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llSidesPasta.top && (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesBread.top -> {
                    openPasta()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llSidesBread.top && (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesSauce.top -> {
                    openBread()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llSidesSauce.top && (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesChicken.top -> {
                    openSauce()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llSidesChicken.top && (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesRice.top -> {
                    openChicken()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llSidesRice.top && (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesDessert.top -> {
                    openRice()
                }
                else -> {
                    openDessert()
                }
            }
        }
    }

    override fun onBackArrowClick(view: View) {
        // As the only activity in its task, back opens the home screen and finishes this one.
        // Otherwise BaseActivity's default back handling runs.
        if (isTaskRoot)
            NavigationUtils.startNextActivityAndFinishPrevious(
                this@NewMenu1Activity,
                NewHomeActivity::class.java
            )
        else
            super.onBackArrowClick(view)
    }

    // Opens the category requested by openType after a short delay
    private fun handleScroll() {
        // Handler() without an argument binds to the calling thread's looper. It is reached from
        // the shimmer's posted block on the UI thread. The 3000 ms delay lets the revealed lists
        // lay out before the section edges are used.
        Handler().postDelayed({
            // openType arrives from the "OpenFree" extra. A missing extra gives "null", which
            // matches none of the case-insensitive names below, so no jump happens.
            if (openType != null) {
                when {
                    openType.equals("ValueDeals", true) ->
                        showPaketHemat(llPaketHamet)
                    openType.equals("Pizza", true) -> {

                        // The pizza jump also forces the pizza sub-bar visible, because the scroll
                        // listener may not have run yet for the new position.
                        showPizza(llPizzaPremium)
                        pizzaSubCate.visibility = View.VISIBLE
                    }
                    openType.equals("Pasta", true) -> {

                        // Pasta, sides and dessert jumps show the sides sub-bar for the same
                        // reason.
                        showPasta(llSidesPasta)
                        sidesSubCate.visibility = View.VISIBLE
                    }
                    openType.equals("Sides", true) -> {

                        showSides(llSides)
                        sidesSubCate.visibility = View.VISIBLE
                    }
                    openType.equals("Dessert", true) -> {

                        showDessert(llSidesDessert)
                        sidesSubCate.visibility = View.VISIBLE
                    }
                    openType.equals("Beverages", true) -> {

                        // Beverages has no sub-bar, so only the scroll is requested.
                        showBeverages(findViewById(R.id.ll_beverage))
                    }
                }
            }
        }, 3000)
    }

    private fun openPremium() {
        // Each open method paints its own chip blue with white text and all sibling chips white
        // with black text, so exactly one chip looks selected.
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPremium)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llFavorite, R.id.llSuper, R.id.llPizza
        )
        setTextColor(R.color.white, R.id.tvPremium)
        setTextColor(
            R.color.black, R.id.tvFavourite,
            R.id.tvSuperValue, R.id.tvPizzaMania
        )
        // The sub-bar scrolls back to the start only when premium was not already selected, which
        // avoids restarting a smooth scroll on each scroll tick.
        if (!selectedPizzaSub.equals("Premium", true)) {
            hsvPizzaSub.smoothScrollTo(0, 0)
        }
        selectedPizzaSub = "Premium"
    }

    private fun openFavorite() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llFavorite)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llPremium, R.id.llSuper, R.id.llPizza
        )
        setTextColor(R.color.white, R.id.tvFavourite)
        setTextColor(
            R.color.black, R.id.tvPremium,
            R.id.tvSuperValue, R.id.tvPizzaMania
        )

        // Favorite does not move the sub-bar. It only records the selection, which clears the
        // premium and mania checks.
        selectedPizzaSub = "Favorite"
    }

    private fun openSuper() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llSuper)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llPremium, R.id.llFavorite, R.id.llPizza
        )
        setTextColor(
            R.color.white, R.id.tvSuperValue
        )
        setTextColor(
            R.color.black, R.id.tvPremium,
            R.id.tvFavourite, R.id.tvPizzaMania
        )

        // Super value also leaves the sub-bar where it is. The stored text is only compared
        // against "Premium" and "Mania".
        selectedPizzaSub = " Super"
    }

    private fun openMania() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPizza)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llPremium, R.id.llFavorite, R.id.llSuper
        )
        setTextColor(R.color.white, R.id.tvPizzaMania)
        setTextColor(
            R.color.black, R.id.tvPremium,
            R.id.tvFavourite, R.id.tvSuperValue
        )
        if (!selectedPizzaSub.equals("Mania", true)) {
            // Mania scrolls the sub-bar 100 px right so its chip, the last of four, comes into
            // view.
            hsvPizzaSub.smoothScrollTo(100, 0)
        }
        selectedPizzaSub = "Mania"
    }

    private fun openSidesSub() {
        // Sides sub-chips use the same paint pattern with seven chips. Selecting the first chip
        // scrolls the bar back to 0.
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvSidesSub)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.cvBread, R.id.cvPasta, R.id.cvSauce,
            R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert
        )
        setTextColor(R.color.white, R.id.tvSides)
        setTextColor(
            R.color.black, R.id.tvPasta, R.id.tvBread,
            R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert
        )
        if (!selectedSidesSub.equals("Sides", true)) {
            hsvSidesSub.smoothScrollTo(0, 0)
        }
        selectedSidesSub = "Sides"
    }

    private fun openBread() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvBread)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub, R.id.cvPasta, R.id.cvSauce,
            R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert
        )
        setTextColor(R.color.white, R.id.tvBread)
        setTextColor(
            R.color.black, R.id.tvSides, R.id.tvPasta,
            R.id.tvSouce, R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert
        )
        if (!selectedSidesSub.equals("Bread", true)) {
            // Bread sits near the start of the bar, so it also scrolls to 0 when newly selected.
            hsvSidesSub.smoothScrollTo(0, 0)
        }
        selectedSidesSub = "Bread"
    }

    private fun openSauce() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvSauce)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta,
            R.id.cvTastyChiken, R.id.cvRice, R.id.cvDessert
        )
        setTextColor(R.color.white, R.id.tvSouce)
        setTextColor(
            R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread,
            R.id.tvTastyChiken, R.id.tvRice, R.id.tvDessert
        )
        if (!selectedSidesSub.equals("Sauce", true)) {
            // Sauce scrolls the bar 100 px right when it becomes the selection.
            hsvSidesSub.smoothScrollTo(100, 0)
        }
        selectedSidesSub = "Sauce"
    }

    private fun openChicken() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvTastyChiken)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta,
            R.id.cvSauce, R.id.cvRice, R.id.cvDessert
        )
        setTextColor(R.color.white, R.id.tvTastyChiken)
        setTextColor(
            R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread,
            R.id.tvSouce, R.id.tvRice, R.id.tvDessert
        )

        if (!selectedSidesSub.equals("Chicken", true)) {
            // Chicken scrolls the bar to 500 px, further along the seven-chip strip.
            hsvSidesSub.smoothScrollTo(500, 0)
        }
        selectedSidesSub = "Chicken"
    }

    private fun openRice() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.cvRice)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub, R.id.cvBread, R.id.cvPasta,
            R.id.cvSauce, R.id.cvTastyChiken, R.id.cvDessert
        )
        setTextColor(R.color.white, R.id.tvRice)
        setTextColor(
            R.color.black, R.id.tvSides, R.id.tvPasta, R.id.tvBread, R.id.tvSouce,
            R.id.tvTastyChiken, R.id.tvDessert
        )
        if (!selectedSidesSub.equals("Rice", true)) {
            // Rice scrolls the bar to 1000 px. Dessert, the last chip, uses 1150 in openDessert.
            hsvSidesSub.smoothScrollTo(1000, 0)
        }
        selectedSidesSub = "Rice"
    }

    override fun onResume() {
        // The address can change on other screens. setServiceMethod rereads it before
        // updateServiceMethod redraws the header, which is why the two calls run in this order.
        setServiceMethod()
        updateServiceMethod()
        // Cart quantities may have changed in detail or cart screens, so the footer total and
        // every adapter are refreshed on each return.
        setBottomPrice()
        // refreshAdapters touches every lateinit adapter, so initRecyclerview must have run before
        // the first onResume.
        refreshAdapters()
        refreshPromoValue()
        // Runs last of the refresh steps, so a cart emptied on another screen also drops the
        // stored promo data.
        clearVoucher()
        super.onResume()

    }

    private fun clearVoucher() {
        // With an empty cart, the stored "sku", notification data and "SkuPromo" values are
        // cleared so no voucher or promo selection carries over to a new order.
        if (AppUtils.cartList.size <= 0) {
            PrefUtils.getInstance(this).put("sku", "")
            // The cast to NotificationProductDeliveryData? picks the put overload for that type
            // and stores null through it.
            PrefUtils.getInstance(this).put(null as NotificationProductDeliveryData?)
            PrefUtils.getInstance(this).put("SkuPromo", "")
        }
    }

    // Binds every menu section's list to its layout, adapter and cart/detail callbacks.
    private fun initRecyclerview() {
        // Every section gets a layout manager, a default animator and an adapter with cart
        // callbacks. Sides, pasta, bread, sauce, chicken and dessert use two-column grids. The
        // other lists are vertical.
        rvAppExclusive = findViewById(R.id.rvAppExclusive)
        rvAppExclusive.layoutManager = LinearLayoutManager(this)
        rvAppExclusive.itemAnimator = DefaultItemAnimator()
        mExclusiveAdapter = PromoAdapter(this, resultExclusiveList,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    // Positions at or past the exclusive list's size are ignored, so a stale
                    // adapter position cannot change the cart.
                    if (position < resultExclusiveList.size) {
                        var ii = 0

                        // A cart entry matches on type, sku and nameEn, all case-insensitive. The
                        // loop runs to the end, so ii ends on the last match.
                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                ii = i
                            }
                        }

                        // Adds one to the matched entry. For example, quantity 2 becomes 3, and
                        // the footer then counts one more item.
                        AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1

                        // The event carries the promotion type, the new quantity and the SKU, sent
                        // through AppUtils.smartech under "Promotion Screen".
                        val eventAttribute: HashMap<String, Any> = HashMap()
                        eventAttribute["promotion_type"] = "promo"
                        eventAttribute["promotions_count"] = AppUtils.cartList[ii].qty!!
                        eventAttribute["promotion_code"] = cartModel.sku!!
                        AppUtils.smartech.trackEvent(
                            "Promotion Screen",
                            eventAttribute
                        )


                        // Redraws only the tapped row so its stepper shows the new quantity, then
                        // the footer total is recomputed.
                        mExclusiveAdapter.notifyItemChanged(position)

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    if (position < resultExclusiveList.size) {
                        // -1 marks "no match", so reducing an item absent from the cart changes
                        // nothing.
                        var ii = -1

                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                ii = i
                            }
                        }

                        if (ii >= 0) {
                            val qty = AppUtils.cartList[ii].qty
                            // A quantity of 1 or less removes the whole entry, and higher
                            // quantities drop by one. For example, 2 becomes 1, and 1 removes the
                            // line.
                            if (qty!! <= 1) {
                                AppUtils.cartList.removeAt(ii)
                            } else {
                                AppUtils.cartList[ii].qty = qty - 1
                            }
                        }

                        mExclusiveAdapter.notifyItemChanged(position)

                        setBottomPrice()

                    }

                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Editing needs exactly one matching cart entry, because the detail screen
                    // receives a single cart index and entry.
                    if (position < resultExclusiveList.size) {
                        var count = 0
                        var ii = 0
                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                ii = i
                            }
                        }
                        // A single matching cart entry can be edited here; several customizations go through the cart.
                        if (count == 1) {
                            val cm = AppUtils.cartList[ii]
                            // Opens PromoDetailActivity in edit mode with the row position, SKU,
                            // cart index and the entry itself.
                            val intent = Intent(
                                this@NewMenu1Activity,
                                PromoDetailActivity::class.java
                            )
                            intent.putExtra("to_edit", true)
                            intent.putExtra("from_where", "from_menu")
                            intent.putExtra("position", position)
                            intent.putExtra("sku", cartModel.sku)
                            intent.putExtra("cartposition", ii)
                            // The cast selects the Serializable overload of putExtra, so CartModel
                            // must implement Serializable.
                            intent.putExtra("cart_data", cm as Serializable)
                            activityLauncher
                                .launch(intent) {
                                    // When the detail screen returns, updateDataAfterBack redraws
                                    // the changed promo rows and the footer total.
                                    updateDataAfterBack(it)
                                }
                        } else {
                            // Two or more matching entries (or none) show a dialog sending the
                            // user to the cart instead of guessing which entry to edit.
                            AppDialog.resultRemoveOrEdit(

                                this@NewMenu1Activity,
                                isGuest,
                                "Edit Item",
                                "This Item has multiple customizations. Proceed to cart to edit item?",
                                false
                            )
                        }
                    }
                }


            }, object : PromoDetailInterface {
                // Tapping an exclusive item opens its detail page. isPromo 22 is the value
                // updateDataAfterBack checks to refresh a single promo row.
                override fun OnDetail(position: Int, sku: String) {
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                    intent.putExtra("sku", sku)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    intent.putExtra("isPromo", 22)
                    intent.putExtra("PromoType", "promo")
                    activityLauncher
                        .launch(intent) {
                            updateDataAfterBack(it)
                        }
                }

                override fun OnEdit(
                    position: Int,
                    pm: PromotionsModel,
                    name: String,
                    sku: String
                ) {

                }
            })
        rvAppExclusive.adapter = mExclusiveAdapter

        rvPromo = findViewById(R.id.rvPromo)
        rvPromo.layoutManager = LinearLayoutManager(this)
        rvPromo.itemAnimator = DefaultItemAnimator()
        mPromoAdapter = PromoAdapter(this, resultsPromo,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    // Promo add increments only when exactly one cart entry matches. Any other
                    // count shows the add-item dialog, which receives the SKU so the cart can
                    // locate it.
                    if (position < resultsPromo.size) {
                        var count = 0
                        var ii = 0

                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                ii = i
                            }
                        }
                        if (count == 1) {
                            AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1
                        } else {
                            AppDialog.resultRemoveOrEdit(

                                this@NewMenu1Activity,
                                isGuest,
                                "Add Item",
                                "This Item has multiple customizations. Proceed to cart to add item?",
                                false,
                                cartModel.sku
                            )
                        }


                        val eventAttribute: HashMap<String, Any> = HashMap()
                        eventAttribute["promotion_type"] = "promo"
                        // The promo event reads the quantity at ii after the change, with the same
                        // keys as the exclusive handler.
                        eventAttribute["promotions_count"] = AppUtils.cartList[ii].qty!!
                        eventAttribute["promotion_code"] = cartModel.sku!!
                        AppUtils.smartech.trackEvent(
                            "Promotion Screen",
                            eventAttribute
                        )


                        mPromoAdapter.notifyItemChanged(position)

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    if (position < resultsPromo.size) {
                        // Promo reduce works on the last matching entry, without checking how many
                        // matches exist.
                        var ii = -1

                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                ii = i
                            }
                        }

                        // The removal sits in a try, so an unexpected null quantity or index error
                        // is printed instead of escaping the click handler.
                        try {
                            if (ii >= 0) {
                                val qty = AppUtils.cartList[ii].qty
                                if (qty!! <= 1) {
                                    AppUtils.cartList.removeAt(ii)
                                } else {
                                    AppUtils.cartList[ii].qty = qty - 1
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        mPromoAdapter.notifyItemChanged(position)

                        setBottomPrice()

                    }

                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    // Same single-match rule as the exclusive edit, opening the promo detail in
                    // edit mode.
                    if (position < resultsPromo.size) {
                        var count = 0
                        var ii = 0
                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                ii = i
                            }
                        }
                        if (count == 1) {
                            val cm = AppUtils.cartList[ii]
                            val intent = Intent(
                                this@NewMenu1Activity,
                                PromoDetailActivity::class.java
                            )
                            intent.putExtra("to_edit", true)
                            intent.putExtra("from_where", "from_menu")
                            intent.putExtra("position", position)
                            intent.putExtra("sku", cartModel.sku)
                            intent.putExtra("cartposition", ii)
                            intent.putExtra("cart_data", cm as Serializable)
                            activityLauncher
                                .launch(intent) {
                                    updateDataAfterBack(it)
                                }
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                this@NewMenu1Activity, isGuest,
                                "Edit Item",
                                "This Item has multiple customizations. Proceed to cart to edit item?",
                                false

                            )
                        }
                    }


                }

            }, object : PromoDetailInterface {
                // isPromo 22 tells updateDataAfterBack to redraw just this promo row when the
                // detail screen closes.
                override fun OnDetail(position: Int, sku: String) {
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                    intent.putExtra("sku", sku)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    intent.putExtra("isPromo", 22)
                    intent.putExtra("PromoType", "promo")
                    activityLauncher
                        .launch(intent) {
                            updateDataAfterBack(it)
                        }
                }


                override fun OnEdit(
                    position: Int,
                    pm: PromotionsModel,
                    name: String,
                    sku: String
                ) {

                }
            })
        rvPromo.adapter = mPromoAdapter

        rvPaket = findViewById(R.id.rvPaket)
        rvPaket.layoutManager = LinearLayoutManager(this)
        rvPaket.itemAnimator = DefaultItemAnimator()
        mPaketAdapter = PaketAdapter(this, resultsPaket,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Value-deal add needs exactly one matching cart entry. Otherwise the add-item
                    // dialog points the user to the cart.
                    if (position < resultsPaket.size) {
                        var count = 0
                        var ii = 0

                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                ii = i
                            }
                        }
                        if (count == 1) {
                            AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                this@NewMenu1Activity, isGuest,
                                "Add Item",
                                "This Item has multiple customizations. Proceed to cart to add item?",
                                false
                            )
                        }

                        val eventAttribute: HashMap<String, Any> = HashMap()
                        eventAttribute["promotion_type"] = "valuedeals"
                        // The event is tagged "valuedeals" so value-deal taps can be told apart
                        // from promotions in "Promotion Screen" events.
                        eventAttribute["promotions_count"] = AppUtils.cartList[ii].qty!!
                        eventAttribute["promotion_code"] = cartModel.sku!!
                        AppUtils.smartech.trackEvent(
                            "Promotion Screen",
                            eventAttribute
                        )


                        mPaketAdapter.notifyItemChanged(position)

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Unlike promo reduce, value-deal reduce also requires exactly one match and
                    // shows the remove dialog otherwise.
                    if (position < resultsPaket.size) {
                        var count = 0
                        var ii = 0

                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                ii = i
                            }
                        }
                        if (count == 1) {
                            val qty = AppUtils.cartList[ii].qty
                            // 1 or less removes the line, otherwise the quantity drops by one.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(ii)
                            } else {
                                AppUtils.cartList[ii].qty = qty - 1
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                this@NewMenu1Activity, isGuest,
                                "Remove Item",
                                "This Item has multiple customizations. Proceed to cart to remove item?",
                                false
                            )
                        }

                        mPaketAdapter.notifyItemChanged(position)


                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Edit mode for value deals reuses PromoDetailActivity with the same extras as
                    // promotions.
                    if (position < resultsPaket.size) {
                        var count = 0
                        var ii = 0
                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals(cartModel.type, ignoreCase = true)
                                && cartModel.sku.equals(
                                    AppUtils.cartList[i].sku,
                                    ignoreCase = true
                                )
                                && cartModel.nameEn.equals(
                                    AppUtils.cartList[i].nameEn,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                ii = i
                            }
                        }
                        if (count == 1) {
                            val cm = AppUtils.cartList[ii]
                            val intent = Intent(
                                this@NewMenu1Activity,
                                PromoDetailActivity::class.java
                            )
                            intent.putExtra("to_edit", true)
                            intent.putExtra("from_where", "from_menu")
                            intent.putExtra("position", position)
                            intent.putExtra("sku", cartModel.sku)
                            intent.putExtra("cartposition", ii)
                            intent.putExtra("cart_data", cm as Serializable)
                            activityLauncher
                                .launch(intent) {
                                    updateDataAfterBack(it)
                                }
                        } else {
                            AppDialog.resultRemoveOrEdit(

                                this@NewMenu1Activity,
                                isGuest,
                                "Edit Item",
                                "This Item has multiple customizations. Proceed to cart to edit item?",
                                false
                            )
                        }
                    }

                }

            }, object : PaketDetailInterface {
                override fun OnDetail(position: Int, sku: String) {
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                    intent.putExtra("sku", sku)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    // isPromo 11 marks a value deal. updateDataAfterBack treats any value other
                    // than 22 by refreshing the whole promo adapter.
                    intent.putExtra("isPromo", 11)
                    intent.putExtra("PromoType", "valuedeals")
                    activityLauncher
                        .launch(intent) {
                            updateDataAfterBack(it)
                        }
                }

                override fun OnEdit(
                    position: Int,
                    pm: ValueDealsModel,
                    sku: String
                ) {

                }
            })
        rvPaket.adapter = mPaketAdapter

        rvPaketParty = findViewById(R.id.rvPaketParty)
        rvPaketParty.layoutManager = LinearLayoutManager(this)
        rvPaketParty.itemAnimator = DefaultItemAnimator()
        mPaketPartyAdapter = PaketAdapter(this, resultsPaketParty, object :
            CartSelection {
            override fun OnAddProduct(
                position: Int,
                cartModel: CartModel
            ) {
                // Party bundles use the same exactly-one-match rule against their own list bounds.
                if (position < resultsPaketParty.size) {
                    var count = 0
                    var ii = 0

                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals(cartModel.type, ignoreCase = true)
                            && cartModel.sku.equals(
                                AppUtils.cartList[i].sku,
                                ignoreCase = true
                            )
                            && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            ii = i
                        }
                    }
                    if (count == 1) {
                        AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Add Item",
                            "This Item has multiple customizations. Proceed to cart to add item?",
                            false
                        )
                    }

                    val eventAttribute: HashMap<String, Any> = HashMap()
                    eventAttribute["promotion_type"] = "valuedeals"
                    // Records the post-change quantity for the party bundle under the "valuedeals"
                    // type.
                    eventAttribute["promotions_count"] = AppUtils.cartList[ii].qty!!
                    eventAttribute["promotion_code"] = cartModel.sku!!
                    AppUtils.smartech.trackEvent(
                        "Promotion Screen",
                        eventAttribute
                    )


                    mPaketPartyAdapter.notifyItemChanged(position)

                    setBottomPrice()

                }
            }

            override fun OnReduceProduct(
                position: Int,
                cartModel: CartModel
            ) {
                // Reduce follows the same rule: one match changes the cart, and any other count
                // shows the remove dialog.
                if (position < resultsPaketParty.size) {
                    var count = 0
                    var ii = 0

                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals(cartModel.type, ignoreCase = true)
                            && cartModel.sku.equals(
                                AppUtils.cartList[i].sku,
                                ignoreCase = true
                            )
                            && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            ii = i
                        }
                    }
                    if (count == 1) {
                        val qty = AppUtils.cartList[ii].qty
                        if (qty!! <= 1) {

                            AppUtils.cartList.removeAt(ii)
                        } else {
                            AppUtils.cartList[ii].qty = qty - 1
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Remove Item",
                            "This Item has multiple customizations. Proceed to cart to remove item?",
                            false
                        )
                    }

                    mPaketPartyAdapter.notifyItemChanged(position)


                    setBottomPrice()

                }
            }

            override fun OnEditProduct(
                position: Int,
                cartModel: CartModel
            ) {
                // Same single-entry edit flow, launched for party bundles.
                if (position < resultsPaketParty.size) {
                    var count = 0
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals(cartModel.type, ignoreCase = true)
                            && cartModel.sku.equals(
                                AppUtils.cartList[i].sku,
                                ignoreCase = true
                            )
                            && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            ii = i
                        }
                    }
                    if (count == 1) {
                        val cm = AppUtils.cartList[ii]
                        val intent = Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("sku", cartModel.sku)
                        intent.putExtra("cartposition", ii)
                        intent.putExtra("cart_data", cm as Serializable)
                        activityLauncher
                            .launch(intent) {
                                updateDataAfterBack(it)
                            }
                    } else {
                        AppDialog.resultRemoveOrEdit(

                            this@NewMenu1Activity,
                            isGuest,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }
            }

        }, object : PaketDetailInterface {
            // Party bundle detail uses isPromo 11 like other value deals.
            override fun OnDetail(position: Int, sku: String) {
                val intent =
                    Intent(
                        this@NewMenu1Activity,
                        PromoDetailActivity::class.java
                    )
                intent.putExtra("sku", sku)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                intent.putExtra("isPromo", 11)
                intent.putExtra("PromoType", "valuedeals")
                activityLauncher
                    .launch(intent) {
                        updateDataAfterBack(it)
                    }
            }


            override fun OnEdit(
                position: Int,
                pm: ValueDealsModel,
                sku: String
            ) {

            }
        })
        rvPaketParty.adapter = mPaketPartyAdapter

        rvPaketPizza = findViewById(R.id.rvPaketPizza)
        rvPaketPizza.layoutManager = LinearLayoutManager(this)
        rvPaketPizza.itemAnimator = DefaultItemAnimator()
        mPaketPizzaAdapter = PaketAdapter(this, resultsPaketPizza, object :
            CartSelection {
            override fun OnAddProduct(
                position: Int,
                cartModel: CartModel
            ) {
                // Bundle-pizza add walks the cart with an index loop. The matching rule is the
                // same type, sku and nameEn triple.
                if (position < resultsPaketPizza.size) {

                    var count = 0
                    var i = 0
                    var ii = 0

                    while (i < AppUtils.cartList.size) {
                        if (AppUtils.cartList[i].type
                                .equals(cartModel.type, ignoreCase = true)
                            && cartModel.sku.equals(
                                AppUtils.cartList[i].sku,
                                ignoreCase = true
                            )
                            && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            ii = i
                        }
                        i++
                    }
                    // Exactly one match increments, and anything else shows the add dialog.
                    if (count == 1) {
                        AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Add Item",
                            "This Item has multiple customizations. Proceed to cart to add item?",
                            false
                        )
                    }

                    val eventAttribute: HashMap<String, Any> = HashMap()
                    eventAttribute["promotion_type"] = "valuedeals"
                    eventAttribute["promotions_count"] = AppUtils.cartList[ii].qty!!
                    eventAttribute["promotion_code"] = cartModel.sku!!
                    AppUtils.smartech.trackEvent(
                        "Promotion Screen",
                        eventAttribute
                    )


                    mPaketPizzaAdapter.notifyItemChanged(position)

                    setBottomPrice()

                }
            }

            override fun OnReduceProduct(
                position: Int,
                cartModel: CartModel
            ) {
                // Bundle-pizza reduce uses the same one-match rule as the other value-deal lists.
                if (position < resultsPaketPizza.size) {
                    var count = 0
                    var ii = 0

                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals(cartModel.type, ignoreCase = true)
                            && cartModel.sku.equals(
                                AppUtils.cartList[i].sku,
                                ignoreCase = true
                            )
                            && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            ii = i
                        }
                    }
                    if (count == 1) {
                        val qty = AppUtils.cartList[ii].qty
                        if (qty!! <= 1) {

                            AppUtils.cartList.removeAt(ii)
                        } else {
                            AppUtils.cartList[ii].qty = qty - 1
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Remove Item",
                            "This Item has multiple customizations. Proceed to cart to remove item?",
                            false
                        )
                    }

                    mPaketPizzaAdapter.notifyItemChanged(position)


                    setBottomPrice()

                }
            }

            override fun OnEditProduct(
                position: Int,
                cartModel: CartModel
            ) {
                // Bundle-pizza edit opens PromoDetailActivity in edit mode like the other value
                // deals.
                if (position < resultsPaketPizza.size) {
                    var count = 0
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals(cartModel.type, ignoreCase = true)
                            && cartModel.sku.equals(
                                AppUtils.cartList[i].sku,
                                ignoreCase = true
                            )
                            && cartModel.nameEn.equals(
                                AppUtils.cartList[i].nameEn,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            ii = i
                        }
                    }
                    if (count == 1) {
                        val cm = AppUtils.cartList[ii]
                        val intent = Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("sku", cartModel.sku)
                        intent.putExtra("cartposition", ii)
                        intent.putExtra("cart_data", cm as Serializable)
                        activityLauncher
                            .launch(intent) {
                                updateDataAfterBack(it)
                            }
                    } else {
                        AppDialog.resultRemoveOrEdit(

                            this@NewMenu1Activity,
                            isGuest,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }

            }

        }, object : PaketDetailInterface {
            // Bundle-pizza detail is marked isPromo 11.
            override fun OnDetail(position: Int, sku: String) {
                val intent =
                    Intent(
                        this@NewMenu1Activity,
                        PromoDetailActivity::class.java
                    )
                intent.putExtra("sku", sku)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                intent.putExtra("isPromo", 11)
                intent.putExtra("PromoType", "valuedeals")
                activityLauncher
                    .launch(intent) {
                        updateDataAfterBack(it)
                    }
            }


            override fun OnEdit(
                position: Int,
                pm: ValueDealsModel,
                sku: String
            ) {

            }
        })
        rvPaketPizza.adapter = mPaketPizzaAdapter

        rvPremium = findViewById(R.id.rvPremium)
        rvPremium.layoutManager = LinearLayoutManager(this)
        rvPremium.itemAnimator = DefaultItemAnimator()
        mPremiumAdapter = PizzaCateAdapter(this, resultsPremium, object :
            CartCateSelection {
            override fun OnAddProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                // The bound check looks up the category by catPosition in the shared resultsPizza
                // list and compares position against that category's products.
                if (position < resultsPizza[catPosition].products.size) {

                    // An empty cart skips the search and the tapped model is appended directly in
                    // the else branch.
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = false
                        isItemInserted = false
                        var i = 0
                        while (i < AppUtils.cartList.size) {
                            // A pizza line matches only when type, parentSku, nameEn, size and
                            // crust all agree, ignoring case. For example, a medium thin crust
                            // tapped twice becomes one line with quantity 2, while a large of the
                            // same pizza becomes its own line.
                            if (AppUtils.cartList[i].type.equals(
                                    cartModel.type,
                                    ignoreCase = true
                                )
                            ) {
                                if (cartModel.parentSku.equals(
                                        AppUtils.cartList[i].parentSku,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.size.equals(
                                                AppUtils.cartList[i].size, ignoreCase = true
                                            )
                                        ) {
                                            if (cartModel.crust.equals(
                                                    AppUtils.cartList[i].crust, ignoreCase = true
                                                )
                                            ) {
                                                // The first fully matching line is incremented, and
                                                // the break stops the scan so only one line changes.
                                                AppUtils.cartList[i].qty =
                                                    AppUtils.cartList[i].qty!! + 1



                                                val eventAttribute: HashMap<String, Any> =
                                                    HashMap()
                                                eventAttribute["product_code"] =
                                                    cartModel.sku!!
                                                eventAttribute["product_count"] =
                                                    AppUtils.cartList[i].qty!!
                                                eventAttribute["product_type"] = "Premium"
                                                AppUtils.smartech.trackEvent(
                                                    "Pizza Screen",
                                                    eventAttribute
                                                )

                                                isItemInserted = true
                                                isNewItem = false
                                                break

                                            }
                                        }
                                    }
                                }
                            }
                            i++
                        }
                        if (!isItemInserted) {
                            // No line matched all five fields, so the adapter's cartModel object
                            // is appended as a new entry.
                            AppUtils.cartList.add(cartModel)
                            // addItemWebEngage builds a product attribute map from the new entry.
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["product_type"] = "Premium"
                            AppUtils.smartech.trackEvent(
                                "Pizza Screen",
                                eventAttribute
                            )
                        }

                        mPizzaAdapter.notifyItemChanged(position)
                    } else {
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)


                        val eventAttribute: HashMap<String, Any> =
                            HashMap()
                        eventAttribute["product_code"] =
                            cartModel.sku!!
                        eventAttribute["product_count"] =
                            1
                        eventAttribute["product_type"] = "Premium"
                        AppUtils.smartech.trackEvent(
                            "Pizza Screen",
                            eventAttribute
                        )
                    }

                    setBottomPrice()
                }
            }

            override fun OnReduceProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                if (position < resultsPizza[catPosition].products.size) {

                    // Returns at once on an empty cart, so the lookups below never index an empty
                    // list.
                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    // cart starts as a blank CartModel and is replaced only by a line that also
                    // matches size and crust. pos records that line's index.
                    var cart: CartModel? = CartModel()
                    var count = 0
                    var pos = 0
                    var i = 0
                    while (i < AppUtils.cartList.size) {
                        if (cartModel.type.equals(AppUtils.cartList[i].type, ignoreCase = true)) {
                            if (cartModel.parentSku
                                    .equals(AppUtils.cartList[i].parentSku, ignoreCase = true)
                            ) {
                                if (cartModel.nameEn
                                        .equals(AppUtils.cartList[i].nameEn, ignoreCase = true)
                                ) {
                                    // count counts lines sharing type, parentSku and nameEn
                                    // regardless of size or crust. For example, a medium and a
                                    // large of the same pizza give 2, so the remove dialog appears
                                    // even when only the medium is reduced.
                                    count++
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.crust.equals(
                                                AppUtils.cartList[i].crust, ignoreCase = true
                                            )
                                        ) {
                                            cart = AppUtils.cartList[i]
                                            pos = i
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                    // Only a pizza with a single customization in the cart can be reduced from the menu.
                    if (count == 1) {
                        // The crust null check guards the change, so the blank starting model is
                        // not modified when no line matched size and crust.
                        if (cart != null && cart.crust != null) {
                            val qty = cart.qty
                            if (qty!! <= 1) {
                                // remove(cart) removes the first list element equal to cart, and
                                // the decrement branch writes through pos.
                                AppUtils.cartList.remove(cart)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
                            }
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Remove Item",
                            "This Item has multiple customizations. Proceed to cart to remove item?",
                            false
                        )
                    }

                    mPizzaAdapter.notifyItemChanged(catPosition)

                    setBottomPrice()

                }
            }

            override fun OnEditProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
            }

        }, object : PizzaDetailInterface {
            // The pizza model is passed as Parcelable under "detail". updatePizzaDataAfterBack
            // handles the result when the detail screen closes.
            override fun OnDetail(position: Int, pm: PizzaModel) {
                val intent =
                    Intent(this@NewMenu1Activity, PizzaDetailActivity::class.java)
                intent.putExtra("detail", pm as Parcelable)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                activityLauncher
                    .launch(intent) {
                        updatePizzaDataAfterBack(it)
                    }
            }

            override fun OnEdit(
                position: Int,
                pm: PizzaModel,
                size: String,
                crust: String
            ) {

                // Edit matches cart lines of type "pizza" whose parentSku equals the model's SKU.
                // The size and crust arguments are not part of the match.
                if (AppUtils.cartList.size > 0) {
                    var count = 0
                    var cart: CartModel? = null
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals("pizza", ignoreCase = true)
                            && pm.sku.equals(
                                AppUtils.cartList[i].parentSku,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            cart = AppUtils.cartList[i]
                            ii = i
                        }
                    }
                    // Exactly one matching line opens PizzaDetailActivity in edit mode with that
                    // line and its index. Otherwise the edit dialog redirects to the cart.
                    if (count == 1 && cart != null) {
                        val intent =
                            Intent(
                                this@NewMenu1Activity,
                                PizzaDetailActivity::class.java
                            )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("cartposition", ii)
                        intent.putExtra("cart_data", cart as Serializable)
                        activityLauncher
                            .launch(intent) {
                                updatePizzaDataAfterBack(it)
                            }

                    } else {
                        AppDialog.resultRemoveOrEdit(

                            this@NewMenu1Activity,
                            isGuest,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }

            }

        })
        rvPremium.adapter = mPremiumAdapter


        rvFavorite = findViewById(R.id.rvFavorite)
        rvFavorite.layoutManager = LinearLayoutManager(this)
        rvFavorite.itemAnimator = DefaultItemAnimator()
        mFavoriteAdapter = PizzaCateAdapter(this, resultsFavorite, object :
            CartCateSelection {
            override fun OnAddProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                // Favorite pizzas use the same five-field match as premium, with "Favorite" as the
                // product_type label.
                if (position < resultsPizza[catPosition].products.size) {

                    if (AppUtils.cartList.size != 0) {
                        isNewItem = false
                        isItemInserted = false
                        var i = 0
                        while (i < AppUtils.cartList.size) {
                            if (AppUtils.cartList[i].type.equals(
                                    cartModel.type,
                                    ignoreCase = true
                                )
                            ) {
                                if (cartModel.parentSku.equals(
                                        AppUtils.cartList[i].parentSku,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.size.equals(
                                                AppUtils.cartList[i].size, ignoreCase = true
                                            )
                                        ) {
                                            if (cartModel.crust.equals(
                                                    AppUtils.cartList[i].crust, ignoreCase = true
                                                )
                                            ) {
                                                AppUtils.cartList[i].qty =
                                                    AppUtils.cartList[i].qty!! + 1



                                                val eventAttribute: HashMap<String, Any> =
                                                    HashMap()
                                                eventAttribute["product_code"] =
                                                    cartModel.sku!!
                                                eventAttribute["product_count"] =
                                                    AppUtils.cartList[i].qty!!
                                                // The label distinguishes favorite taps from other
                                                // pizza categories in "Pizza Screen" events.
                                                eventAttribute["product_type"] = "Favorite"
                                                AppUtils.smartech.trackEvent(
                                                    "Pizza Screen",
                                                    eventAttribute
                                                )

                                                isItemInserted = true
                                                isNewItem = false
                                                break

                                            }
                                        }
                                    }
                                }
                            }
                            i++
                        }
                        if (!isItemInserted) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["product_type"] = "Favorite"
                            AppUtils.smartech.trackEvent(
                                "Pizza Screen",
                                eventAttribute
                            )
                        }

                        mPizzaAdapter.notifyItemChanged(position)
                    } else {
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)


                        val eventAttribute: HashMap<String, Any> =
                            HashMap()
                        eventAttribute["product_code"] =
                            cartModel.sku!!
                        eventAttribute["product_count"] =
                            1
                        eventAttribute["product_type"] = "Favorite"
                        AppUtils.smartech.trackEvent(
                            "Pizza Screen",
                            eventAttribute
                        )
                    }

                    setBottomPrice()
                }
            }

            override fun OnReduceProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                // Reduce for favorites uses the same count and size-crust lookup as premium.
                if (position < resultsPizza[catPosition].products.size) {

                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    var cart: CartModel? = CartModel()
                    var count = 0
                    var pos = 0
                    var i = 0
                    while (i < AppUtils.cartList.size) {
                        if (cartModel.type.equals(AppUtils.cartList[i].type, ignoreCase = true)) {
                            if (cartModel.parentSku
                                    .equals(AppUtils.cartList[i].parentSku, ignoreCase = true)
                            ) {
                                if (cartModel.nameEn
                                        .equals(AppUtils.cartList[i].nameEn, ignoreCase = true)
                                ) {
                                    count++
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.crust.equals(
                                                AppUtils.cartList[i].crust, ignoreCase = true
                                            )
                                        ) {
                                            cart = AppUtils.cartList[i]
                                            pos = i
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                    if (count == 1) {
                        if (cart != null && cart.crust != null) {
                            val qty = cart.qty
                            if (qty!! <= 1) {
                                AppUtils.cartList.remove(cart)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
                            }
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Remove Item",
                            "This Item has multiple customizations. Proceed to cart to remove item?",
                            false
                        )
                    }

                    mPizzaAdapter.notifyItemChanged(catPosition)

                    setBottomPrice()

                }
            }

            override fun OnEditProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
            }

        }, object : PizzaDetailInterface {
            override fun OnDetail(position: Int, pm: PizzaModel) {
                // This intent is built with the application context, but it is launched through
                // activityLauncher, so the detail result still returns here.
                val intent =
                    Intent(applicationContext, PizzaDetailActivity::class.java)
                intent.putExtra("detail", pm as Parcelable)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                activityLauncher
                    .launch(intent) {
                        updatePizzaDataAfterBack(it)
                    }
            }

            override fun OnEdit(
                position: Int,
                pm: PizzaModel,
                size: String,
                crust: String
            ) {

                // Favorite edit uses the same parentSku single-match rule as premium edit.
                if (AppUtils.cartList.size > 0) {
                    var count = 0
                    var cart: CartModel? = null
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals("pizza", ignoreCase = true)
                            && pm.sku.equals(
                                AppUtils.cartList[i].parentSku,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            cart = AppUtils.cartList[i]
                            ii = i
                        }
                    }
                    if (count == 1 && cart != null) {
                        val intent =
                            Intent(
                                applicationContext,
                                PizzaDetailActivity::class.java
                            )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("cartposition", ii)
                        intent.putExtra("cart_data", cart as Serializable)
                        activityLauncher
                            .launch(intent) {
                                updatePizzaDataAfterBack(it)
                            }

                    } else {
                        AppDialog.resultRemoveOrEdit(

                            this@NewMenu1Activity,
                            isGuest,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }
            }


        })
        rvFavorite.adapter = mFavoriteAdapter



        rvSuperValue = findViewById(R.id.rvSuper)
        rvSuperValue.layoutManager = LinearLayoutManager(this)
        rvSuperValue.itemAnimator = DefaultItemAnimator()
        // The super value adapter is built with the application context, unlike the premium and
        // favorite adapters.
        mSuperAdapter = PizzaCateAdapter(applicationContext, resultsSuperValue, object :
            CartCateSelection {
            override fun OnAddProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                // Super value add uses the five-field pizza match and labels events "Super Value".
                if (position < resultsPizza[catPosition].products.size) {



                    if (AppUtils.cartList.size != 0) {
                        isNewItem = false
                        isItemInserted = false
                        var i = 0
                        while (i < AppUtils.cartList.size) {
                            if (AppUtils.cartList[i].type.equals(
                                    cartModel.type,
                                    ignoreCase = true
                                )
                            ) {
                                if (cartModel.parentSku.equals(
                                        AppUtils.cartList[i].parentSku,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.size.equals(
                                                AppUtils.cartList[i].size, ignoreCase = true
                                            )
                                        ) {
                                            if (cartModel.crust.equals(
                                                    AppUtils.cartList[i].crust, ignoreCase = true
                                                )
                                            ) {
                                                AppUtils.cartList[i].qty =
                                                    AppUtils.cartList[i].qty!! + 1



                                                val eventAttribute: HashMap<String, Any> =
                                                    HashMap()
                                                eventAttribute["product_code"] =
                                                    cartModel.sku!!
                                                eventAttribute["product_count"] =
                                                    AppUtils.cartList[i].qty!!
                                                eventAttribute["product_type"] =
                                                    "Super Value"
                                                AppUtils.smartech.trackEvent(
                                                    "Pizza Screen",
                                                    eventAttribute
                                                )

                                                isItemInserted = true
                                                isNewItem = false
                                                break

                                            }
                                        }
                                    }
                                }
                            }
                            i++
                        }
                        if (!isItemInserted) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["product_type"] = "Super Value"
                            AppUtils.smartech.trackEvent(
                                "Pizza Screen",
                                eventAttribute
                            )
                        }

                        mPizzaAdapter.notifyItemChanged(position)
                    } else {
                        AppUtils.cartList.add(cartModel)
                        addItemWebEngage(cartModel)

                        val eventAttribute: HashMap<String, Any> =
                            HashMap()
                        eventAttribute["product_code"] =
                            cartModel.sku!!
                        eventAttribute["product_count"] =
                            1
                        eventAttribute["product_type"] = "Super Value"
                        AppUtils.smartech.trackEvent(
                            "Pizza Screen",
                            eventAttribute
                        )
                    }

                    setBottomPrice()

                }
            }

            override fun OnReduceProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                // Super value reduce uses the same count and size-crust selection as the other
                // pizza sections.
                if (position < resultsPizza[catPosition].products.size) {

                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    var cart: CartModel? = CartModel()
                    var count = 0
                    var pos = 0
                    var i = 0
                    while (i < AppUtils.cartList.size) {
                        if (cartModel.type.equals(AppUtils.cartList[i].type, ignoreCase = true)) {
                            if (cartModel.parentSku
                                    .equals(AppUtils.cartList[i].parentSku, ignoreCase = true)
                            ) {
                                if (cartModel.nameEn
                                        .equals(AppUtils.cartList[i].nameEn, ignoreCase = true)
                                ) {
                                    count++
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.crust.equals(
                                                AppUtils.cartList[i].crust, ignoreCase = true
                                            )
                                        ) {
                                            cart = AppUtils.cartList[i]
                                            pos = i
                                        }
                                    }
                                }
                            }
                        }
                        i++
                    }
                    if (count == 1) {
                        if (cart != null && cart.crust != null) {
                            val qty = cart.qty
                            if (qty!! <= 1) {
                                AppUtils.cartList.remove(cart)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
                            }
                        }
                    } else {
                        AppDialog.resultRemoveOrEdit(
                            this@NewMenu1Activity, isGuest,
                            "Remove Item",
                            "This Item has multiple customizations. Proceed to cart to remove item?",
                            false
                        )
                    }

                    mPizzaAdapter.notifyItemChanged(catPosition)

                    setBottomPrice()

                }
            }

            override fun OnEditProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
            }

        }, object : PizzaDetailInterface {
            // Super value detail opens PizzaDetailActivity with the model, row position and menu
            // origin.
            override fun OnDetail(position: Int, pm: PizzaModel) {
                val intent =
                    Intent(applicationContext, PizzaDetailActivity::class.java)
                intent.putExtra("detail", pm as Parcelable)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                activityLauncher
                    .launch(intent) {
                        updatePizzaDataAfterBack(it)
                    }
            }

            override fun OnEdit(
                position: Int,
                pm: PizzaModel,
                size: String,
                crust: String
            ) {
                // Super value edit follows the premium edit rule.
                if (AppUtils.cartList.size > 0) {
                    var count = 0
                    var cart: CartModel? = null
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        if (AppUtils.cartList[i].type
                                .equals("pizza", ignoreCase = true)
                            && pm.sku.equals(
                                AppUtils.cartList[i].parentSku,
                                ignoreCase = true
                            )
                        ) {
                            count++
                            cart = AppUtils.cartList[i]
                            ii = i
                        }
                    }
                    if (count == 1 && cart != null) {
                        val intent =
                            Intent(
                                applicationContext,
                                PizzaDetailActivity::class.java
                            )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        intent.putExtra("cartposition", ii)
                        intent.putExtra("cart_data", cart as Serializable)
                        activityLauncher
                            .launch(intent) {
                                updatePizzaDataAfterBack(it)
                            }

                    } else {
                        AppDialog.resultRemoveOrEdit(

                            this@NewMenu1Activity,
                            isGuest,
                            "Edit Item",
                            "This Item has multiple customizations. Proceed to cart to edit item?",
                            false
                        )
                    }
                }
            }

        })
        rvSuperValue.adapter = mSuperAdapter


        rvPizzaMania = findViewById(R.id.rvPizzaMania)
        rvPizzaMania.layoutManager = LinearLayoutManager(this)
        rvPizzaMania.itemAnimator = DefaultItemAnimator()
        mPizzaAdapter = PizzaCateAdapter(applicationContext, resultsPizzaMania,
            object : CartCateSelection {
                override fun OnAddProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Pizza-mania add uses the five-field match and labels events "Pizza Mania".
                    if (position < resultsPizza[catPosition].products.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = false
                            isItemInserted = false
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (AppUtils.cartList[i].type.equals(
                                        cartModel.type,
                                        ignoreCase = true
                                    )
                                ) {
                                    if (cartModel.parentSku.equals(
                                            AppUtils.cartList[i].parentSku,
                                            ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.nameEn.equals(
                                                AppUtils.cartList[i].nameEn, ignoreCase = true
                                            )
                                        ) {
                                            if (cartModel.size.equals(
                                                    AppUtils.cartList[i].size, ignoreCase = true
                                                )
                                            ) {
                                                if (cartModel.crust.equals(
                                                        AppUtils.cartList[i].crust,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    AppUtils.cartList[i].qty =
                                                        AppUtils.cartList[i].qty!! + 1



                                                    val eventAttribute: HashMap<String, Any> =
                                                        HashMap()
                                                    eventAttribute["product_code"] =
                                                        cartModel.sku!!
                                                    eventAttribute["product_count"] =
                                                        AppUtils.cartList[i].qty!!
                                                    eventAttribute["product_type"] =
                                                        "Pizza Mania"
                                                    AppUtils.smartech.trackEvent(
                                                        "Pizza Screen",
                                                        eventAttribute
                                                    )

                                                    isItemInserted = true
                                                    isNewItem = false
                                                    break

                                                }
                                            }
                                        }
                                    }
                                }
                                i++
                            }
                            if (!isItemInserted) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["product_type"] = "Pizza Mania"
                                AppUtils.smartech.trackEvent(
                                    "Pizza Screen",
                                    eventAttribute
                                )
                            }

                            mPizzaAdapter.notifyItemChanged(position)
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["product_type"] = "Pizza Mania"
                            AppUtils.smartech.trackEvent(
                                "Pizza Screen",
                                eventAttribute
                            )
                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Pizza-mania reduce: exactly one line of this pizza allows the change.
                    // Several lines send the user to the cart.
                    if (position < resultsPizza[catPosition].products.size) {

                        if (AppUtils.cartList.size == 0) {
                            return
                        }
                        var cart: CartModel? = CartModel()
                        var count = 0
                        var pos = 0
                        var i = 0
                        while (i < AppUtils.cartList.size) {
                            if (cartModel.type.equals(
                                    AppUtils.cartList[i].type,
                                    ignoreCase = true
                                )
                            ) {
                                if (cartModel.parentSku
                                        .equals(AppUtils.cartList[i].parentSku, ignoreCase = true)
                                ) {
                                    if (cartModel.nameEn
                                            .equals(AppUtils.cartList[i].nameEn, ignoreCase = true)
                                    ) {
                                        count++
                                        if (cartModel.size.equals(
                                                AppUtils.cartList[i].size, ignoreCase = true
                                            )
                                        ) {
                                            if (cartModel.crust.equals(
                                                    AppUtils.cartList[i].crust, ignoreCase = true
                                                )
                                            ) {
                                                cart = AppUtils.cartList[i]
                                                pos = i
                                            }
                                        }
                                    }
                                }
                            }
                            i++
                        }
                        if (count == 1) {
                            if (cart != null && cart.crust != null) {
                                val qty = cart.qty
                                if (qty!! <= 1) {
                                    AppUtils.cartList.remove(cart)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        } else {
                            AppDialog.resultRemoveOrEdit(
                                this@NewMenu1Activity, isGuest,
                                "Remove Item",
                                "This Item has multiple customizations. Proceed to cart to remove item?",
                                false
                            )
                        }

                        mPizzaAdapter.notifyItemChanged(catPosition)

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    catPosition: Int,
                    position: Int,
                    cartModel: CartModel
                ) {
                }

            }, object : PizzaDetailInterface {
                // Pizza-mania detail launches with this activity as context.
                override fun OnDetail(position: Int, pm: PizzaModel) {
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PizzaDetailActivity::class.java
                        )
                    intent.putExtra("detail", pm as Parcelable)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    activityLauncher
                        .launch(intent) {
                            updatePizzaDataAfterBack(it)
                        }
                }

                override fun OnEdit(
                    position: Int,
                    pm: PizzaModel,
                    size: String,
                    crust: String
                ) {
                    // Pizza-mania edit uses the same parentSku single-match rule as the other
                    // pizza sections.
                    if (AppUtils.cartList.size > 0) {
                        var count = 0
                        var cart: CartModel? = null
                        var ii = 0
                        for (i in AppUtils.cartList.indices) {
                            if (AppUtils.cartList[i].type
                                    .equals("pizza", ignoreCase = true)
                                && pm.sku.equals(
                                    AppUtils.cartList[i].parentSku,
                                    ignoreCase = true
                                )
                            ) {
                                count++
                                cart = AppUtils.cartList[i]
                                ii = i
                            }
                        }
                        if (count == 1 && cart != null) {
                            val intent =
                                Intent(
                                    applicationContext,
                                    PizzaDetailActivity::class.java
                                )
                            intent.putExtra("to_edit", true)
                            intent.putExtra("from_where", "from_menu")
                            intent.putExtra("position", position)
                            intent.putExtra("cartposition", ii)
                            intent.putExtra("cart_data", cart as Serializable)
                            activityLauncher
                                .launch(intent) {
                                    updatePizzaDataAfterBack(it)
                                }

                        } else {
                            AppDialog.resultRemoveOrEdit(

                                this@NewMenu1Activity,
                                isGuest,
                                "Edit Item",
                                "This Item has multiple customizations. Proceed to cart to edit item?",
                                false
                            )
                        }
                    }
                }

            })
        rvPizzaMania.adapter = mPizzaAdapter


        rvSides = findViewById(R.id.rvSides)
        rvSides.layoutManager = GridLayoutManager(this, 2)
        rvSides.itemAnimator = DefaultItemAnimator()
        mSidesAdapter = SidesAdapter(this, resultSides,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Sides match on sku and nameEn only, ignoring case and without a type check.
                    // A side with the same SKU and name already in the cart, from any section, is
                    // incremented.
                    if (position < resultSides.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Assumes a new line until a match clears the flag. It is reset on
                            // every tap because the field is shared with the other sides handlers.
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        // The first match is incremented and the break stops the
                                        // scan. For example, quantity 1 becomes 2.
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> = HashMap()
                                        eventAttribute["product_code"] = cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Sides"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> = HashMap()
                                eventAttribute["product_code"] = cartModel.sku!!
                                eventAttribute["product_count"] = 1
                                eventAttribute["side_type"] = "Sides"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            // Empty-cart path: the model is appended without a search, the event
                            // reports a count of 1, and the product map is built last.
                            AppUtils.cartList.add(cartModel)

                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Sides"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                            addItemWebEngage(cartModel)
                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    if (position < resultSides.size) {

                        // With no cart lines there is nothing to reduce, and only the footer is
                        // refreshed.
                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            // pos ends on the last line matching sku and nameEn, and -1 means no
                            // match.
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                // 1 or less removes the line, otherwise the quantity drops by one.
                                // Sides reduce never shows the multiple-customization dialog.
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvSides.adapter = mSidesAdapter


        rvPasta = findViewById(R.id.rvPasta)
        rvPasta.layoutManager = GridLayoutManager(this, 2)
        rvPasta.itemAnimator = DefaultItemAnimator()
        mPastaAdapter = SidesAdapter(this, resultPasta,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Pasta add uses the sides rules, with events tagged side_type "Pasta".
                    if (position < resultPasta.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Pasta"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["side_type"] = "Pasta"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Pasta"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Pasta reduce uses the same last-match removal as the other sides.
                    if (position < resultPasta.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvPasta.adapter = mPastaAdapter


        rvBread = findViewById(R.id.rvBread)
        rvBread.layoutManager = GridLayoutManager(this, 2)
        rvBread.itemAnimator = DefaultItemAnimator()
        mBreadAdapter = SidesAdapter(this, resultBread,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Bread add uses the sides rules with side_type "Bread".
                    if (position < resultBread.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {

                                        // Here the event is built before the increment, so
                                        // product_count carries the quantity before the tap. For
                                        // example, 2 is reported while the cart line becomes 3.
                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Bread"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        AppUtils.cartList[i].qty = AppUtils.cartList[i].qty!! + 1
                                        isNewItem = false

                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["side_type"] = "Bread"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Bread"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Bread reduce removes the line at quantity 1 and decrements otherwise.
                    if (position < resultBread.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {
                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvBread.adapter = mBreadAdapter


        rvSauce = findViewById(R.id.rvSauce)
        rvSauce.layoutManager = GridLayoutManager(this, 2)
        rvSauce.itemAnimator = DefaultItemAnimator()
        mSauceAdapter = SidesAdapter(this, resultSauce,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Sauce add uses the sides rules with side_type "Sauce".
                    if (position < resultSauce.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Sauce"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["side_type"] = "Sauce"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Sauce"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Sauce reduce works on the last cart line matching sku and nameEn.
                    if (position < resultSauce.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvSauce.adapter = mSauceAdapter


        rvChicken = findViewById(R.id.rvTastyChicken)
        rvChicken.layoutManager = GridLayoutManager(this, 2)
        rvChicken.itemAnimator = DefaultItemAnimator()
        mChickenAdapter = SidesAdapter(this, resultChicken,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Chicken add uses the sides rules with side_type "Tasty Chicken".
                    if (position < resultChicken.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Tasty Chicken"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["side_type"] = "Tasty Chicken"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Tasty Chicken"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Chicken reduce uses the same last-match rule.
                    if (position < resultChicken.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvChicken.adapter = mChickenAdapter


        rvRice = findViewById(R.id.rvRice)
        // Rice is shown as a vertical list through RiceAdapter, built with the application
        // context, instead of the two-column grid the other sides use.
        rvRice.layoutManager = LinearLayoutManager(this)
        rvRice.itemAnimator = DefaultItemAnimator()
        mRiceAdapter = RiceAdapter(applicationContext, resultRice,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Rice add uses the sides rules with side_type "Rice".
                    if (position < resultRice.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Rice"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["side_type"] = "Rice"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Rice"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Rice reduce removes the line at quantity 1 and decrements otherwise.
                    if (position < resultRice.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvRice.adapter = mRiceAdapter


        rvDessert = findViewById(R.id.rvDessert)
        rvDessert.layoutManager = GridLayoutManager(this, 2)
        rvDessert.itemAnimator = DefaultItemAnimator()
        mDessertAdapter = SidesAdapter(this, resultDessert,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Dessert add uses the sides rules with side_type "Dessert".
                    if (position < resultDessert.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        eventAttribute["side_type"] = "Dessert"
                                        AppUtils.smartech.trackEvent(
                                            "Sides Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                eventAttribute["side_type"] = "Dessert"
                                AppUtils.smartech.trackEvent(
                                    "Sides Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            eventAttribute["side_type"] = "Dessert"
                            AppUtils.smartech.trackEvent(
                                "Sides Screen",
                                eventAttribute
                            )

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Dessert reduce works on the last cart line matching sku and nameEn.
                    if (position < resultDessert.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvDessert.adapter = mDessertAdapter


        rvBeverages = findViewById(R.id.rvBeverages)
        rvBeverages.layoutManager = LinearLayoutManager(this)
        rvBeverages.itemAnimator = DefaultItemAnimator()
        // Beverages are bound through BeverageAdapter, built with the application context, in a
        // vertical list.
        mBeverageAdapter = BeverageAdapter(applicationContext, resultsBeverage,
            object : CartSelection {

                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // Beverage add matches sku and nameEn like the sides, and its events carry no
                    // side_type key.
                    if (position < resultsBeverage.size) {

                        if (AppUtils.cartList.size != 0) {
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        AppUtils.cartList[i].qty =
                                            AppUtils.cartList[i].qty!! + 1



                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
                                        // Beverage taps are reported under "Beverages Screen" with
                                        // only the SKU and new quantity.
                                        AppUtils.smartech.trackEvent(
                                            "Beverages Screen",
                                            eventAttribute
                                        )

                                        isNewItem = false
                                        break

                                    }
                                }
                                i++
                            }
                            if (isNewItem) {
                                AppUtils.cartList.add(cartModel)
                                addItemWebEngage(cartModel)


                                val eventAttribute: HashMap<String, Any> =
                                    HashMap()
                                eventAttribute["product_code"] =
                                    cartModel.sku!!
                                eventAttribute["product_count"] =
                                    1
                                AppUtils.smartech.trackEvent(
                                    "Beverages Screen",
                                    eventAttribute
                                )

                            }
                        } else {
                            AppUtils.cartList.add(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            eventAttribute["product_count"] =
                                1
                            AppUtils.smartech.trackEvent(
                                "Beverages Screen",
                                eventAttribute
                            )
                            addItemWebEngage(cartModel)

                        }

                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(position: Int, cartModel: CartModel) {
                    // Beverage reduce uses the same last-match removal as the sides.
                    if (position < resultsBeverage.size) {

                        if (AppUtils.cartList.size > 0) {
                            var pos = -1
                            var i = 0
                            while (i < AppUtils.cartList.size) {
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku,
                                        ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        pos = i
                                    }
                                }
                                i++
                            }
                            if (pos >= 0) {
                                val qty = AppUtils.cartList[pos].qty
                                if (qty!! <= 1) {

                                    AppUtils.cartList.removeAt(pos)
                                } else {
                                    AppUtils.cartList[pos].qty = qty - 1
                                }
                            }
                        }

                        setBottomPrice()

                    }
                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                }

            })
        rvBeverages.adapter = mBeverageAdapter

    }

    /**
     * Full redraw of every section so quantities changed anywhere in the cart show on all rows.
     * All adapters must be initialized.
     */
    private fun refreshAdapters() {
        Log.d("Mymsg", "refreshAdapters: ")
        mExclusiveAdapter.notifyDataSetChanged()
        mPromoAdapter.notifyDataSetChanged()
        mPaketAdapter.notifyDataSetChanged()
        mPaketPartyAdapter.notifyDataSetChanged()
        mPaketPizzaAdapter.notifyDataSetChanged()
        mPremiumAdapter.notifyDataSetChanged()
        mFavoriteAdapter.notifyDataSetChanged()
        mSuperAdapter.notifyDataSetChanged()
        mPizzaAdapter.notifyDataSetChanged()
        mSidesAdapter.notifyDataSetChanged()
        mPastaAdapter.notifyDataSetChanged()
        mBreadAdapter.notifyDataSetChanged()
        mSauceAdapter.notifyDataSetChanged()
        mChickenAdapter.notifyDataSetChanged()
        mRiceAdapter.notifyDataSetChanged()
        mDessertAdapter.notifyDataSetChanged()
        mBeverageAdapter.notifyDataSetChanged()
    }

    private fun updateDataAfterBack(result: ActivityResult?) {
        // A null result or missing data Intent (for example when the detail screen closes without
        // returning data) leaves the lists and footer unchanged.
        val data: Intent? = result?.data
        if (data != null) {
            val position: Int = data.getIntExtra("position", 0)
            val isPromo: Int = data.getIntExtra("isPromo", 0)

            // isPromo 22 with a position inside resultsPromo redraws that one row. Any other
            // value, such as 11 from value deals, redraws the whole promo list.
            if (isPromo == 22) {
                if (position < resultsPromo.size) {
                    mPromoAdapter.notifyItemChanged(position)
                }
            } else {
                mPromoAdapter.notifyDataSetChanged()
            }

            // The exclusive list is always redrawn, since its rows can share SKUs with the promo
            // list.
            mExclusiveAdapter.notifyDataSetChanged()

            setBottomPrice()
        }
    }

    private fun addItemWebEngage(cm: CartModel?) {
        // Builds a product attribute map from the cart entry: category, a fixed currency label,
        // the price parsed from text, name, SKU and quantity. A null entry is skipped.
        if (cm != null) { val prodMap: MutableMap<String, Any?> = java.util.HashMap()
            prodMap["Category"] = cm.type
            prodMap["Currency"] = "IND"
            prodMap["Discounted"] = false
            prodMap["Price"] = cm.price.toDouble()
            prodMap["Product"] = cm.nameEn
            prodMap["Product Name"] = cm.nameEn
            prodMap["Product SKU"] = cm.sku
            prodMap["Product Promotion Description"] = ""
            prodMap["Product Promotion Name"] = ""
            prodMap["Quantity"] = cm.qty
        }
    }

    private fun clickOnHomeDelivery() {

        // Logged-in users get the address sheet, opened on its delivery side when the current
        // order type is "Delivery". Others go to LoginActivity.
        if (PrefUtils.getInstance(this).isUserLogin) {
            val open: Boolean = orderType.equals("Delivery", ignoreCase = true)
            val deliveryBottomFragment = DeliveryBottomFragment.newInstance(open)
            deliveryBottomFragment.show(this.getSupportFragmentManager(), "DeliveryBottomSheet")
        } else {
            NavigationUtils.startNextActivity(this@NewMenu1Activity, LoginActivity::class.java)
        }

        // The event is sent for both branches, with an empty attribute map.
        val map = HashMap<String, Any>()
        AppUtils.smartech.trackEvent("Choose Address From Menu", map)
    }

    private fun updateServiceMethod() {
        // toString on a null value shows the text "null" in the header.
        tvMenuDelivery.text = orderType.toString()
        tvMenuAddress.text = addressType.toString()

        if (orderType != null) {
            // Only a case-insensitive "Delivery" gets the delivery icon. Every takeaway variant,
            // including one with a distance, gets the takeaway icon.
            if (orderType.equals("Delivery", ignoreCase = true)) {
                ivMenuDelivery.setImageResource(R.drawable.ic_delivery)
            } else {
                ivMenuDelivery.setImageResource(R.drawable.ic_takeaway)
            }
        }
    }

    private fun updatePizzaDataAfterBack(result: ActivityResult) {
        val data: Intent? = result.data
        if (data != null) {
            // The position defaults to 0 when the detail screen returns no position. The footer
            // total is refreshed together with the row.
            val position: Int = data.getIntExtra("position", 0)

            if (position <= resultsPizza.size) {
                mPizzaAdapter.notifyItemChanged(position)
                setBottomPrice()
            }
        }
    }

    private fun setServiceMethod() {
        // Rereads the address stored app-wide, so changes made on other screens show up here.
        selectedAddress = DominoApplication.getInstance().seletedAddress
        if (selectedAddress == null) {
            // With no address, NewHomeActivity.isClickFreeDelivery decides the mode: false shows
            // takeaway with a store prompt, and true shows delivery with an address prompt.
            if (!NewHomeActivity.isClickFreeDelivery) {
                orderType = "Takeaway"
                addressType = "Find nearest store..."
            } else {
                orderType = "Delivery"
                addressType = "Deliver to..."
            }
        } else {
            val serviceMethod: String? = selectedAddress!!.serviceMethod
            // Only "carryout_carryout", compared ignoring case, counts as takeaway. Any other
            // service method falls to the delivery branch.
            if (serviceMethod.equals("carryout_carryout", ignoreCase = true)) {
                var strDistance = ""
                try {
                    // The distance is computed only when the home screen has a location. Otherwise
                    // strDistance stays empty and the label is "Takeaway " with a trailing space.
                    if (NewHomeActivity.latLng != null) {
                        val decimalFormat = DecimalFormat("##.#")
                        val distance =
                            AppUtils.calculateDistance(
                                NewHomeActivity.latLng!!.latitude,
                                NewHomeActivity.latLng!!.longitude,
                                selectedAddress!!.latitude!!,
                                selectedAddress!!.longitude!!
                            )
                        // The distance is divided by 1000 and labelled " KM", treating it as
                        // metres. With "##.#", 2345 becomes "2.3 KM" and 800 becomes "0.8 KM".
                        strDistance = (decimalFormat.format(distance / 1000) + " KM")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                orderType = "Takeaway $strDistance"
                addressType = selectedAddress!!.addressType
            } else {
                orderType = "Delivery"
                addressType = selectedAddress!!.addressType
            }
        }
    }

    /**
     * The View parameter fits the click-callback signature. The method scrolls the same way
     * whatever view is passed.
     */
    fun showFavorite(view: View) {
        scrollToView(llFavouritePizza)
    }

    fun showSuper(view: View) {
        // The super value section is looked up by id on each call because it has no field of its
        // own.
        val findViewById = findViewById<View>(R.id.ll_super)
        scrollToView(findViewById)
    }

    fun showMania(view: View) {
        scrollToView(llPizzaMania)
    }

    fun showPromotions(view: View) {
        // The promotions chip jumps to the app-exclusive block, which sits where the promotion
        // sections begin.
        val findViewById = findViewById<View>(R.id.ll_appExclusive)
        scrollToView(findViewById)
    }

    fun showPaketHemat(view: View) {
        scrollToView(llPaketHamet)
    }

    fun showPizza(view: View) {
        scrollToView(llPizzaPremium)
    }

    private fun openPromo() {
        // Main chips are cards: the selected one turns blue and the other four white.
        setCardBackgroundColor(R.color.blue, R.id.cvPromo)
        setCardBackgroundColor(R.color.white, R.id.cvValue, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage)
        // The chip strip scrolls back to its start only when promo was not already selected.
        if (!selectedMain.equals("Promo", ignoreCase = true))
            hsvMain.smoothScrollTo(0, 0)
        selectedMain = "Promo"
    }

    private fun openPacketHemat() {
        // Value deals and pizza leave the chip strip where it is and only record the selection.
        setCardBackgroundColor(R.color.blue, R.id.cvValue)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvPizza, R.id.cvSides, R.id.cvBeverage)
        selectedMain = "PaketHamet"
    }

    private fun openPizzaTab() {
        setCardBackgroundColor(R.color.blue, R.id.cvPizza)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvSides, R.id.cvBeverage)
        selectedMain = "Pizza"
    }

    fun showSides(view: View) {
        scrollToView(llSides)
    }

    fun showPasta(view: View) {
        scrollToView(llSidesPasta)
    }

    fun showBread(view: View) {
        scrollToView(llSidesBread)
    }

    fun showSauce(view: View) {
        scrollToView(llSidesSauce)
    }

    fun showChicken(view: View) {
        scrollToView(llSidesChicken)
    }

    fun showRice(view: View) {
        scrollToView(llSidesRice)
    }

    /**
     * The View parameter is nullable, so handleScroll can reuse this method with a container view.
     */
    fun showDessert(view: View?) {
        scrollToView(llSidesDessert)
    }

    private fun openSides() {
        // Sides lights its card and records the selection without moving the chip strip.
        setCardBackgroundColor(R.color.blue, R.id.cvSides)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvBeverage)
        selectedMain = "Sides"
    }

    fun showBeverages(view: View?) {
        // The beverages container is looked up by id because there is no field for it.
        scrollToView(findViewById<View>(R.id.ll_beverage))
    }

    private fun openBeverages() {
        setCardBackgroundColor(R.color.blue, R.id.cvBeverage)
        setCardBackgroundColor(R.color.white, R.id.cvPromo, R.id.cvValue, R.id.cvPizza, R.id.cvSides)
        if (!selectedMain.equals("Beverages", ignoreCase = true)) {
            // Beverages scrolls the chip strip 100 px right so the last chip stays visible.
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
        if (!selectedSidesSub.equals("Dessert", ignoreCase = true)) {
            // Dessert, the last sides chip, scrolls the sub-bar furthest, to 1150 px.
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
        if (!selectedSidesSub.equals("Pasta", ignoreCase = true)) {
            // Pasta sits near the start of the sides bar, so it scrolls back to 0.
            hsvSidesSub.smoothScrollTo(0, 0)
        }
        selectedSidesSub = "Pasta"
    }

    fun goToCart(view: View?) {
        // Analytics for the cart button sit in a try, so a failure still reaches startActivity.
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
        // Only logged-in users whose stored data has a first name reach CartActivity with the
        // voucher extras. Logged-in users with no data or no name, and logged-out users, get
        // SignUpActivity marked "from_menu".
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
            // In the logged-in branch the selected address is attached as "detail" to whichever
            // intent was chosen, cart or sign-up.
            selectedAddress?.let { intent.putExtra("detail", it as Serializable) }
        } else {
            intent = Intent(this, SignUpActivity::class.java)
            intent.putExtra("from_where", "from_menu")
        }
        startActivity(intent)
    }

    fun setBottomPrice() {
        // An empty cart hides the footer, and no total is computed.
        if (AppUtils.cartList.size == 0) {
            footerPrice.visibility = View.GONE
        } else {
            footerPrice.visibility = View.VISIBLE
            var total = 0.0
            var count = 0
            // Adds up quantities and price times quantity. For example, lines of 2 × "45000" and 1
            // × "20000" give 110000.0 and a count of 3, shown as "3 ITEM".
            for (i in 0 until AppUtils.cartList.size) {
                count += AppUtils.cartList[i].qty
                total += AppUtils.cartList[i].price.toDouble() * AppUtils.cartList[i].qty
            }
            // AppUtils.setPriceFormat turns the double's text into the displayed price.
            setText(R.id.total_price, AppUtils.setPriceFormat(applicationContext, total.toString()))
            setText(R.id.total_item, "$count ITEM")
        }
    }

    private fun scrollToView(view: View) {
        // top is measured from the view's direct parent. The offset lands on the section only when
        // that parent is the scroll view's content container.
        val top = view.top
        // The scroll is posted so it runs after any pending layout pass on the UI thread.
        nsvMain.post { nsvMain.smoothScrollTo(0, top) }
    }

    override fun updateAddress(obj: SelectedAddress) {
        Log.d("Mymsg", "updateAddress: NewMenu1Activity")
        // The new address is stored both here and app-wide, so onResume and other screens read the
        // same selection.
        selectedAddress = obj
        DominoApplication.getInstance().selectedAddress = obj
        refreshPromoValue()
        // A "delivery_delivery" address switches to delivery. Every other service method becomes
        // takeaway.
        if (obj.serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
            orderType = "Delivery"
            addressType = obj.addressType
            // Keeps the home screen's flag in step, so setServiceMethod picks the same mode when
            // no address is stored.
            NewHomeActivity.isClickFreeDelivery = true

        } else {
            val dft = DecimalFormat("##.#")
            var takeaway = "Takeaway"
            // The distance reads NewHomeActivity.latLng without a null check. Any exception leaves
            // the plain "Takeaway" label. The format has no space before KM, so 2345 gives
            // "Takeaway 2.3KM".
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
        // Redraws the header from the values just set.
        updateServiceMethod()

        if (CommonUtils.removeStoreNotAvailablePromo()) {
            AppDialog.dialogSingle(
                this,
                getString(R.string.sorry),
                getString(R.string.message_remove_item),
                false
            )
        }

        // For delivery, carry-out-only SKUs are removed from the cart before the wider reset
        // below.
        if (selectedAddress!!.serviceMethod.equals("delivery_delivery", ignoreCase = true)) {
            removeCarryoutProduct()
        }
        // The cart is emptied on every address change, so the footer disappears and all lists
        // reload through startShimmer for the new service method.
        AppUtils.cartList.clear()
        setBottomPrice()
        startShimmer()
    }

    private fun removeCarryoutProduct(): Boolean {
        // Matches are collected first and removed afterwards with removeAll, since removing while
        // iterating the same list would throw ConcurrentModificationException. Returns true when
        // at least one line was removed.
        val removeList = ArrayList<CartModel>()
        for (model in AppUtils.cartList) {
            if (AppUtils.carrySkuList.contains(model.sku)) {
                removeList.add(model)
            }
        }
        val flag = removeList.size > 0
        AppUtils.cartList.removeAll(removeList)
        return flag
    }

    override fun finishActivity(isFinish: Boolean) {
        // Finishes the screen only when the caller passes true.
        if (isFinish) finish()
    }

    private fun refreshPromoValue() {
        // The isInitialized checks let this run without throwing before initRecyclerview has
        // created the two promo adapters.
        if (::mPromoAdapter.isInitialized) mPromoAdapter.notifyDataSetChanged()
        if (::mExclusiveAdapter.isInitialized) mExclusiveAdapter.notifyDataSetChanged()
    }

    override fun valueDealsResponse(response: ValueDealsResponse?) {

        // The network path sets the same flag as the cached path before filtering, so an empty
        // result still counts as loaded.
        isCallValueDealsApi = true
        try {
            // Network value deals are ordered by SKU text, ignoring case. For example, "p10" sorts
            // before "P2" because the comparison is character by character.
            response!!.data.sortWith { o1, o2 -> o1?.sku!!.compareTo(o2?.sku!!, ignoreCase = true) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        resultsPaket.clear()
        for (model in response!!.data) {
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
                            // The flash hour window is split into two nested checks here but uses
                            // the same strict text comparison as elsewhere.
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
        // The whole unfiltered response is stored on the disk thread, and the reveal is attempted
        // only after a successful insert.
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

    override fun paketPartyResponse(response: PaketPartyResponse) {
        isCallPaketPartyApi = true

        //sort
        try {
            // Party bundles sort by case-sensitive SKU, so uppercase SKUs come before lowercase
            // ones.
            response.data.sortWith { o1, o2 -> o1.sku.compareTo(o2.sku) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //set data
        resultsPaketParty.clear()
        for (dataItem in response.data) {
            val serviceMethodName = dataItem.service_method.split(", ")

            if (dataItem.thumbnail != null && dataItem.thumbnail != "" && dataItem.hidden == "0") {
                if (AppUtils.flashSkuList.contains(dataItem.sku)) { //flash items

                    // All four flash conditions are combined in one expression: before the end
                    // time, on a listed uppercased day, and strictly inside the hour window.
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
            // Bundle pizzas sort by case-sensitive SKU, like party bundles.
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

                    // Same combined flash check as party bundles. Passing items are still filtered
                    // by service method below.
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

        // Null or empty pizza data sets the flag but keeps the previous categories.
        if (response.data != null && response.data.size > 0) {
            resultsPizza.clear()
            // Replaces the shared category list in place. The pizza handlers' bounds checks read
            // from it.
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
                    mDb!!.pizzaListDao().clearTable()
                    mDb!!.pizzaListDao().insertAll(response.data)

                    //hide shimmer and show data
                    hideShimmerShowData()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // The runnable goes straight to the disk executor. The database write and reveal
            // attempt happen off the UI thread.
            AppExecutors.getInstance().diskIO().execute(runnable)
        }
    }

    //pizza topping
    override fun pizzaToppingResponse(response: PizzaToppingsResponse) {
        isCallPizzaToppingApi = true

        // Toppings are stored only in the database and feed no list on this screen.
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
            // Beverages are cleared only when new data is present, so an empty response keeps the
            // earlier list.
            resultsBeverage.clear()

            //set category wise models
            for (dataItem in response.data) {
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
                // Each category_id string chooses which list is replaced. Unknown ids are ignored,
                // and groups missing from the response keep their previous contents.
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

    protected override fun getResourcesId(): Int {
        // Layout resource used by the base activity for this screen.
        return R.layout.activity_new_menu1
    }

    override fun promotionListResponse(response: PromotionListResponse?) {
        // The flag is set before the null check. A response with null or empty data still unblocks
        // the reveal, and resultsPromo is left as it was.
        isCallPromoApi = true

        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(Locale.ROOT): ${AppUtils.getCurrentDay().uppercase(Locale.ROOT)}")
        Log.d("Mymsg", "AppUtils.getCurrentDay().uppercase(): ${AppUtils.getCurrentDay().uppercase()}")

        // response is asserted non-null. takeIf skips everything below for null or empty data.
        response!!.data?.takeIf { it.size > 0 }?.let { list ->
            try {
                // Promotions from the network sort by case-sensitive SKU text.
                list.sortWith { x, y ->
                    x.sku.compareTo(y.sku)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            resultsPromo.clear()
            for (myData: PromotionsModel in list) {
                val checkservice = myData.service_method.split(", ")

                Log.d("Mymsg", "promotionListResponse: getCurrentDay" + AppUtils.getCurrentDay() + "---" + AppUtils.getCurrentDate() + "---" + AppUtils.getCurrentTime())

                // Thumbnail and hidden are checked in two steps. An item needs a non-empty
                // thumbnail and hidden equal to "0".
                if (myData.thumbnail != null && myData.thumbnail.isNotEmpty()) {
                    if (myData.hidden == "0") {

                        if (AppUtils.flashSkuList.contains(myData.sku)) {
                            Log.d("Mymsg", "promotionListResponse: 4024${myData.sku}")
                            Log.d("Mymsg", "System.currentTimeMillis(): 4024${System.currentTimeMillis()}")
                            Log.d("Mymsg", "AppUtils.convertDateToTimestamp(AppUtils.flashEndDate): 4024${AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)
                            }")
                            if (System.currentTimeMillis() <= AppUtils.convertDateToTimestamp(AppUtils.flashEndDate)) {
                                Log.d("Mymsg", "promotionListResponse: 4026")
                                if (AppUtils.flashDaysList.contains(AppUtils.getCurrentDay().uppercase(Locale.ROOT))) {
                                    Log.d("Mymsg", "promotionListResponse: 4031")
                                    if (AppUtils.flashTimings.start < AppUtils.getCurrentTime()
                                            .substring(0, 2)
                                    ) {
                                        if (AppUtils.getCurrentTime()
                                                .substring(0, 2) < AppUtils.flashTimings.end
                                        ) {
                                            Log.d("Mymsg", "promotionListResponse: 4036")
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
                        } else {
                            Log.d("Mymsg", "promotionListResponse: 4054${myData.sku}")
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


            // The full response list is stored in the database on the disk thread, then the reveal
            // is attempted.
            AppExecutors.getInstance().diskIO().execute {
                try {
                    mDb!!.promotionsDao().clearTable()
                    mDb!!.promotionsDao().insertAll(response.data)
                    hideShimmerShowData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
    }

    fun hideShimmerShowData(){

                // All eight section flags must be true. A section whose response never arrives
                // keeps the shimmer on screen, while toppings are not waited on.
                if (isCallPizzaApi && isCallBeverageApi && isCallPromoApi && isCallAppExlusiveApi && isCallSideAndDessertApi && isCallValueDealsApi && isCallPaketPartyApi && isCallPaketPizzaApi
                ) {

                    // postDelayed runs the view changes and the adapter refresh on the UI thread about
                    // 1000 ms later, so this works even when called from the disk executor.
                    shimmer.postDelayed({
                        shimmer.stopShimmer()
                        showVisibility(R.id.llAllProduct)
                        shimmer.visibility = View.GONE
                        nsvMain.visibility = View.VISIBLE
                        // handleScroll runs only after the content is visible, so its delayed jump
                        // measures laid-out sections.
                        handleScroll()
                        // Each qualifying call posts its own block. Several calls after the last
                        // flag flips each rerun handleScroll and refreshAdapters.
                        refreshAdapters()
                    }, 1000)

                }
    }


    override fun appExcusiveResponse(response: AppExclusiveListResponse) {
        // Sets its flag whether or not data arrives. When data is null or empty, the list and the
        // reveal attempt are both skipped.
        isCallAppExlusiveApi = true
        response.data?.takeIf { it.size > 0 }?.let { list ->
            try {
                // Exclusive deals sort by case-sensitive SKU, then pass the same filters as
                // promotions, including the android device check.
                list.sortWith { x, y ->
                    x.sku.compareTo(y.sku)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }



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
            // Called only when exclusives arrive with data. The database is not updated on this
            // path.
            hideShimmerShowData()

        }


    }




    override fun onBackPressed() {
        // Back always opens NewHomeActivity and finishes this screen, whether or not it is the
        // task root.
        if (isTaskRoot) {
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity::class.java)
        } else {
            NavigationUtils.startNextActivityAndFinishPrevious(this, NewHomeActivity::class.java)
        }
    }

    /**
     * Loader and error callbacks from SplashView, and the unrelated response callbacks below, have
     * empty bodies on this screen.
     */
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

    /**
     * Choosing another store reopens the address sheet on its non-delivery side.
     */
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
        // Cancels the analytics event posted in initIntent if its 3000 ms delay has not yet
        // passed.
        handler.removeCallbacks(runnable)
        super.onStop()
    }

    override fun areaResponse(response: AreaResponse?) {
    }
}
