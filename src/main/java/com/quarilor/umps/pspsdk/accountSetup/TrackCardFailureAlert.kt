/*
 * Sets up an alert that cannot be cancelled and has a single OK button running
 * TrackCardFailureAction, so the failure is reported only once the user acknowledges it.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse

import org.jetbrains.anko.AlertBuilder

class TrackCardFailureAlert (private val result: CommonResponse, private val outer: McPaymentsWebview): Function1<AlertBuilder<*>, Unit> {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.positiveButton(android.R.string.ok, TrackCardFailureAction(result, outer))
        alert.setCancelable(false)
    }
}
