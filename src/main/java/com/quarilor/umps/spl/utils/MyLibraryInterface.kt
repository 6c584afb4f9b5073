/*
 * Declares one SDK setup call that takes the environment, merchant values, app id, reference URL,
 * locale and a Context.
 */
package com.quarilor.umps.spl.utils

import android.content.Context

interface MyLibraryInterface {
    fun initSDK(
        environment: String, merchantKi: String, merchantId: String,
        merchantKey: String, appId: String, refUrl: String, locale: String, context: Context
    )
}
