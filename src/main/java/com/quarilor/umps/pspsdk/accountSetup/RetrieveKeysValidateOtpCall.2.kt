package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.utils.Result

internal class RetrieveKeysValidateOtpCall(private val otp: VerifyWithOTP) {

    suspend operator fun invoke(): Result<EncryptionFetchOtpRetrievalResponse> {
        // Runs the key retrieval used while validating the OTP.
        return otp.loadRetrieveKeysDataValidateOtp()
    }
}
