/*
 * Builds the transaction details call: given an SdkApiService, it calls
 * getTransactionHistoryDetailsAsync with the app name, access token, PSP id and locale read from
 * the activity, plus the collect response's transaction ID.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.MerchantCollectResponse
import com.quarilor.umps.pspsdk.utils.SdkApiService
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getPspId
import kotlinx.coroutines.Deferred

internal class TxnDetailsRequest(private val activity: CardAdditionActivity, private val responseData: MerchantCollectResponse) :
    (SdkApiService) -> Deferred<CommonResponse> {
    /**
     * The Deferred is returned without being awaited, so the caller decides when the result
     * arrives.
     */
    override fun invoke(service: SdkApiService): Deferred<CommonResponse> = service.getTransactionHistoryDetailsAsync(
        getAppName(activity), getAccessToken(activity), getPspId(activity),
        getCurrentLocale(activity), responseData.transactionId.toString(), true
    )
}
