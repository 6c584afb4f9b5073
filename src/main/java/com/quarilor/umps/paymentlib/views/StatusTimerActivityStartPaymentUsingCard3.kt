/*
 * Implements SdkListener for a card payment started from StatusTimerActivity, logging each result
 * under the activity's TAG and passing failures on to markPaymentFailed.
 */
package com.quarilor.umps.paymentlib.views

import android.util.Log

import com.quarilor.umps.pspsdk.accountSetup.SdkListener

class StatusTimerActivityStartPaymentUsingCard3(private val statusActivity: StatusTimerActivity) : SdkListener {

    override fun onResultSuccess(accountid: String?, status: String?, message: String?, url: String?) {

        Log.d(statusActivity.TAG, "onResultSuccess: $accountid $status $message $url")

    }

    override fun onResultFailure(accountid: String?, status: String?, message: String?, url: String?) {

        Log.d(statusActivity.TAG, "onResultFailure: $accountid $status $message $url")
        // accountid is passed as the failure reason and must be non-null, because of the !!.
        statusActivity.markPaymentFailed(accountid!!)
    }
}
