/*
 * Configures an Anko alert whose single OK button reports error code A153 through VerifyWithOTP.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

internal class RetrieveKeysAfterInitiateAlert(private val otp: VerifyWithOTP) :
    ((AlertBuilder<out DialogInterface>) -> Unit) {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        // Non-cancelable, so it cannot be dismissed around that button.
        alert.isCancelable = false
        alert.positiveButton(android.R.string.ok, RetrieveKeysAfterInitiateOkListener(otp))
    }
}
