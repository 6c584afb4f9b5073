/*
 * Sets up an Anko alert with a single OK button that runs CollectSuccessOkClick, and makes it
 * non-cancelable so that button is the only way out.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

class CollectSuccessAlert(private val activity: PaymentAccountActivityforP2P) :
    (AlertBuilder<DialogInterface>) -> Unit {

    override operator fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.positiveButton(android.R.string.ok, CollectSuccessOkClick(activity))
        p1.isCancelable = false
    }
}
