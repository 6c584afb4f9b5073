/*
 * Dialog cancel handler that reports a "Cancelled" failure, with the activity's mobile number, to
 * the SDK listener, then ends DirectPaymentActivity with "Back Pressed".
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation

private class BackPressedCancelListener(val activity: DirectPaymentActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        SDKImplementation.sdkListener?.onResultFailure("Cancelled","Cancelled",null,activity.mobileNumber)
        activity.sendError("Back Pressed")

    }
}
