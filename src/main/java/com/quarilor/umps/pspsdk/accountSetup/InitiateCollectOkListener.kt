/*
 * Click handler for the OK button in InitiateCollectAlert; it does nothing.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface

internal object InitiateCollectOkListener : ((DialogInterface) -> Unit) {
    override fun invoke(it: DialogInterface) {
    }
}
