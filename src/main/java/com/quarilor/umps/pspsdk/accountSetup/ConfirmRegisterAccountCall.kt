/*
 * Wraps one confirm-registration request as a callable object. Invoking it passes the captured
 * name, session key, symmetric key and OTP, plus the account's current mobileNumber, to
 * loadAccountDetailsConirmData.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.ConfirmRegisterCardDetailResponse
import com.quarilor.umps.spl.utils.Result

internal class ConfirmRegisterAccountCall(
    private val account: AddAccount,
    private val registeredName:String,
    private val sessionKey:String,
    private val symmetricKey:ByteArray?,
    private val otp:String
) {
    suspend operator fun invoke(): Result<ConfirmRegisterCardDetailResponse?> {
        return account.loadAccountDetailsConirmData(registeredName, sessionKey, symmetricKey,
            account.mobileNumber, otp)
    }
}
