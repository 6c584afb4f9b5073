/*
 * Suspends until the activity's synchronous app-token loader returns, then passes its string back
 * unchanged.
 */
package com.quarilor.umps.pspsdk.baseActivity

internal suspend fun SdkBaseActivity.appTokenResult(): String {
    return this@appTokenResult.loadAppTokenRequestDataSync()
}
