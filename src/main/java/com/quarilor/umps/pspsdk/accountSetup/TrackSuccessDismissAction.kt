/*
 * On acknowledging a successful tracking result, it stops polling and sets RESULT_OK. It reports
 * success with the response's errorReason as the third argument, sends the TXN_ID extra through
 * sendSuccess, then finishes.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.app.Activity
import android.content.DialogInterface

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CommonResponse

class TrackSuccessDismissAction (private val outer: McPaymentsWebview,
                                 private val result: CommonResponse): Function1<DialogInterface, Unit>{
    override fun invoke(it: DialogInterface) {
        // Requires timer to be set, since !! throws otherwise.
        outer.timer!!.cancel()
        outer.setResult(Activity.RESULT_OK)
        SDKImplementation.sdkListener?.onResultSuccess( null, null,result.errorReason, null)
        outer.sendSuccess(outer.resources.getString(R.string.payment_complete), outer.intent.getStringExtra("TXN_ID").toString())
        outer.finish()
    }
}
