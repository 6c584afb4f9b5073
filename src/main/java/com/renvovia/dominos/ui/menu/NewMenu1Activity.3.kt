package com.renvovia.dominos.ui.menu

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.renvovia.dominos.ui.base.BaseActivity
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DeliveryBottomFragment
import com.renvovia.dominos.ui.home.deliveryAndCarry.bottomhome.DisableStoreBottom
import com.renvovia.dominos.ui.splash.SplashView

class NewMenu1Activity : BaseActivity(), DeliveryBottomFragment.OnSendAddressData, SplashView,
    DisableStoreBottom.ChooseAnotherStore {
    
    private lateinit var appBar: AppBarLayout
    private lateinit var nsvMain: NestedScrollView
    private lateinit var cateMain: LinearLayout
    private lateinit var pizzaSubCate: LinearLayout
    private var nsvViewHeight = 0
    private lateinit var llPizzaMania: LinearLayout
    private lateinit var llPizzaPremium: LinearLayout
    private lateinit var llPaketHamet: LinearLayout
    private lateinit var llFavouritePizza: LinearLayout
    private lateinit var llSides: LinearLayout
    private lateinit var llSidesSauce: LinearLayout
    private lateinit var llSidesBread: LinearLayout
    private lateinit var llSidesPasta: LinearLayout
    private lateinit var llSidesRice: LinearLayout
    private lateinit var llSidesChicken: LinearLayout
    private lateinit var llSidesDessert: LinearLayout
    private lateinit var sidesSubCate: LinearLayout
    
    // Keeps the category bars and sub-category bars in step with the menu
    // sections as the list scrolls.
    private fun initScrollView() {

        // Runs on every scroll change, so each block below recomputes its bar from the current
        // scrollY alone and keeps no state between calls.
        nsvMain.viewTreeObserver.addOnScrollChangedListener {
            // The sum is the lower edge of the window from scrollY to scrollY + nsvViewHeight, in
            // the same content coordinates as the section tops.
            with(nsvViewHeight + nsvMain.scrollY) {
                if (this > llPizzaPremium.top && nsvMain.scrollY < llPizzaPremium.top)
                    // While the premium top lies inside that window, the bar follows it on screen.
                    // E.g. cateMain.height 100, appBar.height 200, top 1500, scrollY 1000 gives y
                    // = 100 + 200 + 500 - 16 = 784.
                    pizzaSubCate.y = (cateMain.height + appBar.height + llPizzaPremium.top - nsvMain.scrollY - 16).toFloat()
                else
                    pizzaSubCate.y = cateMain.bottom - 12f
            }

            with(nsvViewHeight + nsvMain.scrollY) {
                if (this > llSides.top && nsvMain.scrollY < llSides.top)
                    sidesSubCate.y = (cateMain.height + appBar.height + llSides.top - nsvMain.scrollY - 16).toFloat()
                else
                    sidesSubCate.y = cateMain.bottom - 12f
            }
            with(nsvMain.scrollY) {
                // Visible from when llSides enters the window until the dessert bottom is less
                // than a third of nsvViewHeight below the top edge.
                if (this < llSidesDessert.bottom - (nsvViewHeight / 3) && nsvViewHeight + nsvMain.scrollY > llSides.top) {
                    sidesSubCate.visibility = View.VISIBLE
                } else {
                    sidesSubCate.visibility = View.GONE
                }
            }
            with(nsvMain.scrollY) {
                // Hidden once the mania bottom comes within 50 px of the top edge.
                if (this < llPizzaMania.bottom - 50 && nsvViewHeight + nsvMain.scrollY > llPizzaPremium.top) {
                    pizzaSubCate.visibility = View.VISIBLE
                } else {
                    pizzaSubCate.visibility = View.GONE
                }
            }

            // The reference line sits a third down the window. E.g. nsvViewHeight 900 and scrollY
            // 1000 give 1300.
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
                        // Past the dessert check, the line can still be above llSides, and the tab
                        // then shows beverages.
                        if (nsvViewHeight + nsvMain.scrollY > llSides.top) {
                            openSides()
                        } else {
                            openBeverages()
                        }
                    }
                    else -> {
                        openBeverages()
                    }
                }
            }
            when {
                (nsvViewHeight / 3 + nsvMain.scrollY) < llPizzaPremium.bottom -> {
                    // The first match wins, so this also fires for every position above the
                    // premium section.
                    openPremium()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > (llPizzaPremium.bottom) && (nsvViewHeight / 3 + nsvMain.scrollY) < llFavouritePizza.bottom -> {
                    openFavorite()
                }
                (nsvViewHeight / 3 + nsvMain.scrollY) > llFavouritePizza.bottom && (nsvViewHeight / 3 + nsvMain.scrollY) < llPizzaMania.top -> {
                    openSuper()
                }
                else -> {
                    // This also fires below the pizza sections, from llPizzaMania.top downward.
                    openMania()
                }
            }

            when {
                (nsvViewHeight / 3 + nsvMain.scrollY) < llSidesPasta.top -> {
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
}
