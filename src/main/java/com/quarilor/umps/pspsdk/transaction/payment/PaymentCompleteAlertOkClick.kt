/*
 * When OK is pressed, reports success to the activity with the localized payment_complete text and
 * the response's transaction id as a string.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CommonResponse

class PaymentCompleteAlertOkClick(
        private val activity: PaymentAccountActivityforP2P,
        private val result: CommonResponse
) :
        (DialogInterface) -> Unit {

    override operator fun invoke(p1: DialogInterface) {
        // The handler does not finish the activity itself; what happens next is left to
        // sendSuccess.
        activity.sendSuccess(activity.resources.getString(R.string.payment_complete), result.transactionId.toString())
    }
}
