/*
 * Builds a two-button prompt that cannot be cancelled. OK queries the transaction status again
 * through TrackDialogPositiveAction, while Cancel gives up through TrackDialogNegativeAction and
 * reports failure.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse

import org.jetbrains.anko.AlertBuilder

class TrackResultAlert (private val outer: McPaymentsWebview,
                        private val result: CommonResponse): Function1<AlertBuilder<*>, Unit> {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.positiveButton(android.R.string.ok, TrackDialogPositiveAction(outer))
        alert.negativeButton(android.R.string.cancel, TrackDialogNegativeAction(result, outer))
        alert.setCancelable(false)
    }
}
