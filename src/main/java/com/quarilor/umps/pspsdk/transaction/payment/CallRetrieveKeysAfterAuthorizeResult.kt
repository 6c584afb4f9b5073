/*
 * Exposes the activity's loadRetrieveKeysDataAfterauthorize as a suspend callable, returning its
 * Result unchanged and keeping no state of its own.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

class CallRetrieveKeysAfterAuthorizeResult(private val activity: PaymentAccountActivityforP2P) {

    suspend operator fun invoke(): Result<EncryptionKeyRetrievalResponse> {
        return activity.loadRetrieveKeysDataAfterauthorize()
    }
}
