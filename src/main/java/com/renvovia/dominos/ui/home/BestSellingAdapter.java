/*
 * Binds best-selling items to cards. Each card shows one thumbnail in two image views and the
 * English name in two titles, and the promo type decides which of two sections is visible. A tap
 * on either image reports the bound position to the supplied listener. Each holder saves its
 * position as a Hansel index while binding and applies it when its view is attached, so the index
 * always comes from the latest bind.
 */
package com.renvovia.dominos.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.BestSellingModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnItemClickListener;

import io.hansel.hanselsdk.Hansel;

import java.util.ArrayList;

public class BestSellingAdapter extends RecyclerView.Adapter<BestSellingAdapter.BestSellingHolder> {
    private final Context context;
    private final ArrayList<BestSellingModel> vdList;
    private final OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, not copied, so any change the caller makes must be followed
     * by a notify call.
     */
    BestSellingAdapter(Context baseActivity, ArrayList<BestSellingModel> pmList, OnItemClickListener itemClickListener) {
        context = baseActivity;
        vdList = pmList;
        onItemClickListener = itemClickListener;
    }

    @Override
    public BestSellingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.best_selling, parent, false);
        return new BestSellingHolder(view);
    }

    @Override
    public void onBindViewHolder(BestSellingHolder holder, final int position) {
        // Both image views get the same thumbnail, and only the one inside the visible section
        // shows it.
        AppUtils.loadImageWithPicasso(context, holder.paketImage, vdList.get(position).getThumbnail());
        AppUtils.loadImageWithPicasso(context, holder.iv_imagePromo, vdList.get(position).getThumbnail());
        // The position is captured at bind time, so if rows move without a rebind, a tap reports
        // the old index.
        holder.paketImage.setOnClickListener(view -> {
            onItemClickListener.onItemClick(view, position);
        });
        holder.iv_imagePromo.setOnClickListener(view -> {
            onItemClickListener.onItemClick(view, position);
        });
        holder.tvPizzaTitle.setText(vdList.get(position).getName_en());
        holder.tvPromoTitle.setText(vdList.get(position).getName_en());
        // An empty promo_type shows the promo card and hides the pizza section; any other value
        // does the reverse. The trend row stays visible in both cases.
        if (TextUtils.isEmpty(vdList.get(position).getPromo_type())) {
            holder.llTrend.setVisibility(View.VISIBLE);
            holder.tvPromo.setText(vdList.get(position).getPromo_type());
            holder.llPizzaPro.setVisibility(View.GONE);
            holder.cvPromo.setVisibility(View.VISIBLE);
        } else {
            holder.llTrend.setVisibility(View.VISIBLE);
            holder.llPizzaPro.setVisibility(View.VISIBLE);
            holder.cvPromo.setVisibility(View.GONE);
            holder.tvPromo.setText(vdList.get(position).getPromo_type());
        }
        // The index is only stored here and is applied later, in onViewAttachedToWindow.
        holder.saveHanselIndex(String.valueOf(position));
    }


    @Override
    public int getItemCount() {
        return vdList.size();
    }

    @Override
    public void onViewAttachedToWindow(BestSellingHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.assignHanselIndex();
    }

    static class BestSellingHolder extends RecyclerView.ViewHolder {
        private final ImageView paketImage;
        private final CardView cvPromo;
        private final ImageView iv_imagePromo;
        private final TextView tvPromo;
        private final TextView tvPizzaTitle;
        private final TextView tvPromoTitle;
        private final LinearLayout llTrend;
        private final LinearLayout llPizzaPro;
        private final View itemView;
        /**
         * Position string saved by the last bind; it is null until the first bind.
         */
        private String hanselIndex;

        BestSellingHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            paketImage = itemView.findViewById(R.id.iv_image);
            cvPromo = itemView.findViewById(R.id.cvPromo);
            iv_imagePromo = itemView.findViewById(R.id.iv_imagePromo);
            tvPromo = itemView.findViewById(R.id.tvPromo);
            tvPizzaTitle = itemView.findViewById(R.id.tvPizzaTitle);
            tvPromoTitle = itemView.findViewById(R.id.tvPromoTitle);
            llTrend = itemView.findViewById(R.id.llTrend);
            llPizzaPro = itemView.findViewById(R.id.llPizzaPro);
        }

        public void saveHanselIndex(String hanselIndex) {
            this.hanselIndex = hanselIndex;
        }

        public void assignHanselIndex() {
            Hansel.setHanselIndex(itemView, hanselIndex);
        }
    }
}
