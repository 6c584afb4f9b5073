/*
 * Receives the outcome of standalone card addition started by CardBindingFromSdkListener. Each
 * result is logged and shown in a success or failure bottom sheet on PaymentLib.bottomSheetDialog
 * through Utils. The result is then passed on to PaymentLib.paymentListener.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class CardBindingFromSdkSheetListener(private val context: Context) : SdkListener {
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
        // PaymentLib.paymentListener must be non-null, or !! throws. paymentId is null, and the
        // SDK mobile value fills the third argument.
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
        // A null or empty errorDescription shows "Unknown Error" in the sheet, while the raw value
        // is still forwarded below.
        utils.showBottomSheetDialogFailed(
            PaymentLib.bottomSheetDialog,
            LayoutInflater.from(context),
            errorDescription.takeIf { !it.isNullOrEmpty() } ?: "Unknown Error",
            "Card Addition Failed"
        )
        // A null errorCode becomes "400". paymentId and orderId come from PaymentLib, not from
        // this callback.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDescription,
            errorCode?:"400",
            PaymentLib.paymentId,
            PaymentLib.orderId
        )
    }
}
