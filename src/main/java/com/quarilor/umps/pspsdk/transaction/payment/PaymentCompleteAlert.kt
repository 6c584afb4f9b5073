/*
 * Configures a non-cancelable Anko alert for a finished payment, giving its OK button the activity
 * and the payment's CommonResponse so the click handler can report that response's transaction id.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

import com.quarilor.umps.pspsdk.models.CommonResponse

import org.jetbrains.anko.AlertBuilder

class PaymentCompleteAlert(
        private val activity: PaymentAccountActivityforP2P,
        private val result: CommonResponse
) :
        (AlertBuilder<DialogInterface>) -> Unit {

    override operator fun invoke(p1: AlertBuilder<DialogInterface>) {
        p1.positiveButton(android.R.string.ok, PaymentCompleteAlertOkClick(activity, result))
        p1.isCancelable = false
    }
}
