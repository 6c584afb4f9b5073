/*
 * Shows up to three stores from the caller's list, keeping that list object rather than a copy. A
 * row is highlighted when its position equals the application-wide selected-near index, and each
 * row is styled by its storeStatus. Clicks go to the OnItemClickListener with the row's adapter
 * position. For an open store (status 1) the whole row reacts. For any other status only the
 * ivBottom3 icon does, and the texts turn gray.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.StoreModel;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.ArrayList;

public class NearStoreHomeAdapter extends RecyclerView.Adapter<NearStoreHomeAdapter.SaveAddressHolder> {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    View view;
    private Context context;
    private ArrayList<StoreModel> samList;
    private OnItemClickListener onItemClickListener;

    public NearStoreHomeAdapter(Context context, ArrayList<StoreModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.samList = samList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SaveAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearstore_home, parent, false);
        return new SaveAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(SaveAddressHolder holder, final int position) {
        // A null entry hides its row but still counts toward the three-row cap.
        final StoreModel sam = samList.get(position);
        if (sam != null){
            holder.rlNearStore.setVisibility(View.VISIBLE);
            holder.bindData(sam, position);
        }else{
            holder.rlNearStore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows, e.g. five stores show three rows and two stores show two.
        return Math.min(samList.size(), 3);
    }

    class SaveAddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_title, tv_type;
        RelativeLayout rlNearStore;
        ImageView ivBottom2,ivBottom3;
        /**
         * The layout's own text colors are saved when the holder is created so a recycled row that
         * was grayed out can be restored for an open store.
         */
        ColorStateList titleColors, typeColors;

        SaveAddressHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            rlNearStore= itemView.findViewById(R.id.rlNearStore);
            ivBottom2= itemView.findViewById(R.id.ivBottom2);
            ivBottom3= itemView.findViewById(R.id.ivBottom3);
            titleColors = tv_title.getTextColors();
            typeColors = tv_type.getTextColors();
        }

        public void  bindData(StoreModel object, int position) {
            tv_title.setText("" + object.getStoreAddressEn());
            tv_type.setText(object.getStoreTitleEn());
            // Position is compared with the global selection; non-matching rows get background 0
            // to clear a highlight left by a recycled holder.
            if (DominoApplication.getInstance().getSelectedNear()==position){
                rlNearStore.setBackgroundResource(R.drawable.back_blue_round_corner_stroke);
            }else{
                rlNearStore.setBackgroundResource(0);
            }

            // For status 1 the row listener is set. Otherwise it is removed and only ivBottom3
            // listens. A recycled holder keeps that icon listener, but the icon is hidden for open
            // stores.
            if (object.storeStatus==1){

                itemView.setOnClickListener(this);
                ivBottom2.setVisibility(View.VISIBLE);
                ivBottom3.setVisibility(View.GONE);
                tv_title.setTextColor(titleColors);
                tv_type.setTextColor(typeColors);

            }else{
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
                ivBottom3.setOnClickListener(this);
                ivBottom2.setVisibility(View.GONE);
                ivBottom3.setVisibility(View.VISIBLE);
                tv_title.setTextColor(ContextCompat.getColor(context,R.color.dark_gray));
                tv_type.setTextColor(ContextCompat.getColor(context,R.color.color_gray));
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or rebound.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }



}
