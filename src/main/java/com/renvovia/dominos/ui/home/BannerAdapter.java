/*
 * Turns a list of banners into pager pages, one inflated item_banner view each, whose ImageView
 * gets the banner's image through AppUtils.loadImageWithPicasso. The view itself is the page key:
 * instantiateItem adds and returns it, isViewFromObject matches it by identity, and destroyItem
 * removes that same view.
 */
package com.renvovia.dominos.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.BannerModel;
import com.renvovia.dominos.utils.AppUtils;

import java.util.ArrayList;

/**
 * Pages of the home banner pager: one item_banner per banner, showing its image.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<BannerModel> bList;

    BannerAdapter(Context context, ArrayList<BannerModel> bList) {
        this.context = context;
        this.bList = bList;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so instantiateItem is never asked for a position.
        return bList == null ? 0 : bList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached and then added by hand, because the pager expects instantiateItem to
        // put the page into the container itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);
        ImageView ivBanner = v.findViewById(R.id.iv_banner);
        AppUtils.loadImageWithPicasso(context, ivBanner, bList.get(position).getImage());
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
