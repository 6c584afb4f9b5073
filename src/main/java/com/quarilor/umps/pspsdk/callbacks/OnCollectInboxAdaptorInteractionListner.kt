/*
 * Reports a decision on a TransactionHistoryResponse, with isApproved carrying whether it was
 * approved.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.TransactionHistoryResponse

interface OnCollectInboxAdaptorInteractionListner {
    fun onAction(transactionHistoryView: TransactionHistoryResponse, isApproved: Boolean)
}
