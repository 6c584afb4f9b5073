package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.utils.Result

/**
 * Suspends, so it must be called from a coroutine.
 */
internal suspend fun VerifyWithOTPforPayment.retrieveKeysResult(): Result<EncryptionFetchOtpRetrievalResponse> {
    return loadRetrieveKeysDataValidateOtp()
}
