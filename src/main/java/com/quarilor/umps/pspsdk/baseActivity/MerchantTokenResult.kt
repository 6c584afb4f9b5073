/*
 * Exposes the activity's merchant token request as a suspending result function.
 */
package com.quarilor.umps.pspsdk.baseActivity

suspend fun SdkBaseActivity.loadMerchantTokenResult(merchantId: String) = loadMerchantTokenRequestData(merchantId)
