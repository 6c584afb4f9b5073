/*
 * Serves as a dialog callback that asks the P2P payment activity to fetch transaction details,
 * using the id getStringData returns for the activity's txnId key and, when that is null or blank,
 * the launching intent's extra of that name.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.utils.getStringData

internal class SuccessDialogFetchListener(
    private val activity: PaymentAccountActivityforP2P
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val id = getStringData(activity, activity.txnId)

        if (!id.isNullOrBlank()) {
            activity.fetchTxnDetails(
                getStringData(activity, activity.txnId)
            )
        } else {
            // When the intent has no such extra, nothing is fetched.
            activity.intent
                .takeIf { it.hasExtra(activity.txnId) }
                ?.run {
                    activity.fetchTxnDetails(getStringExtra(activity.txnId).toString())
                }
        }
    }
}
