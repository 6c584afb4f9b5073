/*
 * Callable wrapper that fetches encryption keys by delegating to AddAccount.loadRetrieveKeysData
 * and returning its Result.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

internal class RetrieveKeysCall(
    private val account: AddAccount
) {
    suspend operator fun invoke(): Result<EncryptionKeyRetrievalResponse?> {
        return account.loadRetrieveKeysData()
    }
}
