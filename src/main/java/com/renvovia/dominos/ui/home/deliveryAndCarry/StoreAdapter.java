/*
 * Shows stores as single text rows, each labelled with the store's English or Indonesian address
 * according to the app language, and greyed out when its status is 0. The adapter reads rows by
 * position from whatever list it currently holds, and filterList swaps that list and redraws every
 * row. A row tap is passed, with the tapped position, to the listener given to
 * setOnItemClickListener, which must be set before the first tap.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.utils.AppUtils;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list object as given, so changes the caller makes to it show once the
     * adapter is notified.
     */
    private ArrayList<StoreModel> mDataSet;
    private OnItemClickListener onItemClickListener;

    StoreAdapter(Context context, ArrayList<StoreModel> mDataSet) {
        this.context = context;
        this.mDataSet = mDataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreModel object = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(object);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Passing the same list object the adapter already holds still works, because the notify alone
     * redraws every row.
     */
    void filterList(ArrayList<StoreModel> resultsFilter) {
        this.mDataSet = resultsFilter;
        notifyDataSetChanged();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvArea;
        /**
         * Text colours read from the layout once per holder, used to undo the grey when a recycled
         * row is bound to an open store.
         */
        private ColorStateList defaultTextColors;

        private MenuViewHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.tvArea);
            defaultTextColors = tvArea.getTextColors();
            itemView.setOnClickListener(this);
        }

        void bindData(StoreModel object) {
            // Closed stores are shown greyed out
            if (object.storeStatus==0) {
                tvArea.setTextColor(ContextCompat.getColor(context, R.color.color_gray_button));
            } else {
                // Without this reset, a row recycled from a closed store would keep its grey
                // colour when it shows an open one.
                tvArea.setTextColor(defaultTextColors);
            }
            if (AppUtils.isEnglish())
            {
                tvArea.setText(object.getStoreAddressEn());
            } else {
                tvArea.setText(object.getStoreAddressIdn());
            }

        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it matches the row's current place in the list.
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

}
