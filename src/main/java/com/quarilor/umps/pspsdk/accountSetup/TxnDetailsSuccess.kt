/*
 * Success callback for the transaction details request that forwards the response straight to
 * onSuccessTxnDetails.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse

internal class TxnDetailsSuccess(private val activity: CardAdditionActivity) : (CommonResponse) -> Unit {
    override fun invoke(data: CommonResponse) = activity.onSuccessTxnDetails(data)
}
