/*
 * Shows payment methods as rows with a readable name and a logo loaded through the MyPicasso
 * instance. Tapping a row reports its position and method to the listener.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quarilor.umps.paymentlib.data.models.PaymentMethod
import com.quarilor.umps.paymentlib.databinding.MethodExpandedItemBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.OnOtherPaymentItemClickListener

import java.util.ArrayList
import java.util.Locale

internal class ExpandedAdapter(
    private val items: ArrayList<PaymentMethod>,
    var onExpandedItemClick: OnOtherPaymentItemClickListener
) :
    RecyclerView.Adapter<ExpandedAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: MethodExpandedItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MethodExpandedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val picassoInstance = MyPicasso.getPicassoInstance(holder.itemView.context)
        val paymentMethods = items[position]
        // The name must be non-null. Its first character is uppercased with Locale.ROOT, and
        // underscores then become spaces, so "bank_transfer" is shown as "Bank transfer". An empty
        // name is shown unchanged.
        var result = paymentMethods.name!!
        result = if (result.isNotEmpty()) {
            result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
        } else {
            result
        }

        holder.binding.tvMethod.text =
            result.replace("_", " ")
        picassoInstance.load(paymentMethods.logoUrl)
            .into(holder.binding.logoMethod)

        // The whole row is the click target.
        holder.binding.root.setOnClickListener {
            onExpandedItemClick.onExpandedItemClick(position, items[position])
        }
    }

    override fun getItemCount(): Int = items.size

}
