/*
 * Starts a bank registration and, when the SDK reports success, begins account binding on a new
 * SDKImplementation kept in PaymentLib.rtpImplementation. The binding result goes to
 * StartBankRegistrationRetryResultListener. Success is not logged, while a failure is logged and
 * sent to the host.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

/** Listener for start bank registration that starts account binding on success, without logging it
 */
internal class StartBankRegistrationRetryListener(private val context: Context) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        successMsg: String?,
        mobile: String?,
    ) {
        // Replaces whatever SDKImplementation PaymentLib held before, and binding then runs on the
        // new instance.
        PaymentLib.rtpImplementation = SDKImplementation()
        // PaymentLib.email, merchantName and remarks are read when this line runs, so they need to
        // be set before success arrives.
        PaymentLib.rtpImplementation!!.startAccountBinding(
            context,
            "",
            "",
            PaymentLib.email,
            PaymentLib.merchantName,
            PaymentLib.remarks,
            StartBankRegistrationRetryResultListener(context),
        )
    }

    override fun onResultFailure(
        errorDesc: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?,
    ) {
        Log.d("PaymentLib", "onResultSuccess: $errorDesc $errorCode $orderId $mobile")
        // No dialog is shown here. errorCode null becomes "400", and PaymentLib.paymentListener
        // must be non-null or !! throws.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDesc, errorCode ?: "400", PaymentLib.paymentId, PaymentLib.orderId
        )
    }
}
