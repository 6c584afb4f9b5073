/*
 * Reports a clicked biller item, identified only by a String.
 */
package com.quarilor.umps.pspsdk.callbacks

interface OnBillerListInteractionListner {
    fun onBillerListItemClick(billerItem: String)
}
