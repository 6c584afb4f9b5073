/*
 * Sets up the failure alert for an unsuccessful OTP payment response, with one OK button wired to
 * FailureOkClickListener.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.models.CommonResponse
import org.jetbrains.anko.AlertBuilder

internal class FailureAlertConfig(
    private val result: CommonResponse,
    private val outer: VerifyWithOTPforPayment
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        with(outer) {
            builder.positiveButton(android.R.string.ok, FailureOkClickListener(result, outer))
            // Back presses and outside taps cannot close the alert, so leaving it always runs the
            // OK listener.
            builder.isCancelable = false
        }
    }
}
