package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

/**
 * Exposes key retrieval after transaction initiation as a Result.
 */
suspend fun DirectPaymentActivity.retrieveKeysResult(): Result<EncryptionKeyRetrievalResponse> =
    loadRetrieveKeysDataAFterInitiateTransaction()
