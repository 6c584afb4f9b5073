/*
 * Handles the OTP validation response on the payment screen. It first hides the progress overlay
 * and clears the no-touch window flag. Then, only for a TrackerResponse, it shows a non-cancelable
 * alert chosen by the success field. Any other CommonResponse leaves the screen unblocked with no
 * message. The listener and the payment's send methods run only when the user presses OK, so the
 * outcome is reported after the alert is dismissed.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.util.Log
import android.view.View
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse
import org.jetbrains.anko.alert

internal class ValidateOtpResult(private val payment: VerifyWithOTPforPayment) : (CommonResponse) -> Unit {
    override fun invoke(result: CommonResponse) {
        payment.findViewById<View>(R.id.llProgressBar).visibility = View.GONE
        payment.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        if (result is TrackerResponse) {
            if (result.success) {
                Log.e("insidesuccess", result.toString())
                payment.alert(
                    payment.resources.getString(R.string.payment_complete),
                    payment.resources.getString(R.string.success)
                ) {
                    positiveButton(android.R.string.ok) {
                        SDKImplementation.sdkListener!!.onResultSuccess(
                            payment.order_id,
                            null,
                            "Payment Successful",
                            ""
                        )
                        // The order id extra is read through a string template, so a missing extra
                        // is sent as the text "null" rather than a null value.
                        payment.sendSuccess(
                            payment.resources.getString(R.string.payment_complete),
                            "${payment.intent.getStringExtra("order_id")}"
                        )
                        // Only this success path calls finish directly; the failure path below
                        // does not.
                        payment.finish()
                    }
                    // With cancel disabled, OK is the only way out, so the success report always
                    // runs before the screen closes.
                    isCancelable = false
                }.show()
            } else {
                Log.e("insidefailure", result.toString())
                payment.alert(
                    payment.resources.getString(R.string.transaction_failed),
                    payment.resources.getString(R.string.failed)
                ) {
                    positiveButton(android.R.string.ok) {
                        // A null error reason or code is replaced by an empty string before it
                        // reaches the listener.
                        SDKImplementation.sdkListener!!.onResultFailure(
                            result.errorReason ?: "",
                            result.errorCode ?: "",
                            payment.order_id,
                            null
                        )
                        payment.sendError(payment.resources.getString(R.string.transaction_failed))
                    }
                    // With cancel disabled, the user can leave only through OK, which is where the
                    // failure is reported.
                    isCancelable = false
                }.show()
            }
        }
    }
}
