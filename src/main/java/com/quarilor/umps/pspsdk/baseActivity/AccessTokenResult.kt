/*
 * Suspends on the activity's synchronous app-token loader and returns its string.
 */
package com.quarilor.umps.pspsdk.baseActivity

internal suspend fun SdkBaseActivity.accessTokenResult(): String {
    return this.loadAppTokenRequestDataSync()
}
