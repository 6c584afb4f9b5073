/*
 * Works as a one-shot initializer with no screen of its own: it reads seven string extras from its
 * launching intent, saves each through the pspsdk utility savers and again through the spl ones,
 * and finishes within onCreate. Callers must put the extras under the companion constants as keys.
 */
package com.quarilor.umps.pspsdk.accountSetup

import android.os.Bundle
import android.util.Log
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.utils.getRefUrl
import com.quarilor.umps.pspsdk.utils.saveAppId
import com.quarilor.umps.pspsdk.utils.saveBooleanData
import com.quarilor.umps.pspsdk.utils.saveEnvironment
import com.quarilor.umps.pspsdk.utils.saveLocale
import com.quarilor.umps.pspsdk.utils.saveMerchantId
import com.quarilor.umps.pspsdk.utils.saveMerchantKey
import com.quarilor.umps.pspsdk.utils.saveMerchantKi
import com.quarilor.umps.pspsdk.utils.saveRefUrl

class InitSDK : SdkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives null, and toString turns it into the string "null", which is then
        // saved like any other value.
        val locale = intent.getStringExtra(InitSDK.locale).toString()
        val environmentStatus = intent.getStringExtra(environment).toString()
        val merchantId = intent.getStringExtra(InitSDK.merchantId).toString()
        val merchantKiKey = intent.getStringExtra(merchantKi).toString()
        val merchantKeyValue = intent.getStringExtra(merchantKey).toString()
        val appIdKey = intent.getStringExtra(appId).toString()
        val refUrlKey = intent.getStringExtra(refUrl).toString()


        Log.e("TAG", "SDK HAS BEEN INITIALISED")
        
        saveLocale(this, locale)
        saveEnvironment(this,environmentStatus)
        saveMerchantKi(this,merchantKiKey)
        saveMerchantId(this,merchantId)
        saveMerchantKey(this,merchantKeyValue)
        saveRefUrl(this,refUrlKey)
        saveAppId(this,appIdKey)
        Log.d("SDK INITIALISED", "onCreate: $refUrlKey")

        // The reference URL is saved a second time with the same value, then read back through
        // getRefUrl for the log.
        saveRefUrl(this,refUrlKey)
        Log.d("TAG", "onCreate: ${getRefUrl(this)}")
        Log.d("SDK INITIALISED", "onCreate: $refUrlKey")
        // The key is the literal text "BuildConfig.RELEASE", not a build field, and the stored
        // flag is always true.
        saveBooleanData(this,"BuildConfig.RELEASE",true)
        // Same values for the spl utilities
        com.quarilor.umps.spl.utils.saveLocale(this, locale)
        com.quarilor.umps.spl.utils.saveEnvironment(this,environmentStatus)
        com.quarilor.umps.spl.utils.saveMerchantKi(this,merchantKiKey)
        com.quarilor.umps.spl.utils.saveMerchantId(this,merchantId)
        com.quarilor.umps.spl.utils.saveMerchantKey(this,merchantKeyValue)
        com.quarilor.umps.spl.utils.saveAppId(this,appIdKey)
        com.quarilor.umps.spl.utils.saveRefUrl(this,refUrlKey)
        // The activity ends in the same onCreate that saved the values.
        finish()

    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * Intent extra keys; for example a caller passes putExtra(InitSDK.appId, value) for the app
     * id.
     */
    companion object {
        const val appId = "appId"
        const val locale = "locale"
        const val environment = "environment"
        const val merchantId = "merchantId"
        const val merchantKi = "merchantKi"
        const val merchantKey = "merchantKey"
        const val refUrl = "refUrl"

    }

}
