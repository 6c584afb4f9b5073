/*
 * Handles a failed OTP validation. It forwards the response's error reason and code to the SDK
 * listener, sending null fields as empty strings, then sends the generic transaction-failed
 * message through the payment.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.CommonResponse

internal class ValidateOtpFailure(private val payment: VerifyWithOTPforPayment) : (CommonResponse) -> Unit {
    override fun invoke(result: CommonResponse) {
        SDKImplementation.sdkListener!!.onResultFailure(
            result.errorReason ?: "",
            result.errorCode ?: "",
            payment.order_id,
            null
        )
        payment.sendError(payment.resources.getString(R.string.transaction_failed))
    }
}
