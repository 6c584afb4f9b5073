/*
 * Turns a tracker response into an alert. On success it shows a payment-complete alert leading to
 * TrackSuccessDismissAction; on failure it cancels the polling timer first, then shows a failure
 * alert.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse

import org.jetbrains.anko.alert

class TrackerResultHandler (private val outer: McPaymentsWebview):Function1<CommonResponse, Unit> {
    override fun invoke(result: CommonResponse) {
        // Responses other than a tracker response are ignored
        if (result is TrackerResponse) {
            // The timer keeps running here; TrackSuccessDismissAction cancels it once the user
            // presses OK.
            if (result.success) {
                outer.alert(
                    outer.resources.getString(R.string.payment_complete),
                    (outer.resources.getString(R.string.success)),
                    TrackSuccessAlert(outer,result)
                ).show()
            } else {
                // Cancelled before the alert so no further timer runs fire while it shows, which
                // requires timer to be non-null.
                outer.timer!!.cancel()
                outer.alert(
                    outer.resources.getString(R.string.transaction_failed),
                    (outer.resources.getString(R.string.failed)),
                    TrackFailureAlert(result, outer)
                ).show()
            }
        }
    }
}
