/*
 * Opens ManagePaymentActivity silently on success. A failure is logged at debug level and then
 * forwarded to the host's PaymentLib.paymentListener with the stored payment and order ids.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.quarilor.umps.paymentlib.views.ManagePaymentActivity
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

internal class OpenSofScreenNoLogListener(
    private val context: Context,
) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        successMsg: String?,
        mobile: String?,
    ) {
        // The intent carries no extras and no FLAG_ACTIVITY_NEW_TASK, so an Activity context is
        // expected.
        val intent = Intent(context, ManagePaymentActivity::class.java)
        ContextCompat.startActivity(context, intent, null)
    }

    override fun onResultFailure(
        errorDesc: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?,
    ) {
        Log.d("PaymentLib", "onResultSuccess: $errorDesc $errorCode $orderId $mobile")
        // Throws via !! if PaymentLib.paymentListener is unset. For example, errorCode null
        // becomes "400", and the SDK's orderId is dropped in favour of PaymentLib.paymentId and
        // PaymentLib.orderId.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDesc, errorCode ?: "400", PaymentLib.paymentId, PaymentLib.orderId
        )
    }
}
