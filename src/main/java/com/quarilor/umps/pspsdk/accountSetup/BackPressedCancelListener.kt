/*
 * Dialog cancel callback that reports a "Back Pressed" error through AddAccount's sendError.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal class BackPressedCancelListener(
    private val account: AddAccount
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        account.sendError("Back Pressed")
    }
}
