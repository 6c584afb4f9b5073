/*
 * Holds the five inputs for a credential submission and forwards them, unchanged, to the
 * activity's createCredSubmissionReq when invoked, returning its Result.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

class CreateCredSubmissionRequestResult(
    private val activity: PaymentAccountActivityforP2P,
    private val bankKey: String,
    private val ki: String,
    private val sessionKey: String,
    private val mpin: String,
    private val txnType: TransactionType
) {

    suspend operator fun invoke(): Result<CredentialSubmissionResponse> {
        // The four String arguments share one type, so their order here must match the activity
        // method's parameters.
        return activity.createCredSubmissionReq(bankKey, ki, sessionKey, mpin, txnType)
    }
}
