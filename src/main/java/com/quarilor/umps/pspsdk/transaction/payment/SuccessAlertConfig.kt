/*
 * Sets up the success alert with one OK button wired to SuccessOkClickListener and turns off every
 * other way to dismiss it, so closing it always goes through that listener.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal class SuccessAlertConfig(
    private val outer: VerifyWithOTPforPayment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        with(outer) {
            builder.positiveButton(android.R.string.ok, SuccessOkClickListener(outer))
            builder.isCancelable = false
        }
    }
}
