/*
 * Handles a failed OTP request for a payment by reporting the failure to the SDK listener, if one
 * is set, and then calling sendError with the error code instead of showing a dialog.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.CommonResponse

internal class OtpErrorHandler(
    private val outer: VerifyWithOTPforPayment
) : (CommonResponse) -> Unit {
    override fun invoke(result: CommonResponse) {
        with(outer) {
            SDKImplementation.sdkListener?.onResultFailure(
                result.errorReason ?: "",
                result.errorCode ?: "",
                order_id,
                null
            )
            // A missing error code is passed on as an empty string.
            sendError(result.errorCode ?: "")
        }
    }
}
