/*
 * Receives SDK results and discards them. Both callbacks are empty, so no log entry, shared state
 * change or host call follows.
 */
package com.quarilor.umps.paymentlib

import com.quarilor.umps.pspsdk.accountSetup.SdkListener

internal class InitQuariLorSdkResponseListener : SdkListener {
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
