/*
 * Lets both payment screens build a credential submission through one name. Each delegates, with
 * its arguments unchanged, to the receiver's createCredSubmissionReq and returns its
 * Result<CredentialSubmissionResponse>.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

suspend fun DirectPaymentActivity.createCredSubmissionResult(
    bankKey: String,
    ki: String,
    sessionKey: String,
    mpin: String,
    txnType: TransactionType
): Result<CredentialSubmissionResponse> = createCredSubmissionReq(bankKey, ki, sessionKey, mpin, txnType)

internal suspend fun VerifyWithOTPforPayment.createCredSubmissionResult(
    bankKey: String,
    ki: String,
    sessionKey: String,
    mpin: String,
    txnType: TransactionType) : Result<CredentialSubmissionResponse>{

    return createCredSubmissionReq(bankKey,ki,sessionKey,mpin, txnType)
}
