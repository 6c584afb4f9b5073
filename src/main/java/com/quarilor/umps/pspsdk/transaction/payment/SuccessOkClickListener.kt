/*
 * On OK, reports success for order_id to the SDK listener, passes the completion text and the
 * intent's order_id extra to sendSuccess, then finishes the activity.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation

internal class SuccessOkClickListener(
    private val outer: VerifyWithOTPforPayment
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        with(outer) {
            SDKImplementation.sdkListener!!.onResultSuccess(
                order_id,
                null,
                "Payment Successful",
                ""
            )
            // A missing order_id extra becomes the string "null" through toString.
            sendSuccess(resources.getString(R.string.payment_complete), intent.getStringExtra("order_id").toString())
            finish()
        }
    }
}
