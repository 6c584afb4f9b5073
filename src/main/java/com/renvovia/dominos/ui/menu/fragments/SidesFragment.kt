/*
 * Drives a side-dish menu screen whose seven tab rows each select one page of a horizontal
 * ViewPager2. initIds attaches the fragment as click listener to the seven tabs and then builds
 * the pager. A tap runs through onClick to onClickSubMenus, which moves the pager and restyles the
 * tabs. The pager's page-change callback runs the same restyling, so both paths share one index
 * mapping: 0 sides, 1 pasta, 2 bread, 3 sauce, 4 chicken, 5 rice, 6 dessert. The companion holds
 * the pager reference, so initViewPager must run before any tap or page change reads vpSides.
 */
package com.renvovia.dominos.ui.menu.fragments

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.renvovia.dominos.R
import com.renvovia.dominos.ui.base.BaseFragment
import com.renvovia.dominos.ui.menu.fragments.subfragments.sides.SidesViewPagerAdapter
import java.lang.ref.WeakReference

class SidesFragment : BaseFragment() {

    /**
     * Companion property, so there is one pager reference for the whole class, replaced each time
     * initViewPager runs. It is held weakly, so a left screen's pager does not keep its views and
     * activity alive. Reading it before then throws NullPointerException.
     */
    companion object{
        private var vpSidesRef = WeakReference<ViewPager2>(null)
        var vpSides: ViewPager2
            get() = vpSidesRef.get()!!
            set(value) { vpSidesRef = WeakReference(value) }
    }
    /**
     * Registers the fragment itself as the listener, so taps reach onClick. If view is null, no
     * listeners are attached, but initViewPager still runs.
     */
    override fun initIds(view: View?) {
        view?.apply {
            findViewById<LinearLayout>(R.id.cvSidesSub).setOnClickListener(this@SidesFragment)
            findViewById<LinearLayout>(R.id.cvPasta).setOnClickListener(this@SidesFragment)
            findViewById<LinearLayout>(R.id.cvBread).setOnClickListener(this@SidesFragment)
            findViewById<LinearLayout>(R.id.cvSauce).setOnClickListener(this@SidesFragment)
            findViewById<LinearLayout>(R.id.cvTastyChiken).setOnClickListener(this@SidesFragment)
            findViewById<LinearLayout>(R.id.cvRice).setOnClickListener(this@SidesFragment)
            findViewById<LinearLayout>(R.id.cvDessert).setOnClickListener(this@SidesFragment)

        }
        // Must come after listener setup and before any click, because onClickSubMenus reads
        // vpSides, which throws until this sets it.
        initViewPager()
    }

