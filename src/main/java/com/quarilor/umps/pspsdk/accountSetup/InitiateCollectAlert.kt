/*
 * Configures an Anko alert with only an OK button, whose click runs InitiateCollectOkListener.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

internal object InitiateCollectAlert : ((AlertBuilder<out DialogInterface>) -> Unit) {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.positiveButton(android.R.string.ok, InitiateCollectOkListener)
    }
}
