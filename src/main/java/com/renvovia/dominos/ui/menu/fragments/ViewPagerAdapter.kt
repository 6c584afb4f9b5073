package com.renvovia.dominos.ui.menu.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per fragment of the given list, in list order. The host's own instances are shown, so
 * the host can reach a page's fragment through its list. After the activity is recreated the pager
 * shows the pages it restored itself (tagged "f" and the position), so those take their places in
 * the list.
 */
class ViewPagerAdapter(fragmentActivity: FragmentActivity, private val fragments: MutableList<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    init {
        for (i in fragments.indices) {
            fragmentActivity.supportFragmentManager.findFragmentByTag("f$i")?.let { fragments[i] = it }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
