/*
 * Lists voucher notifications, with each row showing the update day and date, a description and an
 * optional new tag. The adapter keeps the list passed to its constructor and removes from it
 * directly in removeItem, so the caller's list shrinks too. Taps on a row's inner layout are
 * reported to the optional OnItemClickListener with the row's current position.
 */
package com.renvovia.dominos.ui.notificationinbox;

import android.annotation.SuppressLint;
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

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    private Context context;
    private ArrayList<VouchersModel> serList;
    /**
     * Holds the most recently inflated row view. Each call to onCreateViewHolder overwrites it.
     */
    View view;
    private OnItemClickListener onItemClickListener;

    public NotificationAdapter(Context context, ArrayList<VouchersModel> samList, OnItemClickListener onItemClickListener) {
        this.context = context;
        serList = samList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(view);

    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position comes from RecyclerView and stays within 0..size-1 of serList.
        holder.bindData(serList.get(position));

    }

    @Override
    public int getItemCount() {
        return serList.size();
    }

    /**
     * position must be within 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException. For
     * example, with 5 items, removing index 1 leaves 4 and calls notifyItemRangeChanged(1, 3).
     * That rebinds the rows that moved up, so their displayed data and click positions are
     * refreshed.
     */
    public void removeItem(int position) {
        serList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, serList.size() - position);
    }


    class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_NPrimary, tv_NSecondary;

        TextView tvNewTag;
        LinearLayout ll_notification;

        NotificationHolder(View itemView) {
            super(itemView);
            tv_NPrimary = itemView.findViewById(R.id.tv_NPrimary);
            tvNewTag = itemView.findViewById(R.id.tvNewTag);

            tv_NSecondary = itemView.findViewById(R.id.tv_NSecondary);
            ll_notification = itemView.findViewById(R.id.ll_notification);
            // Only the inner layout reacts to taps, not the whole item view.
            ll_notification.setOnClickListener(this);
        }

        public void bindData(VouchersModel object) {
            // The first line joins two AppUtils renderings of the same updated date with a comma:
            // a day part, then a reformatted date.
            tv_NPrimary.setText(String.format("%s, %s", AppUtils.getDayFromDate(object.getUpdated_date()), AppUtils.changeDateFormat1(object.getUpdated_date())));
            tv_NSecondary.setText(object.getDescription());

            // Both branches set visibility because holders are reused. Without the GONE branch, a
            // recycled row could keep the tag from an earlier item.
            if (object.isShowNewTag()) {
                tvNewTag.setVisibility(View.VISIBLE);
            } else {
                tvNewTag.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The listener may be null, in which case taps are ignored. The reported position can
            // be NO_POSITION (-1) if the row is in the middle of being removed.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
