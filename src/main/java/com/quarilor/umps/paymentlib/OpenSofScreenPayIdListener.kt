/*
 * Accepts SDK results without acting on them. Both callbacks are empty, so the host, the log and
 * PaymentLib state are left untouched.
 */
package com.quarilor.umps.paymentlib

import com.quarilor.umps.pspsdk.accountSetup.SdkListener

internal class OpenSofScreenPayIdListener : SdkListener {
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
    }
}