    /**
     * Finds the pager in the fragment's layout, stores it in the companion, gives it a
     * SidesViewPagerAdapter built on the host activity, and maps each selected page index to the
     * matching open method.
     */
    private fun initViewPager() {
        vpSides = findViewById(R.id.vpSides)
        vpSides.orientation  =  ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping turned off, the page changes only when onClickSubMenus sets currentItem.
        vpSides.isUserInputEnabled = false
        val pizzaPagerAdapter =  SidesViewPagerAdapter(requireActivity())
        vpSides.adapter = pizzaPagerAdapter
        // Keeps tab styling in step with the visible page. Any index from 6 up, such as 6 or 9,
        // falls into else and opens dessert.
        vpSides.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position){
                    0 -> openSidesSub()
                    1 -> openPasta()
                    2 -> openBread()
                    3 -> openSauce()
                    4 -> openTastyChicken()
                    5 -> openRice()
                    else -> openDessert()
                }
            }

        })
    }

    /**
     * Supplies the layout that holds the seven tab rows, their text views and vpSides.
     */
    override fun getResourcesId(): Int = R.layout.fragment_sides
    /**
     * This screen reads no arguments, so there is nothing to unpack.
     */
    override fun initBundle() {}

    /**
     * Runs the base handling first, then routes the tapped view to the sub-menu switch.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        onClickSubMenus(view)
    }
    /**
     * Each branch sets the pager index and restyles the tabs directly. Setting currentItem to the
     * index already shown fires no onPageSelected, so the direct call is what restyles the tabs
     * then. For example, tapping cvRice sets index 5 and calls openRice. Views with any other id
     * do nothing here.
     */
    private fun onClickSubMenus(v: View) {
        when (v.id) {
            R.id.cvBread -> {
                vpSides.currentItem = 2
                openBread()
            }
            R.id.cvDessert -> {
                vpSides.currentItem = 6
                openDessert()
            }
            R.id.cvPasta -> {
                vpSides.currentItem = 1
                openPasta()
            }
            R.id.cvRice -> {
                vpSides.currentItem = 5
                openRice()
            }
            R.id.cvSauce -> {
                vpSides.currentItem = 3
                openSauce()
            }
            R.id.cvSidesSub -> {
                vpSides.currentItem = 0
                openSidesSub()
            }
            R.id.cvTastyChiken -> {
                vpSides.currentItem = 4
                openTastyChicken()
            }
        }
    }

    /**
     * Each open method paints one tab with the blue drawable and white text, and paints the other
     * six with the white drawable and black text. Since every tab is reset each time, the result
     * does not depend on which tab was active before.
     */
    private fun openDessert() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvDessert)
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub,
            R.id.cvBread,
            R.id.cvPasta,
            R.id.cvSauce,
            R.id.cvTastyChiken,
            R.id.cvRice)
        setTextColor(R.color.white, R.id.tvDessert)
        setTextColor(R.color.black,
            R.id.tvSides,
            R.id.tvPasta,
            R.id.tvBread,
            R.id.tvSouce,
            R.id.tvTastyChiken,
            R.id.tvRice)
    }

    /**
     * Rice, index 5: cvRice and tvRice get the active style, and the other six tabs get the
     * inactive one.
     */
    private fun openRice() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvRice)
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub,
            R.id.cvBread,
            R.id.cvPasta,
            R.id.cvSauce,
            R.id.cvTastyChiken,
            R.id.cvDessert)
        setTextColor(R.color.white, R.id.tvRice)
        setTextColor(R.color.black,
            R.id.tvSides,
            R.id.tvPasta,
            R.id.tvBread,
            R.id.tvSouce,
            R.id.tvTastyChiken,
            R.id.tvDessert)
    }

    /**
     * Chicken, index 4: cvTastyChiken and tvTastyChiken are active, and the other six are reset.
     */
    private fun openTastyChicken() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvTastyChiken)
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub,
            R.id.cvBread,
            R.id.cvPasta,
            R.id.cvSauce,
            R.id.cvRice,
            R.id.cvDessert.toInt())
        setTextColor(R.color.white, R.id.tvTastyChiken)
        setTextColor(R.color.black,
            R.id.tvSides,
            R.id.tvPasta,
            R.id.tvBread,
            R.id.tvSouce,
            R.id.tvRice,
            R.id.tvDessert)
    }

    /**
     * Sauce, index 3: cvSauce is styled with tvSouce, the text id used for this tab.
     */
    private fun openSauce() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvSauce)
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub,
            R.id.cvBread,
            R.id.cvPasta,
            R.id.cvTastyChiken,
            R.id.cvRice,
            R.id.cvDessert)
        setTextColor(R.color.white, R.id.tvSouce)
        setTextColor(R.color.black,
            R.id.tvSides,
            R.id.tvPasta,
            R.id.tvBread,
            R.id.tvTastyChiken,
            R.id.tvRice,
            R.id.tvDessert)
    }

    /**
     * Pasta, index 1: cvPasta and tvPasta are active, and the other six tabs are reset.
     */
    private fun openPasta() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvPasta.toInt())
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub,
            R.id.cvBread,
            R.id.cvSauce,
            R.id.cvTastyChiken,
            R.id.cvRice,
            R.id.cvDessert)
        setTextColor(R.color.white, R.id.tvPasta)
        setTextColor(R.color.black,
            R.id.tvSides,
            R.id.tvBread,
            R.id.tvSouce,
            R.id.tvTastyChiken,
            R.id.tvRice,
            R.id.tvDessert)
    }

    /**
     * Bread, index 2: cvBread and tvBread are active, and the remaining six are reset.
     */
    private fun openBread() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvBread)
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvSidesSub,
            R.id.cvPasta,
            R.id.cvSauce,
            R.id.cvTastyChiken,
            R.id.cvRice,
            R.id.cvDessert)
        setTextColor(R.color.white, R.id.tvBread)
        setTextColor(R.color.black,
            R.id.tvSides,
            R.id.tvPasta,
            R.id.tvSouce,
            R.id.tvTastyChiken,
            R.id.tvRice,
            R.id.tvDessert)
    }

    /**
     * Sides, index 0: the cvSidesSub row is paired with the tvSides text view, while the other six
     * tabs are reset.
     */
    private fun openSidesSub() {
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_blue,
            R.id.cvSidesSub)
        setLayoutBackgroundColor(R.drawable.back_corner_linearlayout_round_white,
            R.id.cvBread,
            R.id.cvPasta,
            R.id.cvSauce,
            R.id.cvTastyChiken,
            R.id.cvRice,
            R.id.cvDessert)
        setTextColor(R.color.white, R.id.tvSides)
        setTextColor(R.color.black,
            R.id.tvPasta,
            R.id.tvBread,
            R.id.tvSouce,
            R.id.tvTastyChiken,
            R.id.tvRice,
            R.id.tvDessert)
    }

}
