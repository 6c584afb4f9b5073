/*
 * Hands back the PartnerProductData of a clicked biller amount item.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.PartnerProductData

interface OnBillerAmountInteractionListner {
    fun onBilleramountListItemClick(billItem: PartnerProductData)
}
