/*
 * Shows the toppings of the given list with the item_topping row layout and checks those whose
 * option code is in selectedCode. Taps are reported as add or remove requests through
 * OnSelectTopping. The check mark follows selectedCode alone, so it changes only after the caller
 * edits that list and the row is bound again.
 */
package com.renvovia.dominos.ui.detailPage.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PizzaToppingModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnSelectTopping;

import java.util.ArrayList;

public class PromoCurrentToppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PizzaToppingModel> mDataSet;
    private Context context;
    OnSelectTopping onSelectTopping;
    /**
     * The caller's list, kept by reference; bindData tests membership by opt_code.
     */
    private ArrayList<String> selectedCode;

    public PromoCurrentToppingAdapter(Context context, ArrayList<PizzaToppingModel> myDataset, ArrayList<String> selectedCode,
                             OnSelectTopping onSelectTopping) {
        this.context = context;
        this.mDataSet = myDataset;
        this.onSelectTopping = onSelectTopping;
        this.selectedCode = selectedCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_topping, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // mDataSet is the caller's list held by reference, so a change to its size needs a
        // matching notify call on this adapter.
        PizzaToppingModel model = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(model, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Every position is its own view type, so RecyclerView pools holders per position. A row is
     * only rebound into a holder made for that same index, at the cost of inflating one holder per
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView topping_name;
        ImageView topping_image;
        LinearLayout ll_topping;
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

        void bindData(final PizzaToppingModel object, final int pos) {
            if (AppUtils.isEnglish()) {
                topping_name.setText(object.getOpt_name_en());
            } else {
                topping_name.setText(object.getOpt_name_idn());
            }
            AppUtils.loadImage(context, topping_image, object.getImage());

            // INVISIBLE keeps the badge's space, so a row keeps its size whether or not it is
            // selected.
            if (selectedCode.contains(object.getOpt_code())) {
                rl_select.setVisibility(View.VISIBLE);
                cb_select.setChecked(true);
            } else {
                rl_select.setVisibility(View.INVISIBLE);
                cb_select.setChecked(false);
            }


            ll_topping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the checkbox as it was set at bind time. Nothing here toggles it, so
                    // the add or remove request goes out and the display waits for the caller's
                    // rebind.
                    if (!cb_select.isChecked()) {
                        // pos is the position captured at bind time; the code identifies the
                        // topping.
                        onSelectTopping.onAdd(pos, object.getOpt_code());
                    } else {
                        onSelectTopping.onRemove(pos, object.getOpt_code());
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
        }
    }
}
