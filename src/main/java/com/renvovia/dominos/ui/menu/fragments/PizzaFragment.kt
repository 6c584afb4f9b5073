/*
 * Shows the pizza section as a four-page horizontal pager with four tab layouts above it, keeping
 * the highlighted tab in step with the visible page. Tab clicks arrive through onClick, set the
 * page and restyle the tabs. The pager's page-selected callback restyles them again for any page
 * change. The pager is stored in a companion property so it can be reached without an instance,
 * and each view setup overwrites it with the latest pager.
 */
package com.renvovia.dominos.ui.menu.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.AppDatabase
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.pizza.PizzaViewPagerAdapter

class PizzaFragment : BaseFragment() {
    private lateinit var mDb: AppDatabase
    private lateinit var v: View

    companion object {
        lateinit var vpPizza: ViewPager2
    }

    override fun initBundle() {
        mDb = AppDatabase.getInstance(requireContext())
    }

    override fun getResourcesId(): Int = R.layout.fragment_pizza

    override fun initIds(view: View) {
        v = view
        // The fragment itself listens for clicks on the four tabs, and its onClick dispatches by
        // view id.
        view.findViewById<LinearLayout>(R.id.llPremium).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.llFavorite).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.llSuper).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.llPizza).setOnClickListener(this)
        initApi()
        initViewPager()
    }

    private fun initViewPager() {
        // Swiping is turned off, so pages change only when code sets currentItem, as the tab
        // clicks do.
        with(findViewById<ViewPager2>(R.id.vpPizza)) {
            vpPizza = this
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isUserInputEnabled = false
            adapter = PizzaViewPagerAdapter(requireActivity())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page index to tab: 0 Premium, 1 Favorite, 2 Super Value, and any other index
                    // Pizza Mania.
                    when (position) {
                        0 -> openPremium()
                        1 -> openFavorite()
                        2 -> openSuperValue()
                        else -> openPizzaMania()
                    }
                }
            })
        }
    }

    override fun onClick(view: View) {
        // The base click handling runs first, then the tab dispatch; ids other than the four tabs
        // match no branch and change nothing here.
        super.onClick(view)
        onClickSubMenus(view)
    }

    private fun onClickSubMenus(v: View) {
        when (v.id) {
            R.id.llPremium -> {
                // Setting currentItem also fires onPageSelected when the page actually changes, so
                // the styling can run through both paths; running it twice gives the same result.
                vpPizza.currentItem = 0
                openPremium()
            }
            R.id.llFavorite -> {
                vpPizza.currentItem = 1
                openFavorite()
            }
            R.id.llSuper -> {
                vpPizza.currentItem = 2
                openSuperValue()
            }
            R.id.llPizza -> {
                vpPizza.currentItem = 3
                openPizzaMania()
            }
        }
    }

    /**
     * Each open method highlights one tab with the blue background drawable and white text, and
     * gives the other three the white drawable and black text, so exactly one of the four tabs
     * looks selected.
     */
    private fun openPizzaMania() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPizza)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llPremium,
            R.id.llFavorite,
            R.id.llSuper
        )
        setTextColor(R.color.white, R.id.tvPizzaMania)
        setTextColor(
            R.color.black,
            R.id.tvPremium,
            R.id.tvFavourite,
            R.id.tvSuperValue
        )
    }

    private fun openSuperValue() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llSuper)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llPremium,
            R.id.llFavorite,
            R.id.llPizza
        )
        setTextColor(R.color.white, R.id.tvSuperValue)
        setTextColor(
            R.color.black,
            R.id.tvPremium,
            R.id.tvFavourite,
            R.id.tvPizzaMania
        )
    }

    private fun openFavorite() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llFavorite)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llPremium,
            R.id.llSuper,
            R.id.llPizza
        )
        setTextColor(R.color.white, R.id.tvFavourite)
        setTextColor(
            R.color.black,
            R.id.tvPremium,
            R.id.tvSuperValue,
            R.id.tvPizzaMania
        )
    }

    private fun openPremium() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue, R.id.llPremium)
        setLayoutBackgroundColor(
            R.drawable.back_corner_linearlayout_round_white,
            R.id.llFavorite,
            R.id.llSuper,
            R.id.llPizza
        )
        setTextColor(R.color.white, R.id.tvPremium)
        setTextColor(
            R.color.black,
            R.id.tvFavourite,
            R.id.tvSuperValue,
            R.id.tvPizzaMania
        )
    }

    private fun initApi() {}

}
