/*
 * Shows promo options as tappable cards, one per PromoOptionsItem. Binding fills a title and
 * description from either the En or Idn fields, chosen by AppUtils.isEnglish(), and loads the
 * item's thumbnail. A tap on the card is passed to the SelectProduct callback together with the
 * row's adapter position at tap time, so the caller can look the item up in its own list. The list
 * and callback are kept by reference from the constructor.
 */
package com.renvovia.dominos.ui.detailPage.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PromoOptionsItem;
import com.renvovia.dominos.utils.AppUtils;

import java.util.ArrayList;

public class SelectProductAdapter extends RecyclerView.Adapter<SelectProductAdapter.MyViewHolder> {

    Context context;
    ArrayList<PromoOptionsItem> productList;
    /**
     * Receives every card tap; supplied by the screen that owns the list.
     */
    SelectProduct selectProduct;

    public SelectProductAdapter(Context context, ArrayList<PromoOptionsItem> productList, SelectProduct selectProduct) {
        this.context = context;
        this.productList = productList;
        this.selectProduct = selectProduct;
    }

    @NonNull
    @Override
    public SelectProductAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_change_product, null);
        return new SelectProductAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectProductAdapter.MyViewHolder holder, int position) {
        PromoOptionsItem data = productList.get(position);
        // The language is checked on every bind, so after a switch only rebound rows show the new
        // text.
        if (AppUtils.isEnglish()) {
            holder.tv_title.setText(data.getNameEn());
            holder.tv_desc.setText(data.getDescriptionEn());
        } else {
            holder.tv_title.setText(data.getNameIdn());
            holder.tv_desc.setText(data.getDescriptionIdn());
        }
        // Image loading is handed to AppUtils with the stored context and the item's thumbnail
        // value.
        AppUtils.loadImage(context, holder.iv_image, data.getThumbnail());

        // A fresh listener is set on each bind and replaces the one from the holder's previous
        // position, so a recycled card never reports its old item.
        holder.select_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so inserts or
                // removals since binding still give the current index; RecyclerView returns
                // NO_POSITION (-1) if the item has been removed.
                selectProduct.OnSelect(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_title;
        TextView tv_desc;
        CardView select_product;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            select_product = itemView.findViewById(R.id.select_product);
        }
    }

    /**
     * The view argument is the tapped card and position is the adapter position at the moment of
     * the tap.
     */
    public interface SelectProduct {
        void OnSelect(View view, int position);
    }

}
