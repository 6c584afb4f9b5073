/*
 * Shows value-deal packages as cards, hides a deal's layout when the selected store is not among
 * the deal's stores, and reflects how many of that deal are already in the shared cart. Bind picks
 * title and description by AppUtils.isEnglish and limits the plus button for coupon deals marked
 * "single". It also sums matching "promo" cart entries to choose between the add button and the
 * quantity panel. Taps either open the deal's detail through PaketDetailInterface or send add,
 * reduce or edit requests through CartSelection using manageCart's numeric codes; the cart list is
 * only read here.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.ValueDealsModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.PaketDetailInterface;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;

public class PaketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<ValueDealsModel> mDataSet;

    CartSelection cartSelection;
    /**
     * Receives detail requests as a position and sku, used for the first add and for taps on the
     * deal layout.
     */
    PaketDetailInterface paketInterface;

    public PaketAdapter(Context context, ArrayList<ValueDealsModel> mDataSet, CartSelection cartSelection, PaketDetailInterface paketInterface) {
        this.context = context;
        this.mDataSet = mDataSet;
        this.cartSelection = cartSelection;
        this.paketInterface = paketInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_paket, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind-time position passed on here is what every click handler later hands to its
        // callback.
        ValueDealsModel model = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(model, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }


    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, tv_desc, tv_price;
        private ImageView iv_image, btn_add, btn_minus;
        private LinearLayout btn_edit;
        private CardView add_to_order;
        private TextView tv_qty;
        private LinearLayout ll_item_added, ll_paket;

        private MenuViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_paket = itemView.findViewById(R.id.ll_paket);
            ll_item_added = itemView.findViewById(R.id.ll_item_added);
            add_to_order = itemView.findViewById(R.id.add_to_order);
            btn_add = itemView.findViewById(R.id.btn_add);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            btn_minus = itemView.findViewById(R.id.btn_minus);
            tv_qty = itemView.findViewById(R.id.tv_qty);
        }

        void bindData(final ValueDealsModel object, final int position) {

            Log.d("Mymsg", "bindData: 88");

            // Store filtering runs only when an address has been chosen; the deal stays visible
            // only if its store list contains that address's store ID.
            SelectedAddress seletedAddress = DominoApplication.getInstance().getSeletedAddress();
            if (seletedAddress != null) {
                String storeID = seletedAddress.getStoreID();
                if (object.getStores().contains(storeID)) {
                    ll_paket.setVisibility(View.VISIBLE);
                } else {
                    ll_paket.setVisibility(View.GONE);
                }
            }
            if (AppUtils.isEnglish()) {
                tv_title.setText(object.getName_en());
                // The description is first set through AppUtils.readMoreText, and the tv_desc
                // listener below replaces it with the plain full text in the same language.
                tv_desc.setText(AppUtils.readMoreText(context, object.getDescription_en()));
            } else {
                tv_title.setText(object.getName_idn());
                tv_desc.setText(AppUtils.readMoreText(context, object.getDescription_idn()));
            }

            // couponSkuList and couponQtyList are read as parallel lists, with the qty type at the
            // same index as the sku. A "single" type disables the plus button so the count can't
            // be raised; every branch sets the same icon.
            if (AppUtils.couponSkuList.size() > 0 && AppUtils.couponSkuList.contains(object.getSku())) {
                String qtyType = AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(object.getSku()));
                if (qtyType.equalsIgnoreCase("single")) {
                    btn_add.setEnabled(false);
                    btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_plus_circle));
                } else {
                    btn_add.setEnabled(true);
                    btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_plus_circle));
                }
            } else {
                btn_add.setEnabled(true);
                btn_add.setImageDrawable(context.getDrawable(R.drawable.ic_plus_circle));
            }

            // A price that is null or starts with "0" (e.g. "0" or "0.00") leaves tv_price
            // empty.
            if (!(object.getPrice() == null || object.getPrice().startsWith("0"))) {
                tv_price.setText(AppUtils.setPriceFormat(context, object.getPrice()));
            } else {
                tv_price.setText("");
            }

            AppUtils.loadImage(context, iv_image, object.getThumbnail());

            if (AppUtils.cartList != null && AppUtils.cartList.size() > 0) {
                // Quantity is the total over all "promo" cart entries whose trimmed English name
                // and sku match ignoring case, e.g. entries of 2 and 1 for the same deal show 3;
                // entries of other types are skipped even when the sku matches.
                int cqty = 0;
                for (int i = 0; i < AppUtils.cartList.size(); i++) {
                    if (AppUtils.cartList.get(i).getType().equalsIgnoreCase("promo")) {
                        Log.d("Mymsg", "AppUtils.cartList.get(i).getNameEn().trim(): " + AppUtils.cartList.get(i).getNameEn().trim());
                        Log.d("Mymsg", "object.getName_en().trim(): " +object.getName_en().trim() );
                        Log.d("Mymsg", "AppUtils.cartList.get(i).getSku(): " + AppUtils.cartList.get(i).getSku());
                        Log.d("Mymsg", "object.getSku(): " + object.getSku());
                        if (AppUtils.cartList.get(i).getNameEn().trim().equalsIgnoreCase(object.getName_en().trim())
                                && AppUtils.cartList.get(i).getSku().equalsIgnoreCase(object.getSku())) {

                            cqty = cqty + AppUtils.cartList.get(i).getQty();

                        }
                    }
                }

                Log.d("Mymsg", "cqty: paket " + cqty);

                // Both visibility states are set in every branch because holders here are recycled
                // across rows.
                if (cqty > 0) {
                    tv_qty.setText("" + cqty);
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                } else {
                    Log.d("Mymsg", "cqty 137 error: ");
                    ll_item_added.setVisibility(View.INVISIBLE);
                    add_to_order.setVisibility(View.VISIBLE);
                }

            } else {
                Log.d("Mymsg", "cqty 141 error: ");

                ll_item_added.setVisibility(View.INVISIBLE);
                add_to_order.setVisibility(View.VISIBLE);
            }

            tv_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isEnglish()) {
                        tv_desc.setText(object.getDescription_en());
                    } else {
                        tv_desc.setText(object.getDescription_idn());
                    }
                }
            });

            // The first add doesn't touch the cart: after the item-limit check it hands the sku to
            // the detail callback.
            add_to_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                    } else {
                        paketInterface.OnDetail(position, object.getSku());
                    }
                }
            });

            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                    } else {
                        // The count is the displayed text plus one, e.g. "1" shows 2; the cart
                        // request itself carries no quantity.
                        int qty = Integer.valueOf(tv_qty.getText().toString().trim()) + 1;
                        tv_qty.setText("" + qty);
                        manageCart(11, object, position);
                    }
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same display logic as the plus button: at 0 the quantity panel gives way to
                    // the add button while tv_qty keeps its old text, and a reduce request is sent
                    // either way, with no item-limit check.
                    int qty = Integer.valueOf(tv_qty.getText().toString().trim()) - 1;
                    if (qty <= 0) {
                        ll_item_added.setVisibility(View.GONE);
                        add_to_order.setVisibility(View.VISIBLE);
                    } else {
                        tv_qty.setText("" + qty);
                    }
                    manageCart(22, object, position);
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit sends the deal with code 33 straight to OnEditProduct without changing
                    // the displayed count.
                    manageCart(33, object, position);
                }
            });

            ll_paket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the deal layout opens its detail with no item-limit check, unlike
                    // the add button.
                    paketInterface.OnDetail(position, object.getSku());
                }
            });
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Builds a "promo" CartModel holding only names, sku, thumbnail and descriptions, with no
         * quantity or price, then dispatches by code: 11 adds, 22 reduces, 33 edits, and any other
         * code sends nothing. The position is the one captured at bind time, not re-read at click.
         */
        private void manageCart(int type, ValueDealsModel pm, int position) {
            CartModel model = new CartModel();
            model.setType("promo");
            model.setNameEn(pm.getName_en());
            model.setNameIdn(pm.getName_idn());
            model.setSku(pm.getSku());
            model.setThumbnail(pm.getThumbnail());
            model.setDescEn(pm.getDescription_en());
            model.setDescIdn(pm.getDescription_idn());
            switch (type) {
                case 11://add
                    cartSelection.OnAddProduct(position, model);
                    break;
                case 22://subtract
                    cartSelection.OnReduceProduct(position, model);
                    break;
                case 33://edit
                    cartSelection.OnEditProduct(position, model);
                    break;
            }

        }
    }
}
