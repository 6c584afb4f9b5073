/*
 * Ignores successful SDK results and only writes failures to the debug log. Nothing reaches the
 * host's PaymentListener either way.
 */
package com.quarilor.umps.paymentlib

import android.util.Log
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

internal class PayIdResponseListener : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        successMsg: String?,
        mobile: String?,
    ) {
    }

    override fun onResultFailure(
        errorDesc: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?,
    ) {
        // The failure is logged and goes no further, so the host is not told about it.
        Log.d("PaymentLib", "onResultSuccess: $errorDesc $errorCode $orderId $mobile")
    }
}
