/*
 * Shows a list of vouchers in a RecyclerView, one item_vouchers row per entry. The adapter keeps
 * the list it was given rather than a copy, so the owner can change that list and then call a
 * notify method to refresh the rows. Each VoucherHolder fills its row in bindData. It forwards
 * clicks on its more and apply views, with the row's current position, to the shared
 * OnItemClickListener, which tells them apart by the clicked view's id.
 */
package com.renvovia.dominos.ui.cart.vouchers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.VouchersModel;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.OnItemClickListener;

import java.util.ArrayList;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.VoucherHolder> {

    /**
     * This is the same list object the caller passed in, so removeItem changes it for both sides.
     */
    private final ArrayList<VouchersModel> serList;
    private final OnItemClickListener onItemClickListener;
    private final Context context;

    public VoucherListAdapter(Context context, ArrayList<VouchersModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        serList = samList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vouchers, parent, false);
        return new VoucherHolder(view);
    }

    @Override
    public void onBindViewHolder(VoucherHolder holder, final int position) {
        final VouchersModel object = serList.get(position);
        holder.bindData(object);
    }

    @Override
    public int getItemCount() {
        // Returns the size of the shared list, so an empty list shows no rows.
        return serList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * After removing, rows from pos to the end are marked changed so they rebind; for example,
     * removing index 1 from five items leaves four, and positions 1 to 3 are refreshed, keeping
     * click positions current.
     */
    public void removeItem(int pos) {
        serList.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, serList.size() - pos);
    }

    class VoucherHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_description;
        TextView tv_title,tv_apply,tv_apply1,tv_date,tvVoucherCode,tv_more,tv_desc1,tv_desc2,tv_desc3;

        VoucherHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tvVoucherCode = (TextView) itemView.findViewById(R.id.tvVoucherCode);
            tv_more = (TextView) itemView.findViewById(R.id.tv_more);
            tv_desc1 = (TextView) itemView.findViewById(R.id.tv_desc1);
            tv_desc2 = (TextView) itemView.findViewById(R.id.tv_desc2);
            tv_desc3 = (TextView) itemView.findViewById(R.id.tv_desc3);
            tv_apply = (TextView) itemView.findViewById(R.id.tv_apply);
            tv_apply1 = (TextView) itemView.findViewById(R.id.tv_apply1);
            ll_description = itemView.findViewById(R.id.ll_description);
            // Only these three views are clickable, and all of them route through onClick below.
            tv_more.setOnClickListener(this);
            tv_apply.setOnClickListener(this);
            tv_apply1.setOnClickListener(this);
        }

        public void bindData(VouchersModel object) {
            String txt = "";
            // The title is set only when isDescShow() is not true; otherwise the title view is not
            // touched here.
            if (object.isDescShow() != true){
                setMoreAndLess(object,txt,ll_description,tv_title,tv_apply,tv_apply1);
            }
            // The expiry date is reformatted by AppUtils.changeDateFormat1 and shown after a fixed
            // English label.
            tv_date.setText(String.format("Expired Date : %s",AppUtils.changeDateFormat1(object.getExpiry_date())));
            tvVoucherCode.setText(object.getTitle_2());
            tv_desc1.setText("• "+object.getDesc1());
            tv_desc2.setText("• "+object.getDesc2());
            tv_desc3.setText("• "+object.getDesc3());
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // bind-time position after a removal.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
    /**
     * Sets the title to the voucher's full description.
     */
    private void setMoreAndLess(VouchersModel object, String value, LinearLayout ll_description, TextView tv_title, TextView tv_apply, TextView tv_apply1){

        String val = object.getDescription();
        tv_title.setText(val);

    }

    private String value(String description) {
        String value="";
        if(description!=null){
            if(description.length()>35){
                value = description.substring(0, 30)+".."+context.getString(R.string.more);
            }else {
                value = description+".."+context.getString(R.string.more);
            }

        }
        return value;
    }
}
