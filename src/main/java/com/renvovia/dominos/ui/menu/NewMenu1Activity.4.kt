package com.renvovia.dominos.ui.menu

import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData
import com.renvovia.dominos.data.pref.PrefUtils
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.NewHomeActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.NavigationUtils

class NewMenu1Activity : BaseActivity(),
    DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {

    private lateinit var llPaketHamet: LinearLayout
    private lateinit var llPizzaPremium: LinearLayout
    private lateinit var llSidesPasta: LinearLayout
    private lateinit var llSidesDessert: LinearLayout
    private lateinit var llSides: LinearLayout

    private lateinit var hsvPizzaSub: HorizontalScrollView
    private lateinit var hsvSidesSub: HorizontalScrollView
    /**
     * The default "" matches no branch in handleScroll.
     */
    private var openType: String? = ""
    private var selectedPizzaSub = ""
    private var selectedSidesSub = ""
    private lateinit var pizzaSubCate: LinearLayout
    private lateinit var sidesSubCate: LinearLayout

    override fun onBackArrowClick(view: View) {
        // When this activity is the only one in its task, back starts NewHomeActivity and finishes
        // this one, so back leads home instead of closing the task.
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
        // The block runs 3000 ms later on this thread's looper and reads openType at that moment,
        // not when it was posted.
        Handler().postDelayed({
            // A null openType does nothing. An empty or unmatched value takes no branch.
            if (openType != null) {
                when {
                    // Matching ignores case, so "pizza" and "PIZZA" both open the pizza section.
                    openType.equals("ValueDeals", true) ->
                        showPaketHemat(llPaketHamet)
                    openType.equals("Pizza", true) -> {

                        showPizza(llPizzaPremium)
                        // Pizza shows the pizza sub-category row. Pasta, Sides and Dessert share
                        // the sides row, and ValueDeals and Beverages show neither.
                        pizzaSubCate.visibility = View.VISIBLE
                    }
                    openType.equals("Pasta", true) -> {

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

                        showBeverages(findViewById(R.id.ll_beverage))
                    }
                }
            }
        }, 3000)
    }

    private fun openPremium() {
        // Each open method highlights one chip as blue with white text and resets every sibling to
        // white with black text. A new chip has to be added to the reset lists of all the other
        // methods, or it keeps its old colour.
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
        // The pizza row scrolls back to the start only when switching from another sub-category,
        // so tapping the selected one again leaves the scroll where it is.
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

        // Favorite and Super change the selection without scrolling the row.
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
            // Mania pans the pizza row to x = 100 px rather than 0.
            hsvPizzaSub.smoothScrollTo(100, 0)
        }
        selectedPizzaSub = "Mania"
    }

    private fun openSidesSub() {
        // The sides row follows the same rule across its seven chips.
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
        // Sides row offsets are: Sides and Bread at 0, Sauce at 100, Chicken at 500, Rice at 1000.
        // smoothScrollTo clamps to the scrollable width, so an offset past the content stops at
        // the end.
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
            hsvSidesSub.smoothScrollTo(1000, 0)
        }
        selectedSidesSub = "Rice"
    }

    /**
     * Every refresh step runs before super.onResume(), and clearVoucher comes after
     * refreshPromoValue, so the promo refresh still sees the stored sku values before an empty
     * cart clears them.
     */
    override fun onResume() {
        setServiceMethod()
        updateServiceMethod()
        setBottomPrice()
        refreshAdapters()
        refreshPromoValue()
        clearVoucher()
        super.onResume()

    }

    private fun clearVoucher() {
        // Only an empty cart clears the stored voucher values. A non-empty cart keeps them.
        if (AppUtils.cartList.size <= 0) {
            PrefUtils.getInstance(this).put("sku", "")
            // The cast picks the NotificationProductDeliveryData overload of put, so that null can
            // be passed.
            PrefUtils.getInstance(this).put(null as NotificationProductDeliveryData?)
            PrefUtils.getInstance(this).put("SkuPromo", "")
        }
    }

}
