/*
 * Holds two callable wrappers for OTP validation during key retrieval. The first passes its
 * captured reference id, entered OTP, bank key, session key and action id to AddAccount. The
 * second delegates to VerifyWithOTP, and its Result type is non-nullable.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.utils.Result

internal class RetrieveKeysValidateOtpCall (
    private val account: AddAccount,
    private val referenceId:String,
    private val otpEnteredText:String,
    private val bankKey: String,
    private val session_key:String,
    private val action_Id:String
) {
    suspend operator fun invoke(): Result<EncryptionFetchOtpRetrievalResponse?> {
        return account.loadRetrieveKeysDataValidateOtp(referenceId, otpEnteredText, bankKey,
            session_key, action_Id)
    }
}

internal class OtpRetrieveKeysValidateOtpCall(private val otp: VerifyWithOTP) {

    suspend operator fun invoke(): Result<EncryptionFetchOtpRetrievalResponse> {
        return otp.loadRetrieveKeysDataValidateOtp()
    }
}
