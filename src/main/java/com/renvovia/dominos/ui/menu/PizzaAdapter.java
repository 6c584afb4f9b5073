/*
 * Shows each pizza as a card with a localized name and description, a size popup grid, a crust
 * spinner and add, minus and edit controls. bindData picks the starting size and crust (Medium
 * with Classic Handtossed if present, otherwise the first option), then overrides them from
 * matching lines in the shared AppUtils.cartList. The size popup and the crust spinner both go
 * through setCrustSpinner, which writes the size, crust and price labels. manageCart later reads
 * those labels back to find the matching option and sends a CartModel to the CartSelection
 * callback, so the labels are the state shared between display and cart actions.
 */
package com.renvovia.dominos.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PizzaOptionModel;
import com.renvovia.dominos.data.db.model.PizzaToppingModel;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerDualAdapter;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSizeAdapter;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.PizzaDetailInterface;
import com.renvovia.dominos.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PizzaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PizzaModel> mDataSet;

    /**
     * Held by the adapter rather than the holder, so every bind must reset it before use; it only
     * matters during a single bindData call.
     */
    private boolean isMediumClassicHandTossed = false;
    /**
     * This same list instance is attached to every CartModel that manageCart builds, for every
     * pizza in this adapter.
     */
    ArrayList<PizzaToppingModel> extraTopping = new ArrayList<>();
    CartSelection cartSelection;
    PizzaDetailInterface pizzaDetail;
    /**
     * Replaced on each popupWindow call; the grid's item listener dismisses whatever window this
     * field holds, which is the most recently created one.
     */
    private PopupWindow ppWindow;

    public PizzaAdapter(Context context, List<PizzaModel> myDataSet, CartSelection cartSelection, PizzaDetailInterface pizzaDetailInterface) {
        this.context = context;
        this.mDataSet = myDataSet;
        this.cartSelection = cartSelection;
        this.pizzaDetail = pizzaDetailInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pizza, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PizzaModel object = mDataSet.get(position);
        ((MenuViewHolder) viewHolder).bindData(object, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvPizzaTitle, tvPizzaDesc, tvPizzaPrice, tv_size, tv_qty,tv_crust;
        private ImageView ivPizza, btn_add, btn_minus;
        private LinearLayout ll_item_added, add_to_order, btn_edit, ll_size, ll_layout;
        private Spinner sp_crust;
        /**
         * Created once per holder and reused as the content view of every popup it opens; its
         * adapter and item listener are replaced each time the popup is built.
         */
        private GridView gridView = new GridView(context);

        private MenuViewHolder(View view) {
            super(view);
            tvPizzaTitle = view.findViewById(R.id.tvPizzaTitle);
            tvPizzaDesc = view.findViewById(R.id.tvPizzaDesc);
            tvPizzaPrice = view.findViewById(R.id.tvPizzaPrice);
            ivPizza = view.findViewById(R.id.ivPizza);
            sp_crust = view.findViewById(R.id.sp_crust);
            tv_size = view.findViewById(R.id.tv_size);
            tv_crust = view.findViewById(R.id.tv_crust);
            ll_item_added = view.findViewById(R.id.ll_item_added);
            add_to_order = view.findViewById(R.id.add_to_order);
            btn_edit = view.findViewById(R.id.btn_edit);
            btn_add = view.findViewById(R.id.btn_add);
            btn_minus = view.findViewById(R.id.btn_minus);
            tv_qty = view.findViewById(R.id.tv_qty);
            ll_layout = view.findViewById(R.id.ll_layout);
            ll_size = view.findViewById(R.id.ll_size);
        }

        /**
         * Runs on every rebind of a recycled holder, so each listener is registered again and
         * captures this call's pizza and position.
         */
        void bindData(final PizzaModel object, final int position) {
            AppUtils.loadImage(context, ivPizza, object.getThumbnail());
            if (AppUtils.isEnglish()) {
                tvPizzaTitle.setText(object.getName_en());
                tvPizzaDesc.setText(AppUtils.readMoreText(context, object.getDescription_en()));
            } else {
                tvPizzaTitle.setText(object.getName_idn());
                tvPizzaDesc.setText(AppUtils.readMoreText(context, object.getDescription_idn()));
            }

            ll_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A y offset of -50 shifts the popup 50 pixels upward, overlapping the size
                    // row it drops from.
                    popupWindow(object).showAsDropDown(view, 0, -50);
                }
            });

            tv_crust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The crust label acts as the visible trigger for the spinner's dropdown.
                    sp_crust.performClick();
                }
            });

            // Tapping swaps the shortened read-more text for the full description in the current
            // language.
            tvPizzaDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isEnglish()) {
                        tvPizzaDesc.setText(object.getDescription_en());
                    } else {
                        tvPizzaDesc.setText(object.getDescription_idn());
                    }
                }
            });

            // Without this reset, a true value left by the previous pizza would skip the
            // first-option fallback below.
            isMediumClassicHandTossed = false;
            for (PizzaOptionModel pm : object.getOptions()) {
                // Size is compared untrimmed and case-sensitively while crust is trimmed, so an
                // option stored as "Medium " would not be picked here.
                if (pm.getSize().equals("Medium") && pm.getCrust().trim().equals("Classic Handtossed")) {
                    tv_size.setText(pm.getSize());
                    tv_crust.setText(pm.getCrust());
                    isMediumClassicHandTossed = true;
                    setCrustSpinner(object, pm.getSize());
                    break;
                }
            }

            // With no options at all, neither branch runs and the labels keep whatever text the
            // recycled holder showed last.
            if (!isMediumClassicHandTossed && object.getOptions().size() > 0) {
                tv_size.setText(object.getOptions().get(0).getSize());
                tv_crust.setText(object.getOptions().get(0).getCrust());
                setCrustSpinner(object, object.getOptions().get(0).getSize());
            }

            // The count sums every pizza cart line with the same English name and parent SKU,
            // whatever its size or crust. The size and crust labels end up with the size and
            // crust of the last matching line.
            ll_item_added.setVisibility(View.GONE);
            add_to_order.setVisibility(View.VISIBLE);
            // A null or empty cart leaves the card in its "add to order" state set just above.
            if (AppUtils.cartList != null && AppUtils.cartList.size() > 0) {
                int totalQty = 0;
                String cartCrust = null;
                for (int i = 0; i < AppUtils.cartList.size(); i++) {
                    if (AppUtils.cartList.get(i).getType().equalsIgnoreCase("pizza") && AppUtils.cartList.get(i).getNameEn().equalsIgnoreCase(object.getName_en()) && AppUtils.cartList.get(i).getParentSku().equalsIgnoreCase(object.getSku())) {
                        totalQty = totalQty + AppUtils.cartList.get(i).getQty();
                        tv_size.setText(AppUtils.cartList.get(i).getSize());
                        cartCrust = AppUtils.cartList.get(i).getCrust();
                    }
                }

                if (totalQty > 0) {
                    // Rebuilding the spinner for the cart's size, then selecting the cart's
                    // crust, so crust and price match that cart line.
                    String cartSize = tv_size.getText().toString().trim();
                    setCrustSpinner(object, cartSize);
                    int crustIndex = 0;
                    // crustIndex counts only options of the cart's size, in option order, which is
                    // the same filter and order setCrustSpinner used to fill the spinner, so it is
                    // a valid spinner position. Example: options Medium/Classic, Large/Classic,
                    // Medium/Thin and a cart line Medium/Thin give index 1 in the spinner list
                    // [Classic, Thin].
                    for (PizzaOptionModel pm : object.getOptions()) {
                        if (cartCrust != null && cartSize.equals(pm.getSize())) {
                            if (pm.getCrust().trim().equalsIgnoreCase(cartCrust.trim())) {
                                tv_crust.setText(pm.getCrust());
                                tvPizzaPrice.setText(AppUtils.setPriceFormat(context, pm.getPrice()));
                                // The spinner's selection listener will later set the same crust
                                // and price, so the labels stay consistent.
                                sp_crust.setSelection(crustIndex);
                                break;
                            }
                            crustIndex++;
                        }
                    }
                    tv_qty.setText(totalQty + "");
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                }
            }

            // Puts the card into its counter state at quantity 1 and sends an add for the size and
            // crust currently shown.
            add_to_order.setOnClickListener(v -> {
                if (AppUtils.isMaxItemExceed()) {
                    ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                } else {
                    tv_qty.setText("1");
                    manageCart(11, object, position, 1);
                    ll_item_added.setVisibility(View.VISIBLE);
                    add_to_order.setVisibility(View.INVISIBLE);
                    Map<String, Object> param = new HashMap<>();
                    param.put("Category", "PIZZA");
                    param.put("Currency", "idr");
                    param.put("Discounted", false);
                    // The price is taken from the displayed label, i.e. the price of the size and
                    // crust currently selected.
                    param.put("Price", String.valueOf(AppUtils.removePriceFormat(tvPizzaPrice.getText().toString().trim())));
                    param.put("Product Name", object.getName_en());
                    param.put("Product SKU", object.getSku());
                    param.put("Promotion Description", object.getDescription_en());
                    param.put("Promotion Title", object.getName_en());
                    param.put("Quantity", 1);
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit callback receives the size and crust as currently shown, which may
                    // come from the cart or from the user's picks.
                    pizzaDetail.OnEdit(position, object, tv_size.getText().toString().trim(), tv_crust.getText().toString().trim());
                }
            });

            btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isMaxItemExceed()) {
                        ToastUtils.showShortMessage(context, AppUtils.maxItemMessage);
                    } else {
                        // The counter label is the only record of the quantity here, so it must
                        // always hold a plain integer.
                        int addQty = Integer.parseInt(tv_qty.getText().toString().trim());
                        addQty = addQty + 1;
                        tv_qty.setText(addQty + "");
                        manageCart(11, object, position, addQty);
                    }
                }
            });

            btn_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selQty = Integer.parseInt(tv_qty.getText().toString().trim());
                    selQty = selQty - 1;

                    // At zero the counter is hidden and tv_qty keeps its old text; the next add
                    // resets it to "1". A reduce is still sent so the cart drops the line.
                    if (selQty <= 0) {
                        ll_item_added.setVisibility(View.GONE);
                        add_to_order.setVisibility(View.VISIBLE);
                    } else {
                        tv_qty.setText(selQty + "");
                    }
                    manageCart(22, object, position, selQty);
                }
            });

            ll_layout.setOnClickListener(view -> {
                pizzaDetail.OnDetail(position, object);
            });
        }

        /**
         * Lists each distinct size once, in option order, priced by the first option of that size.
         * Example: Medium/Classic 100, Medium/Thin 120, Large/Classic 150 give sizes [Medium,
         * Large] with prices [100, 150].
         */
        PopupWindow popupWindow(final PizzaModel pm) {
            ppWindow = new PopupWindow(context);
            List<String> sizeList = new ArrayList<>();
            List<String> priceList = new ArrayList<>();
            for (PizzaOptionModel pm1 : pm.getOptions()) {
                if (!sizeList.contains(pm1.getSize())) {
                    sizeList.add(pm1.getSize());
                    priceList.add(AppUtils.setPriceFormat(context, pm1.getPrice()));
                }
            }

            if (sizeList.size() > 0) {
                final CustomSpinnerSizeAdapter adapter = new CustomSpinnerSizeAdapter(context, sizeList, priceList);
                // Three columns, so up to three sizes fit on one row.
                gridView.setNumColumns(3);
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        tv_size.setText(sizeList.get(position));
                        // Choosing a size rebuilds the crust spinner, which resets the crust and
                        // price to the first crust offered for that size.
                        setCrustSpinner(pm, sizeList.get(position));
                        ppWindow.dismiss();
                    }
                });
            }
            ppWindow.setFocusable(true);
            // Width is in pixels, not density-independent units.
            ppWindow.setWidth(400);
            ppWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.color_white));
            ppWindow.setContentView(gridView);
            return ppWindow;
        }


        /**
         * Fills the crust spinner with the crusts of options whose size equals sizeSelected
         * exactly, in option order, each with its formatted price. If none match, the spinner,
         * crust and price keep their previous contents.
         */
        private void setCrustSpinner(PizzaModel pm, String sizeSelected) {
            final ArrayList<String> crustList = new ArrayList<>();
            final ArrayList<String> priceList = new ArrayList<>();
            for (PizzaOptionModel pm1 : pm.getOptions()) {
                if (sizeSelected.equals(pm1.getSize())) {
                    crustList.add(pm1.getCrust());
                    priceList.add(AppUtils.setPriceFormat(context, pm1.getPrice()));
                }
            }
            if (crustList.size() > 0 && priceList.size() > 0) {
                // Set right away to the first entry so the labels match the spinner's default
                // first selection before its listener fires.
                tv_crust.setText(crustList.get(0));
                tvPizzaPrice.setText(priceList.get(0));
                final CustomSpinnerDualAdapter customSpinnerAdapter = new CustomSpinnerDualAdapter(context, crustList, priceList);
                sp_crust.setAdapter(customSpinnerAdapter);
                sp_crust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A null crust entry is ignored, leaving the labels unchanged.
                        if (crustList.get(position) != null) {
                            tv_crust.setText(crustList.get(position));
                            tvPizzaPrice.setText(priceList.get(position));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }

        // from: 11 = add, 22 = reduce, 33 = edit
        private void manageCart(int from, PizzaModel pmc, int position, int qty) {
            // Finds the first option whose trimmed size and crust match the labels ignoring case,
            // builds a CartModel from it and the parent pizza, and fires the callback for the
            // given code; if nothing matches, no callback is fired.
            String sizeSelected = tv_size.getText().toString().trim();
            String crustSelected = tv_crust.getText().toString().trim();
            for (int i = 0; i < pmc.getOptions().size(); i++) {
                if (sizeSelected.equalsIgnoreCase(pmc.getOptions().get(i).getSize().trim()) && crustSelected.equalsIgnoreCase(pmc.getOptions().get(i).getCrust().trim())) {
                    CartModel cm = new CartModel();
                    cm.setType("pizza");
                    cm.setSku(pmc.getOptions().get(i).getSku());
                    cm.setNameEn(pmc.getName_en());
                    cm.setNameIdn(pmc.getName_idn());
                    cm.setThumbnail(pmc.getThumbnail());
                    cm.setPrice(pmc.getOptions().get(i).getPrice());
                    cm.setCoupon("");
                    // The model always carries quantity 1; the qty argument is not copied into it,
                    // so the receiving callback decides how the cart count changes.
                    cm.setQty(1);
                    cm.setDescEn(pmc.getDescription_en());
                    cm.setDescIdn(pmc.getDescription_idn());
                    // The parent SKU links the cart line back to this pizza; bindData uses it with
                    // the English name and type to total the quantity shown on the card.
                    cm.setParentSku(pmc.getSku().trim());
                    cm.setSize(sizeSelected);
                    cm.setCrust(crustSelected);
                    cm.setPizzaOption("");
                    cm.setFromList(true);
                    cm.setExtraTopping(extraTopping);
                    cm.setCategory("Pizza");
                    // Codes other than 11, 22 and 33 build the model but fire no callback.
                    switch (from) {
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
                    break;
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
