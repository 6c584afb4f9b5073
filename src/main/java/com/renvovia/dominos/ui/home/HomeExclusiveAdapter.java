/*
 * Renders promotions as image rows in the home_promo layout, one row per list entry. For each row,
 * bindData shows or hides the row's container by checking the selected address's store against the
 * promotion's stores. It may then hide the row again outside flash-sale hours, loads the
 * thumbnail, and wires a tap to the detail callback with the SKU. The row position is stored in
 * the holder during binding and handed to Hansel only when the row is attached to the window, so
 * binding must run before attachment for the index to be set.
 */
package com.renvovia.dominos.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.PromoDetailInterface;

import io.hansel.hanselsdk.Hansel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeExclusiveAdapter extends RecyclerView.Adapter<HomeExclusiveAdapter.HomeExclusiveHolder> {
    private final Context context;
    /**
     * Held by reference, not copied; getItemCount and binding read it live, so changes to the
     * caller's list need an adapter notification to show.
     */
    private final ArrayList<PromotionsModel> pmList;
    private final PromoDetailInterface promoDetailInterface;

    HomeExclusiveAdapter(Context context, ArrayList<PromotionsModel> pmList, PromoDetailInterface promoDetailInterface) {
        this.context = context;
        this.pmList = pmList;
        this.promoDetailInterface = promoDetailInterface;
    }

    @Override
    public HomeExclusiveAdapter.HomeExclusiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_promo, parent, false);
        return new HomeExclusiveAdapter.HomeExclusiveHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomeExclusiveAdapter.HomeExclusiveHolder holder, final int position) {

        holder.bindData(pmList.get(position),position);

    }

    @Override
    public int getItemCount() {
        return pmList.size();
    }

    class HomeExclusiveHolder extends RecyclerView.ViewHolder {
        private final ImageView promoImage;
        /**
         * Null until bindData runs; it is written on each bind and read on attach.
         */
        private String hanselIndex;
        private final View itemView;
        private LinearLayout llHomePromo;

        HomeExclusiveHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            promoImage = itemView.findViewById(R.id.iv_image);
            llHomePromo = itemView.findViewById(R.id.llHomePromo);
        }

        public void saveHanselIndex(String hanselIndex) {
            this.hanselIndex = hanselIndex;
        }

        public void assignHanselIndex() {
            Hansel.setHanselIndex(itemView, hanselIndex);
        }

        public void bindData(PromotionsModel objects,int position) {
            SelectedAddress sa = DominoApplication.getInstance().getSeletedAddress();
            if (sa!=null){
                // A store match shows the row; with no address chosen the row is shown for every
                // promotion.
                if (objects.getStores().contains(sa.getStoreID())) {
                    llHomePromo.setVisibility(View.VISIBLE);
                }else{
                    llHomePromo.setVisibility(View.GONE);
                }
            }else{
                llHomePromo.setVisibility(View.VISIBLE);
            }

            // Flash-sale items are only shown within the configured hours
            if (AppUtils.flashSkuList.contains(objects.getSku())) {
                // Hour of the device clock, 0 to 23; for example 09:30 formats as "09" and parses
                // to 9.
                int c = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
                int start = Integer.parseInt(AppUtils.flashTimings.getStart());
                int end = Integer.parseInt(AppUtils.flashTimings.getEnd());

                // Both bounds are inclusive. With start 10 and end 14, 14:59 gives c = 14 and the
                // item shows; 15:00 hides it. This runs after the store check and can only hide.
                if (c < start || c > end) {
                    llHomePromo.setVisibility(View.GONE);
                }
            }

            AppUtils.loadImageWithPicasso(context,promoImage,objects.getThumbnail());

            // The lambda captures this bind's model, so a recycled holder taps through to the SKU
            // it was last bound with.
            promoImage.setOnClickListener(v -> promoDetailInterface.OnDetail(20, objects.getSku()));

            saveHanselIndex(String.valueOf(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(HomeExclusiveAdapter.HomeExclusiveHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Applies the index saved at bind time; a view attached again after rebinding gets its new
        // position.
        holder.assignHanselIndex();
    }
}
