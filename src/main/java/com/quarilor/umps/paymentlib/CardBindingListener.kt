/*
 * Turns a card-addition SDK result into UI and a host callback. Each result is logged, shown as a
 * success or failure bottom sheet on PaymentLib.bottomSheetDialog through Utils, and then reported
 * to PaymentLib.paymentListener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingListener(private val context: Context) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        message: String?,
        mobile: String?
    ) {
        Log.d("PaymentLib", "onResultSuccess: $orderId $payId $message $mobile")
        val utils = Utils()
        utils.showBottomSheetDialogSuccess(
            PaymentLib.bottomSheetDialog,
            LayoutInflater.from(context),
            "Card Added Successfully",
            "Card Added"
        )
        // PaymentLib.paymentListener must be set, or !! throws. paymentId is null, and the SDK
        // mobile value is passed as the third argument.
        PaymentLib.paymentListener!!.onResultSuccess(null,orderId,mobile)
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
        val utils = Utils()
        // The sheet uses "Unknown Error" when errorDescription is null or empty, so "" gives
        // "Unknown Error". The listener below still gets the raw value.
        utils.showBottomSheetDialogFailed(
            PaymentLib.bottomSheetDialog,
            LayoutInflater.from(context),
            errorDescription.takeIf { !it.isNullOrEmpty() } ?: "Unknown Error",
            "Card Addition Failed"
        )
        // A null errorCode is replaced by "400". The ids are taken from PaymentLib.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            PaymentLib.paymentId,
            PaymentLib.orderId
        )
    }
}
