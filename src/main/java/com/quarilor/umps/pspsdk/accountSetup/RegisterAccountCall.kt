/*
 * Wraps the register-account request as a callable object. It passes the captured bank key, ki,
 * session key and symmetric key, plus card and account fields read from AddAccount when invoked,
 * to loadAccountDetailsData.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.spl.models.RegisterCardDetailResponse
import com.quarilor.umps.spl.utils.Result

internal class RegisterAccountCall(
    private val account: AddAccount,
    private val bankKey:String,
    private val ki:String,
    private val sessionKey:String,
    private val symmetricKey:ByteArray?
) {
    suspend operator fun invoke(): Result<RegisterCardDetailResponse?> {
        return account.loadAccountDetailsData(bankKey, ki, sessionKey, symmetricKey,
            account.mobileNumber, account.accountNumber, account.cardDigits, account.cardExpiryMM, account.cardExpiryYY, account.cardPin, account.fullName)
    }
}
