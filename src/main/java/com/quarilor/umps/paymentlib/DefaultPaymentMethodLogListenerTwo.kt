/*
 * Logs each SDK result at debug level under the PaymentLib tag. Nothing is forwarded to the host
 * and no PaymentLib field changes.
 */
package com.quarilor.umps.paymentlib

import android.util.Log
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

internal class DefaultPaymentMethodLogListenerTwo : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        successMsg: String?,
        mobile: String?,
    ) {
        Log.d("PaymentLib", "onResultSuccess: $orderId $payId $successMsg $mobile")
    }

    override fun onResultFailure(
        errorDesc: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?,
    ) {
        // Description, code, order id and mobile are joined with spaces; a null prints as "null".
        Log.d("PaymentLib", "onResultSuccess: $errorDesc $errorCode $orderId $mobile")
    }
}
