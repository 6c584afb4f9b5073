/*
 * Wraps VerifyWithOTP's key retrieval after transaction initiation as a suspending function object
 * returning that result unchanged.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.EncryptionKeyRetrievalResponse
import com.quarilor.umps.spl.utils.Result

internal class RetrieveKeysAfterInitiateCall(private val otp: VerifyWithOTP) {

    suspend operator fun invoke(): Result<EncryptionKeyRetrievalResponse> {
        return otp.loadRetrieveKeysDataAFterInitiateTransaction()
    }
}
