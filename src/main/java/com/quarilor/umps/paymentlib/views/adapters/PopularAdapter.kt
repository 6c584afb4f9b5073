/*
 * Shows popular payment methods as a flat list, each row with its name and a logo loaded by URL
 * through the shared Picasso instance. A tap on a row passes that row's position and method to the
 * listener's onPopularItemClick.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.databinding.PopularMethodItemBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.OnOtherPaymentItemClickListener

class PopularAdapter(val items: Array<PaymentMethod>, private val onPopularItemClick: OnOtherPaymentItemClickListener) :
    RecyclerView.Adapter<PopularAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: PopularMethodItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PopularMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picasso = MyPicasso.getPicassoInstance(holder.itemView.context)
        val currentItem = items[position]

        holder.binding.tvMethodName.text = currentItem.name
        picasso.load(currentItem.logoUrl).into(holder.binding.logoMethod)

        // The position captured at bind time is used to look the method up again, so the callback
        // receives the entry at that index in items.
        holder.binding.root.setOnClickListener {
            onPopularItemClick.onPopularItemClick(position, items[position])
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
