/*
 * Supplies the pizza category pages of a ViewPager2 by creating the fragment for each page index
 * on request. FragmentStateAdapter owns those fragments through the hosting activity and saves and
 * restores their state.
 */
package com.renvovia.dominos.ui.menu.fragments.subfragments.pizza;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PizzaViewPagerAdapter extends FragmentStateAdapter {
    /**
     * Page count reported to ViewPager2. It must match the branches in createFragment, where index
     * 3 and any higher index fall to the last page.
     */
    private static final int CARD_ITEM_SIZE = 4;

    public PizzaViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
         if (position == 0) {
            return new PremiumFragment();
        } else if (position == 1) {
            return new FavoriteFragment();
        }else if (position == 2) {
            return new SuperValueFragment();
        }else{
            return new PizzaManiaFragment();
        }
    }

    @Override
    public int getItemCount() {
        return CARD_ITEM_SIZE;
    }
}
