/*
 * Holds the inputs for a credential submission after authorization and, when invoked, hands them
 * to VerifyWithOTP in one suspending call.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

internal class CredSubmissionAfterAuthorizeCall(
    private val otp: VerifyWithOTP, private val bankKey: String,
    private val ki: String,
    private val sessionKey: String,
    private val mpin: String,
    private val txnType: TransactionType
) {

    /**
     * Each invocation resends the same stored values and returns VerifyWithOTP's result unchanged.
     */
    suspend operator fun invoke(): Result<EncryptionFetchOtpRetrievalResponse> {
        return otp.createCredSubmissionReqAfterAuthorize(bankKey, ki, sessionKey, mpin, txnType)
    }
}
