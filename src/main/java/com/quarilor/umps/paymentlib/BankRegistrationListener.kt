/*
 * Drives the second step of bank registration. When the first SDK call succeeds, it creates a
 * fresh SDKImplementation and stores it in PaymentLib.rtpImplementation. It then starts account
 * binding, whose result goes to BankRegistrationAccountBindingListener. A failure goes straight to
 * PaymentLib.paymentListener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class BankRegistrationListener(private val context: Context) : SdkListener {
    override fun onResultFailure(
        errorDescription: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?
    ) {
        // A null errorCode becomes "400". paymentId and orderId are read from PaymentLib, not from
        // this callback.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            PaymentLib.paymentId,
            PaymentLib.orderId
        )
    }

    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    ) {
        PaymentLib.rtpImplementation = SDKImplementation()
        PaymentLib.rtpImplementation!!.startAccountBinding(
            context, "",
            "",
            PaymentLib.email,
            PaymentLib.merchantName,
            PaymentLib.remarks,
            BankRegistrationAccountBindingListener(context)
        )
    }
}
