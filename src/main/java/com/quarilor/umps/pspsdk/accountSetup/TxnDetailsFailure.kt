/*
 * Failure callback for the transaction details request. It notifies the SDK listener in either
 * tokenization mode, then always passes the response to commonErrorCallback.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.utils.getMobileNo

internal class TxnDetailsFailure(private val activity: CardAdditionActivity) : (CommonResponse) -> Unit {
    override fun invoke(data: CommonResponse) {
        // The flags are strings, so only the exact text "true" counts, and !! throws if
        // sdkListener is unset.
        if(activity.tokenizationAndPayment=="true"){
            SDKImplementation.sdkListener!!.onResultFailure(data.errorReason.toString(),data.errorCode.toString(),null,getMobileNo(activity))
        }else if(activity.tokenizationOnly == "true"){
            SDKImplementation.sdkListener!!.onResultFailure(data.errorReason.toString(),data.errorCode.toString(),null,getMobileNo(activity))
        }
        activity.commonErrorCallback(data)

    }
}
