/*
 * Handles the SDK registration result. On success it either continues by opening
 * OnboardingActivity or, when PaymentLib.isRegistrationOnly is set, ends the flow by reporting to
 * PaymentLib.paymentListener. Failures are reported there as well.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.quarilor.umps.paymentlib.views.OnboardingActivity
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class RegistrationListener(private val context: Context) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    ) {
        Log.d("PaymentLib", "onResultSuccess: $orderId $payId $message $mobile")
        if (!PaymentLib.isRegistrationOnly) {
            val intent = Intent(context, OnboardingActivity::class.java)
            // The intent is built with this listener's context but started from
            // PaymentLib.context, which must be non-null or !! throws.
            ContextCompat.startActivity(PaymentLib.context!!, intent, null)
        } else {
            // Only payId is reported. paymentId and orderId are null.
            PaymentLib.paymentListener!!.onResultSuccess(null,null,payId)
        }
    }

    override fun onResultFailure(
        errorDescription: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?
    ) {
        Log.d(
            "PaymentLib",
            "onResultSuccess: $errorDescription $errorCode $orderId $mobile"
        )
        // A null errorCode becomes "400", and both ids are null because no payment exists yet in
        // this step.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            null,
            null,
        )
    }
}
