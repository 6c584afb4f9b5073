/*
 * Handles OK on the failure alert by reporting the failure to the SDK listener, then calling
 * sendError with the localized transaction-failed text.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.CommonResponse

internal class FailureOkClickListener(
    private val result: CommonResponse,
    private val outer: VerifyWithOTPforPayment
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        with(outer) {
            // A missing reason or code is sent as an empty string, and sdkListener must already be
            // set because !! throws on null.
            SDKImplementation.sdkListener!!.onResultFailure(result.errorReason ?: "", result.errorCode ?: "", order_id, null)
            sendError(resources.getString(R.string.transaction_failed))
        }
    }
}
