/*
 * Handles the first SDK result of a card-binding flow. On success it creates a new
 * SDKImplementation, stores it in PaymentLib.rtpImplementation and opens standalone card addition,
 * reported to CardBindingSecondSheetListener. On failure it logs and forwards to
 * PaymentLib.paymentListener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingSecondListener(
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
        // The name is a string template, so null parts print literally: first "Ana" with a null
        // last name gives "Ana null".
        PaymentLib.rtpImplementation!!.standaloneCardAdition(
            context,
            "$firstName $lastName",
            phone,
            CardBindingSecondSheetListener(context)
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
        // A null errorCode becomes "400". paymentId and orderId come from PaymentLib.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            PaymentLib.paymentId,
            PaymentLib.orderId
        )
    }
}
