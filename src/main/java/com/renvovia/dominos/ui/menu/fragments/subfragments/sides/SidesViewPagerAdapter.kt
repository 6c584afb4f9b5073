/*
 * Supplies the seven category pages of the sides pager, creating each page's fragment from its
 * position when the pager asks for it.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.sides

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SidesViewPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Positions 0 to 6 map to the when branches, and any position above 5 falls through to
     * DessertFragment.
     */
    private val CARD_ITEM_SIZE = 7

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SidesSubFragment()
            1 -> PastaFragment()
            2 -> BreadFragment()
            3 -> SauceFragment()
            4 -> TastyChickenFragment()
            5 -> RiceFragment()
            else -> DessertFragment()
        }
    }

    override fun getItemCount(): Int {
        return CARD_ITEM_SIZE
    }

}
