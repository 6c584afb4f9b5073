/*
 * Handles a failed tracking response by passing it to three receivers in order. First comes the
 * optional caller callback. Next is the SDK listener, which gets the error reason, the error code
 * and the activity's mobile number. Last is the activity's onTxnTrackingFail.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.utils.getMobileNo

class TxnTrackerFailureCallback : (CommonResponse) -> Unit {
    var onFailedCallback: ((CommonResponse) -> Unit)? = null
    var activity: SdkBaseActivity? = null

    constructor(onFailedCallback: (CommonResponse) -> Unit, activity: SdkBaseActivity) {
        this.onFailedCallback = onFailedCallback
        this.activity = activity
    }

    override fun invoke(p1: CommonResponse) {
        if (this.onFailedCallback != null) {
            this.onFailedCallback!!(p1)
        }

        SDKImplementation.sdkListener?.onResultFailure(p1.errorReason.toString(),p1.errorCode.toString(),null,getMobileNo(activity!!))

        this.activity?.onTxnTrackingFail(p1)
    }
}
