/*
 * Shows one image per entry of imageList, loading each entry into the row's image view through the
 * instance from MyPicasso.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quarilor.umps.paymentlib.databinding.ItemImageBottomBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso

import java.util.ArrayList

internal class ImageViewAdapter(private val imageList: List<String?>) :
    RecyclerView.Adapter<ImageViewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemImageBottomBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImageBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picassoInstance = MyPicasso.getPicassoInstance(holder.itemView.context)
        // Each row loads only the entry at its own position, and the row count equals the list
        // size.
        picassoInstance.load(imageList[position]).into(holder.binding.imageAdapterView)
    }

    override fun getItemCount(): Int = imageList.size

}
