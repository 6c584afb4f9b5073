/*
 * OK handler for RetrieveKeysAfterInitiateAlert; each click passes error code A153 to
 * VerifyWithOTP.sendError.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal class RetrieveKeysAfterInitiateOkListener(private val otp: VerifyWithOTP) : ((DialogInterface) -> Unit) {
    override fun invoke(it: DialogInterface) {
        otp.sendError("A153")
    }
}
