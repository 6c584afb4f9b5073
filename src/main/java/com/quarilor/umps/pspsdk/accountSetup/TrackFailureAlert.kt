/*
 * Sets up an alert that cannot be cancelled and has only an OK button, which runs
 * TrackFailureDismissAction to report the failed tracking result and close the screen.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse

import org.jetbrains.anko.AlertBuilder

class TrackFailureAlert (private val result: CommonResponse,
                         private val outer: McPaymentsWebview): Function1<AlertBuilder<*>, Unit> {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.positiveButton(android.R.string.ok, TrackFailureDismissAction(result, outer))
        alert.setCancelable(false)
    }
}
