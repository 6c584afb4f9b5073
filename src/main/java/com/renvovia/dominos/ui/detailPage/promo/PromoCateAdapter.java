/*
 * Lists the categories of a promo deal, one row each, showing the product named at the same index
 * of mNames, found among the category's items by English name. Rows whose title contains "Pizza"
 * also get a size spinner built from that product's variants plus size upgrades. Choosing a size
 * builds a crust spinner from the variants of that size plus the other upgrades. Each ordinary
 * crust pick, including the default, goes to onSelectItem; an upgrade entry asks for confirmation
 * and sends its coupon code to onSelectDropDown; the change-product card goes to onItemClick.
 */
package com.renvovia.dominos.ui.detailPage.promo;

import android.content.Context;
import android.os.Build;
import android.util.Log;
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
import com.renvovia.dominos.data.db.model.PromoOptionsItem;
import com.renvovia.dominos.data.db.model.PromoOptionsModel;
import com.renvovia.dominos.data.db.model.PromoUpgradeItemModel;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSingleAdapter;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PromoCateAdapter extends RecyclerView.Adapter<PromoCateAdapter.PromoCateHolder> {
    private ArrayList<PromoOptionsModel> mDataSet;
    /**
     * English product name shown in each row, read with the same index as mDataSet, so it needs at
     * least as many entries.
     */
    private ArrayList<String> mNames;
    /**
     * Upgrades offered in the spinners. Labels containing Personal, Medium or Large (in any case)
     * join the size list; other labels join the crust list on API 24 and later.
     */
    private ArrayList<PromoUpgradeItemModel> mUpgradeList;
    private Context context;

    private OnItemClickListener onItemClickListener;
    /**
     * Written and read within a single bindData call, so it describes the row being bound at that
     * moment, not any particular row afterwards.
     */
    private boolean isPizzaItem = false;
    /**
     * The size, and the crust for each size, picked in each row, keyed by position and shown
     * product, so a row bound again (after a scroll) keeps them instead of the first entries.
     */
    private final Map<String, String> chosenSizes = new HashMap<>();
    private final Map<String, String> chosenCrusts = new HashMap<>();

    public PromoCateAdapter(Context context, ArrayList<PromoOptionsModel> myDataset, ArrayList<String> mNames, ArrayList<PromoUpgradeItemModel> mUpgradeList,
                            OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDataSet = myDataset;
        this.mUpgradeList = mUpgradeList;
        this.mNames = mNames;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PromoCateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_promo_cate, parent, false);
        return new PromoCateHolder(itemView);
    }


    @Override
    public void onBindViewHolder(PromoCateHolder holder, int position) {
        Log.d("Mymsg", "onBindViewHolder: " + position);
        // The position is passed along because the remembered size and crust picks are keyed by
        // it, not by holder.
        holder.bindData(mDataSet.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    interface OnItemClickListener {
        /**
         * Sent when a crust spinner is built, with the default or remembered crust, and again for
         * each ordinary crust pick, so the latest call holds the row's current choice.
         */
        void onSelectItem(int position, String size, String crust, String category);

        /**
         * Receives an upgrade's coupon code after the user confirms the dialog. If several
         * upgrades share that label, each code is sent.
         */
        void onSelectDropDown(String couponCode);

        /**
         * Fired by the change-product card with the row's adapter position.
         */
        void onItemClick(View view, int position);
    }

    public class PromoCateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_category, tv_title, tv_desc;
        private ImageView iv_image;

        private LinearLayout ll_pizza_option;
        private TextView tv_size, tv_crust;
        private Spinner sp_size, sp_crust;
        private CardView change_product;

        private PromoCateHolder(View itemView) {
            super(itemView);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            iv_image = itemView.findViewById(R.id.iv_image);

            ll_pizza_option = itemView.findViewById(R.id.ll_pizza_option);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_crust = itemView.findViewById(R.id.tv_crust);
            sp_size = itemView.findViewById(R.id.sp_size);
            sp_crust = itemView.findViewById(R.id.sp_crust);
            change_product=itemView.findViewById(R.id.change_product);
        }

        void bindData(final PromoOptionsModel object, int posit) {

            PromoOptionsItem promoOptions = new PromoOptionsItem();
            tv_category.setText(object.getTitle());



            // The check is case sensitive: a title containing "pizza" only in lower case gets no
            // size or crust spinners.
            if(object.getTitle().contains("Pizza"))
            {
                ll_pizza_option.setVisibility(View.VISIBLE);
                isPizzaItem = true;
            }else{
                ll_pizza_option.setVisibility(View.GONE);
                isPizzaItem = false;
            }


            String name = mNames.get(posit);

            // The first item whose English name matches, ignoring case, wins. If none matches, the
            // empty PromoOptionsItem created above is shown instead.
            for (int i = 0; i < object.getItem().size(); i++) {
                if (name.equalsIgnoreCase(object.getItem().get(i).getNameEn())) {
                    promoOptions = object.getItem().get(i);
                    break;
                }
            }

            if (promoOptions != null) {
                AppUtils.loadImage(context, iv_image, promoOptions.getThumbnail());
                if (AppUtils.isEnglish()) {
                    tv_title.setText(promoOptions.getNameEn());
                    tv_desc.setText(promoOptions.getDescriptionEn());
                } else {
                    tv_title.setText(promoOptions.getNameIdn());
                    tv_desc.setText(promoOptions.getDescriptionIdn());
                }


                if (isPizzaItem) {
                    // Passes a copy of all the category's items; setSizeSpinner narrows it down to
                    // the variants of the shown product.
                    setSizeSpinner(new ArrayList<>(object.getItem()), promoOptions.getNameEn(),posit);
                }
            }

            // The listener is set on every bind, and the position is read at click time, so a
            // recycled holder reports its current row.
            change_product.setOnClickListener(this);
        }


        public void setSizeSpinner(ArrayList<PromoOptionsItem> poi, String name,int posi) {
            ArrayList<String> sizeList = new ArrayList<>();
            ArrayList<PromoOptionsItem> poList = new ArrayList<>();
            // Collects every variant of the shown product into poList, and its distinct sizes into
            // sizeList in first-seen order. For variants Medium/Classic, Medium/Thin and
            // Large/Classic, sizeList is [Medium, Large] and poList keeps all three.
            for (PromoOptionsItem ob : poi) {
                if (name.equalsIgnoreCase(ob.getNameEn())) {
                    Log.d("Mymsg", "setSizeSpinner---name: " + ob.getNameEn());
                    poList.add(ob);
                    if (!sizeList.contains(ob.getSize())) {
                        sizeList.add(ob.getSize());
                        Log.d("Mymsg", "ob.getSize(): " + ob.getSize());
                    }
                }
            }
            Log.d("Mymsg", "mUpgradeList: " + mUpgradeList.size());
            // size upgrades are offered as extra entries of the size spinner
            for (PromoUpgradeItemModel upgradeItemModel : mUpgradeList) {
                // A label such as "Upgrade to Large" matches and is appended after the real sizes,
                // so position 0 stays a real size whenever the product has one.
                if (upgradeItemModel.getLabel().toLowerCase().contains("Personal".toLowerCase()) || upgradeItemModel.getLabel().toLowerCase().contains("Medium".toLowerCase()) || upgradeItemModel.getLabel().toLowerCase().contains("Large".toLowerCase())) {
                    sizeList.add(upgradeItemModel.getLabel());
                    Log.d("Mymsg", "setSizeSpinner: " + upgradeItemModel.getLabel());
                }
            }



            if (sizeList.size() > 0) {
                tv_size.setText("" + sizeList.get(0));
                // The key uses the displayed title, which is nameIdn in Indonesian, for example
                // "2/Pepperoni". tv_title must be set before this call, as bindData does.
                final String rowKey = posi + "/" + tv_title.getText();

                CustomSpinnerSingleAdapter sizeAdapter = new CustomSpinnerSingleAdapter(context, sizeList);
                sp_size.setAdapter(sizeAdapter);
                // indexOf returns -1 when nothing is stored for this row, and max turns that into
                // 0, the first size.
                sp_size.setSelection(Math.max(0, sizeList.indexOf(chosenSizes.get(rowKey))));

                // Setting the adapter selects position 0, which is normally a real size, or the
                // size picked earlier in this row. That selection builds the crust spinner for it.
                sp_size.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // An upgrade label opens a confirmation dialog and returns early. It is
                        // therefore never stored in chosenSizes, and no crust spinner is built for
                        // it.
                        for (PromoUpgradeItemModel upgradeItemModel : mUpgradeList) {
                            if (sizeList.get(position).equalsIgnoreCase(upgradeItemModel.getLabel())) {
                                AppDialog.dialogForOption(context, "", "Please confirm you will move to " + sizeList.get(position), "Yes", "No",
                                        false, new AppDialog.OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                // Every upgrade with the same label, ignoring case,
                                                // sends its coupon code.
                                                for (PromoUpgradeItemModel upgradeItemModel : mUpgradeList) {
                                                    if (upgradeItemModel.getLabel().toLowerCase().equalsIgnoreCase(sizeList.get(position).toLowerCase())) {
                                                        onItemClickListener.onSelectDropDown(upgradeItemModel.getCouponCode());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNegativeButtonClicked() {
                                                // Declining puts the first entry back, even if a
                                                // different size was remembered for this row;
                                                // setting the adapter again reselects position 0.
                                                tv_size.setText(sizeList.get(0));
                                                sp_size.setAdapter(sizeAdapter);
                                            }
                                        });
                                return;
                            }
                        }
                        tv_size.setText(sizeList.get(position));
                        chosenSizes.put(rowKey, sizeList.get(position));
                        // Uses poList, the product's variants, so only crusts offered for this
                        // product at this size appear.
                        setCrustSpinner(poList, sizeList.get(position),posi);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

        }

        private void setCrustSpinner(ArrayList<PromoOptionsItem> poi, String size,int itemPosi) {
            ArrayList<String> crustList = new ArrayList<>();

            for (PromoOptionsItem object : poi) {
                // A null size matches nothing, which leaves only upgrade entries.
                if (size != null && size.equalsIgnoreCase(object.getSize())) {
                    if (!crustList.contains(object.getCrust())) {
                        crustList.add(object.getCrust());
                    }
                }
            }

            // non-size upgrades are offered as extra entries of the crust spinner
            for (PromoUpgradeItemModel upgradeItemModel : mUpgradeList) {
                String size1[] = {"Personal","Medium","Large"};
                // Arrays.stream needs API 24 (N), so on older devices no upgrades are added to the
                // crust list.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    if (Arrays.stream(size1).noneMatch(size2 -> upgradeItemModel.getLabel().toLowerCase().contains(size2.toLowerCase())))
                    {
                        crustList.add(upgradeItemModel.getLabel());
                    }
                }
            }

            // With no crusts and no upgrades, onSelectItem is not called and the crust spinner is
            // left as it was.
            if (crustList.size() > 0) {
                // Including the size gives each size its own remembered crust, for example
                // "2/Pepperoni/Medium". With crustList [Classic, Thin] and Thin stored, crustAt is
                // 1.
                final String crustKey = itemPosi + "/" + tv_title.getText() + "/" + size;
                int crustAt = Math.max(0, crustList.indexOf(chosenCrusts.get(crustKey)));
                tv_crust.setText("" + crustList.get(crustAt));

                // The default crust, or the one picked earlier for this size, is reported at once,
                // so the caller has a selection even if the crust spinner is never touched. The
                // category is the displayed title, lower-cased and trimmed, so in Indonesian it
                // comes from nameIdn.
                onItemClickListener.onSelectItem(itemPosi,size, crustList.get(crustAt),tv_title.getText().toString().toLowerCase().trim());
                CustomSpinnerSingleAdapter crustAdapter = new CustomSpinnerSingleAdapter(context, crustList);
                // Setting the adapter can fire onItemSelected for that crust, which reports the
                // same selection a second time.
                sp_crust.setAdapter(crustAdapter);
                sp_crust.setSelection(crustAt);

                sp_crust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        for (PromoUpgradeItemModel upgradeItemModel : mUpgradeList) {
                            // Follows the same upgrade flow as the size spinner: confirm and send
                            // the coupon codes, or go back to the first crust. The upgrade label
                            // is never stored or reported through onSelectItem.
                            if (crustList.get(position).equalsIgnoreCase(upgradeItemModel.getLabel())) {
                                AppDialog.dialogForOption(context, "", "Please confirm you will move to " + crustList.get(position), "Yes", "No",
                                        false, new AppDialog.OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                for (PromoUpgradeItemModel upgradeItemModel : mUpgradeList) {
                                                    if (upgradeItemModel.getLabel().toLowerCase().equalsIgnoreCase(crustList.get(position).toLowerCase())) {
                                                        onItemClickListener.onSelectDropDown(upgradeItemModel.getCouponCode());
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNegativeButtonClicked() {
                                                tv_crust.setText(crustList.get(0));
                                                sp_crust.setAdapter(crustAdapter);
                                            }
                                        });
                                return;
                            }
                        }
                        tv_crust.setText(crustList.get(position));
                        // Remembered per row, title and size, so switching to another size and
                        // back restores this crust.
                        chosenCrusts.put(crustKey, crustList.get(position));

                        onItemClickListener.onSelectItem(itemPosi,size, crustList.get(position),tv_title.getText().toString().toLowerCase().trim());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row has no
            // settled position, for example during its removal.
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
