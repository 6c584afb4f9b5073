/*
 * Serves as a dialog callback that finishes the P2P payment activity and ignores which dialog
 * triggered it.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

internal class SuccessDialogFinishListener(
    private val activity: PaymentAccountActivityforP2P
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        activity.finish()
    }
}
