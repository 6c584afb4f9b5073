/*
 * Dialog click handler that finishes the activity; the clicked dialog itself is ignored.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

class FinishAlertAltOkClick(private val activity: PaymentAccountActivityforP2P) :
    (DialogInterface) -> Unit {

    override operator fun invoke(p1: DialogInterface) {
        activity.finish()
    }
}
