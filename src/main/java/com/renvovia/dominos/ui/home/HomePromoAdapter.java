/*
 * Renders promotions into home_promo rows, binding directly in the adapter because the holder is a
 * static class holding only views and the Hansel index. Visibility follows the selected store, and
 * a missing store list hides the row when an address is set; the flash-hour window can then only
 * hide further. Each position reports its own view type, so holders are reused only for the same
 * position. The position is saved at bind time and applied through Hansel on attach.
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

public class HomePromoAdapter extends RecyclerView.Adapter<HomePromoAdapter.HomePromoHolder> {
    private final Context context;
    private final ArrayList<PromotionsModel> pmList;
    private final PromoDetailInterface promoDetailInterface;

    HomePromoAdapter(Context context, ArrayList<PromotionsModel> pmList, PromoDetailInterface promoDetailInterface) {
        this.context = context;
        this.pmList = pmList;
        this.promoDetailInterface = promoDetailInterface;
    }

    @Override
    public HomePromoAdapter.HomePromoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_promo, parent, false);
        return new HomePromoAdapter.HomePromoHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomePromoAdapter.HomePromoHolder holder, final int position) {
        SelectedAddress sa = DominoApplication.getInstance().getSeletedAddress();
        if (sa!=null){
            // A promotion without a store list is hidden once an address is chosen; with no
            // address every row shows.
            if (pmList.get(position).getStores()!=null) {
                if (pmList.get(position).getStores().contains(sa.getStoreID())) {
                    holder.llHomePromo.setVisibility(View.VISIBLE);
                } else {
                    holder.llHomePromo.setVisibility(View.GONE);
                }
            }else{
                holder.llHomePromo.setVisibility(View.GONE);
            }
        }else{
            holder.llHomePromo.setVisibility(View.VISIBLE);
        }

        // Flash-sale items are only shown within the configured hours
        if (AppUtils.flashSkuList.contains(pmList.get(position).getSku())) {
            // Flash hours are inclusive on the 24-hour clock. Start 18 and end 20 shows the item
            // from 18:00 through 20:59. This block runs last and can only hide, so the store
            // check stays.
            int c = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
            // Bounds come from the shared flash timings as strings; a non-numeric value throws
            // NumberFormatException during bind.
            int start = Integer.parseInt(AppUtils.flashTimings.getStart());
            int end = Integer.parseInt(AppUtils.flashTimings.getEnd());

            if (c < start || c > end) {
                holder.llHomePromo.setVisibility(View.GONE);
            }
        }

        AppUtils.loadImageWithPicasso(context,holder.promoImage,pmList.get(position).getThumbnail());

        // The list is read at tap time with the bind-time position, so the SKU follows any later
        // change to the list at that index.
        holder.promoImage.setOnClickListener(v -> promoDetailInterface.OnDetail(20, pmList.get(position).getSku()));
        holder.saveHanselIndex(String.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return pmList.size();
    }

    @Override
    public void onViewAttachedToWindow(HomePromoAdapter.HomePromoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Pushes the saved position onto the item view each time it is attached.
        holder.assignHanselIndex();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class HomePromoHolder extends RecyclerView.ViewHolder {
        private final ImageView promoImage;
        private final LinearLayout llHomePromo;
        /**
         * Written on bind and read on attach; null before the first bind.
         */
        private String hanselIndex;
        private final View itemView;

        HomePromoHolder(View itemView) {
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
    }
}
