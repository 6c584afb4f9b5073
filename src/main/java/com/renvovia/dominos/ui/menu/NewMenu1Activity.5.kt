package com.renvovia.dominos.ui.menu

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.BeverageModel
import com.renvovia.dominos.data.db.model.CartModel
import com.renvovia.dominos.data.db.model.PizzaCategoryModel
import com.renvovia.dominos.data.db.model.PizzaModel
import com.renvovia.dominos.data.db.model.PromotionsModel
import com.renvovia.dominos.data.db.model.SideAndDessertModel
import com.renvovia.dominos.data.db.model.ValueDealsModel
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppDialog
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.CartCateSelection
import com.renvovia.dominos.utils.CartSelection
import com.renvovia.dominos.utils.PaketDetailInterface
import com.renvovia.dominos.utils.PizzaDetailInterface
import com.renvovia.dominos.utils.PromoDetailInterface
import java.io.Serializable
import java.util.HashMap

/**
 * Menu screen with promo, value-deal, pizza, sides and beverage sections. Every add or reduce tap
 * writes directly to the shared AppUtils.cartList and then refreshes the bottom price.
 */
class NewMenu1Activity : BaseActivity(),
    DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {

    companion object {
        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var newMenu1Activity: NewMenu1Activity
        /**
         * Shared pizza category list. The pizza handlers check positions against
         * resultsPizza[catPosition], not against their own section list.
         */
        val resultsPizza = ArrayList<PizzaCategoryModel>()
    }

    /**
     * Set during a pizza add scan. It stays true only when an existing line with all five matching
     * keys was incremented.
     */
    private var isItemInserted = false
    /**
     * Shared by the pizza and sides handlers. Each handler sets it before its own scan.
     */
    private var isNewItem = false
    /**
     * Starts true and is passed to every dialog shown from this screen.
     */
    private var isGuest = true
    private var sku = ""

    private lateinit var rvAppExclusive: RecyclerView
    private lateinit var rvPromo: RecyclerView
    private lateinit var rvPaket: RecyclerView
    private lateinit var rvPaketParty: RecyclerView
    private lateinit var rvPaketPizza: RecyclerView
    private lateinit var rvPremium: RecyclerView
    private lateinit var rvFavorite: RecyclerView
    private lateinit var rvSuperValue: RecyclerView
    private lateinit var rvPizzaMania: RecyclerView
    private lateinit var rvSides: RecyclerView
    private lateinit var rvPasta: RecyclerView
    private lateinit var rvBread: RecyclerView
    private lateinit var rvSauce: RecyclerView
    private lateinit var rvChicken: RecyclerView
    private lateinit var rvRice: RecyclerView
    private lateinit var rvDessert: RecyclerView
    private lateinit var rvBeverages: RecyclerView

    private lateinit var mPaketAdapter: PaketAdapter
    private lateinit var mPaketPartyAdapter: PaketAdapter
    private lateinit var mPaketPizzaAdapter: PaketAdapter
    private lateinit var mExclusiveAdapter: PromoAdapter
    private lateinit var mPromoAdapter: PromoAdapter
    private lateinit var mPizzaAdapter: PizzaCateAdapter
    private lateinit var mSuperAdapter: PizzaCateAdapter
    private lateinit var mSidesAdapter: SidesAdapter
    private lateinit var mPastaAdapter: SidesAdapter
    private lateinit var mChickenAdapter: SidesAdapter
    private lateinit var mBreadAdapter: SidesAdapter
    private lateinit var mSauceAdapter: SidesAdapter
    private lateinit var mFavoriteAdapter: PizzaCateAdapter
    private lateinit var mPremiumAdapter: PizzaCateAdapter
    private lateinit var mRiceAdapter: RiceAdapter
    private lateinit var mDessertAdapter: SidesAdapter
    private lateinit var mBeverageAdapter: BeverageAdapter

    /**
     * Each section's list is handed to its adapter and also used in that section's handlers to
     * bound-check the tapped position.
     */
    private val resultExclusiveList = ArrayList<PromotionsModel>()
    private val resultsPromo = ArrayList<PromotionsModel>()
    private val resultsPaket = ArrayList<ValueDealsModel>()
    private val resultsPaketParty = ArrayList<ValueDealsModel>()
    private val resultsPaketPizza = ArrayList<ValueDealsModel>()
    private val resultsPremium = ArrayList<PizzaCategoryModel>()
    private val resultsFavorite = ArrayList<PizzaCategoryModel>()
    private val resultsSuperValue = ArrayList<PizzaCategoryModel>()
    private val resultsPizzaMania = ArrayList<PizzaCategoryModel>()
    private val resultSides = ArrayList<SideAndDessertModel>()
    private val resultPasta = ArrayList<SideAndDessertModel>()
    private val resultBread = ArrayList<SideAndDessertModel>()
    private val resultSauce = ArrayList<SideAndDessertModel>()
    private val resultChicken = ArrayList<SideAndDessertModel>()
    private val resultDessert = ArrayList<SideAndDessertModel>()
    private val resultRice = ArrayList<SideAndDessertModel>()
    private val resultsBeverage = ArrayList<BeverageModel>()

    // Binds every menu section's list to its layout, adapter and cart/detail callbacks.
    private fun initRecyclerview() {
        rvAppExclusive = findViewById(R.id.rvAppExclusive)
        // Promo, value-deal, pizza, rice and beverage sections use a one-column list. The other
        // sides sections use a two-column grid.
        rvAppExclusive.layoutManager = LinearLayoutManager(this)
        rvAppExclusive.itemAnimator = DefaultItemAnimator()
        mExclusiveAdapter = PromoAdapter(this, resultExclusiveList,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    // A tap whose position is beyond the current exclusive list is ignored, which
                    // covers a click that arrives after the list has shrunk.
                    if (position < resultExclusiveList.size) {
                        var ii = 0

                        // Promo lines match on type, sku and English name, all ignoring case. The
                        // loop does not break, so ii ends on the last matching line.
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

                        // The last matching line is incremented without checking how many lines
                        // match. A null qty throws NullPointerException before any event is sent.
                        AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1

                        val eventAttribute: HashMap<String, Any> = HashMap()
                        eventAttribute["promotion_type"] = "promo"
                        eventAttribute["promotions_count"] = AppUtils.cartList[ii].qty!!
                        // A null sku throws NullPointerException here, after the quantity has
                        // already been raised.
                        eventAttribute["promotion_code"] = cartModel.sku!!
                        AppUtils.smartech.trackEvent(
                            "Promotion Screen",
                            eventAttribute
                        )


                        mExclusiveAdapter.notifyItemChanged(position)

                        // setBottomPrice runs after the cart change, so it sees the new quantity.
                        setBottomPrice()

                    }
                }

                override fun OnReduceProduct(
                    position: Int,
                    cartModel: CartModel
                ) {

                    if (position < resultExclusiveList.size) {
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
                                ii = i
                            }
                        }

                        // Quantity 1 or less removes the line, so the exclusive promo disappears
                        // from the cart rather than staying at 0.
                        val qty = AppUtils.cartList[ii].qty
                        if (qty!! <= 1) {
                            AppUtils.cartList.removeAt(ii)
                        } else {
                            AppUtils.cartList[ii].qty = qty - 1
                        }

                        mExclusiveAdapter.notifyItemChanged(position)

                        setBottomPrice()

                    }

                }

                override fun OnEditProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    // count and ii are both needed here: count enforces the single-line rule, and
                    // ii locates that line.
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
                            val intent = Intent(
                                this@NewMenu1Activity,
                                PromoDetailActivity::class.java
                            )
                            // to_edit, cartposition and cart_data together open the detail screen
                            // on the existing cart line instead of a new selection.
                            intent.putExtra("to_edit", true)
                            intent.putExtra("from_where", "from_menu")
                            intent.putExtra("position", position)
                            intent.putExtra("sku", cartModel.sku)
                            // The index of the matched line in AppUtils.cartList. It refers to the
                            // same line only if the cart is not reordered before returning.
                            intent.putExtra("cartposition", ii)
                            // The cast throws ClassCastException unless CartModel implements
                            // Serializable.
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


            }, object : PromoDetailInterface {
                override fun OnDetail(position: Int, sku: String) {
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                    intent.putExtra("sku", sku)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    // Promo rows send isPromo 22 with PromoType "promo", while the value-deal rows
                    // send 11 with "valuedeals". Each pair is kept together in every call.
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

                    // A position outside resultsPromo makes the tap do nothing.
                    if (position < resultsPromo.size) {
                        var count = 0
                        var ii = 0

                        // The same three keys as the exclusive list: type, sku and nameEn, all
                        // case-insensitive.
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
                        // Quantity is raised only when exactly one line matches. Several
                        // customizations of the same promo send the user to the cart instead.
                        if (count == 1) {
                            AppUtils.cartList[ii].qty = AppUtils.cartList[ii].qty!! + 1
                        } else {
                            // This is the only dialog call here that also passes the tapped sku.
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
                                ii = i
                            }
                        }

                        // Any exception from the lookup or removal is printed and swallowed, so
                        // notifyItemChanged and setBottomPrice still run afterwards.
                        try {
                            val qty = AppUtils.cartList[ii].qty
                            if (qty!! <= 1) {
                                AppUtils.cartList.removeAt(ii)
                            } else {
                                AppUtils.cartList[ii].qty = qty - 1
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
                        // Editing from the menu is allowed only for a single matching line.
                        // Otherwise the dialog directs the user to the cart.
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
                            // Requires CartModel to implement Serializable, or the cast throws
                            // ClassCastException.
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
                override fun OnDetail(position: Int, sku: String) {
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PromoDetailActivity::class.java
                        )
                    intent.putExtra("sku", sku)
                    intent.putExtra("position", position)
                    intent.putExtra("from_where", "from_menu")
                    // The promo detail flag pair: 22 with "promo".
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
                    // Taps beyond the current value-deal list are ignored.
                    if (position < resultsPaket.size) {
                        var count = 0
                        var ii = 0

                        // Value deals match on type, sku and English name, ignoring case.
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
                        // A single matching line is incremented. With several customizations of
                        // the deal the dialog appears instead.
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
                        // Every value-deal section reports promotion_type "valuedeals". The promo
                        // lists report "promo".
                        eventAttribute["promotion_type"] = "valuedeals"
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
                        // The quantity is reduced only when one line matches, since a menu row
                        // cannot tell which customization to lower.
                        if (count == 1) {
                            val qty = AppUtils.cartList[ii].qty
                            // Quantity 1 or less removes the deal line. Example: 2 becomes 1.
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
                        // Single matching line: the detail screen opens in edit mode on it.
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
                            // Throws ClassCastException unless CartModel implements Serializable.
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
                    // Value-deal detail taps send isPromo 11 together with PromoType "valuedeals".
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
                // A position outside resultsPaketParty makes the tap do nothing.
                if (position < resultsPaketParty.size) {
                    var count = 0
                    var ii = 0

                    // Party packages use the same type, sku and name match as the other value
                    // deals.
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
                    // Raised only for a single matching line. Several customizations lead to the
                    // cart dialog.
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


                    mPaketPartyAdapter.notifyItemChanged(position)

                    setBottomPrice()

                }
            }

            override fun OnReduceProduct(
                position: Int,
                cartModel: CartModel
            ) {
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
                    // The party package is reduced only when exactly one line matches.
                    if (count == 1) {
                        val qty = AppUtils.cartList[ii].qty
                        // One unit left removes the line. Otherwise the quantity drops by one.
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
                    // Edit in place is possible only when one cart line matches.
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
                // Same detail flags as the other value-deal lists: 11 and "valuedeals".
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
                // A position outside resultsPaketPizza makes the tap do nothing.
                if (position < resultsPaketPizza.size) {

                    var count = 0
                    var i = 0
                    var ii = 0

                    // Same scan as the for-loops above, written with an explicit index. ii ends on
                    // the last match.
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
                    // Raised only when exactly one line matches.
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
                    // Reduced only when a single line matches. Otherwise the dialog sends the user
                    // to the cart.
                    if (count == 1) {
                        val qty = AppUtils.cartList[ii].qty
                        // Quantity 1 removes the pizza package line.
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
                    // Edit mode opens only for a single matching line.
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
                // Value-deal flags again: 11 with "valuedeals".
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
                // resultsPizza is the shared companion list indexed by catPosition, not this
                // section's own list. catPosition must be a valid index into it, or
                // IndexOutOfBoundsException is thrown before the cart is touched. A position
                // beyond that category's products makes the tap do nothing.
                if (position < resultsPizza[catPosition].products.size) {

                    // With an empty cart the scan is skipped and the item is appended directly in
                    // the else branch. That branch makes no notifyItemChanged call; only
                    // setBottomPrice runs afterwards.
                    if (AppUtils.cartList.size != 0) {
                        // These flags are activity fields shared by every section, so they are
                        // reset before each scan. Without the reset, a value left over from an
                        // earlier tap would decide whether this tap appends a line.
                        isNewItem = false
                        isItemInserted = false
                        var i = 0
                        while (i < AppUtils.cartList.size) {
                            if (AppUtils.cartList[i].type.equals(
                                    cartModel.type,
                                    ignoreCase = true
                                )
                            ) {
                                // Pizzas match on parentSku rather than sku, then on English name,
                                // size and crust, all ignoring case. Example: "Medium"/"thin"
                                // matches "medium"/"Thin".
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
                                                // Only the first line matching all five keys is
                                                // incremented, because the break below ends the scan
                                                // and later duplicates keep their quantity. Example:
                                                // an existing quantity of 2 becomes 3, and the event
                                                // reports 3.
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
                        // isItemInserted is still false here only when no line matched type,
                        // parent SKU, name, size and crust. The tapped configuration is then
                        // appended as a new cart line.
                        if (!isItemInserted) {
                            AppUtils.cartList.add(cartModel)
                            addItemWebEngage(cartModel)


                            val eventAttribute: HashMap<String, Any> =
                                HashMap()
                            eventAttribute["product_code"] =
                                cartModel.sku!!
                            // A newly appended line is always reported with product_count 1, and
                            // cartModel.qty is not read for the event.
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

                    // An empty cart has nothing to reduce. Returning here also skips the price
                    // refresh at the end of the method.
                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    // cart starts as a fresh CartModel, not null, so the null test below does not
                    // by itself show that a size-and-crust match was found. The crust is tested as
                    // well, and the quantity changes only when both tests pass.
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
                                    // count goes up before size and crust are compared, so it
                                    // counts every cart line for this pizza name. Example: the
                                    // same Premium pizza in the cart as Medium/Thin and as
                                    // Large/Classic gives count 2, and the user gets the cart
                                    // dialog even when the tapped row matches one of those lines
                                    // exactly.
                                    count++
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.crust.equals(
                                                AppUtils.cartList[i].crust, ignoreCase = true
                                            )
                                        ) {
                                            // The scan does not break, so a later match overwrites
                                            // an earlier one. cart and pos end on the last line
                                            // matching type, parent SKU, name, size and crust.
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
                        if (cart != null && cart.crust != null) {
                            val qty = cart.qty
                            // A quantity of 1 or less removes the whole line instead of lowering
                            // it, so this path never leaves a pizza line at 0. A null qty throws
                            // NullPointerException here.
                            if (qty!! <= 1) {
                                // List.remove drops the first element equal to cart under
                                // CartModel's own equals. The decrement branch below addresses the
                                // line by pos instead.
                                AppUtils.cartList.remove(cart)
                            } else {
                                // Here qty is at least 2, so the line stays with one less.
                                // Example: 3 becomes 2 and the line keeps its position.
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
                val intent =
                    Intent(this@NewMenu1Activity, PizzaDetailActivity::class.java)
                // The cast throws ClassCastException unless PizzaModel implements Parcelable. The
                // detail screen reads the pizza from the "detail" extra.
                intent.putExtra("detail", pm as Parcelable)
                intent.putExtra("position", position)
                intent.putExtra("from_where", "from_menu")
                // The result comes back through updatePizzaDataAfterBack, the pizza-specific
                // handler. The promo and value-deal rows use updateDataAfterBack instead.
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

                // Editing from the menu needs an existing cart line. With an empty cart the tap
                // does nothing and no dialog is shown.
                if (AppUtils.cartList.size > 0) {
                    var count = 0
                    var cart: CartModel? = null
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        // Only the literal type "pizza" and the parent SKU are compared, so every
                        // size and crust of this pizza counts. Example: one Medium and one Large
                        // line give count 2, and the user is sent to the cart.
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
                    // When several lines match, cart and ii end on the last one, but they are used
                    // only when exactly one line matched.
                    if (count == 1 && cart != null) {
                        val intent =
                            Intent(
                                this@NewMenu1Activity,
                                PizzaDetailActivity::class.java
                            )
                        intent.putExtra("to_edit", true)
                        intent.putExtra("from_where", "from_menu")
                        intent.putExtra("position", position)
                        // cartposition is the line's index in AppUtils.cartList at launch time. It
                        // points at the same line only while the list is not reordered or
                        // shortened before the detail screen returns.
                        intent.putExtra("cartposition", ii)
                        // The cast throws ClassCastException unless CartModel implements
                        // Serializable.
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
                if (position < resultsPizza[catPosition].products.size) {

                    // An empty cart skips the matching scan, and the Favorite configuration is
                    // appended as the first cart line.
                    if (AppUtils.cartList.size != 0) {
                        isNewItem = false
                        isItemInserted = false
                        var i = 0
                        // The while loop ends either at the first full match, through break, or
                        // after the last line, leaving isItemInserted false.
                        while (i < AppUtils.cartList.size) {
                            if (AppUtils.cartList[i].type.equals(
                                    cartModel.type,
                                    ignoreCase = true
                                )
                            ) {
                                // The match keys are the same as in Premium: type, parentSku,
                                // nameEn, size and crust, all case-insensitive.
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
                                                // Example: a Favorite pizza already in the cart at
                                                // quantity 1 goes to 2, and the event carries
                                                // product_count 2.
                                                AppUtils.cartList[i].qty =
                                                    AppUtils.cartList[i].qty!! + 1



                                                val eventAttribute: HashMap<String, Any> =
                                                    HashMap()
                                                eventAttribute["product_code"] =
                                                    cartModel.sku!!
                                                eventAttribute["product_count"] =
                                                    AppUtils.cartList[i].qty!!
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
                        // No line matched all five keys, so a separate line is created. A
                        // different crust of the same pizza therefore gets its own line.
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
                        // First item in an empty cart. addItemWebEngage runs only when a line is
                        // appended, never when an existing quantity is raised.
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
                if (position < resultsPizza[catPosition].products.size) {

                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    // Placeholder rather than null, as in the Premium handler: a real match needs
                    // cart.crust to be non-null as well.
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
                                    // count includes Favorite lines of any size or crust with this
                                    // name. Two sizes of one pizza therefore lead to the dialog,
                                    // not to a reduction.
                                    count++
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.crust.equals(
                                                AppUtils.cartList[i].crust, ignoreCase = true
                                            )
                                        ) {
                                            // The last line matching all five keys wins, because
                                            // the loop runs to the end without breaking.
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
                        // The quantity is reduced only when exactly one line carries this pizza
                        // name and the tapped size and crust were found among the lines.
                        if (cart != null && cart.crust != null) {
                            val qty = cart.qty
                            if (qty!! <= 1) {
                                // A quantity of 1 or less removes the line through CartModel
                                // equality. Larger quantities are lowered in place at pos.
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
                // This intent is built from applicationContext, not from the activity, unlike the
                // Premium and Pizza Mania detail taps.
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

                if (AppUtils.cartList.size > 0) {
                    var count = 0
                    var cart: CartModel? = null
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        // As in Premium, every Favorite line of this parent SKU counts, whatever
                        // its size or crust.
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
                    // Both checks are needed: count == 1 rules out multiple customizations, and
                    // cart != null rules out the empty-match case.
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
                        // Throws ClassCastException unless CartModel implements Serializable. The
                        // index passed alongside is this line's position at launch.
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
        mSuperAdapter = PizzaCateAdapter(applicationContext, resultsSuperValue, object :
            CartCateSelection {
            override fun OnAddProduct(
                catPosition: Int,
                position: Int,
                cartModel: CartModel
            ) {
                if (position < resultsPizza[catPosition].products.size) {



                    // Super Value follows the same add rule as Premium: increment on a full match,
                    // otherwise append.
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
                                            // The crust comparison is the last key. Two lines that
                                            // differ only in crust are treated as different items.
                                            if (cartModel.crust.equals(
                                                    AppUtils.cartList[i].crust, ignoreCase = true
                                                )
                                            ) {
                                                // Example: a Super Value line at quantity 4 becomes
                                                // 5, and 5 is sent as product_count.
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
                        // No line matched all five keys, so the tapped Super Value configuration
                        // becomes a new line with its own quantity.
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
                        // Empty cart: the line is added and reported with product_count 1 without
                        // any scan.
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
                if (position < resultsPizza[catPosition].products.size) {

                    if (AppUtils.cartList.size == 0) {
                        return
                    }
                    // A fresh CartModel rather than null, so a found match is recognised through
                    // the crust check below as well.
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
                                    // Counted before size and crust are compared. Any second Super
                                    // Value line with this name, in another size or crust, sends
                                    // the user to the cart dialog.
                                    count++
                                    if (cartModel.size.equals(
                                            AppUtils.cartList[i].size, ignoreCase = true
                                        )
                                    ) {
                                        if (cartModel.crust.equals(
                                                AppUtils.cartList[i].crust, ignoreCase = true
                                            )
                                        ) {
                                            // The last line matching all five keys is kept,
                                            // because the loop has no break.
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
                        // The quantity changes only for a single line of this pizza name whose
                        // size and crust were found.
                        if (cart != null && cart.crust != null) {
                            val qty = cart.qty
                            if (qty!! <= 1) {
                                // One unit left: the whole line is removed through CartModel
                                // equality.
                                AppUtils.cartList.remove(cart)
                            } else {
                                // Two or more: the line at pos is lowered by one. Example: 2
                                // becomes 1.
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
                val intent =
                    Intent(applicationContext, PizzaDetailActivity::class.java)
                // The cast requires PizzaModel to implement Parcelable, otherwise
                // ClassCastException is thrown.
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
                if (AppUtils.cartList.size > 0) {
                    var count = 0
                    var cart: CartModel? = null
                    var ii = 0
                    for (i in AppUtils.cartList.indices) {
                        // Only the type "pizza" and parentSku are compared. The size and crust
                        // passed to OnEdit do not take part in the match.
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
                        // Throws ClassCastException unless CartModel implements Serializable.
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
                    if (position < resultsPizza[catPosition].products.size) {

                        // Pizza Mania uses the same scan as the other pizza sections. With an
                        // empty cart the line is appended straight away.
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
                                                // A line counts as the same item only when the crust
                                                // also matches, case-insensitively.
                                                if (cartModel.crust.equals(
                                                        AppUtils.cartList[i].crust,
                                                        ignoreCase = true
                                                    )
                                                ) {
                                                    // Only the first full match is raised, because break
                                                    // follows. Example: 1 becomes 2, and the event
                                                    // reports 2.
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
                            // Still false after the scan means no identical configuration exists,
                            // so a new line is appended.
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
                            // First line in an empty cart. Its analytics count is fixed at 1.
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
                    if (position < resultsPizza[catPosition].products.size) {

                        if (AppUtils.cartList.size == 0) {
                            return
                        }
                        // A placeholder object, so a null check alone cannot tell whether a real
                        // match was found.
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
                                        // count covers all Pizza Mania lines with this name,
                                        // whatever their size or crust. Example: Regular and
                                        // Medium lines give 2.
                                        count++
                                        if (cartModel.size.equals(
                                                AppUtils.cartList[i].size, ignoreCase = true
                                            )
                                        ) {
                                            if (cartModel.crust.equals(
                                                    AppUtils.cartList[i].crust, ignoreCase = true
                                                )
                                            ) {
                                                // The last full match is kept.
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
                                // Quantity 1 removes the line. Larger values are lowered by one at
                                // pos.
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
                    val intent =
                        Intent(
                            this@NewMenu1Activity,
                            PizzaDetailActivity::class.java
                        )
                    // The cast requires PizzaModel to implement Parcelable.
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
                    if (AppUtils.cartList.size > 0) {
                        var count = 0
                        var cart: CartModel? = null
                        var ii = 0
                        for (i in AppUtils.cartList.indices) {
                            // Every cart line of this pizza, whatever its size or crust, counts
                            // toward the single-line rule.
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
                            // The cast requires CartModel to implement Serializable. cartposition
                            // is valid only while the cart list keeps its order.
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
        // Two columns, so the adapter position counts row by row across both columns.
        rvSides.layoutManager = GridLayoutManager(this, 2)
        rvSides.itemAnimator = DefaultItemAnimator()
        mSidesAdapter = SidesAdapter(this, resultSides,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    if (position < resultSides.size) {

                        // With an empty cart the scan is skipped and the item goes straight into
                        // the else branch as a new line.
                        if (AppUtils.cartList.size != 0) {
                            // Sides start as "new" and are cleared on the first match. The flag is
                            // shared with the other sections, so it is set again on every tap.
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                // Sides match on sku and English name only, not on type, both
                                // ignoring case.
                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {
                                        // Only the first matching line is raised, because break
                                        // stops the scan. Example: 2 becomes 3, and the event
                                        // reports 3.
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
                            // Still true means no line had this sku and name, so the tapped item
                            // is appended.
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
                            // Empty cart: the event with product_count 1 is sent before
                            // addItemWebEngage in this branch.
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

                        // With an empty cart nothing is reduced, but setBottomPrice still runs.
                        if (AppUtils.cartList.size > 0) {
                            var pos = 0
                            var i = 0
                            // The scan does not break, so pos ends on the last line matching sku
                            // and name.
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
                            val qty = AppUtils.cartList[pos].qty
                            // A quantity of 1 or less removes the line at pos. A null qty throws
                            // NullPointerException.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                // Example: a side at quantity 3 drops to 2 and stays at its
                                // position.
                                AppUtils.cartList[pos].qty = qty - 1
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
                    if (position < resultPasta.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Pasta uses the sides rule: the sku and name match raises quantity,
                            // otherwise a new line is appended.
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                // Type is not compared, so any cart line with this sku and name is
                                // treated as the same pasta.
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
                            // No line matched, so this pasta becomes its own line.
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
                    if (position < resultPasta.size) {

                        if (AppUtils.cartList.size > 0) {
                            // pos keeps the last line with this sku and name.
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // Quantity 1 removes the pasta line. Larger values drop by one.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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
                    if (position < resultBread.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Bread follows the same rule as the other sides. isNewItem is cleared
                            // only on a match.
                            isNewItem = true
                            var i = 0
                            while (i < AppUtils.cartList.size) {

                                if (cartModel.sku.equals(
                                        AppUtils.cartList[i].sku, ignoreCase = true
                                    )
                                ) {

                                    // A match needs the same sku and English name, ignoring case.
                                    if (cartModel.nameEn.equals(
                                            AppUtils.cartList[i].nameEn, ignoreCase = true
                                        )
                                    ) {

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
                            // No existing bread line matched, so a new one is appended.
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
                    if (position < resultBread.size) {

                        if (AppUtils.cartList.size > 0) {
                            // The last matching line wins, because the loop runs to the end.
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // Quantity 1 removes the bread line. Example: 4 becomes 3.
                            if (qty!! <= 1) {
                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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
                    if (position < resultSauce.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Sauce starts as new for this tap and becomes an increment if a line
                            // with this sku and name exists.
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
                            // Still true after the scan, so the sauce is appended as a new line.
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
                    if (position < resultSauce.size) {

                        // Reduction needs a non-empty cart. pos ends on the last matching line.
                        if (AppUtils.cartList.size > 0) {
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // One unit left removes the line. Otherwise the quantity is lowered by
                            // one.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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
                    if (position < resultChicken.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Chicken items follow the sides rule, matching on sku and English
                            // name.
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
                    if (position < resultChicken.size) {

                        // With an empty cart nothing changes before the price refresh.
                        if (AppUtils.cartList.size > 0) {
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // Quantity 1 removes the chicken line. Larger quantities drop by one.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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
        rvRice.layoutManager = LinearLayoutManager(this)
        rvRice.itemAnimator = DefaultItemAnimator()
        // Built with applicationContext rather than the activity, as are the Super Value, Pizza
        // Mania and beverage adapters.
        mRiceAdapter = RiceAdapter(applicationContext, resultRice,
            object : CartSelection {
                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    if (position < resultRice.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Rice uses the sides matching keys, sku and nameEn, without a type
                            // check.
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
                    if (position < resultRice.size) {

                        // pos holds the last line matching sku and name once the loop ends.
                        if (AppUtils.cartList.size > 0) {
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // Quantity 1 removes the rice line. Example: 2 becomes 1.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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
                    if (position < resultDessert.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Desserts start as new for each tap. A line with the same sku and
                            // name turns the tap into an increment.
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
                    if (position < resultDessert.size) {

                        // Reduction only runs with a non-empty cart. The last matching line is the
                        // one reduced.
                        if (AppUtils.cartList.size > 0) {
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // Quantity 1 removes the dessert line. Larger values are lowered by
                            // one.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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
        // Beverages use their own adapter but the same CartSelection callbacks as the sides.
        mBeverageAdapter = BeverageAdapter(applicationContext, resultsBeverage,
            object : CartSelection {

                override fun OnAddProduct(
                    position: Int,
                    cartModel: CartModel
                ) {
                    if (position < resultsBeverage.size) {

                        if (AppUtils.cartList.size != 0) {
                            // Beverages match on sku and English name like the sides, but their
                            // events have no side_type attribute.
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



                                        // Example: a beverage at quantity 1 goes to 2, and the
                                        // "Beverages Screen" event reports 2.
                                        val eventAttribute: HashMap<String, Any> =
                                            HashMap()
                                        eventAttribute["product_code"] =
                                            cartModel.sku!!
                                        eventAttribute["product_count"] =
                                            AppUtils.cartList[i].qty!!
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
                    if (position < resultsBeverage.size) {

                        // With an empty cart the quantity step is skipped and only the price is
                        // refreshed.
                        if (AppUtils.cartList.size > 0) {
                            var pos = 0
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
                            val qty = AppUtils.cartList[pos].qty
                            // Quantity 1 removes the beverage line. Larger values drop by one.
                            if (qty!! <= 1) {

                                AppUtils.cartList.removeAt(pos)
                            } else {
                                AppUtils.cartList[pos].qty = qty - 1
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

}
