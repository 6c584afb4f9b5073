/*
 * Captures the inputs for a credential submission made after authorize, then passes them to the
 * activity's createCredSubmissionReqAfterAuthorize when invoked as a suspend function.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionFetchOtpRetrievalResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

class CreateCredSubmissionAfterAuthorizeRequestResult(
    private val activity: PaymentAccountActivityforP2P,
    private val bankKey: String,
    private val ki: String,
    private val sessionKey: String,
    private val mpin: String,
    private val txnType: TransactionType
) {

    /**
     * Arguments go through in constructor order; bankKey, ki, sessionKey and mpin are all Strings,
     * so swapping two would still compile.
     */
    suspend operator fun invoke(): Result<EncryptionFetchOtpRetrievalResponse> {
        return activity.createCredSubmissionReqAfterAuthorize(
            bankKey,
            ki,
            sessionKey,
            mpin,
            txnType
        )
    }
}
