/*
 * The direct-payment variant delegates to loadRetrieveKeysDataAFterInitiateTransaction and yields
 * EncryptionKeyRetrievalResponse. The OTP variant delegates to loadRetrieveKeysDataValidateOtp and
 * yields EncryptionFetchOtpRetrievalResponse.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result
import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse

suspend fun DirectPaymentActivity.retrieveKeysResult(): Result<EncryptionKeyRetrievalResponse> =
    loadRetrieveKeysDataAFterInitiateTransaction()

internal suspend fun VerifyWithOTPforPayment.retrieveKeysResult(): Result<EncryptionFetchOtpRetrievalResponse> {
    return loadRetrieveKeysDataValidateOtp()
}
