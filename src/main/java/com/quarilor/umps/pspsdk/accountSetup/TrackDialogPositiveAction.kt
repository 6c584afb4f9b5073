package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

// Queries the transaction status again and shows the outcome
class TrackDialogPositiveAction (private val outer: McPaymentsWebview):Function1<DialogInterface, Unit>  {
    override fun invoke(it: DialogInterface) {
        // The new status comes back to TrackerResultHandler, which shows a fresh success or
        // failure alert.
        outer.callTxnTrackerApi(
            TrackTransactionCall(outer),
            TrackerResultHandler(outer))
    }
}
