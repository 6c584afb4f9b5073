package com.renvovia.dominos.ui.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.data.db.model.PaymentModel;
import com.renvovia.dominos.databinding.ItemPaymentBinding;

import java.util.ArrayList;

/**
 * Payment methods on the cart screen: icon, label and a radio button showing the selected entry.
 * A tap on the row is passed to the listener, which decides the selection
 * and refreshes the list; disabled entries are shown dimmed.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentHolder> {
    private final Context context;
    private final ArrayList<PaymentModel> paymentList;
    private final OnPaymentSelectListener listener;

    public interface OnPaymentSelectListener {
        void onSelect(int position, PaymentModel paymentModel);
    }

    public PaymentAdapter(Context context, ArrayList<PaymentModel> paymentList, OnPaymentSelectListener listener) {
        this.context = context;
        this.paymentList = paymentList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentHolder(ItemPaymentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHolder holder, int position) {
        PaymentModel model = paymentList.get(position);
        holder.binding.tvTitle.setText(model.getLabel());
        holder.binding.ivImage.setImageResource(model.getIcon());
        holder.binding.rbPayment.setChecked(model.isSelect());
        // The row takes the taps, so the radio button only shows the listener's choice.
        holder.binding.rbPayment.setClickable(false);
        holder.binding.llPayment.setAlpha(model.isDisableItem() ? 0.4f : 1f);
        holder.binding.getRoot().setOnClickListener(v -> listener.onSelect(holder.getAdapterPosition(), model));
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    static class PaymentHolder extends RecyclerView.ViewHolder {
        private final ItemPaymentBinding binding;

        PaymentHolder(ItemPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
