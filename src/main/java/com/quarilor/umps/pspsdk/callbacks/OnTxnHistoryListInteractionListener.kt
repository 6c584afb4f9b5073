/*
 * Passes one Transaction item to the implementing listener.
 */
package com.quarilor.umps.pspsdk.callbacks

import com.quarilor.umps.pspsdk.models.Transaction

interface OnTxnHistoryListInteractionListener {
    fun onTxnHistoryListInteraction(historyItem: Transaction)
}
