package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.utils.Result

// Fetches a fresh OTP for the payment and hands back the service result.
internal suspend fun VerifyWithOTPforPayment.refreshOtpResult(): Result<EncryptionFetchOtpRetrievalResponse> {
    // Returns createRefreshOtp's Result unchanged and adds no handling here.
    return createRefreshOtp()
}
