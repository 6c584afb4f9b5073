/*
 * Supplies the fragments for a two-page ViewPager2, creating a new BankFragment for page 0 and a
 * new CardFragment for page 1.
 */
package com.quarilor.umps.paymentlib.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quarilor.umps.paymentlib.views.fragments.BankFragment
import com.quarilor.umps.paymentlib.views.fragments.CardFragment
import com.quarilor.umps.paymentlib.views.fragments.WalletFragment

private const val NUM_TABS = 2

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = NUM_TABS

    /**
     * With NUM_TABS at 2, only positions 0 and 1 are requested, so WalletFragment is created only
     * if that count is raised.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> BankFragment()
            1 -> CardFragment()
            else -> WalletFragment()
        }
    }
}
