/*
 * Dialog click handler that only dismisses the dialog, leaving the payment screen and flow as they
 * are.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

object BackPressedDismissAction : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
