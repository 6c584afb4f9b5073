/*
 * Turns the SDK's initialisation result into a call on the host's PaymentListener. It also records
 * in the shared PaymentLib.needReRegistration flag whether registration has to be done again.
 */
package com.quarilor.umps.paymentlib

import com.quarilor.umps.pspsdk.accountSetup.SdkListener

internal class InitQuariLorSdkListener(private val listener: PaymentListener) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        successMsg: String?,
        mobile: String?,
    ) {
        // Only the exact string "true" clears the flag, and null, "false" or any other text sets
        // it. The host receives the same null-argument success call in both cases, so the flag is
        // the only thing that tells them apart.
        if (successMsg == "true") {
            PaymentLib.needReRegistration = false
            listener.onResultSuccess(null, null, null)
        } else {
            PaymentLib.needReRegistration = true
            listener.onResultSuccess(null, null, null)
        }
    }

    override fun onResultFailure(
        errorDesc: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?,
    ) {
        // A failed check ends the init: the host hears it, "400" standing in for a missing code.
        listener.onResultFailure(errorDesc, errorCode ?: "400", null, null)
    }
}
