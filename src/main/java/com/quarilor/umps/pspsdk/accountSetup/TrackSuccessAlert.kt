/*
 * Sets up an alert that cannot be cancelled, whose OK button runs TrackSuccessDismissAction, so
 * the success callback and screen close happen only after the user acknowledges.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse

import org.jetbrains.anko.AlertBuilder

class TrackSuccessAlert (private val outer: McPaymentsWebview,
                         private val result: CommonResponse): Function1<AlertBuilder<*>, Unit> {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.positiveButton(android.R.string.ok, TrackSuccessDismissAction(outer, result))
        alert.setCancelable(false)
    }
}
