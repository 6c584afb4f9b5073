/*
 * Shows PizzaToppingModel rows with a name chosen by AppUtils.isEnglish() and a loaded image. Each
 * row is marked selected when its opt code is in the shared selectedCode list. A tap calls
 * OnSelectTopping.onAdd for an unselected row and onRemove for a selected one, passing the
 * bind-time position and the opt code. Nothing here writes to selectedCode or toggles the
 * checkbox. The shown state therefore changes only after the list is changed elsewhere and the row
 * is rebound.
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

public class CurrentToppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<PizzaToppingModel> mDataSet;
    OnSelectTopping onSelectTopping;
    /**
     * Shared by reference with the caller; membership uses equals on code strings, so duplicate
     * entries make no difference.
     */
    private ArrayList<String> selectedCode;

    public CurrentToppingAdapter(Context context, ArrayList<PizzaToppingModel> data, ArrayList<String> selectedCode, OnSelectTopping onSelectTopping) {
        this.context = context;
        mDataSet = data;
        this.onSelectTopping = onSelectTopping;
        this.selectedCode = selectedCode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_topping, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast on the next line holds because onCreateViewHolder only creates MenuViewHolder
        // instances.
        PizzaToppingModel object = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(object, position);
    }

    @Override
    public int getItemCount() {
        // Row count is the data set size; an empty list shows no rows.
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
         * Sets the name, image and selection state, then wires the tap, all from this position's
         * model.
         */
        void bindData(final PizzaToppingModel object, final int pos) {
            if (AppUtils.isEnglish()) {
                topping_name.setText(object.getOpt_name_en());
            } else {
                topping_name.setText(object.getOpt_name_idn());
            }
            AppUtils.loadImage(context, topping_image, object.getImage());

            // Example: with selectedCode ["A","B"], a row with opt code "B" shows rl_select and a
            // checked box, while "C" hides the overlay and unchecks it.
            if (selectedCode.contains(object.getOpt_code())) {
                rl_select.setVisibility(View.VISIBLE);
                cb_select.setChecked(true);
            } else {
                // INVISIBLE keeps the overlay's space, so selected and unselected rows keep the
                // same size.
                rl_select.setVisibility(View.INVISIBLE);
                cb_select.setChecked(false);
            }

            // The listener is replaced on every bind; it captures this row's object and the
            // bind-time pos rather than reading the position when tapped.
            ll_topping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox mirrors selectedCode as of the last bind: unchecked means add
                    // and checked means remove.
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
