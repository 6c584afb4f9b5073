/*
 * Gives DirectPaymentActivity and VerifyWithOTPforPayment the same entry point. Each passes the
 * bank key, ki, session key, MPIN and transaction type unchanged to its own
 * createCredSubmissionReqAfterAuthorize. Both are suspend functions, so callers need a coroutine.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

suspend fun DirectPaymentActivity.createCredSubmissionAfterAuthorizeResult(
    bankKey: String,
    ki: String,
    sessionKey: String,
    mpin: String,
    txnType: TransactionType
): Result<EncryptionFetchOtpRetrievalResponse> = createCredSubmissionReqAfterAuthorize(bankKey, ki, sessionKey, mpin, txnType)

/**
 * Internal, so the OTP variant is visible only inside this module.
 */
internal suspend fun VerifyWithOTPforPayment.createCredSubmissionAfterAuthorizeResult(
    bankKey: String,
    ki: String,
    sessionKey: String,
    mpin: String,
    txnType: TransactionType) : Result<EncryptionFetchOtpRetrievalResponse>{

    return createCredSubmissionReqAfterAuthorize(bankKey,ki,sessionKey,mpin, txnType)
}
