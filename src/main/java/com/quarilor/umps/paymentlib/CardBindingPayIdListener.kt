/*
 * Implements SdkListener with both callbacks left as no-ops, so any success or failure result
 * delivered to an instance is ignored.
 */
package com.quarilor.umps.paymentlib

import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingPayIdListener : SdkListener {
    override fun onResultFailure(
        errorDescription: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?
    ) {
    }

    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    ) {
    }
}
