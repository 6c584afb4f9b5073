package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

// Loads the encryption keys once the transaction has been initiated.
internal suspend fun VerifyWithOTPforPayment.retrieveKeysAfterInitiateResult(): Result<EncryptionKeyRetrievalResponse> {
    // Returns the loader's Result unchanged and adds no handling of its own.
    return loadRetrieveKeysDataAFterInitiateTransaction()
}
