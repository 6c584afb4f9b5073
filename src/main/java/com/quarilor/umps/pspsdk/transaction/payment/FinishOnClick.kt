/*
 * Dialog callback that finishes the activity whenever invoked, whatever dialog triggers it.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

class FinishOnClick(val activity: PaymentAccountActivityforP2P) : (DialogInterface) -> Unit {

    override operator fun invoke(p1: DialogInterface) {
        activity.finish()
    }
}
