/*
 * Renders a mixed menu list where each MenuModel's item type string picks one of five row layouts.
 * getItemViewType maps the type to a code, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the row. Every holder sends taps to the single
 * OnItemClickListener along with the row's adapter position. That listener has no null check, so
 * setOnItemClickListener must be called before any row can be tapped.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.MenuModel;

import java.util.ArrayList;

public class SubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<MenuModel> mDataSet;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder. Each value
     * must stay distinct so that both methods pick the same layout for a row.
     */
    private static int TYPE_PROMOTION = 1;
    private static int TYPE_DEALS = 2;
    private static int TYPE_PIZZA = 3;
    private static int TYPE_SIDE_DESSERT = 4;
    private static int TYPE_BEVERAGE = 5;
    private OnItemClickListener onItemClickListener;

    /**
     * The list reference is stored as given, and getItemCount and binding read it live. The
     * adapter must be notified after the caller changes the list.
     */
    public SubMenuAdapter(Context context, ArrayList<MenuModel> mDataSet) {
        this.context = context;
        this.mDataSet = mDataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any code other than the first four falls through to the beverage layout, matching the
        // final else in getItemViewType.
        if (viewType == TYPE_PROMOTION) {
            view = LayoutInflater.from(context).inflate(R.layout.item_promo, parent, false);
            return new PromotionViewHolder(view);
        } else if (viewType == TYPE_DEALS) {
            view = LayoutInflater.from(context).inflate(R.layout.item_paket, parent, false);
            return new DealsViewHolder(view);
        } else if (viewType == TYPE_PIZZA) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pizza, parent, false);
            return new PizzaViewHolder(view);
        } else if (viewType == TYPE_SIDE_DESSERT) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sides, parent, false);
            return new SidesViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_beverage, parent, false);
            return new BeverageViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The same list element decided the view type, so the holder passed in was created for
        // this model's type.
        MenuModel model = mDataSet.get(position);

        // Only Promotion rows have their text filled here. The cast is sound because
        // getItemViewType maps the same case-insensitive "Promotion" to TYPE_PROMOTION. Rows of
        // the other types show their layout as inflated.
        if (model.getItem_type().equalsIgnoreCase("Promotion")) {
            PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
            viewHolder.bindData(model);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "PIZZA" and "pizza" both give TYPE_PIZZA. The string "Sides"
        // chooses the side and dessert layout. Any other value, whether "Beverage" or an unknown
        // type, becomes TYPE_BEVERAGE.
        if (mDataSet.get(position).getItem_type().equalsIgnoreCase("Promotion")) {
            return TYPE_PROMOTION;
        } else if (mDataSet.get(position).getItem_type().equalsIgnoreCase("Deals")) {
            return TYPE_DEALS;
        } else if (mDataSet.get(position).getItem_type().equalsIgnoreCase("Pizza")) {
            return TYPE_PIZZA;
        } else if (mDataSet.get(position).getItem_type().equalsIgnoreCase("Sides")) {
            return TYPE_SIDE_DESSERT;
        }else {
            return TYPE_BEVERAGE;
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Replaces the one listener shared by all five holder types. Clicks call it without checking
     * for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Binds the title, description and price of a promotion row. The whole row view is registered
     * as the click target.
     */
    private class PromotionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvPromoTitle;
        private TextView tvPromoDesc;
        private TextView tvPromoPrice;
        private ImageView ivPromo;
        private CardView cvUsePromo;

        private PromotionViewHolder(View itemView) {
            super(itemView);
            tvPromoTitle = itemView.findViewById(R.id.tv_title);
            tvPromoDesc = itemView.findViewById(R.id.tv_desc);
            tvPromoPrice = itemView.findViewById(R.id.tv_price);
            itemView.setOnClickListener(this);
        }

        void bindData(MenuModel object) {
            tvPromoTitle.setText(object.getName_en());
            tvPromoDesc.setText(object.getDescription_en());
            // The price is formatted with %s after a "Rp. " prefix. For example, a price of 25000
            // is shown as "Rp. 25000".
            tvPromoPrice.setText(String.format("Rp. %s", object.getPrice()));
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns the row's current place in the list. It can be
            // NO_POSITION (-1) while the row is being removed or before layout has run.
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * The deals, pizza, sides and beverage holders each register the whole row as a click target.
     * They report taps through the shared listener in the same way as promotions.
     */
    private class DealsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private DealsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }

        void bindData(MenuModel object) {

        }
    }

    private class PizzaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PizzaViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }

        void bindData(MenuModel object) {

        }
    }

    private class SidesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SidesViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }

        void bindData(MenuModel object) {

        }
    }

    private class BeverageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BeverageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }

        void bindData(MenuModel object) {

        }
    }
}
