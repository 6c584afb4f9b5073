/*
 * Wraps the activity's loadRetrieveKeysDataAFterInitiateTransaction as a suspend callable, so
 * callers get its Result directly without holding any other state.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

class CallRetrieveKeysAfterInitiateTransactionApiResult(private val activity: PaymentAccountActivityforP2P) {

    suspend operator fun invoke(): Result<EncryptionKeyRetrievalResponse> {
        return activity.loadRetrieveKeysDataAFterInitiateTransaction()
    }
}
