/*
 * Configures a non-cancelable alert whose OK button reports a key-retrieval failure to the SDK
 * listener with the payment's order id, then passes a fixed error code to the payment's sendError.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import org.jetbrains.anko.AlertBuilder

internal class RetrieveKeysAfterInitiateAlert(private val payment: VerifyWithOTPforPayment) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.isCancelable = false
        alert.positiveButton(android.R.string.ok) {
            // Requires SDKImplementation.sdkListener to be set by the time OK is pressed; the !!
            // throws otherwise.
            SDKImplementation.sdkListener!!.onResultFailure(
                "Device failed to retrieve keys",
                "DEVICE_FAILED_TO_RETRIEVE_KEYS",
                payment.order_id,
                null
            )
            payment.sendError("A153")
        }
    }
}
