/*
 * Reports a chosen bill item as a String, with separate prepaid and postpaid callbacks.
 */
package com.quarilor.umps.pspsdk.callbacks

interface OnBillPaymentItemSelectionListner {
    fun onBillPaymentPartnerPrepaidListItemClick(billItem: String)
    fun onBillPaymentPartnerPostpaidListItemClick(billItem: String)
}
