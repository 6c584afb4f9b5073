/*
 * OK handler for RetrieveKeysValidateOtpAlert; each click calls setResult(0) on VerifyWithOTP.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal class RetrieveKeysValidateOtpOkListener(private val otp: VerifyWithOTP) : ((DialogInterface) -> Unit) {
    override fun invoke(it: DialogInterface) {
        otp.setResult(0)
    }
}
