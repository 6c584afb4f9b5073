/*
 * Shows up to three saved addresses from the caller's list, keeping that list object rather than a
 * copy. The row whose position matches the application-wide selected-saved index gets a green
 * highlight. The edit layout and the edit icon both report taps as onItemClick with the tapped
 * view, so the listener can tell them apart by that view. The row itself has no click listener.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.ArrayList;

public class SaveAddressHomeAdapter extends RecyclerView.Adapter<SaveAddressHomeAdapter.SaveAddressHolder> {
    View view;
    private Context context;
    private ArrayList<SaveAddressModel> samList;
    private OnItemClickListener onItemClickListener;

    public SaveAddressHomeAdapter(Context context, ArrayList<SaveAddressModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.samList = samList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SaveAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_home, parent, false);
        return new SaveAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(SaveAddressHolder holder, final int position) {
        // A null entry hides its row container but still counts toward the three-row cap.
        final SaveAddressModel object = samList.get(position);
        if (object != null){
            holder.rlBottomSave.setVisibility(View.VISIBLE);
            holder.bindData(object, position);
        }else{
            holder.rlBottomSave.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the visible rows, e.g. five saved addresses show three rows and one shows one.
        return Math.min(samList.size(), 3);
    }

    class SaveAddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_title, tv_type, tvEditAddress;
        ImageView ivBottom2, imgEditAddress;
        RelativeLayout rlBottomSave;
        LinearLayout llUpdateAddress;

        SaveAddressHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            tvEditAddress = itemView.findViewById(R.id.tvEditAddress);
            ivBottom2= itemView.findViewById(R.id.ivBottom2);
            imgEditAddress= itemView.findViewById(R.id.imgEditAddress);
            rlBottomSave= itemView.findViewById(R.id.rlBottomSave);
            llUpdateAddress= itemView.findViewById(R.id.llUpdateAddress);
        }

        public void  bindData(SaveAddressModel object, int position) {
            // The empty-string concatenation renders a null address as "null".
            tv_title.setText("" + object.getAddress());
            // A null slug leaves the previous text in place on a recycled holder.
            if (object.getAddress_slug() != null) tv_type.setText(object.getAddress_slug());
            // Non-matching rows get background 0 so a highlight left on a recycled holder is
            // cleared.
            if (DominoApplication.getInstance().getSelectedSaved()==position){
                rlBottomSave.setBackgroundResource(R.drawable.back_green_corner_round);
            }else{
                rlBottomSave.setBackgroundResource(0);
            }
            // Only these two views are clickable; both pass the tapped view itself to onItemClick.
            llUpdateAddress.setOnClickListener(this);
            imgEditAddress.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }



}
