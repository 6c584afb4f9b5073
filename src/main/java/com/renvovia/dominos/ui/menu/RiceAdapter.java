/*
 * Shows rice menu items in a RecyclerView and sends one-unit add or reduce requests for them to a
 * CartSelection callback. Each row's counter is the sum of every cart line for that rice, read
 * from the shared AppUtils.cartList. When an item has options, three spinners are chained: picking
 * a size fills the chicken spinner, and picking a chicken fills the sauce spinner and sets the
 * price. If there is no chicken for that size, the sauce spinner is filled straight away.
 * manageCart does not read the spinners. It reads the size, chicken and sauce text views they
 * write to, so the chosen combination is only as current as those texts.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SideAndDessertModel;
import com.renvovia.dominos.data.db.model.SideOptionItem;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSingleAdapter;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SideAndDessertModel> mDataSet;
    boolean isAddedItem = false;
    /**
     * Merged options of the row bound last: the Medium list, then the Personal list. Each bind
     * replaces it with a new list, so listeners created earlier keep the list they were given.
     */
    private ArrayList<SideOptionItem> sideOptionItemList = new ArrayList<>();
    /**
     * Shared by all rows and replaced on every setSauceSpinner call, so it holds the options of
     * the row whose sauce list was built last. manageCart does not read it.
     */
    private ArrayList<SideOptionItem> sideList = new ArrayList<>();
    /**
     * Scratch list for manageCart. It is cleared at the start of every call and shared by all
     * rows.
     */
    private ArrayList<SideOptionItem> cartSideList = new ArrayList<>();
    /**
     * Receives every add and reduce request. The adapter never writes to AppUtils.cartList itself.
     */
    CartSelection cartSelection;

    public RiceAdapter(Context ctx, List<SideAndDessertModel> list, CartSelection cartSelection) {
        this.context = ctx;
        this.mDataSet = list;
        this.cartSelection = cartSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rice, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SideAndDessertModel object = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(object, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Giving each position its own view type means a holder is only pooled for, and reused at, the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title, tv_desc, tv_price, tv_qty,
                tv_size, tv_chicken, tv_sauce;
        private ImageView iv_image, btn_add, btn_minus;
        private LinearLayout ll_item_added, ll_chicken, ll_options;
        private CardView add_to_order;
        private Spinner sp_chicken, sp_sauce, sp_size;

        private MenuViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_price = itemView.findViewById(R.id.tv_price);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_chicken = itemView.findViewById(R.id.tv_chicken);
            tv_sauce = itemView.findViewById(R.id.tv_sauce);
            ll_chicken = itemView.findViewById(R.id.ll_chicken);
            sp_chicken = itemView.findViewById(R.id.sp_chicken);
            sp_sauce = itemView.findViewById(R.id.sp_sauce);
            sp_size = itemView.findViewById(R.id.sp_size);
            ll_options = itemView.findViewById(R.id.ll_options);
            ll_item_added = itemView.findViewById(R.id.ll_item_added);
            add_to_order = itemView.findViewById(R.id.add_to_order);
            btn_add = itemView.findViewById(R.id.btn_add);
            btn_minus = itemView.findViewById(R.id.btn_minus);
            tv_qty = itemView.findViewById(R.id.tv_qty);
        }

        /**
         * Resets the row to the "add" state and then restores the counter from the cart. It wires
         * the three buttons, which capture object and posi from this bind, and builds the size
         * spinner when the item has options.
         */
        void bindData(final SideAndDessertModel object, final int posi) {
            tv_title.setText(object.getName_en());
            tv_desc.setText(object.getDescription_en());

            ll_item_added.setVisibility(View.INVISIBLE);
            add_to_order.setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, iv_image, object.getThumbnail());
            // With a null or empty cart, the row keeps the "add" state set just above.
            if (AppUtils.cartList != null && AppUtils.cartList.size() > 0) {
                isAddedItem = false;
                int totQty = 0;
                for (int a = 0; a < AppUtils.cartList.size(); a++) {
                    // A cart line counts when its type is "rice", its parent SKU equals this
                    // item's SKU and its English name matches, all compared ignoring case. For
                    // example, two lines of this rice with quantities 2 and 1 give a counter of 3.
                    if (AppUtils.cartList.get(a).getType().equalsIgnoreCase("rice") && object.getSku().equalsIgnoreCase(AppUtils.cartList.get(a).getParentSku())
                            && object.getName_en().equalsIgnoreCase(AppUtils.cartList.get(a).getNameEn())) {
                        totQty = totQty + AppUtils.cartList.get(a).getQty();
                        isAddedItem = true;
                    }
                }
                if (totQty > 0) {
                    tv_qty.setText("" + totQty);
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                } else {
                    ll_item_added.setVisibility(View.INVISIBLE);
                    add_to_order.setVisibility(View.VISIBLE);
                }
            }

            // Starts the counter at 1 and requests one unit for the combination currently shown,
            // unless the item limit is already reached.
            add_to_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        return;
                    }
                    tv_qty.setText("" + 1);
                    manageCart(true, object, posi, 1);
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                }
            });

            // Medium options come before Personal ones, so the raw size order is Medium first.
            // setSizeSpinner reorders this.
            if (object.getOptions() != null) {
                sideOptionItemList = new ArrayList<>();
                if (object.getOptions().getMedium() != null && object.getOptions().getMedium().size() > 0) {
                    sideOptionItemList.addAll(object.getOptions().getMedium());
                }
                if (object.getOptions().getPersonal() != null && object.getOptions().getPersonal().size() > 0) {
                    sideOptionItemList.addAll(object.getOptions().getPersonal());
                }
            } else {
                sideOptionItemList = new ArrayList<>();
                ll_options.setVisibility(View.GONE);
                // Items without options show their own price, and there are no spinners to set it.
                tv_price.setText(AppUtils.setPriceFormat(context, object.getPrice()));
            }

            if (sideOptionItemList.size() > 0) {
                setSizeSpinner(sideOptionItemList);
            }

            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                        return;
                    }
                    // The new count comes from the counter text, not from the cart. The counter
                    // therefore has to hold a number, which bindData or the add button has set by
                    // now.
                    int quant = Integer.valueOf(tv_qty.getText().toString().trim()) + 1;
                    tv_qty.setText(quant + "");
                    manageCart(true, object, posi, quant);
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the count drops to zero, the text is left as it was and only the
                    // visibility changes. The "add" button later resets it to 1.
                    int quant = Integer.valueOf(tv_qty.getText().toString().trim()) - 1;
                    if (quant <= 0) {
                        ll_item_added.setVisibility(View.GONE);
                        add_to_order.setVisibility(View.VISIBLE);
                    } else {
                        tv_qty.setText(quant + "");
                    }
                    manageCart(false, object, posi, quant);
                }
            });
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * Builds the distinct sizes in order of first appearance and shows the first as the
         * default.
         */
        private void setSizeSpinner(final ArrayList<SideOptionItem> soil) {
            final ArrayList<String> sizeList = new ArrayList<>();
            for (SideOptionItem soi : soil) {
                if (!sizeList.contains(soi.getSize())) {
                    sizeList.add(soi.getSize());
                }
            }

            // With exactly Personal and Medium present, for example ["Medium","Personal"] from the
            // merged list, the order becomes ["Personal","Medium"], so Personal is the default
            // size.
            if (sizeList.contains("Personal") && sizeList.contains("Medium") && sizeList.size() == 2) {
                sizeList.clear();
                sizeList.add("Personal");
                sizeList.add("Medium");
            }

            if (sizeList.size() > 0) {
                tv_size.setText("" + sizeList.get(0));
                CustomSpinnerSingleAdapter spinnerarrayAdapter = new CustomSpinnerSingleAdapter
                        (context, sizeList);
                sp_size.setAdapter(spinnerarrayAdapter);
                // The chicken and sauce spinners are only filled through this callback, using the
                // size at the selected position.
                sp_size.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        tv_size.setText(sizeList.get(position));
                        setChickenSpinner(soil, sizeList.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

        }

        /**
         * Collects the distinct non-null chicken values for the given size. The first one is
         * shown, and selecting a chicken fills the sauce spinner for that chicken and size.
         */
        private void setChickenSpinner(final ArrayList<SideOptionItem> soil, final String size) {
            final ArrayList<String> chickenList = new ArrayList<>();
            for (SideOptionItem soi : soil) {
                if (soi.getSize().equals(size) && soi.getChicken() != null
                        && !chickenList.contains(soi.getChicken())) {
                    chickenList.add(soi.getChicken());
                }
            }
            if (chickenList.size() > 0) {
                ll_chicken.setVisibility(View.VISIBLE);
                tv_chicken.setText(chickenList.get(0));
                CustomSpinnerSingleAdapter spinnerarrayAdapter = new CustomSpinnerSingleAdapter
                        (context, chickenList);
                sp_chicken.setAdapter(spinnerarrayAdapter);
                sp_chicken.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        tv_chicken.setText(chickenList.get(position));
                        setSauceSpinner(soil, chickenList.get(position), size);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } else {
                // With no chicken for this size, the chicken row is hidden and the sauces are
                // filtered by size alone. tv_chicken keeps whatever text it held before.
                ll_chicken.setVisibility(View.GONE);
                setSauceSpinner(soil, null, size);
            }
        }

        /**
         * Fills parallel sauce and price lists for the size, and for the chicken too when one is
         * given. It also replaces the shared sideList.
         */
        private void setSauceSpinner(ArrayList<SideOptionItem> soil,
                                     final String chickenType, final String size) {
            final ArrayList<String> sauceList = new ArrayList<>();
            final ArrayList<String> priceList = new ArrayList<>();
            sideList = new ArrayList<>();
            // Only the first option per sauce is kept, and so is its price. For example, sauce X
            // at 30, then X at 35, then Y at 40 gives sauces [X,Y] and prices [30,40].
            for (SideOptionItem soi : soil) {
                if (soi.getSize().equals(size)) {
                    if (chickenType == null) {
                        if (!sauceList.contains(soi.getSauce())) {
                            sauceList.add(soi.getSauce());
                            priceList.add(soi.getPrice());
                            sideList.add(soi);
                        }
                    } else {
                        if (soi.getChicken() != null && soi.getChicken().equals(chickenType)
                                && !sauceList.contains(soi.getSauce())) {
                            sauceList.add(soi.getSauce());
                            priceList.add(soi.getPrice());
                            sideList.add(soi);
                        }
                    }
                }
            }
            if (sauceList.size() > 0) {
                tv_sauce.setText(sauceList.get(0));
                // The price shown follows the first sauce until another one is picked.
                tv_price.setText(AppUtils.setPriceFormat(context, priceList.get(0)));
                CustomSpinnerSingleAdapter spinnerarrayAdapter = new CustomSpinnerSingleAdapter
                        (context, sauceList);
                sp_sauce.setAdapter(spinnerarrayAdapter);
                sp_sauce.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        tv_sauce.setText(sauceList.get(position));
                        tv_price.setText(AppUtils.setPriceFormat(context, priceList.get(position)));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
        }

        /**
         * Turns the combination shown in the size, chicken and sauce texts into a one-unit cart
         * line and passes it to cartSelection. For a reduce, it may first redirect the line to a
         * SKU that is already in the cart.
         */
        private void manageCart(boolean isAdd, SideAndDessertModel sad, int position, int quantity) {
            // Candidate options come from the size text, compared ignoring case; any other text
            // takes this item's own options of that size.
            cartSideList.clear();
            if (sad.getOptions() != null && tv_size.getText().toString().trim().equalsIgnoreCase("personal")) {
                cartSideList.addAll(sad.getOptions().getPersonal());
            } else if (sad.getOptions() != null && tv_size.getText().toString().trim().equalsIgnoreCase("Medium")) {
                cartSideList.addAll(sad.getOptions().getMedium());
            } else if (sad.getOptions() != null) {
                ArrayList<SideOptionItem> ownList = new ArrayList<>();
                if (sad.getOptions().getMedium() != null) {
                    ownList.addAll(sad.getOptions().getMedium());
                }
                if (sad.getOptions().getPersonal() != null) {
                    ownList.addAll(sad.getOptions().getPersonal());
                }
                for (SideOptionItem soi : ownList) {
                    if (soi.getSize().trim().equalsIgnoreCase(tv_size.getText().toString().trim())) {
                        cartSideList.add(soi);
                    }
                }
            }
            // only the first option matching the selected sauce and chicken goes to the cart
            for (int i = 0; i < cartSideList.size(); i++) {

                // Sauce and chicken are matched on trimmed text, ignoring case. An option with no
                // chicken matches whatever the chicken text says.
                if (cartSideList.get(i).getSauce().trim().equalsIgnoreCase(tv_sauce.getText().toString().trim())) {

                    if (cartSideList.get(i).getChicken() == null ||
                            cartSideList.get(i).getChicken().trim().equalsIgnoreCase(tv_chicken.getText().toString().trim())) {

                        CartModel cartModel = new CartModel();
                        cartModel.setType("rice");
                        // The parent SKU links the line back to this menu item. bindData uses it
                        // to sum the counter, and the reduce search below uses it too.
                        cartModel.setParentSku(sad.getSku());
                        cartModel.setSku(cartSideList.get(i).getSku());
                        cartModel.setNameEn(sad.getName_en());
                        cartModel.setNameIdn(sad.getNameIdn());
                        cartModel.setThumbnail(sad.getThumbnail());
                        cartModel.setPrice(cartSideList.get(i).getPrice());
                        cartModel.setCoupon("");
                        // Every request carries one unit, and the counter value is not copied into
                        // the line.
                        cartModel.setQty(1);
                        cartModel.setDescEn(sad.getDescription_en());
                        cartModel.setDescIdn(sad.getDescriptionIdn());
                        // For example, size "Medium", chicken "C1" and sauce "S1" give "Medium C1
                        // S1".
                        cartModel.setRiceOption(tv_size.getText().toString().trim() +
                                " " + tv_chicken.getText().toString().trim() +
                                " " + tv_sauce.getText().toString().trim());
                        cartModel.setCategory("Sides");

                        if (isAdd) {
                            cartSelection.OnAddProduct(position, cartModel);
                        } else {
                            // The counter sums every combination of this rice, so when the one
                            // shown is not in the cart, the last line of this rice is reduced.
                            String lastSku = null;
                            boolean shownInCart = false;
                            // Scans this rice's cart lines with the same match rule as bindData.
                            // It remembers the SKU of the last one and whether any line has the
                            // SKU being reduced.
                            for (CartModel line : AppUtils.cartList) {
                                if (line.getType().equalsIgnoreCase("rice") && sad.getSku().equalsIgnoreCase(line.getParentSku())
                                        && sad.getName_en().equalsIgnoreCase(line.getNameEn())) {
                                    lastSku = line.getSku();
                                    shownInCart |= lastSku.equalsIgnoreCase(cartModel.getSku());
                                }
                            }
                            // For example, with cart SKUs A then B and a shown option SKU C, the
                            // request goes to B. If the shown SKU were A, A would be reduced.
                            if (!shownInCart && lastSku != null) {
                                cartModel.setSku(lastSku);
                            }
                            cartSelection.OnReduceProduct(position, cartModel);
                        }
                        // Stops after the first match, so one click sends exactly one request.
                        break;
                    }
                }
            }

        }
    }
}
