/*
 * Configures an Anko alert with one OK button that calls VerifyWithOTP.setResult(0) through
 * RetrieveKeysValidateOtpOkListener.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

internal class RetrieveKeysValidateOtpAlert(private val otp: VerifyWithOTP) :
    ((AlertBuilder<out DialogInterface>) -> Unit) {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.positiveButton(android.R.string.ok, RetrieveKeysValidateOtpOkListener(otp))
        // Non-cancelable, so dismissal goes through that button.
        alert.setCancelable(false)
    }
}
