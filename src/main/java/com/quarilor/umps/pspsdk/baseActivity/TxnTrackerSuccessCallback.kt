/*
 * Wraps a success handler as a CommonResponse function. Invoking it passes the response to the
 * handler set in the constructor.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.models.CommonResponse

class TxnTrackerSuccessCallback : (CommonResponse) -> Unit {
    private var successCallback: ((CommonResponse) -> Unit)? = null

    constructor(successCallback: (CommonResponse) -> Unit) {
        this.successCallback = successCallback
    }

    override fun invoke(data: CommonResponse) {
        if (this.successCallback != null) {
            this.successCallback!!(data)
        }
    }
}
