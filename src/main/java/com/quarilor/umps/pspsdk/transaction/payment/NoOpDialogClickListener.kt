package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface

/**
 * Shared listener for alerts whose only job is to close.
 */
internal object NoOpDialogClickListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // The button only dismisses the dialog.
    }
}
