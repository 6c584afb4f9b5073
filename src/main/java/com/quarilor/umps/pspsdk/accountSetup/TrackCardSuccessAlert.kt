/*
 * Sets up an alert that cannot be cancelled, whose OK button runs TrackCardSuccessAction, so the
 * user must acknowledge success.
 */
package com.quarilor.umps.pspsdk.accountSetup

import org.jetbrains.anko.AlertBuilder

class TrackCardSuccessAlert (private val outer: McPaymentsWebview): Function1<AlertBuilder<*>, Unit> {
    override fun invoke(alert: AlertBuilder<*>) {
        alert.positiveButton(android.R.string.ok, TrackCardSuccessAction (outer))
        alert.setCancelable(false)
    }
}
