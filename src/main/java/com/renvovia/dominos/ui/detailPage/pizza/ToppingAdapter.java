/*
 * Lists PizzaToppingModel rows that can be added, inflated from item_topping_add, with a name
 * chosen by AppUtils.isEnglish() and a loaded image. A row shows as selected when its opt code
 * appears in the shared selectedCode list. Tapping a row calls OnSelectTopping.onAdd when it is
 * unselected and onRemove when selected, with the bind-time position and the opt code. This
 * adapter only reads selectedCode. A tap therefore changes nothing on screen until that list is
 * updated and the row is bound again.
 */
package com.renvovia.dominos.ui.detailPage.pizza;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PizzaToppingModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnSelectTopping;

import java.util.ArrayList;

public class ToppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<PizzaToppingModel> mDataSet;
    OnSelectTopping onSelectTopping;
    /**
     * Same list instance as the caller's; contains compares codes with equals, so order and
     * duplicates do not matter.
     */
    private ArrayList<String> selectedCode;

    public ToppingAdapter(Context context, ArrayList<PizzaToppingModel> data, ArrayList<String> selectedCode, OnSelectTopping onSelectTopping) {
        this.context = context;
        mDataSet = data;
        this.onSelectTopping = onSelectTopping;
        this.selectedCode = selectedCode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and attachToRoot false applies the RecyclerView's layout
        // params without attaching the row twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_topping_add, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The next line's cast is valid since onCreateViewHolder only ever builds MenuViewHolder.
        PizzaToppingModel object = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(object, position);
    }

    @Override
    public int getItemCount() {
        // Row count follows the data set; zero items give an empty list.
        return mDataSet.size();
    }


    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_topping;
        TextView topping_name;
        ImageView topping_image;
        RelativeLayout rl_select;
        AppCompatCheckBox cb_select;

        private MenuViewHolder(View itemView) {
            super(itemView);
            ll_topping = itemView.findViewById(R.id.ll_topping);
            topping_name = itemView.findViewById(R.id.topping_name);
            topping_image = itemView.findViewById(R.id.topping_image);
            rl_select = itemView.findViewById(R.id.rl_select);
            cb_select = itemView.findViewById(R.id.cb_select);
        }

        public void onClick(View view) {


        }

        /**
         * Fills name, image and selection marker for this position, then sets the tap handler.
         */
        void bindData(final PizzaToppingModel object, final int pos) {
            if (AppUtils.isEnglish()) {
                topping_name.setText(object.getOpt_name_en());
            } else {
                topping_name.setText(object.getOpt_name_idn());
            }
            AppUtils.loadImage(context, topping_image, object.getImage());

            // Example: with selectedCode ["X"], a row coded "X" shows rl_select with the box
            // checked, and a row coded "Y" hides it and unchecks.
            if (selectedCode.contains(object.getOpt_code())) {
                rl_select.setVisibility(View.VISIBLE);
                cb_select.setChecked(true);
            } else {
                // INVISIBLE keeps the overlay's space, so row height stays the same either way.
                rl_select.setVisibility(View.INVISIBLE);
                cb_select.setChecked(false);
            }

            // A new listener replaces the old one on every bind, capturing this row's object and
            // the position it was bound at.
            ll_topping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decides from the checkbox as set at bind: an unchecked box triggers an add
                    // and a checked box triggers a remove. The box itself is not toggled here.
                    if (!cb_select.isChecked()) {
                        onSelectTopping.onAdd(pos, object.getOpt_code());
                    } else {
                        onSelectTopping.onRemove(pos, object.getOpt_code());
                    }
                }
            });


        }


    }

}
