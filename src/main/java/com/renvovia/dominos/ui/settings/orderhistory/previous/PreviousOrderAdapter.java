/*
 * Binds a list of previous orders into RecyclerView rows, one row per order, each showing the name
 * and formatted price of that order's first item. The adapter holds the caller's list by
 * reference, so the owner changes that list and then calls a notify method. Each holder registers
 * itself as the click handler for its whole row and forwards taps, with the row's current adapter
 * position, to the listener given at construction.
 */
package com.renvovia.dominos.ui.settings.orderhistory.previous;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.PreviousItemModel;
import com.renvovia.dominos.data.db.model.PreviousOrderModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.List;

public class PreviousOrderAdapter extends RecyclerView.Adapter<PreviousOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the fragment's own list, not a copy, so changes show only after a notify call.
     */
    private List<PreviousOrderModel> mDataset;
    private OnItemClickListener onItemClickListener;

    PreviousOrderAdapter(Context context, List<PreviousOrderModel> mDataset, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDataset = mDataset;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_previous_order, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindData(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        // RecyclerView reads the count many times during layout, so this log line repeats often.
        Log.d("Mymsg", "getItemCount: "+mDataset.size());
        return mDataset.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvPrevOrderTitle, tvPrevOrderAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvPrevOrderTitle = (TextView) itemView.findViewById(R.id.tvPrevOrderTitle);
            tvPrevOrderAmount = itemView.findViewById(R.id.tvPrevOrderAmount);
            // The click handler is set once per holder, not on each bind, so a recycled holder
            // keeps the same handler for whatever order it shows next.
            itemView.setOnClickListener(this);
        }

        /**
         * Only the first item is shown: an order holding items [A, B] shows A's name and A's
         * price. getItems must not return null.
         */
        void bindData(PreviousOrderModel object) {
            Log.d("Mymsg", "bindData: PreviousOrderModel 59");

            // An order with no items clears both text views.
            if (object.getItems().size() > 0) {
                PreviousItemModel previousItemModel = object.getItems().get(0);
                tvPrevOrderTitle.setText(previousItemModel.getName());
                tvPrevOrderAmount.setText(AppUtils.setPriceFormat(context, previousItemModel.getPrice()));
            } else {
                tvPrevOrderTitle.setText("");
                tvPrevOrderAmount.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it tracks later list changes, and it
            // can be NO_POSITION while an update is pending.
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }

    }


}
