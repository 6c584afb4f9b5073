/*
 * Handles the first SDK result of a card-binding flow. On success it opens standalone card
 * addition on a new SDKImplementation kept in PaymentLib.rtpImplementation, and
 * CardBindingFromSdkSheetListener receives that outcome. On failure it logs and reports to
 * PaymentLib.paymentListener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingFromSdkListener(
    private val context: Context,
    private val firstName: String?,
    private val lastName: String?,
    private val phone: String?
) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    ) {
        PaymentLib.rtpImplementation = SDKImplementation()
        // The holder name comes from a string template, so a null part prints as "null": "Ana" and
        // null give "Ana null".
        PaymentLib.rtpImplementation!!.standaloneCardAdition(
            context,
            "$firstName $lastName",
            phone,
            CardBindingFromSdkSheetListener(context)
        )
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
        // A null errorCode becomes "400". The ids come from PaymentLib.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            PaymentLib.paymentId,
            PaymentLib.orderId
        )
    }
}
