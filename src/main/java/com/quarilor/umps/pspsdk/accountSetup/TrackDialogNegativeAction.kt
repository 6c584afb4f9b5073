/*
 * Handles Cancel on the tracking-result prompt. Instead of querying again, it reports the
 * response's error reason and code to the listener, posts a transaction-failed message and
 * finishes the activity.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CommonResponse

class TrackDialogNegativeAction (private val result: CommonResponse,
                                 private val outer: McPaymentsWebview):Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        SDKImplementation.sdkListener?.onResultFailure( result.errorReason.toString(), result.errorCode.toString(),null, null)
        outer.sendError(outer.resources.getString(R.string.transaction_failed))
        outer.finish()
    }
}
