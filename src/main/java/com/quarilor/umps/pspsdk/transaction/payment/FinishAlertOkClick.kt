/*
 * Click listener that ignores its dialog argument and simply finishes the activity.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

class FinishAlertOkClick(private val activity: PaymentAccountActivityforP2P) :
    (DialogInterface) -> Unit {

    override operator fun invoke(it: DialogInterface) {
        activity.finish()
    }
}
