/*
 * Confirms leaving on back press: it reports a "Back Pressed" error, closes the web view and
 * timer, then reports a cancelled payment to the SDK listener.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

class BackPressedPositiveAction (private val outer: McPaymentsWebview): Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        outer.sendError("Back Pressed")
        outer.closeWebViewATimer()
        SDKImplementation.sdkListener?.onResultFailure(
            "cancelled",
            "PAYMENT_CANCELLED",
            null,
            null)
    }
}
