/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

private object BackPressedDismissListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
