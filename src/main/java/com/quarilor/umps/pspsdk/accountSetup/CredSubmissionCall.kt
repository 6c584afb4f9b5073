/*
 * Holds the inputs for a credential submission and, when invoked, passes them to VerifyWithOTP's
 * createCredSubmissionReq in one suspending call.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

internal class CredSubmissionCall(
    private val otp: VerifyWithOTP, private val bankKey: String, private val ki: String,
    private val sessionKey: String, private val mpin: String, private val txnType: TransactionType
) {

    /**
     * Returns that call's result unchanged, and repeat invocations resend the same values.
     */
    suspend operator fun invoke(): Result<CredentialSubmissionResponse> {
        return otp.createCredSubmissionReq(bankKey, ki, sessionKey, mpin, txnType)
    }
}
