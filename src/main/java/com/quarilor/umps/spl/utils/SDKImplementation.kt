/*
 * Keeps SDK configuration in companion-level mutable fields, so other code reads them after
 * initSDK has run. The environment string picks the public or sandbox flag, and the merchant and
 * app values are copied as given.
 */
package com.quarilor.umps.spl.utils

import android.content.Context

class SDKImplementation : MyLibraryInterface {
    companion object {
        /**
         * Both flags start false, so before initSDK neither URL is selected.
         */
        var USE_PUBLIC_URL = false
        var USE_SANDBOX_URL = false
        var MERCHANT_KI: String = ""
        var MERCHANT_KEY: String = ""
        var MERCHANT_ID: String = ""
        var APP_NAME: String = ""
        var REFERENCE_URL: String = ""
    }

    override fun initSDK(
        environment: String, merchantKi: String, merchantId: String,
        merchantKey: String, appId: String, refUrl: String, locale: String, context: Context
    ) {
        // Prod is checked first, so "proddev" selects public; a value matching neither keeps both
        // flags as they were.
        if (environment.contains(other = "prod", ignoreCase = true)) {
            USE_PUBLIC_URL = true
            USE_SANDBOX_URL = false
        } else if (environment.contains(other = "dev", ignoreCase = true)) {
            USE_PUBLIC_URL = false
            USE_SANDBOX_URL = true
        }
        MERCHANT_ID = merchantId
        MERCHANT_KEY = merchantKey
        MERCHANT_KI = merchantKi
        APP_NAME = appId
        REFERENCE_URL = refUrl
    }
}
