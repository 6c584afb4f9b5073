/*
 * Thin suspend extension that returns the key-retrieval Result from
 * loadRetrieveKeysDataAFterInitiateTransaction unchanged.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

private suspend fun CardAdditionActivity.callRetrieveKeysAfterInitiateTransactionResult( ): Result<EncryptionKeyRetrievalResponse> {
    return loadRetrieveKeysDataAFterInitiateTransaction()
}
