/*
 * Lists every saved address with no row cap, showing the address, its slug and its optional unit.
 * Taps on the card and on the delete icon go to a single OnItemClickListener. The delete icon
 * reaches onDeleteItem and the card reaches onItemClick, both with the row's adapter position.
 */
package com.renvovia.dominos.ui.home.deliveryAndCarry;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.ArrayList;

public class SaveAddressAdapter extends RecyclerView.Adapter<SaveAddressAdapter.SaveAddressHolder> {
    View view;
    private Context context;
    private ArrayList<SaveAddressModel> samList;
    private OnItemClickListener onItemClickListener;

    public SaveAddressAdapter(Context context, ArrayList<SaveAddressModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.samList = samList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SaveAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new SaveAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(SaveAddressHolder holder, final int position) {
        // Unlike the home adapters, entries are bound without a null check.
        final SaveAddressModel sam = samList.get(position);
        holder.bindData(sam);


    }

    @Override
    public int getItemCount() {
        return  samList.size();
    }

    class SaveAddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_title, tv_type, tv_detail;
        CardView cv_add;
        ImageView button_delete;

        SaveAddressHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            cv_add = itemView.findViewById(R.id.cv_add);
            button_delete = itemView.findViewById(R.id.button_delete);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }


        public void bindData(SaveAddressModel object) {
            // The empty-string concatenation turns a null address into the text "null" instead of
            // throwing.
            tv_title.setText("" + object.getAddress());
            // A null slug or unit leaves the view's current text unchanged, which on a recycled
            // holder is the text of an earlier row.
            if (object.getAddress_slug() != null) tv_type.setText(object.getAddress_slug());
            if (object.getOptionalUnit() != null) tv_detail.setText(object.getOptionalUnit());

            // Logs the store ID and address at error level on every bind.
            Log.e("storeIDID10", object.getStoreID()+" "+object.getAddress());
            // Both views share this holder as listener; onClick tells them apart by view ID.
            cv_add.setOnClickListener(this);
            button_delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on any other view that reaches this handler are ignored.
            if (v.getId()==R.id.button_delete){
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteItem(getAdapterPosition());
                }
            }else if (v.getId()==R.id.cv_add) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }



}
