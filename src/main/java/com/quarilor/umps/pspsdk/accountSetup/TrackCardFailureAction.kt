/*
 * Handles OK on a card-tracking failure alert. It passes the response's error reason and code to
 * the SDK listener, posts a transaction-failed message and finishes the activity.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CommonResponse

class TrackCardFailureAction (
    private val result: CommonResponse,
    private val outer: McPaymentsWebview): Function1<DialogInterface, Unit>{
    override fun invoke(it: DialogInterface) {
        // toString() turns a null reason or code into the text "null".
        SDKImplementation.sdkListener?.onResultFailure( result.errorReason.toString(), result.errorCode.toString(),null, null)
        outer.sendError((outer.resources.getString(R.string.transaction_failed)))
        outer.finish()
    }
}
