/*
 * Returns a request builder for making a bank account the default; nothing is sent until a caller
 * invokes the lambda with an API service.
 */
package com.quarilor.umps.pspsdk.baseActivity

import com.quarilor.umps.pspsdk.models.AcquiringSource
import com.quarilor.umps.pspsdk.models.CommonResponse
import com.quarilor.umps.pspsdk.models.SetDefaultAccountRequest
import com.quarilor.umps.pspsdk.utils.SdkApiService
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getPspId
import kotlinx.coroutines.Deferred

internal fun SdkBaseActivity.setDefaultAccountApiCall(
    bic: String,
    accountTokenId: Long
): (SdkApiService) -> Deferred<CommonResponse> {
    // The access token, package name, PSP id and locale are read each time the lambda runs, not
    // when it is built.
    return { apiService ->
        val accessToken = getAccessToken(this@setDefaultAccountApiCall)
        val acquiringSource = AcquiringSource(
            packageName = getAppName(this@setDefaultAccountApiCall)
        )
        val pspId = getPspId(this@setDefaultAccountApiCall)
        val currentLocale = getCurrentLocale(this@setDefaultAccountApiCall)
        // bic and accountTokenId are passed by position and every other field by name.
        val request = SetDefaultAccountRequest(
            bic,
            accountTokenId,
            acquiringSource = acquiringSource,
            pspId = pspId,
            currentLocale = currentLocale,
            accessToken = accessToken
        )
        apiService.setDefaultAccountAsync(request)
    }
}
