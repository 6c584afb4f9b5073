/*
 * Shows a list of areas as one text row each, filled with the English area name, and reports taps
 * back by position. The list passed in is held by reference, so a caller can change it in place
 * and call filterList to redraw. The click listener is set separately and is called from each
 * row's holder.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.AreaModel;

import java.util.ArrayList;

public class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so each row shows whatever this list holds when it is bound.
     */
    private ArrayList<AreaModel> mDataSet;
    private OnItemClickListener onItemClickListener;

    AreaAdapter(Context context, ArrayList<AreaModel> results) {
        this.context = context;
        this.mDataSet = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AreaModel model = mDataSet.get(position);
        ((MenuViewHolder) holder).bindData(model);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Must be set before any row is tapped, because the holder calls it without a null check.
     */
    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void filterList(ArrayList<AreaModel> filteredList) {
        // Swaps in the given list and redraws every row, with no per-item change animation.
        mDataSet = filteredList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvArea;

        private MenuViewHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.tvArea);
            itemView.setOnClickListener(this);
        }

        void bindData(AreaModel object) {
            tvArea.setText(object.getArea_name_en());
        }

        @Override
        public void onClick(View view) {
            // The position is the adapter's current one, which can be RecyclerView.NO_POSITION
            // (-1) while the layout is updating.
            onItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
