/*
 * Builds the status-tracking request from the TXN_ID intent extra and starts the asynchronous
 * trackTransaction call, returning its Deferred to the caller.
 */
package com.quarilor.umps.pspsdk.accountSetup

import com.quarilor.umps.pspsdk.models.TrackerResponse
import com.quarilor.umps.pspsdk.utils.SdkApiService

import kotlinx.coroutines.Deferred

class TrackTransactionCall (private val outer: McPaymentsWebview):Function1<SdkApiService, Deferred<TrackerResponse>>{
    override fun invoke(sdkApiService: SdkApiService): Deferred<TrackerResponse> {
        return sdkApiService.trackTransactionAsync(outer.createTxnTrackerRequestFastResponse(outer.intent.getStringExtra("TXN_ID").toString()))
    }
}
