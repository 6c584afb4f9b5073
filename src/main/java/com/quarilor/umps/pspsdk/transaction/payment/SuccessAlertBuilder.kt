/*
 * Configures an Anko alert whose OK button reports the response's errorReason and errorCode, as
 * strings, to the SDK listener's onResultFailure with the activity's mobile number.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.CommonResponse
import org.jetbrains.anko.AlertBuilder

private class SuccessAlertBuilder(private val response: CommonResponse,private val activity: DirectPaymentActivity): (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(android.R.string.ok) {
            SDKImplementation.sdkListener?.onResultFailure(response.errorReason.toString(),response.errorCode.toString(),null,activity.mobileNumber)
        }
        // Blocks back-press and outside-tap dismissal, leaving OK as the only exit.
        alert.isCancelable = false
    }
}
