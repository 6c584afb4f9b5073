/*
 * Dialog button callback that simply dismisses the dialog it receives.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal object DismissDialogListener : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
