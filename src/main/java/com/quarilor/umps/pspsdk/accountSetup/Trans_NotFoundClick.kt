/*
 * Dialog callback that ignores which dialog fired it, loads the trans_not_found string and passes
 * it to the activity's sendError.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.content.DialogInterface
import com.quarilor.umps.pspsdk.R

internal class TxnNotFoundClick(private val activity: CardAdditionActivity):(DialogInterface) -> Unit{
    override fun invoke(dialog: DialogInterface) {
        val errorMsg= activity.resources.getString(R.string.trans_not_found)
        activity.sendError(errorMsg)
    }

}
