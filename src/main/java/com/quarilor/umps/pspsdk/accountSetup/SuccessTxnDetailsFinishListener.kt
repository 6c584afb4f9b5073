/*
 * Dialog button handler that finishes VerifyWithOTP when clicked, ignoring the dialog passed in.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal class SuccessTxnDetailsFinishListener(private val otp: VerifyWithOTP) : ((DialogInterface) -> Unit) {
    override fun invoke(it: DialogInterface) {
        otp.finish()
    }
}
