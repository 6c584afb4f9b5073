/*
 * Suspend extension that passes the bank encryption key, ki, session key, MPIN and transaction
 * type straight to createCredSubmissionReq and returns its Result.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.CredentialSubmissionResponse
import com.quarilor.umps.spl.models.TransactionType
import com.quarilor.umps.spl.utils.Result

private suspend fun CardAdditionActivity.createCredSubmissionRequestResult(
    bankEncryptionKey: String, ki: String, sessionKey: String, mpin: String, txnType: TransactionType
): Result<CredentialSubmissionResponse> {
    return createCredSubmissionReq(bankEncryptionKey, ki, sessionKey, mpin, txnType)
}
