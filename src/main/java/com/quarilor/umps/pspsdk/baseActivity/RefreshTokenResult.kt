/*
 * Builds a tracking request from the stored PSP id, user token and app package name, then has the
 * activity's generic loader fetch an access token with it.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.TrackingRequest
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken

internal suspend fun SdkBaseActivity.refreshTokenResult() = this.loadData()
{ apiService ->
    val body = TrackingRequest(
        getPspId(this@refreshTokenResult),
        getUserToken(this@refreshTokenResult),
        acquiringSource = AcquiringSource(
            packageName = getAppName(this@refreshTokenResult)
        )
    )
    // This call is the lambda's result, which is handed back to loadData.
    apiService.fetchAccessTokenAsync(body)
}
