/*
 * Renders promotion cards in a RecyclerView and turns taps on them into cart or detail callbacks.
 * Each bind decides whether the card shows, using the store of the selected address and, for flash
 * SKUs, the current hour. It then rebuilds the quantity badge from the shared AppUtils.cartList.
 * Adding, reducing and editing go through manageCart to the CartSelection callback, while opening
 * a promo goes to PromoDetailInterface. Coupon limits come from AppUtils.couponSkuList and
 * AppUtils.couponQtyList, which are read as parallel lists: the limit for a SKU sits at that SKU's
 * index.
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
import com.renvovia.dominos.data.db.model.PromotionsModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.PromoDetailInterface;
import com.renvovia.dominos.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private PromoDetailInterface promoInterface;
    private Context context;
    /**
     * The list is stored by reference, so the caller must notify the adapter after changing it, or
     * getItemCount and onBindViewHolder will disagree with what is on screen.
     */
    private ArrayList<PromotionsModel> mDataSet;
    private CartSelection cartSelection;

    public PromoAdapter(Context context, ArrayList<PromotionsModel> mDataSet, CartSelection cartSelection, PromoDetailInterface promoInterface) {
        this.context = context;
        this.mDataSet = mDataSet;
        this.cartSelection = cartSelection;
        this.promoInterface = promoInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params of item_promo resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_promo, parent, false);
        return new MenuViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionsModel object = mDataSet.get(position);

        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // MenuViewHolder.
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        menuViewHolder.bindData(object, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    // flag: 11 = add, 22 = reduce, 33 = edit
    private void manageCart(int flag, PromotionsModel pm, int position) {
        // Only identity fields are copied into a fresh CartModel, and no quantity or price is set
        // here, so the CartSelection implementation decides how the cart changes.
        CartModel cm = new CartModel();
        cm.setType("promo");
        cm.setNameEn(pm.getName_en().trim());
        cm.setNameIdn(pm.getName_idn());
        cm.setSku(pm.getSku());
        cm.setThumbnail(pm.getThumbnail());
        cm.setStores(pm.getStores());

        // A flag other than 11, 22 or 33 builds the model but fires no callback.
        switch (flag) {
            case 11:
                cartSelection.OnAddProduct(position, cm);
                break;
            case 22:
                cartSelection.OnReduceProduct(position, cm);
                break;
            case 33:
                cartSelection.OnEditProduct(position, cm);
                break;
        }
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View itemView;
        private TextView tv_title, tv_desc, tv_price, tv_qty;
        private ImageView iv_image, btn_add, btn_minus;
        private LinearLayout ll_item_added, btn_edit, ll_promo;
        private CardView add_to_order;

        /**
         * Views are looked up once per holder. Click listeners are attached in bindData instead,
         * because they capture the row's model and position.
         */
        private MenuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_item_added = itemView.findViewById(R.id.ll_item_added);
            ll_promo = itemView.findViewById(R.id.ll_promo);

            add_to_order = itemView.findViewById(R.id.add_to_order);

            btn_add = itemView.findViewById(R.id.btn_add);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            btn_minus = itemView.findViewById(R.id.btn_minus);
            tv_qty = itemView.findViewById(R.id.tv_qty);
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Holders are recycled, so every view state this method relies on must be set again here.
         * Otherwise a row would keep the previous item's visibility and badge.
         */
        void bindData(final PromotionsModel object, final int position) {

            // Promo is only shown when available at the selected address's store
            SelectedAddress seletedAddress = DominoApplication.getInstance().getSeletedAddress();
            // With no selected address, every promo shows. With an address, a promo shows only if
            // its store list exists and contains that store ID; a null store list hides it.
            if (seletedAddress != null) {

                if (object.getStores() != null) {
                    if (object.getStores().contains(seletedAddress.getStoreID())) {
                        ll_promo.setVisibility(View.VISIBLE);
                    } else {
                        ll_promo.setVisibility(View.GONE);
                    }
                } else {
                    ll_promo.setVisibility(View.GONE);
                }

            } else {
                ll_promo.setVisibility(View.VISIBLE);
            }


            // Flash promos are only visible within their hour window
            if (AppUtils.flashSkuList.contains(object.getSku())) {
                // "HH" gives the local hour on a 24-hour clock as two digits, so "09" parses to 9.
                // Start and end strings that are not numeric throw NumberFormatException during
                // bind.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
                int hour = Integer.parseInt(dateFormat.format(new Date()));
                int start_time = Integer.parseInt(AppUtils.flashTimings.getStart());
                int end_time = Integer.parseInt(AppUtils.flashTimings.getEnd());

                // Both ends are inclusive and compared against the local hour (0–23). For example,
                // start "10" and end "12" show the promo from 10:00 through 12:59. This runs after
                // the store check and can only hide the promo, so a flash SKU at a store that does
                // not list it stays hidden.
                if (hour<start_time || hour>end_time)
                    ll_promo.setVisibility(View.GONE);
            }


            // Title and description follow the app language. The description goes through
            // readMoreText, and the full text is only put back by the description click handler
            // below.
            if (AppUtils.isEnglish()) {
                tv_title.setText(object.getName_en());
                tv_desc.setText(AppUtils.readMoreText(context, object.getDescription_en()));


            } else {
                tv_title.setText(object.getName_idn());
                tv_desc.setText(AppUtils.readMoreText(context, object.getDescription_idn()));
            }

            // Any price beginning with "0" is blanked, so "0" and "0.00" show no price.
            if (object.getPrice() == null || object.getPrice().startsWith("0")) {
                tv_price.setText("");
            } else {
                tv_price.setText(AppUtils.setPriceFormat(context, object.getPrice()));
            }

            AppUtils.loadImageWithPicasso(context, iv_image, object.getThumbnail());

            // Every promo-type cart row whose SKU matches this item, ignoring case, adds to the
            // badge. For example, rows with quantities 1 and 2 show 3, and add_to_order is hidden
            // while the badge shows.
            if (AppUtils.cartList != null && AppUtils.cartList.size() > 0) {
                int qty = 0;
                for (int i = 0; i < AppUtils.cartList.size(); i++) {

                    if (AppUtils.cartList.get(i).getType().equalsIgnoreCase("promo")) {
                        if (AppUtils.cartList.get(i).getSku().equalsIgnoreCase(object.getSku().trim())) {
                            qty = qty + (AppUtils.cartList.get(i).getQty());
                        }
                    }

                }
                if (qty > 0) {
                    tv_qty.setText(String.valueOf(qty));
                    ll_item_added.setVisibility(View.VISIBLE);

                    add_to_order.setVisibility(View.INVISIBLE);
                    if (AppUtils.couponSkuList.size() > 0 && AppUtils.couponSkuList.contains(object.getSku())) {
                        // couponQtyList is indexed by the SKU's position in couponSkuList. A limit
                        // of "single" disables the plus button once the item is in the cart; every
                        // branch sets the same icon.
                        if (AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(object.getSku())).equalsIgnoreCase("single")) {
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

                } else {
                    ll_item_added.setVisibility(View.INVISIBLE);
                    add_to_order.setVisibility(View.VISIBLE);
                }
            } else {
                ll_item_added.setVisibility(View.INVISIBLE);
                add_to_order.setVisibility(View.VISIBLE);
            }


            // This button does not add to the cart. It opens the promo detail through OnDetail,
            // but only while the cart is under its item limit.
            add_to_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        return;
                    }
                    promoInterface.OnDetail(position, object.getSku());
                }
            });


            // Tapping the description replaces the shortened text with the full text in the
            // current language. The next bind shortens it again.
            tv_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isEnglish()) {
                        tv_desc.setText(object.getDescription_en());
                    } else {
                        tv_desc.setText(object.getDescription_idn());
                    }
                }
            });

            // The max-item check runs before clickOnAdd, so neither the badge nor the cart changes
            // when the limit is exceeded.
            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(AppUtils.isMaxItemExceed()){
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        Log.d("Mymsg144","btn_add:  if condition ");
                        return;
                    }
                    clickOnAdd(tv_qty, object, btn_add, position);
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new quantity is read from the badge text rather than from the cart.
                    // Going from 1 to 0 swaps the badge back for add_to_order, and the reduce
                    // callback fires in every case.
                    int qty = Integer.parseInt(tv_qty.getText().toString().trim()) - 1;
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
                public void onClick(View v) {
                    // Editing hands a fresh model with only identity fields to OnEditProduct,
                    // together with the bind-time position.
                    manageCart(33, object, position);
                }
            });

            // Tapping anywhere on the card opens the detail without the max-item check that
            // add_to_order applies.
            ll_promo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promoInterface.OnDetail(position, object.getSku());
                }
            });
        }


    }

    /**
     * Checks the coupon limit against the whole cart, then bumps the displayed quantity and sends
     * the add callback.
     */
    private void clickOnAdd(TextView tv_qty, PromotionsModel object, ImageView btn_add, int position) {
        Log.d("Mymsg144","clickOnAdd: "+object.getSku());
        // Coupon items are limited to the quantity configured for their SKU
        if (AppUtils.couponSkuList.size() > 0 && AppUtils.couponSkuList.contains(object.getSku())) {
            int qty = 0;

            // Unlike the badge count, this sum does not filter rows by type: any cart row with a
            // matching SKU counts toward the limit.
            for (CartModel cartModel : AppUtils.cartList) {
                Log.d("Mymsg144","clickOnAdd: loop");
                if (cartModel.getSku().equalsIgnoreCase(object.getSku())) {
                    qty = qty + cartModel.getQty();
                    // The configured limit is compared with the running sum after each matching
                    // row, so it blocks once the sum reaches or passes it. For example, a limit of
                    // "2" with two rows of quantity 1 matches on the second row.
                    String limit = AppUtils.couponQtyList.get(AppUtils.couponSkuList.indexOf(cartModel.getSku()));
                    // The first clause matches an exact text limit, and the second matches a
                    // numeric one. A limit such as "single" satisfies neither, so it never blocks
                    // here; for such SKUs the disabled plus button in bindData applies instead.
                    if (limit.equalsIgnoreCase(String.valueOf(qty)) || (limit.trim().matches("\\d+") && qty >= Integer.parseInt(limit.trim()))) {
                      String msg;
                        if (AppUtils.isEnglish()) {
                            Log.d("Mymsg144","error msg: "+AppUtils.maxQuantityMsg.get(0));
                            // maxQuantityMsg holds the English message at index 0 and the other
                            // language's message at index 1.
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
        // The badge is updated before the callback, so it shows the new quantity even before the
        // cart listener has processed the add.
        int qty = Integer.parseInt(tv_qty.getText().toString().trim()) + 1;
        tv_qty.setText("" + qty);
        manageCart(11, object, position);
    }
}
