/*
 * Handles the first SDK result of a card-binding flow. On success it stores a new
 * SDKImplementation in PaymentLib.rtpImplementation and opens standalone card addition, with
 * CardBindingThirdSheetListener receiving its outcome. On failure it reports directly to
 * PaymentLib.paymentListener without logging.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingThirdListener(
    private val context: Context,
    private val firstName: String?,
    private val lastName: String?,
    private val phone: String?
) : SdkListener {
    override fun onResultFailure(
        errorDescription: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?
    ) {
        // A null errorCode becomes "400". paymentId and orderId come from PaymentLib.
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
        // The holder name is a template, so null names print as "null": "Ana" plus null gives "Ana
        // null".
        PaymentLib.rtpImplementation!!.standaloneCardAdition(
            context,
            "$firstName $lastName",
            phone,
            CardBindingThirdSheetListener(context)
        )
    }
}
