/*
 * Shows a list of beverages as cards and keeps each card's quantity control in step with the
 * shared cart in AppUtils.cartList. On each bind the holder looks up the item's cart quantity to
 * choose between the add button and the quantity panel. It then wires click handlers that check
 * AppUtils.isMaxItemExceed before any increase, update the on-screen count, and report the change
 * as a new CartModel through the CartSelection callback. This adapter only reads the cart list and
 * never changes it directly.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.BeverageModel;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

public class BeverageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<BeverageModel> mDataSet;

    /**
     * Receives every add and reduce request that manageCart builds.
     */
    CartSelection cartSelection;
    /**
     * Scratch flag shared by all holders of this adapter; bindData resets it before each cart
     * lookup, so it only has meaning during a single bind.
     */
    boolean isAddedItem = false;

    public BeverageAdapter(Context context, ArrayList<BeverageModel> mDataSet, CartSelection cartSelection) {
        this.context = context;
        this.mDataSet = mDataSet;
        this.cartSelection = cartSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_beverage, parent, false);
        return new MenuViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeverageModel model = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(model);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView creates a separate
     * holder per position and only reuses a holder for that same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, tv_desc, tv_price;
        private ImageView iv_image, btn_add, btn_minus;
        private CardView add_to_order;
        private TextView tv_qty;
        private LinearLayout ll_item_added;

        private MenuViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_item_added = itemView.findViewById(R.id.ll_item_added);
            add_to_order = itemView.findViewById(R.id.add_to_order);
            btn_add = itemView.findViewById(R.id.btn_add);
            btn_minus = itemView.findViewById(R.id.btn_minus);
            tv_qty = itemView.findViewById(R.id.tv_qty);
        }

        void bindData(BeverageModel object) {

            tv_title.setText(object.getName_en());
            tv_desc.setText(object.getDescription_en());
            tv_price.setText(AppUtils.setPriceFormat(context, object.getPrice()));

            AppUtils.loadImage(context, iv_image, object.getThumbnail());

            // Defaults to showing the add button; the cart lookup below may switch the row to the
            // quantity panel.
            ll_item_added.setVisibility(View.INVISIBLE);
            add_to_order.setVisibility(View.VISIBLE);

            isAddedItem = false;
            if (AppUtils.cartList.size() > 0) {
                // An item matches a cart entry when both sku and English name are equal ignoring
                // case; if several entries match, the quantity of the last one is shown.
                for (int i = 0; i < AppUtils.cartList.size(); i++) {
                    if (object.getSku().equalsIgnoreCase(AppUtils.cartList.get(i).getSku())
                            && object.getName_en().equalsIgnoreCase(AppUtils.cartList.get(i).getNameEn())
                    ) {
                        tv_qty.setText("" + AppUtils.cartList.get(i).getQty());
                        isAddedItem = true;
                    }
                }
            }

            if (isAddedItem) {
                ll_item_added.setVisibility(View.VISIBLE);
                add_to_order.setVisibility(View.INVISIBLE);
            } else {
                ll_item_added.setVisibility(View.INVISIBLE);
                add_to_order.setVisibility(View.VISIBLE);
            }

            // First add shows a count of 1 and sends qty 1, unless the cart is already at its item
            // limit, in which case only a toast appears.
            add_to_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                    } else {
                        tv_qty.setText("1");
                        manageCart(true, object, getAdapterPosition(), 1);
                        ll_item_added.setVisibility(View.VISIBLE);
                        add_to_order.setVisibility(View.INVISIBLE);
                    }
                }
            });

            btn_add.setOnClickListener(view -> {

                if (AppUtils.isMaxItemExceed()) {
                    ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                } else {
                    // The new quantity comes from the displayed text, e.g. "2" becomes 3, and that
                    // value is both shown and sent with the add request.
                    int qty = Integer.valueOf(tv_qty.getText().toString().trim()) + 1;
                    tv_qty.setText("" + qty);
                    manageCart(true, object, getAdapterPosition(), qty);
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Going from 1 to 0 hides the quantity panel and brings back the add button
                    // but leaves the old number in tv_qty; the reduce request is still sent,
                    // carrying qty 0, and no item-limit check applies.
                    int qty = Integer.valueOf(tv_qty.getText().toString().trim()) - 1;
                    if (qty <= 0) {
                        ll_item_added.setVisibility(View.GONE);
                        add_to_order.setVisibility(View.VISIBLE);
                    } else {
                        tv_qty.setText("" + qty);
                    }
                    manageCart(false, object, getAdapterPosition(), qty);
                }
            });
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Builds a fresh CartModel of type "sides" and category "Beverages" with an empty coupon
         * and the given qty, then routes it to OnAddProduct when toAdd is true and to
         * OnReduceProduct otherwise; position is the holder's adapter position at click time.
         */
        private void manageCart(boolean toAdd, BeverageModel sad, int position, int qty) {
            CartModel model = new CartModel();
            model.setType("sides");
            model.setSku(sad.getSku());
            model.setNameEn(sad.getName_en());
            model.setNameIdn(sad.getName_idn());
            model.setThumbnail(sad.getThumbnail());
            model.setPrice(sad.getPrice());
            model.setCoupon("");
            model.setQty(qty);
            model.setDescEn(sad.getDescription_en());
            model.setDescIdn(sad.getDescription_idn());
            model.setCategory("Beverages");
            if (toAdd) {
                cartSelection.OnAddProduct(position, model);
            } else {
                cartSelection.OnReduceProduct(position, model);
            }
        }
    }
}
