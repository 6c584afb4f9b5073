/*
 * On OK from the card-tracking success alert, it sets RESULT_OK and reports success to the
 * listener and through sendSuccess, both using the order_id intent extra. It then finishes the
 * activity.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.app.Activity
import android.content.DialogInterface

import com.quarilor.umps.pspsdk.R

class TrackCardSuccessAction (private val outer: McPaymentsWebview): Function1<DialogInterface, Unit>{
    override fun invoke(it: DialogInterface) {
        outer.setResult(Activity.RESULT_OK)
        SDKImplementation.sdkListener?.onResultSuccess( outer.intent.getStringExtra("order_id"), null,null, null)
        outer.sendSuccess(outer.resources.getString(R.string.payment_complete), outer.intent.getStringExtra("order_id").toString())
        outer.finish()
    }
}
