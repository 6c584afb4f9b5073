package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

/**
 * Passes all five arguments unchanged, in the same order, and returns that result as is.
 */
internal suspend fun VerifyWithOTPforPayment.createCredSubmissionAfterAuthorizeResult(
    bankKey: String,
    ki: String,
    sessionKey: String,
    mpin: String,
    txnType: TransactionType) : Result<EncryptionFetchOtpRetrievalResponse>{

    return createCredSubmissionReqAfterAuthorize(bankKey,ki,sessionKey,mpin, txnType)
}
