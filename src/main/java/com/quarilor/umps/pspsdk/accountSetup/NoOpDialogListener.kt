/*
 * Dialog callback that ignores the dialog and does nothing when invoked.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal object NoOpDialogListener : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) = Unit
}
