/*
 * Builds a non-cancelable Anko alert whose only button, OK, closes the activity through
 * FinishAlertOkClick.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

class FinishAlert(val activity: PaymentAccountActivityforP2P) : (AlertBuilder<DialogInterface>) -> Unit {

    override operator fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.positiveButton(android.R.string.ok, FinishAlertOkClick(activity))
        p1.isCancelable = false
    }
}
