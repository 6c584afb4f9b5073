/*
 * Receives the standalone card-addition outcome started by CardBindingSecondListener. It logs the
 * result, shows a success or failure bottom sheet on PaymentLib.bottomSheetDialog through Utils,
 * and then notifies PaymentLib.paymentListener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingSecondSheetListener(private val context: Context) : SdkListener {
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
        // Requires PaymentLib.paymentListener to be set, or !! throws. paymentId is null, and the
        // SDK mobile value goes in the third position.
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
        // The sheet falls back to "Unknown Error" for a null or empty errorDescription, while the
        // raw value is forwarded below.
        utils.showBottomSheetDialogFailed(
            PaymentLib.bottomSheetDialog,
            LayoutInflater.from(context),
            errorDescription.takeIf { !it.isNullOrEmpty() } ?: "Unknown Error",
            "Card Addition Failed"
        )
        // A null errorCode is sent as "400". The ids are read from PaymentLib.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            PaymentLib.paymentId,
            PaymentLib.orderId
        )
    }
}
