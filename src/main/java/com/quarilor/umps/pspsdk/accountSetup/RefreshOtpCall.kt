/*
 * Wraps VerifyWithOTP's OTP refresh request as a suspending function object that returns its
 * result unchanged.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.utils.Result

internal class RefreshOtpCall(private val otp: VerifyWithOTP) {

    suspend operator fun invoke(): Result<EncryptionFetchOtpRetrievalResponse> {
        return otp.createRefreshOtp()
    }
}
