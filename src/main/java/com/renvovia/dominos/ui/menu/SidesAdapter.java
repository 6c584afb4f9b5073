/*
 * Shows side dishes in a RecyclerView, each with a price, an image and a quantity counter. Taps
 * are turned into one-unit add or reduce requests passed to a CartSelection callback. When a row
 * is bound, its counter is taken from the shared AppUtils.cartList. Title and description follow
 * the app language. Cart lines are built from the item itself, as there are no options to choose.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SideAndDessertModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.List;

public class SidesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SideAndDessertModel> mDataSet;
    boolean isAddedItem = false;
    CartSelection cartSelection;

    public SidesAdapter(Context ctx, List<SideAndDessertModel> list, CartSelection cartSelection) {
        this.context = ctx;
        this.mDataSet = list;
        this.cartSelection = cartSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_sides, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position passed on is the holder's adapter position at bind time.
        final SideAndDessertModel object = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(object, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, tv_desc, tv_price, tv_viewMore, tv_qty;
        private ImageView iv_image, btn_add, btn_minus;
        private LinearLayout ll_item_added, add_to_order;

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

        /**
         * Resets the row to the "add" state and then shows the quantity of the matching cart line,
         * if there is one. pos is captured here for the plus and minus buttons.
         */
        void bindData(final SideAndDessertModel object, int pos) {
            if(AppUtils.isEnglish()){
                tv_title.setText(object.getName_en());
                tv_desc.setText(object.getDescription_en());
            }else{
                tv_title.setText(object.getNameIdn());
                tv_desc.setText(object.getDescriptionIdn());
            }

            tv_price.setText(AppUtils.setPriceFormat(context, object.getPrice()));
            AppUtils.loadImage(context, iv_image, object.getThumbnail());
            ll_item_added.setVisibility(View.INVISIBLE);
            add_to_order.setVisibility(View.VISIBLE);
            if (AppUtils.cartList.size() > 0) {
                isAddedItem = false;
                for (int a = 0; a < AppUtils.cartList.size(); a++) {
                    // A line matches when its type is "sides" and its SKU and English name equal
                    // this item's, ignoring case. Only the first matching line's quantity is
                    // shown. For example, lines with quantities 2 and then 4 would show 2.
                    if (AppUtils.cartList.get(a).getType().equalsIgnoreCase("sides") && object.getSku().equalsIgnoreCase(AppUtils.cartList.get(a).getSku())
                            && object.getName_en().equalsIgnoreCase(AppUtils.cartList.get(a).getNameEn())) {
                        tv_qty.setText("" + AppUtils.cartList.get(a).getQty());
                        isAddedItem = true;
                        break;
                    }
                }
                if (isAddedItem) {
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                } else {
                    ll_item_added.setVisibility(View.INVISIBLE);
                    add_to_order.setVisibility(View.VISIBLE);
                }
            }

            // Unlike the plus and minus buttons, this one reads the adapter position at click
            // time.
            add_to_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        return;
                    }
                    tv_qty.setText("1");
                    manageCart(true, object, getAdapterPosition(),1);
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                }
            });

            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        return;
                    }
                    // The count is parsed from the counter text, which bind or the "add" button
                    // has set to a number.
                    int quant = Integer.valueOf(tv_qty.getText().toString().trim()) + 1;
                    tv_qty.setText(quant + "");
                    manageCart(true, object, pos, quant);
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At zero, only the visibility switches back to "add" and the text keeps its
                    // last value. A reduce request is still sent.
                    int quant = Integer.valueOf(tv_qty.getText().toString().trim()) - 1;
                    if (quant <= 0) {
                        ll_item_added.setVisibility(View.GONE);
                        add_to_order.setVisibility(View.VISIBLE);
                    } else {
                        tv_qty.setText(quant + "");
                    }
                    manageCart(false, object, pos, quant);
                }
            });
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * Builds a one-unit "sides" line from the item's own SKU, names and price. It sends the
         * line as an add or a reduce according to isAdd.
         */
        private void manageCart(boolean isAdd, SideAndDessertModel sad, int position, int quantity) {
            CartModel cartModel = new CartModel();

            cartModel.setType("sides");
            cartModel.setSku(sad.getSku());
            cartModel.setNameEn(sad.getName_en());
            cartModel.setNameIdn(sad.getNameIdn());
            cartModel.setThumbnail(sad.getThumbnail());
            cartModel.setPrice(sad.getPrice());
            cartModel.setCoupon("");
            cartModel.setQty(1);
            cartModel.setDescEn(sad.getDescription_en());
            cartModel.setDescIdn(sad.getDescriptionIdn());
            cartModel.setCategory("Sides");

            if (isAdd) {
                cartSelection.OnAddProduct(position, cartModel);
            } else {
                cartSelection.OnReduceProduct(position, cartModel);
            }
        }
    }
}
