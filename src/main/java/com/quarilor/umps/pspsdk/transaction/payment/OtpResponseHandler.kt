/*
 * Processes the OTP payment response on the activity: it hides the progress overlay, lets the
 * screen take touches again, and shows a success or failure alert for a TrackerResponse. The
 * alert's OK button then drives the SDK callbacks through SuccessAlertConfig or
 * FailureAlertConfig.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.util.Log
import android.view.View
import android.view.WindowManager
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.TrackerResponse
import org.jetbrains.anko.alert

internal class OtpResponseHandler(private val outer: VerifyWithOTPforPayment) : (CommonResponse) -> Unit {
    override fun invoke(result: CommonResponse) {
        with(outer) {
            findViewById<View>(R.id.llProgressBar).visibility = View.GONE
            // Clearing FLAG_NOT_TOUCHABLE lets the window accept touches again before any alert is
            // shown.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // A response that is not a TrackerResponse gets no alert; only the progress bar and
            // the touch flag change.
            when (result) {
                is TrackerResponse -> when {
                    result.success -> {
                        Log.e("insidesuccess", result.toString())
                        alert(
                            resources.getString(R.string.payment_complete),
                            resources.getString(R.string.success),
                            SuccessAlertConfig(this)
                        ).show()
                    }
                    else -> {
                        Log.e("insidefailure", result.toString())
                        alert(
                            resources.getString(R.string.transaction_failed),
                            resources.getString(R.string.failed),
                            FailureAlertConfig(result, outer)
                        ).show()
                    }
                }
            }
        }
    }
}
