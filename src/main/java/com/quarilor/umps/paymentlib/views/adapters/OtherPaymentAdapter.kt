/*
 * Lists payment method groups, each row showing a capitalised name and a logo, and able to expand
 * into a four-column grid of its nested methods drawn by ExpandedAdapter. Only one row is expanded
 * at a time, tracked by expandedIndex. A click updates that index and calls notifyDataSetChanged,
 * and each rebind sets the grid visibility and arrow icon from it.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.data.models.NestedPaymentMethod
import com.quarilor.umps.paymentlib.databinding.OtherPaymentViewBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.OnOtherPaymentItemClickListener
import java.util.Locale

class OtherPaymentAdapter(val items: Array<NestedPaymentMethod>,private val itemClickListener: OnOtherPaymentItemClickListener, private val onExpandedItemClick: OnOtherPaymentItemClickListener) :
    RecyclerView.Adapter<OtherPaymentAdapter.ViewHolder>() {
    private val TAG = "OtherPaymentAdapter"

    /**
     * Position of the one expanded row, or -1 when no row is expanded; onBindViewHolder compares
     * it with each position.
     */
    var expandedIndex = -1

    inner class ViewHolder(val binding: OtherPaymentViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OtherPaymentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picasso = MyPicasso.getPicassoInstance(holder.itemView.context)
        val currentItem = items[position]

        // name must be non-null or the bind throws; only the first character is upper-cased, with
        // Locale.ROOT, so "wallet" shows as "Wallet".
        holder.binding.tvMethodName.text = currentItem.name!!.replaceFirstChar { it.uppercase(
            Locale.ROOT) }
        picasso.load(currentItem.logo).into(holder.binding.logoMethod)
        holder.binding.rvExpandedRecycler.setHasFixedSize(true)

        holder.binding.cardView.setOnClickListener {
            if(currentItem.isNested == false){
                // Only an explicit false takes this branch, so a null isNested is treated as
                // nested; such a row needs at least one nested method because index 0 is read
                // directly.
                itemClickListener.onExpandedItemClick(position, items[position].nestedPaymentMethods[0])
            } else{
                // Tapping the expanded row collapses it; notifyDataSetChanged then rebinds every
                // row, so the final state comes from expandedIndex.
                if (expandedIndex == position) {
                    expandedIndex = -1
                    holder.binding.icExpand.setImageResource(R.drawable.ic_baseline_arrow_forward)
                    holder.binding.rvExpandedRecycler.visibility = View.GONE

                    notifyDataSetChanged()
                } else {
                    // Tapping any other row makes it the only expanded one, and the rebind below
                    // collapses the row that was open before.
                    expandedIndex = position
                    holder.binding.icExpand.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down)
                    holder.binding.rvExpandedRecycler.visibility =
                        if (holder.binding.rvExpandedRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    notifyDataSetChanged()
                }
            }

        }
        val nestedPaymentMethods = currentItem.nestedPaymentMethods

        val layoutManager = GridLayoutManager(holder.binding.root.context,4)
        holder.binding.rvExpandedRecycler.layoutManager = layoutManager

        holder.binding.rvExpandedRecycler.isNestedScrollingEnabled = false
        // Each bind gives the inner grid a new pool of its own, so grids in different rows share
        // no recycled views.
        holder.binding.rvExpandedRecycler.setRecycledViewPool(RecyclerView.RecycledViewPool())
        holder.binding.rvExpandedRecycler.adapter = ExpandedAdapter(nestedPaymentMethods,onExpandedItemClick)

        // Set the visibility of the expanded RecyclerView based on the expandedIndex
        if (expandedIndex == position) {
            holder.binding.rvExpandedRecycler.visibility = View.VISIBLE
            holder.binding.icExpand.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down)
        } else {
            holder.binding.rvExpandedRecycler.visibility = View.GONE
            holder.binding.icExpand.setImageResource(R.drawable.ic_baseline_arrow_forward)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
