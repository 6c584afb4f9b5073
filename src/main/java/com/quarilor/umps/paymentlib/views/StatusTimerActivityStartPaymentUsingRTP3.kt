/*
 * Implements SdkListener for an RTP payment: success needs no action here, while a failure ends
 * the payment in StatusTimerActivity through markPaymentFailed.
 */
package com.quarilor.umps.paymentlib.views

import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class StatusTimerActivityStartPaymentUsingRTP3(private val statusActivity: StatusTimerActivity) : SdkListener {


    override fun onResultSuccess(accountid: String?, status: String?, message: String?, url: String?) {
    }

    override fun onResultFailure(accountid: String?, status: String?, message: String?, url: String?) {

        // A non-empty accountid becomes the failure reason; otherwise status is used and must be
        // non-null.
        if (accountid != null && accountid.length > 0) {
            statusActivity.markPaymentFailed(accountid)
        } else {
            statusActivity.markPaymentFailed(status!!)
        }

    }


}
