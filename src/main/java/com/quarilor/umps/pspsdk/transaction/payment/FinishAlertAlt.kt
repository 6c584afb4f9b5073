/*
 * Sets up a non-cancelable Anko alert whose sole OK button runs FinishAlertAltOkClick, which
 * finishes the activity; back press cannot dismiss it.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

class FinishAlertAlt(val activity: PaymentAccountActivityforP2P) :
    (AlertBuilder<DialogInterface>) -> Unit {

    override operator fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.positiveButton(android.R.string.ok, FinishAlertAltOkClick(activity))
        p1.isCancelable = false
    }
}
