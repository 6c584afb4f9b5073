/*
 * On OK, hands the collect amount back to the calling activity as the "wallet_bal" extra with
 * RESULT_OK, then finishes; the result is set before finish so the caller receives it.
 */
package com.quarilor.umps.pspsdk.transaction.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

class CollectSuccessOkClick(private val activity: PaymentAccountActivityforP2P) :
    (DialogInterface) -> Unit {

    override operator fun invoke(p1: DialogInterface) {
        val intent = Intent();
        intent.putExtra("wallet_bal", activity.collectDetails.amount);
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
