/*
 * Makes the same request as ValidateOtpTracker: it builds the tracker request from the payment's
 * txnId and returns trackTransactionAsync's pending Deferred without awaiting it.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.utils.SdkApiService
import kotlinx.coroutines.Deferred

internal class ValidateOtpTrackerAlt(private val payment: VerifyWithOTPforPayment) : (SdkApiService) -> Deferred<TrackerResponse> {
    override fun invoke(sdkApiService: SdkApiService): Deferred<TrackerResponse> {
        return sdkApiService.trackTransactionAsync(payment.createTxnTrackerRequest(payment.txnId))
    }
}
