/*
 * Starts the transaction-tracking call for the payment's txnId through the given SdkApiService. It
 * returns the Deferred unawaited, so the caller decides when to await the TrackerResponse.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.utils.SdkApiService
import kotlinx.coroutines.Deferred

internal class ValidateOtpTracker(private val payment: VerifyWithOTPforPayment) : (SdkApiService) -> Deferred<TrackerResponse> {
    override fun invoke(sdkApiService: SdkApiService): Deferred<TrackerResponse> {
        return sdkApiService.trackTransactionAsync(payment.createTxnTrackerRequest(payment.txnId))
    }
}
