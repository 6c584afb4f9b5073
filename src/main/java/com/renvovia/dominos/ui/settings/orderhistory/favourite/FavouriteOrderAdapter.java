/*
 * Binds a list of favourite orders into RecyclerView rows, one row per order, each showing the
 * name and formatted price of that order's first item. The adapter holds the caller's list by
 * reference, so the owner fills that same list and then calls a notify method, and getItemCount
 * reads its size on each call. Rows are inflated from item_favourite_order and filled by the inner
 * holder's bindData.
 */
package com.renvovia.dominos.ui.settings.orderhistory.favourite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.FavouriteOrderModel;
import com.renvovia.dominos.data.db.model.PreviousItemModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.List;

public class FavouriteOrderAdapter extends RecyclerView.Adapter<FavouriteOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the fragment's own list, not a copy, so rows added to it appear only after a notify
     * call.
     */
    private List<FavouriteOrderModel> mDataset;
    private OnItemClickListener onItemClickListener;

    FavouriteOrderAdapter(Context context, List<FavouriteOrderModel> mDataset, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDataset = mDataset;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favourite_order, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes mDataset directly, so it must be below the size the list had when
        // getItemCount was last read.
        holder.bindData(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvFavOrderTitle, tvFavOrderAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvFavOrderTitle = (TextView) itemView.findViewById(R.id.tvFavOrderTitle);
            tvFavOrderAmount = itemView.findViewById(R.id.tvFavOrderAmount);
        }

        /**
         * Only the first item is shown: an order holding items [A, B, C] shows A's name and A's
         * price, and B and C do not appear. getItems must not return null, since size() is called
         * on it.
         */
        void bindData(FavouriteOrderModel object) {
            // An order with no items clears both text views.
            if (object.getItems().size() > 0) {
                PreviousItemModel previousItemModel = object.getItems().get(0);
                tvFavOrderTitle.setText(previousItemModel.getName());
                tvFavOrderAmount.setText(AppUtils.setPriceFormat(context, previousItemModel.getPrice()));
            } else {
                tvFavOrderTitle.setText("");
                tvFavOrderAmount.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the position it was bound at, or be NO_POSITION while an update is pending.
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }

    }


}
