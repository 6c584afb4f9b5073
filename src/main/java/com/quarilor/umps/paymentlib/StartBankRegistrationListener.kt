/*
 * Reports the outcome of a bank registration. Each result is logged, shown to the user in the
 * shared PaymentLib.bottomSheetDialog via Utils, and then passed to the host's
 * PaymentLib.paymentListener. The dialog is shown before the host is called on both paths.
 */
package com.quarilor.umps.paymentlib

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.quarilor.umps.pspsdk.accountSetup.SdkListener

/** Listener implementation for start bank registration
 */
internal class StartBankRegistrationListener(private val context: Context) : SdkListener {
    override fun onResultSuccess(
        orderId: String?,
        payId: String?,
        successMsg: String?,
        mobile: String?,
    ) {
        Log.d("PaymentLib", "onResultSuccess: $orderId $payId $successMsg $mobile")
        // Utils is created per call; the shared PaymentLib.bottomSheetDialog is used with an
        // inflater from this listener's context.
        val utils = Utils()
        utils.showBottomSheetDialogSuccess(
            PaymentLib.bottomSheetDialog, LayoutInflater.from(context),
            "Bank Account Added Successfully", "Bank Account Added",
        )
        // Only mobile is forwarded, with null for the first two arguments. paymentListener must be
        // set, or !! throws once the dialog is already up.
        PaymentLib.paymentListener!!.onResultSuccess(null, null, mobile)
    }

    override fun onResultFailure(
        errorDesc: String?,
        errorCode: String?,
        orderId: String?,
        mobile: String?,
    ) {
        Log.d("PaymentLib", "onResultSuccess: $errorDesc $errorCode $orderId $mobile")
        val utils = Utils()
        // An empty or null errorDesc is shown as "Unknown Error", for example null becomes
        // "Unknown Error". The host receives the unmodified value.
        utils.showBottomSheetDialogFailed(
            PaymentLib.bottomSheetDialog, LayoutInflater.from(context),
            errorDesc.takeUnless { it.isNullOrEmpty() } ?: "Unknown Error",
            "Account Addition Failed",
        )
        // errorCode is passed as-is with no "400" default, so null can reach the host.
        PaymentLib.paymentListener!!.onResultFailure(
            errorDesc, errorCode, PaymentLib.paymentId, PaymentLib.orderId
        )
    }
}
