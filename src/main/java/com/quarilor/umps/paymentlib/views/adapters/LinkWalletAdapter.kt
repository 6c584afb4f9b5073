/*
 * Shows a fixed array of wallet payment methods, each row with a name, a description and a logo
 * loaded through MyPicasso. No click handling is set here.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.databinding.WalletItemViewBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso

internal class LinkWalletAdapter(
    private val items: Array<PaymentMethod>
) :
    RecyclerView.Adapter<LinkWalletAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: WalletItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picassoInstance = MyPicasso.getPicassoInstance(holder.itemView.context)
        val paymentMethods = items[position]
        holder.binding.tvMethodName.text = paymentMethods.name
        // A missing description becomes an empty string, so a recycled row cannot keep the
        // previous method's text.
        holder.binding.tvMethodDescription.text = paymentMethods.description ?: ""
        picassoInstance.load(paymentMethods.logoUrl).into(holder.binding.logoMethod)
    }

    /**
     * The row count follows the array length, which cannot change after construction.
     */
    override fun getItemCount(): Int = items.size
}
