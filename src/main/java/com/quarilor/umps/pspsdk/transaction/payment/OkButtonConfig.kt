/*
 * Adds a plain OK button whose click does nothing beyond the dialog's default dismissal.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal object OkButtonConfig : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.positiveButton(android.R.string.ok, NoOpDialogClickListener)
    }
}
