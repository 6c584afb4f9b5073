/*
 * Binds a list of CartModel rows into item_cart views for a RecyclerView. Each row shows a
 * localized title, price and quantity, plus description and option text that depend on the row's
 * type, and it wires the add, minus and edit buttons. Button taps update the shown quantity
 * locally and then pass the row position and model to the CartSelection callbacks, which make the
 * actual cart change. The add button also reads shared static state in AppUtils: couponSkuList
 * paired by index with couponQtyList, and cartList indexed by the adapter position, so those lists
 * must line up with this adapter's list.
 */
package com.renvovia.dominos.ui.cart;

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
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.CartPromoOptionModel;
import com.renvovia.dominos.data.db.model.PizzaToppingModel;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

/**
 * The list is held by the reference passed in, not copied, so getItemCount and binding always read
 * its current contents.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartHolder> {
    Context context;
    ArrayList<CartModel> cartList;
    CartSelection cartSelection;

    public CartAdapter(Context context, ArrayList<CartModel> cartList,CartSelection cartSelection) {
        this.context = context;
        this.cartList = cartList;
        this.cartSelection=cartSelection;
    }

    @NonNull
    @Override
    public CartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_cart,parent,false);
        return new CartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartHolder holder, int position) {
        // The bind-time position is captured by the click listeners set in binData and is later
        // used to index both the callbacks and AppUtils.cartList.
        holder.binData(cartList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public  class CartHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title,tv_price,tv_qty,tv_desc,tv_option;
        private ImageView btn_add,btn_minus;
        private CardView btn_edit;

        private CartHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_desc=itemView.findViewById(R.id.tv_desc);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_image=itemView.findViewById(R.id.iv_image);
            btn_add=itemView.findViewById(R.id.btn_add);
            btn_edit=itemView.findViewById(R.id.btn_edit);
            btn_minus=itemView.findViewById(R.id.btn_minus);
            tv_qty=itemView.findViewById(R.id.tv_qty);
            tv_option=itemView.findViewById(R.id.tv_option);
        }
        /**
         * Holders are recycled, so every view state that differs between rows (enabled state,
         * icons, visibility) must be set here on each bind. Otherwise a previous row's state would
         * carry over.
         */
        void binData(CartModel cm,int position){
            AppUtils.loadImage(context,iv_image,cm.getThumbnail());

            if(AppUtils.isEnglish()){
                tv_title.setText(cm.getNameEn());
            }else{
                tv_title.setText(cm.getNameIdn());
            }

            // The add button is disabled with a grey icon only when the row's sku is in
            // couponSkuList and the couponQtyList entry at the same index is "single", ignoring
            // case. All other cases enable it with the green icon.
            if(AppUtils.couponSkuList.size()>0) {
                if(AppUtils.couponSkuList.contains(cm.getSku())){
                    String couponQty=AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(cm.getSku()));
                    if(couponQty.equalsIgnoreCase("single")){
                        btn_add.setEnabled(false);
                        btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_add_grey));
                    }else{
                        btn_add.setEnabled(true);
                        btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_add_green));
                    }
                }else {
                    btn_add.setEnabled(true);
                    btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_add_green));
                }
            }else{
                btn_add.setEnabled(true);
                btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_add_green));
            }

            // The price is formatted through AppUtils.setPriceFormat instead of being shown raw.
            tv_price.setText(AppUtils.setPriceFormat(context,cm.getPrice()));
            tv_qty.setText(String.valueOf(cm.getQty()));
            // The type string picks which extra views are shown. Only rice, beverage, dessert and
            // sides hide btn_edit; pizza and promo show it. A type matching
            // no case changes none of these views.
            switch (cm.getType()) {
                case "rice": {
                    //show option,desc and hide edit button
                    if (AppUtils.isEnglish()) {
                        tv_desc.setText(cm.getDescEn());
                    } else {
                        tv_desc.setText(cm.getDescIdn());
                    }
                    tv_desc.setVisibility(View.VISIBLE);
                    // tv_option is made visible only when a rice option exists; otherwise it is
                    // hidden.
                    if (cm.getRiceOption() != null) {
                        tv_option.setText("" + cm.getRiceOption());
                        tv_option.setVisibility(View.VISIBLE);
                    } else {
                        tv_option.setVisibility(View.GONE);
                    }
                    btn_edit.setVisibility(View.GONE);
                    break;
                }
                case "pizza": {
                    //show desc and extra toppings
                    tv_option.setVisibility(View.GONE);
                    tv_desc.setVisibility(View.GONE);
                    btn_edit.setVisibility(View.VISIBLE);
                    if (cm.getCrust() != null) {
                        if (cm.getSize() != null) {
                            // Shows size then crust joined by a space, e.g. size "Large" and crust
                            // "Thin" give "Large Thin".
                            tv_desc.setText(cm.getSize() + " " + cm.getCrust());
                            tv_desc.setVisibility(View.VISIBLE);
                        }
                    }
                    if(cm.getExtraTopping()!=null){
                        if(cm.getExtraTopping().size()>0){
                            // Each topping becomes a line "• name\n", so the text ends with a
                            // newline. A null or empty topping list leaves tv_option hidden.
                            StringBuilder sb=new StringBuilder();

                            String option = "";
                            for (int i = 0; i < cm.getExtraTopping().size(); i++) {
                                if (AppUtils.isEnglish()) {
                                    sb.append(
                                            "\u2022" + " " + ((PizzaToppingModel) cm.getExtraTopping().get(i)).getOpt_name_en() + "\n"
                                    );
                                } else {
                                    sb.append("\u2022" + " "
                                            + ((PizzaToppingModel) cm.getExtraTopping().get(i)).getOpt_name_idn() + "\n");
                                }
                            }
                            option=sb.toString();
                            tv_option.setText("" + option);
                            tv_option.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case "beverage":
                case "dessert":
                case "sides": {
                    tv_option.setVisibility(View.GONE);
                    if (AppUtils.isEnglish()) {
                        tv_desc.setText(cm.getDescEn());
                    } else {
                        tv_desc.setText(cm.getDescIdn());
                    }
                    tv_desc.setVisibility(View.VISIBLE);
                    btn_edit.setVisibility(View.GONE);
                    break;
                }
                case "promo": {
                    tv_desc.setVisibility(View.GONE);
                    tv_option.setVisibility(View.GONE);
                    btn_edit.setVisibility(View.VISIBLE);
                    if(cm.getPromoOptions()!=null){
                        if(cm.getPromoOptions().size()>0){
                            // Each option becomes "• name", plus " - extra" when extra is
                            // non-null, then a newline. For example, an option "Cola" with extra
                            // "Large" gives "• Cola - Large". This case has no break, but it is
                            // the last case, so nothing follows it.
                            StringBuilder sb=new StringBuilder();

                            String option = "";
                            for (int i = 0; i < cm.getPromoOptions().size(); i++) {
                                if (AppUtils.isEnglish()) {
                                    sb.append(
                                            "\u2022" + " " + ((CartPromoOptionModel) cm.getPromoOptions().get(i)).getOptionNameEn()
                                    );
                                } else {
                                    sb.append("\u2022" + " "
                                            + ((CartPromoOptionModel) cm.getPromoOptions().get(i)).getOptionNameIdn()
                                    );
                                }
                                if(((CartPromoOptionModel) cm.getPromoOptions().get(i)).getExtra()!=null){
                                    sb.append(" - "+((CartPromoOptionModel) cm.getPromoOptions().get(i)).getExtra());
                                }
                                sb.append("\n");
                            }
                            option=sb.toString();
                            tv_option.setText(option);
                            tv_option.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The checks run in order: the free-product sku, then the overall item limit, then the
            // per-coupon limit. Only when all pass is the quantity raised. Each failed check shows
            // a toast and returns without calling the callback.
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefUtils.getInstance(context).getNotificationData();
                    // The sku comes from preferences with "" as the default and is compared to the
                    // row's sku ignoring case.
                    String freeProductSku = PrefUtils.getInstance(context).getString("FreeProductSku", "");

                    if (freeProductSku!=null && AppUtils.cartList.get(position).getSku().equalsIgnoreCase(freeProductSku)) {
                        ToastUtils.showShortMessage(context, "You can't increase quantity of this product ");
                    }else {
                        if (AppUtils.isMaxItemExceed()) {
                            ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        } else {
                            if (AppUtils.couponSkuList.size() > 0) {
                                if (AppUtils.couponSkuList.contains(AppUtils.cartList.get(position).getSku())) {
                                    int qty = 0;
                                    // This sums the quantities of all rows sharing the sku. The
                                    // tap is blocked once the running total reaches or passes
                                    // the coupon limit, e.g. limit "2" with rows of qty 1 and 1
                                    // stops at the second row.
                                    for (CartModel c : AppUtils.cartList) {
                                        if (c.getSku().equalsIgnoreCase(AppUtils.cartList.get(position).getSku())) {
                                            qty += c.getQty();
                                            String couponQty = AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(c.getSku()));
                                            // The limit trips when the coupon string equals the
                                            // running total, or when it is all digits and the
                                            // total has reached it. A value of "single" matches
                                            // neither test, so such rows are limited only by the
                                            // button being disabled at bind time.
                                            if (couponQty.equalsIgnoreCase(String.valueOf(qty)) || (couponQty.trim().matches("\\d+") && qty >= Integer.parseInt(couponQty.trim()))) {
                                                String msg;
                                                if (AppUtils.isEnglish()) {
                                                    // Index 0 of maxQuantityMsg holds the English text
                                                    // and index 1 the other language.
                                                    msg = AppUtils.maxQuantityMsg.get(0);
                                                } else {
                                                    msg = AppUtils.maxQuantityMsg.get(1);
                                                }
                                                ToastUtils.showError(context, msg);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            // The new count is taken from the displayed text, not from
                            // cm.getQty(), and shown before the callback runs. For example, a
                            // displayed "2" becomes "3".
                            int qty = Integer.valueOf(tv_qty.getText().toString().trim());
                            qty = qty + 1;
                            tv_qty.setText("" + qty);
                            cartSelection.OnAddProduct(position,cm);
                        }
                    }
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int qty = Integer.valueOf(tv_qty.getText().toString().trim());
                    qty = qty - 1;
                    // At a shown quantity of 1, the text stays "1" because the result would be 0.
                    // The callback still fires, so deciding whether to reduce or remove the row is
                    // left to CartSelection.
                    if (qty > 0) {
                        tv_qty.setText("" + qty);
                    }
                    cartSelection.OnReduceProduct(position,cm);
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit button is visible only for pizza and promo rows, so only those rows
                    // reach this callback.
                    cartSelection.OnEditProduct(position,cm);
                }
            });
        }
    }
}
