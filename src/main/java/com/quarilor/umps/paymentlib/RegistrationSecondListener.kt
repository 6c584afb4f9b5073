/*
 * Handles the SDK registration result. On success it opens OnboardingActivity, unless
 * PaymentLib.isRegistrationOnly is set, in which case it reports the payId to
 * PaymentLib.paymentListener and stops. A failure is logged and reported to the same listener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.quarilor.umps.paymentlib.views.OnboardingActivity
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class RegistrationSecondListener(private val context: Context) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    ) {
        Log.d("PaymentLib", "onResultSuccess: $orderId $payId $message $mobile")
        if (!PaymentLib.isRegistrationOnly) {
            val intent = Intent(context, OnboardingActivity::class.java)
            // The intent uses this listener's context but is started from PaymentLib.context,
            // which !! requires to be non-null.
            ContextCompat.startActivity(PaymentLib.context!!, intent, null)
        } else {
            // Only payId is reported, with paymentId and orderId left null.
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
        // A null errorCode becomes "400". Both ids are sent as null.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            null,
            null,
        )
    }
}
