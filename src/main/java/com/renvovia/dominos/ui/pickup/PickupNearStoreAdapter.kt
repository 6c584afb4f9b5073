/*
 * Feeds a RecyclerView list of nearby pickup stores. Each StoreModel in serList is bound into one
 * inflated item_pickup_nearstore row by SearchHolder, which shows the store's name, distance,
 * opening hours and a service line. SearchHolder also reports row taps, with the row's position,
 * to the supplied OnItemClickListener.
 */
package com.renvovia.dominos.ui.pickup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvovia.dominos.R
import com.renvovia.dominos.data.db.model.StoreModel
import com.renvovia.dominos.utils.AppUtils
import com.renvovia.dominos.utils.OnItemClickListener
import java.text.DecimalFormat

import java.util.ArrayList

/**
 * serList is held by reference, so items added to or removed from it by the owner appear only
 * after the owner notifies this adapter of the change.
 */
class PickupNearStoreAdapter(private val context: Context, private val serList: ArrayList<StoreModel>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<PickupNearStoreAdapter.SearchHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pickup_nearstore, parent, false)
        return SearchHolder(view)
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val recyclerModel = serList[position]
        holder.bindData(recyclerModel)
    }


    override fun getItemCount(): Int {
        return serList.size
    }

    /**
     * Looks up its four TextViews once in init and acts as the click listener for its own row
     * view.
     */
    inner class SearchHolder(private val iv: View) : RecyclerView.ViewHolder(iv), View.OnClickListener {
        private val tvStoreName: TextView
        private val tvStoreDis: TextView
        private val tvStoreTime: TextView
        private val tvStoreDeliveryStatus: TextView
        override fun onClick(v: View) {
            // absoluteAdapterPosition is read at tap time, so it gives the row's current place
            // rather than the index it was bound at. It can be RecyclerView.NO_POSITION while the
            // row is being removed.
            onItemClickListener.onItemClick(v, absoluteAdapterPosition)
        }

        fun bindData(obj: StoreModel) {
            tvStoreName.text = obj.storeTitleEn
            // Distance runs from PickupActivity.centerLatLng (index 0 as latitude, 1 as longitude)
            // to the store's coordinates, in metres, shown in km with at most one decimal.
            tvStoreDis.text = DecimalFormat("##.#").format(AppUtils.calculateDistance(
                PickupActivity.centerLatLng[0].toDouble(), PickupActivity.centerLatLng[1].toDouble(),
                obj.storeLocationLat.toDouble(), obj.storeLocationLong.toDouble()) / 1000) + "km"
            tvStoreTime.text = obj.readableOperation.toString()
            // Every row gets this same fixed line, whatever store it shows.
            tvStoreDeliveryStatus.text = "Dine-in, Pick-up, No contact delivery"
            // Rebinding a recycled row sets the same holder as listener again, so the row keeps
            // exactly one click handler.
            iv.setOnClickListener(this)
        }

        /**
         * Runs during construction, before any bindData call, so the view fields are filled before
         * they are used.
         */
        init {
            tvStoreName = iv.findViewById(R.id.tvStoreName)
            tvStoreDis = iv.findViewById(R.id.tvStoreDis)
            tvStoreTime = iv.findViewById(R.id.tvStoreTime)
            tvStoreDeliveryStatus = iv.findViewById(R.id.tvStoreDeliveryStatus)
        }
    }

}
